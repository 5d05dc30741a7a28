/*
 * Centres the map tab on the latitude and longitude returned by HandyPhotoLib.
 */
package com.sydetro.handyphoto;

import android.os.Bundle;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;

public class TabViewMap extends MapActivity {
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.tab_view_map);
		
	     float longitude = HandyPhotoLib.getLongitude();
	     float latitude = HandyPhotoLib.getLatitude();
	     
	    
	     MapView mapView = (MapView) findViewById(R.id.mapView);
	
	     // GeoPoint takes integer microdegrees, so degrees are scaled by a million and truncated:
	     // 51.5 becomes 51500000.
	     GeoPoint point = new GeoPoint((int)(latitude*1E6),(int)(longitude*1E6)); 
	    
	    MapController controller = mapView.getController();
	    controller.animateTo(point);
	}
	
	
}
