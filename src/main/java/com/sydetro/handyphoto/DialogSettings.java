package com.sydetro.handyphoto;

import android.content.Context;
import android.preference.PreferenceManager;

public class DialogSettings
{
    // A key never set reads true, so a help dialog shows until the user asks otherwise.
    public static boolean checkBoolSettings(Context context, String key)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
    }

    public static void setBoolSettings(Context context, String key, boolean value)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }
}
