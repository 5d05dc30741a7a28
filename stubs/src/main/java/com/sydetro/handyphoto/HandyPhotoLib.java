// Stand-in for HandyPhotoLib, the bridge to the app's native image engine, which is not part of
// this project. It reads the photo's EXIF with android.media.ExifInterface, and its licence checks
// refuse, as the engine's own rules are not here.
package com.sydetro.handyphoto;

import android.media.ExifInterface;

import java.io.IOException;
import java.security.SecureRandom;

public class HandyPhotoLib {
	private static final SecureRandom random = new SecureRandom();
	private static ExifInterface exif;

	// Opens a photo in the engine, as the editor does before it shows the photo's details.
	public static void openImage(String path) throws IOException {
		exif = new ExifInterface(path);
	}

	public static String getAperture() {
		return exif.getAttribute(ExifInterface.TAG_F_NUMBER);
	}

	public static String getShutterSpeed() {
		return exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
	}

	public static String getISO() {
		return exif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
	}

	public static float getLatitude() {
		return getLatLong()[0];
	}

	public static float getLongitude() {
		return getLatLong()[1];
	}

	// The photo's GPS position, 0 and 0 where it has none
	private static float[] getLatLong() {
		float[] lat_long = new float[2];
		exif.getLatLong(lat_long);
		return lat_long;
	}

	public static boolean compare(String first, String second) {
		return first.equals(second);
	}

	public static int GenValue1() {
		return random.nextInt();
	}

	// The engine's check of the promo server's answer: its rule is not here, so it refuses.
	public static boolean CompareValues(int value) {
		return false;
	}

	// The engine's check of a stored promo answer: its rule is not here, so it refuses.
	public static boolean CheckReviewCode(int value1, int value2) {
		return false;
	}
}
