/*
 * Builds a plain-text support message with the device's SDK level, brand and product and the app's
 * version name, offers it to email apps through a chooser, then closes itself.
 */
package com.sydetro.handyphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

public class SendIntentActivity extends Activity {
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.view_fake);
		String[] recipients = { "support@company.example" };
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
		String emailText = "";
		emailText = emailText + "SDK version = " + Build.VERSION.SDK_INT + "\n";
		
		emailText = emailText + "Brand is " + android.os.Build.BRAND + "\n";
		
		emailText = emailText + "Product " + android.os.Build.PRODUCT + "\n";
		
		String versionName = null;
		try {
			// Flags 0 asks for no extra package details; if the lookup fails, versionName stays
			// null and the text reads "App version null".
			versionName = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		emailText = emailText + "App version " + versionName + "\n\n";
	
		emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
		
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "HandyPhoto Android support");
		// The chooser's title comes from a string resource.
		startActivity(Intent.createChooser(emailIntent,
				getString(R.string.text_email_send_using)));
		// Finishing right after launching the chooser keeps this screen off the back stack.
		this.finish();
	}

}
