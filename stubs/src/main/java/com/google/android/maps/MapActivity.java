// Stand-in for Google's Maps add-on, which no registry serves; the map service is not rebuilt.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {
	protected abstract boolean isRouteDisplayed();
}
