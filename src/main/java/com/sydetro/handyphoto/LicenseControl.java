/*
 * Decides whether the app may start, using values kept in the "InAppPrefs" shared preferences.
 * IsPromoCodeCorrect checks a code over the network and stores a device-keyed value plus
 * "pref_value2"; IsReviewCodeCorrect checks a code locally and stores it as "pref_review_code".
 * CanStartApp reads those keys: it first passes the stored pair to HandyPhotoLib.CheckReviewCode,
 * and only if that fails does it compare the stored code's expiry with the current time.
 * CanStartAppOnThisIf is a separate gate that looks only at the device ID.
 */
package com.sydetro.handyphoto;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings.Secure;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class LicenseControl {

	private static final boolean IS_REVIEW_VERSION = false;
	/**
	 * Entries are never compared as plain text: CheckReviewCode hashes each one with two fixed
	 * suffixes and compares the hex digest from index 24 onward.
	 */
	private static final String[] REVIEW_CODES_JUNE = new String[] {"June1",
		"June2",
		"June3",
		"June4",
		"June5",
		"June6",
		"June7",
		"June8",
		"June9",
		"June10",
		"June11",
		"June12",
		"June13",
		"June14"};
	private static final String[] REVIEW_CODES_JULY = new String[] {"July1",
		"July2",
		"July3",
		"July4",
		"July5",
		"July6",
		"July7",
		"July8",
		"July9",
		"July10"};
	/**
	 * CheckDeviceId trims both sides before comparing against each entry.
	 */
	private static final String[] ALLOWED_DEVICE_IDS = new String[] {
		"c08a23085f06bb5a"
			};
	// Expiry times of the review codes, in milliseconds since the epoch
	private static String JUNE_LIMIT = "1308085200000";
	private static String JULY_LIMIT = "1309467600000";
	
	public static boolean IsReviewVersion()
	{
		return IS_REVIEW_VERSION;
	}
	/**
	 * Reads no preferences; the answer depends only on the device's ANDROID_ID.
	 */
	public static boolean CanStartAppOnThisIf(Context context)
	{
		String deviceId = Secure.getString(
				context.getContentResolver(),
		        Secure.ANDROID_ID);
		boolean correctId = CheckDeviceId(deviceId);
		return correctId;
	}
	
	public static boolean CanStartApp(Context context)
	{
		final long curTime = System.currentTimeMillis(); 		
		SharedPreferences settings = context.getSharedPreferences("InAppPrefs", Context.MODE_PRIVATE);		
		String deviceId = Secure.getString(
				context.getContentResolver(),
		        Secure.ANDROID_ID);			
		deviceId += "_pref_value1";		
		
		// Both keys default to "0" when absent; a stored value that is not an integer makes
		// Integer.parseInt throw NumberFormatException.
		String value1 = settings.getString(deviceId, "0");
		String value2 = settings.getString("pref_value2", "0");
		boolean result = HandyPhotoLib.CheckReviewCode(Integer.parseInt(value1), Integer.parseInt(value2));
		if (!result)
		{
		
		String reviewCode = settings.getString("pref_review_code", "0");
		final long limitDate = CheckReviewCode(reviewCode);

		SystemOperations.ShowLog("handyphoto", "limitDate = " + limitDate + " curTime = " + curTime);

		// An unmatched code gives a limit of 0, so the difference is negative and the result is
		// false. A limit exactly equal to the current time gives 0 and passes here, whereas
		// IsReviewCodeCorrect needs the limit to be strictly later.
		if (limitDate-curTime < 0) 
		{
			SystemOperations.ShowLog("handyphoto", "limitDate-curTime < 0");
			result = false;
		} 
		else 
		{
			SystemOperations.ShowLog("handyphoto", "limitDate-curTime > 0");
			result = true;
		}
		}
		return result;
	}
	
	private static boolean CheckDeviceId(String deviceId) {
		for (int i = 0; i < ALLOWED_DEVICE_IDS.length; i++) 
		{
			SystemOperations.ShowLog("handyphoto1", "deviceId = " + deviceId);
			SystemOperations.ShowLog("handyphoto1", "adevceId = " + ALLOWED_DEVICE_IDS[i]);
			if (HandyPhotoLib.compare(deviceId.trim(), ALLOWED_DEVICE_IDS[i].trim()))
			{
				SystemOperations.ShowLog("handyphoto1", "return true");
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * The trimmed code is stored only when its limit lies in the future; on failure any previously
	 * stored code stays as it is.
	 */
	public static boolean IsReviewCodeCorrect(CharSequence reviewCode, Context context)
	{
		boolean result = false;
		SystemOperations.ShowLog("handyphoto", "Checking review code");
		long limitDate = CheckReviewCode(reviewCode.toString().trim());
		SystemOperations.ShowLog("handyphoto", "limitDate = " + limitDate);
		final long curTime = System.currentTimeMillis();
		if (limitDate > curTime)
		{
			SystemOperations.ShowLog("handyphoto", "Review Code is correct!!!");
			SharedPreferences settings = context.getSharedPreferences("InAppPrefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editorTime = settings.edit();
			editorTime.putString("pref_review_code", reviewCode.toString().trim());
			editorTime.commit();
			result = true;
		}
		return result;
	}
	
	/**
	 * Downloads the URL and parses the body as XML; the finally block closes the stream even when
	 * parsing throws.
	 */
	public static org.w3c.dom.Document getDocument(String url)
            throws MalformedURLException, IOException, Exception
    {

		URL u = new URL(url);

		URLConnection conn = u.openConnection();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		// Keep the downloaded XML from declaring or expanding entities
		try
		{
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		}
		catch (ParserConfigurationException e)
		{
			// the parser doesn't know this feature
		}
		// Works together with the doctype setting above so that entity references are left
		// unexpanded where a parser still accepts a doctype.
		factory.setExpandEntityReferences(false);

		DocumentBuilder builder = factory.newDocumentBuilder();

		InputStream stream = null;

		try
		{
			SystemOperations.ShowLog("handyphoto", "== before conn.getInputStream();");
			stream = conn.getInputStream();
			SystemOperations.ShowLog("handyphoto", "== after conn.getInputStream();");
			
			return builder.parse(stream);

		}
		finally
		{
			if (stream != null)
				stream.close();
		}
	}
	
	/**
	 * Sends the URL-encoded code, a value from HandyPhotoLib.GenValue1 and the device ID, then
	 * reads the number in the first result element. If HandyPhotoLib.CompareValues accepts it, the
	 * sent value and the answer are stored under the same keys CanStartApp reads. A failed commit
	 * is only logged, and the method still returns true.
	 */
	public static boolean IsPromoCodeCorrect(CharSequence promoCode, Context context) throws MalformedURLException,
            IOException, Exception
	{
		boolean result = false;
		final int genValue = HandyPhotoLib.GenValue1();
		String deviceId = Secure.getString(
				context.getContentResolver(),
		        Secure.ANDROID_ID);
		final org.w3c.dom.Document document = getDocument("http://promo.example/promo_codes.php?value1="+URLEncoder.encode(String.valueOf(promoCode), "UTF-8")+"&value2="+genValue+"&value3="+deviceId);
		// extract result
        final NodeList nodes = document.getElementsByTagName("result");
		// The response must contain a result element whose first child holds an integer; otherwise
		// an exception propagates to the caller.
		final String promoAnswer = nodes.item(0).getFirstChild().getNodeValue();
		final int res = Integer.parseInt(promoAnswer);
		if (HandyPhotoLib.CompareValues(res))
		{
			SystemOperations.ShowLog("handyphoto", "Review Code is correct!!!");
			SharedPreferences settings = context.getSharedPreferences("InAppPrefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editorTime = settings.edit();
			deviceId+="_pref_value1";
			editorTime.putString(deviceId, new Integer(genValue).toString());
			editorTime.putString("pref_value2", new Integer(res).toString());
			if (!editorTime.commit())
			{
				SystemOperations.ShowLog("handyphoto", "can't commit!");
			}
			result = true;
		}
		
		return result;
	}

	/**
	 * Returns the expiry in milliseconds for a matching code, or 0 when none matches. The June
	 * list is checked first, so a code matching entries in both lists gets JUNE_LIMIT.
	 */
	private static long CheckReviewCode(String code) {
		for (int i = 0; i < REVIEW_CODES_JUNE.length; i++) 
		{
			if (HandyPhotoLib.compare(code, md5(REVIEW_CODES_JUNE[i] + "examplevendor" + "handyphoto").substring(24)))
			{
				return Long.parseLong(JUNE_LIMIT);
			}
		}
		for (int i = 0; i < REVIEW_CODES_JULY.length; i++) 
		{
			if (HandyPhotoLib.compare(code, md5(REVIEW_CODES_JULY[i] + "examplevendor" + "handyphoto").substring(24)))
			{
				return Long.parseLong(JULY_LIMIT);
			}
		}
		return 0;
	}
	/**
	 * Looks only at the device-keyed value written by IsPromoCodeCorrect, not at
	 * "pref_review_code".
	 */
	public static boolean IsReviewCodeEntered(Context context)
	{
		boolean result = false;
		SharedPreferences settings = context.getSharedPreferences("InAppPrefs", Context.MODE_PRIVATE);
		String deviceId = Secure.getString(
				context.getContentResolver(),
		        Secure.ANDROID_ID);
		deviceId += "_pref_value1";		
		String review1 = settings.getString(deviceId, "0");
		if (review1 == "0") 
		{
			SystemOperations.ShowLog("handyphoto", "reviewCode == 0!");
		} 
		else 
		{
			SystemOperations.ShowLog("handyphoto", "Code is already entered!");
			result = true;
		}
		return result;
	}
	/**
	 * Hashes the platform's default-charset bytes of s and returns "" if MD5 is unavailable. Each
	 * digest byte is masked to its unsigned value and turned into hex with Integer.toHexString, so
	 * 0xAB gives "ab" and 0x0A gives "a".
	 */
	public static String md5(String s) {
	    try {
	        // Create MD5 Hash
	        MessageDigest digest = java.security.MessageDigest
	        .getInstance("MD5");
	        digest.update(s.getBytes());
	        byte messageDigest[] = digest.digest();

	        // Create Hex String
	        StringBuffer hexString = new StringBuffer();
	        for (int i=0; i<messageDigest.length; i++)
	            hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
	        return hexString.toString();

	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    }
	    return "";
	}
}
