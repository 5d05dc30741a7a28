package com.sydetro.handyphoto;

import android.app.Activity;

/**
 * Base of the app's dialog activities that hand a choice back to their caller.
 */
public class FeedbackActivity extends Activity
{
}
