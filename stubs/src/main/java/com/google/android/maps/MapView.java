// Stand-in for Google's Maps add-on, which no registry serves; the map service is not rebuilt.
// It draws no map: it shows the centre that it was moved to as plain text.
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class MapView extends TextView {
	private final MapController controller = new MapController(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	void setCenter(GeoPoint point) {
		setText(String.format(Locale.US, "Map centre: %.6f, %.6f", point.getLatitudeE6() / 1E6, point.getLongitudeE6() / 1E6));
	}
}
