package com.sydetro.handyphoto;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's own TabActivity, TabHost and TabSpec shadows only record the tabs. These replace
 * them with empty shadows, so Android's own code runs and each tab's activity starts.
 */
public class TabShadows
{
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity
    {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup
    {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec
    {
    }

    // ActivityThread.startActivityNow asks this of each tab's Intent
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false, minSdk = 34)
    public static class NoSdkSandbox
    {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent)
        {
            return false;
        }
    }

    // A tab's activity knows its TabActivity through Activity.mParent
    @Implements(Activity.class)
    public static class ChildActivity extends ShadowActivity
    {
        @RealObject
        private Activity realActivity;

        @Implementation
        @Override
        protected Activity getParent()
        {
            Activity parent = super.getParent();
            return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
        }
    }
}
