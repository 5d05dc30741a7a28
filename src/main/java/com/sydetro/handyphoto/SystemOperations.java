package com.sydetro.handyphoto;

import android.util.Log;

public class SystemOperations
{
    // Tag of the app's own log lines
    private static final String KLogTag = "handyphoto";

    public static void d(String text)
    {
        ShowLog(KLogTag, text);
    }

    public static void ShowLog(String tag, String text)
    {
        Log.d(tag, text);
    }
}
