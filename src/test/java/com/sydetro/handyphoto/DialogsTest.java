/*
 * Robolectric tests of the small dialog activities: the support e-mail sender, the button list,
 * the download yes/no question and the help picture. The helpers start each activity with the
 * extras the caller would send. They also send a single touch-down to a view and check a
 * zoom-animated close. The tests then read results, view states and stored preferences. The yes/no
 * and help cases check what each answer writes to preferences.
 */
package com.sydetro.handyphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest
{
    /**
     * Points the Intent at the activity class, then runs create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> activity, Intent intent)
    {
        return Robolectric.buildActivity(activity, intent.setClass(RuntimeEnvironment.getApplication(), activity)).setup().get();
    }

    private static void touch(Activity activity, int id)
    {
        // Only a touch-down is sent, at (1, 1) in the view.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /**
     * Checks finishing, the result code and both zoom transitions.
     */
    private static void assertClosedWithZoom(Activity activity, int result)
    {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(result, shadow.getResultCode());
        assertEquals(R.anim.zoom_enter, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.zoom_exit, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void supportMailOpensAChooserAndCloses()
    {
        // Starting the activity is enough: it launches the chooser and finishes without any input.
        SendIntentActivity activity = start(SendIntentActivity.class, new Intent());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send e-mail using:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body begins with a device line and ends with the app version and a blank line.
        assertTrue(body, body.startsWith("SDK version = 35\nBrand is "));
        assertTrue(body, body.endsWith("App version 1.0\n\n"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listClickReturnsTheButtonsIndex()
    {
        ArrayList<String> items = new ArrayList<>(Arrays.asList("640x480", "1024x768", "1600x1200", "2048x1536", "Original"));
        DialogWithButtonsList dialog = start(DialogWithButtonsList.class, new Intent().putExtra("resol_items", items).putExtra("Title", "Resolution"));
        assertEquals("Resolution", ((TextView) dialog.findViewById(R.id.txtDialogTitle)).getText().toString());
        // The fifth button takes the fifth item's text.
        Button fifth = (Button) dialog.findViewById(R.id.btnResol5);
        assertEquals(View.VISIBLE, fifth.getVisibility());
        assertEquals("Original", fifth.getText().toString());
        // This dialog, unlike the others, stays open when its surroundings are touched.
        touch(dialog, R.id.dlgTransparentLayout);
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.btnResol4).performClick();
        // ClickedItem is static and zero-based: the fourth button gives 3.
        assertEquals(3, DialogWithButtonsList.ClickedItem);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void listOfOneShowsOneButton()
    {
        ArrayList<String> items = new ArrayList<>(Arrays.asList("Original"));
        DialogWithButtonsList dialog = start(DialogWithButtonsList.class, new Intent().putExtra("resol_items", items));
        // Buttons beyond the item count are GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnResol2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnResol5).getVisibility());
        dialog.findViewById(R.id.btnResol1).performClick();
        assertEquals(0, DialogWithButtonsList.ClickedItem);
    }

    private static DownloadFileDialogYesNo startYesNo(boolean dont_ask_again)
    {
        // The check box is set directly, before any button is pressed.
        DownloadFileDialogYesNo dialog = start(DownloadFileDialogYesNo.class, new Intent().putExtra("Title", "Download").putExtra("Text", "Download the filters?"));
        ((CheckBox) dialog.findViewById(R.id.checkDontAskAgain)).setChecked(dont_ask_again);
        return dialog;
    }

    @Test
    public void downloadAnswerIsSavedAndReadBack()
    {
        Activity context = startYesNo(false);
        // Before any answer, both checks read true.
        assertTrue(DownloadFileDialogYesNo.needShowDialog(context));
        assertTrue(DownloadFileDialogYesNo.needDownloadFiles(context));
        assertEquals("Download the filters?", ((TextView) context.findViewById(R.id.txtWarningText)).getText().toString());
        assertEquals(View.VISIBLE, context.findViewById(R.id.btnNo).getVisibility());

        DownloadFileDialogYesNo dialog = startYesNo(false);
        // No without the tick closes with RESULT_CANCELED and still stores "don't download", but
        // the dialog is still to be shown.
        dialog.findViewById(R.id.btnNo).performClick();
        assertClosedWithZoom(dialog, Activity.RESULT_CANCELED);
        assertTrue(DownloadFileDialogYesNo.needShowDialog(context));
        assertFalse(DownloadFileDialogYesNo.needDownloadFiles(context));

        dialog = startYesNo(true);
        // Yes with the tick closes with RESULT_OK, stores the answer and stops the dialog from
        // showing.
        dialog.findViewById(R.id.btnYes).performClick();
        assertClosedWithZoom(dialog, Activity.RESULT_OK);
        assertFalse(DownloadFileDialogYesNo.needShowDialog(context));
        assertTrue(DownloadFileDialogYesNo.needDownloadFiles(context));
    }

    @Test
    public void downloadDismissedByBackOrSurroundSavesNothing()
    {
        DownloadFileDialogYesNo dialog = startYesNo(true);
        // Back closes with RESULT_FIRST_USER and stores nothing, even with the tick set.
        dialog.onBackPressed();
        assertClosedWithZoom(dialog, Activity.RESULT_FIRST_USER);
        dialog = startYesNo(true);
        touch(dialog, R.id.dlgDialogLayoutYesNo);
        assertFalse(dialog.isFinishing());
        touch(dialog, R.id.dlgTransparentLayoutYesNo);
        assertClosedWithZoom(dialog, Activity.RESULT_FIRST_USER);
        assertTrue(DownloadFileDialogYesNo.needShowDialog(dialog));
        assertTrue(DownloadFileDialogYesNo.needDownloadFiles(dialog));
    }

    @Test
    public void downloadWithoutTitleOrTextHidesThem()
    {
        // With "Buttons" set to 1 and no title or text, both text views and the No button are
        // hidden.
        DownloadFileDialogYesNo dialog = start(DownloadFileDialogYesNo.class, new Intent().putExtra("Buttons", 1));
        assertEquals(View.GONE, dialog.findViewById(R.id.txtDialogTitle).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.txtWarningText).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnNo).getVisibility());
    }

    private static DialogHelpPictureWithText startHelp()
    {
        // PictureId gives the drawable, and PreferenceId the key under which the check box state
        // is stored.
        return start(DialogHelpPictureWithText.class, new Intent().putExtra("Title", "Clone stamp")
                .putExtra("PictureId", R.drawable.check_box).putExtra("PreferenceId", "HelpCloneStamp"));
    }

    @Test
    public void helpCheckBoxStoresItsInverse()
    {
        DialogHelpPictureWithText dialog = startHelp();
        assertEquals("Clone stamp", ((TextView) dialog.findViewById(R.id.txtDialogTitle)).getText().toString());
        assertTrue(dialog.findViewById(R.id.imgHelpPicture).getBackground() != null);
        View check_box = dialog.findViewById(R.id.btnCheckBox);
        // An unset key reads true, so the box starts unticked; ticking it stores false.
        assertFalse(check_box.isSelected());
        check_box.performClick();
        assertTrue(check_box.isSelected());
        assertFalse(DialogSettings.checkBoolSettings(dialog, "HelpCloneStamp"));

        // A new dialog reads the stored false and starts ticked; unticking stores true again.
        dialog = startHelp();
        check_box = dialog.findViewById(R.id.btnCheckBox);
        assertTrue(check_box.isSelected());
        check_box.performClick();
        assertTrue(DialogSettings.checkBoolSettings(dialog, "HelpCloneStamp"));

        touch(dialog, R.id.dlgDialogLayout);
        assertFalse(dialog.isFinishing());
        // Touching the surroundings closes this dialog with RESULT_CANCELED and the zoom
        // transitions.
        touch(dialog, R.id.dlgTransparentLayout);
        assertClosedWithZoom(dialog, Activity.RESULT_CANCELED);
    }
}
