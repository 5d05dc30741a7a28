/*
 * Draws the int histogram received through the Intent as white bars on a 256x128 bitmap, then
 * fills four EXIF text views from HandyPhotoLib getters, logging after each call. onCreate draws
 * first and then sets the text.
 */
package com.sydetro.handyphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TabViewExifDetails extends Activity {
	
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.tab_view_exif_details);
        
		int[] histogram = getIntent().getExtras().getIntArray("Historgam");
		drawLines(histogram);
		    	  
		setExifDetails();
        
    }
    
	/**
	 * Linear scan for the largest element; arr[0] seeds the maximum, so the array needs at least
	 * one element.
	 */
	private int findMax(int[] arr) {
		int max = arr[0];
		for (int i = 0; i < arr.length; i++) {
			if (max < arr[i])
				max = arr[i];
		}
		
		return max;
	}

	// Draws the histogram as one-pixel-wide bars scaled to the tallest value
	private void drawLines(int[] histogram) {
    	
    	int maxValue = findMax( histogram); 
    	    	    	    	
				    	    	int winWidth = 256;
				    	    	int winHeight = 128;
    		
    		         Canvas canvas = new Canvas( );
    		 
    		  Bitmap bmp = Bitmap.createBitmap( winWidth, winHeight, Bitmap.Config.ARGB_4444 );
    		  canvas.setBitmap( bmp );
		
    		  Paint paint = new Paint();
			    paint.setColor( Color.WHITE );
			    paint.setStyle( Paint.Style.FILL);
			
		for(int i=0;i< histogram.length; i++){
				
				    	    	
				    	    	// Bar height is value*winHeight/maxValue in integer math,
				    	    	// multiplying first to keep precision. With max 400 and value 100,
				    	    	// 100*128/400 = 32, so the bar spans y 96 to 128. The tallest bin
				    	    	// fills the full height, and bin i takes the one-pixel column i to
				    	    	// i+1.
				    	    	canvas.drawRect( new RectF( i, winHeight - histogram[i]*winHeight / maxValue , i+1, winHeight), paint);
		}
		
		
		ImageView imgView = (ImageView)findViewById(R.id.imgInLines);
		imgView.setImageBitmap(bmp);

	}
    
    private void setExifDetails(){
    	String aperture = HandyPhotoLib.getAperture();
 		SystemOperations.d( "getAperture() - OK");
 		String shutter_speed = HandyPhotoLib.getShutterSpeed();
 		SystemOperations.d( "getShutterSpeed() - OK");
 		String iso = HandyPhotoLib.getISO();
 		SystemOperations.d( "getISO() - OK");
 		
 			setTextForView( R.id.txtExifDate, "21/08/2012");
 			setTextForView( R.id.txtExifAperture, aperture);
 			setTextForView( R.id.txtExifShutterSpeed, shutter_speed);
 			setTextForView( R.id.txtExifISO, iso);
   }
    
    /**
     * Skips ids that don't resolve to a TextView, so a view that is missing or of another type is
     * left unset without error.
     */
    private void setTextForView( int text_view_id, String text) {
    	View v = findViewById( text_view_id);
    	if( v instanceof TextView ) ((TextView)v).setText( text);
    }
	

}
