/*
 * Builds a two-tab dialog screen: "Info" runs TabViewExifDetails with the histogram array
 * forwarded from this activity's extras, and "Map" runs TabViewMap. A touch on the outer
 * transparent layout or a Back press closes it with a fade.
 */
package com.sydetro.handyphoto;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

public class DialogImageInfo extends TabActivity implements View.OnTouchListener {
	TabHost tabHost;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_image_info);			
		Context ctx = getApplicationContext();
		
		
		// Each tab's content is its own activity started from an Intent, so the "Historgam" array
		// must come in this activity's extras to reach the Info tab.
		tabHost = getTabHost();
		TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("tab_test1");
		tabSpec1.setIndicator( prepareTabView("Info", null));
		
        Intent i1 = new Intent(ctx, TabViewExifDetails.class);
        i1.putExtra("Historgam", getIntent().getExtras().getIntArray("Historgam"));
		tabSpec1.setContent(i1);
		tabHost.addTab(tabSpec1);
		
		
		// Tab 2
		tabHost = getTabHost();
		TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("tab_test2");
		tabSpec2.setIndicator( prepareTabView("Map", null));
		
        Intent i2 = new Intent(ctx, TabViewMap.class);
		tabSpec2.setContent(i2);
		tabHost.addTab(tabSpec2);
		
		// Both layouts send touches to onTouch, which compares view identity to decide whether to
		// close.
		View dlgVisibleLayout = findViewById(R.id.dlgTransparentLayout);
		dlgVisibleLayout.setOnTouchListener(this);
		
		
		View dlgDialogLayout = findViewById(R.id.dlgDialogInfo);
		dlgDialogLayout.setOnTouchListener(this);

	}

	/**
	 * Inflates the shared tab indicator layout and sets its label; the second argument is not
	 * used.
	 */
	private View prepareTabView(String text, Object object) {
		View view = LayoutInflater.from(this).inflate(R.layout.tabs_bg, null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(text);		
		return view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(v==findViewById(R.id.dlgDialogLayout)){
			return true;
		}
		
		if(v==findViewById(R.id.dlgTransparentLayout)){
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);	
			return true;			
		}
		
		return true;
	}
	
	@Override
	public void onBackPressed() {		
		// Uses the same fade as the outside-touch close, so both exits look alike.
		finish();	
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);	
	}
}
