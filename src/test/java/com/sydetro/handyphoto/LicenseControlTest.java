/*
 * Robolectric tests of LicenseControl's refusals. Before each test a fixed ANDROID_ID is written
 * into the secure settings. The tests check that the device is not on the list and that wrong
 * review codes are refused. They also check that a promo code is sent to a local server and
 * refused. After each refusal they check that nothing was written to the InAppPrefs preferences.
 */
package com.sydetro.handyphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseControlTest
{
    private static final String KDeviceId = "0123456789abcdef";
    private Context context;

    @Before
    public void setDeviceId()
    {
        context = RuntimeEnvironment.getApplication();
        // Written before every test, so every check sees the same device id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, KDeviceId);
    }

    private boolean nothingStored()
    {
        // An empty InAppPrefs shows that no code was accepted and stored.
        return context.getSharedPreferences("InAppPrefs", Context.MODE_PRIVATE).getAll().isEmpty();
    }

    @Test
    public void deviceNotOnTheListIsRefused()
    {
        assertFalse(LicenseControl.IsReviewVersion());
        assertFalse(LicenseControl.CanStartAppOnThisIf(context));
    }

    @Test
    public void expiredAndUnknownReviewCodesAreRefused()
    {
        // A code computed with LicenseControl.md5 and cut from index 24 is still refused,
        // surrounding spaces included.
        String june_code = LicenseControl.md5("June1" + "examplevendor" + "handyphoto").substring(24);
        assertFalse(LicenseControl.IsReviewCodeCorrect(" " + june_code + " ", context));
        assertFalse(LicenseControl.IsReviewCodeCorrect("12345678", context));
        // Refused codes leave nothing stored, so IsReviewCodeEntered and CanStartApp stay false.
        assertTrue(nothingStored());
        assertFalse(LicenseControl.IsReviewCodeEntered(context));
        assertFalse(LicenseControl.CanStartApp(context));
    }

    @Test
    public void promoCodeIsAskedOfTheServerAndRefused() throws Exception
    {
        PromoServer server = new PromoServer();
        // The proxy properties route plain HTTP requests to the local server, which records the
        // query.
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try
        {
            assertFalse(LicenseControl.IsPromoCodeCorrect("SPRING 24", context));
            // The space in the code is form-encoded as '+', value2 is a possibly negative integer
            // and value3 is the device id.
            assertTrue(server.getLastQuery(), server.getLastQuery().matches("value1=SPRING\\+24&value2=-?\\d+&value3=" + KDeviceId));
            assertTrue(nothingStored());
            assertFalse(LicenseControl.IsReviewCodeEntered(context));
        }
        finally
        {
            // Cleared in finally so later tests do not send requests to the stopped server.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}
