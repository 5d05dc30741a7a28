/*
 * Asks whether files should be downloaded and offers a "don't ask again" checkbox. Pressing Yes or
 * No writes the answer and the checkbox state to a private SharedPreferences file, and then
 * finishes with RESULT_OK or RESULT_CANCELED. The static needShowDialog and needDownloadFiles read
 * that same file, so a caller can skip the dialog and reuse the stored answer. Tapping outside the
 * panel or pressing back finishes with RESULT_FIRST_USER and writes nothing.
 */
package com.sydetro.handyphoto;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public class DownloadFileDialogYesNo extends FeedbackActivity implements View.OnTouchListener, View.OnClickListener
{
    /**
     * Default for the "Buttons" extra and the only value the switch in onCreate acts on.
     */
    public static final int KYesNoButtons = 0;
    /**
     * Stored value for Yes, and also the fallback in needDownloadFiles, so with no stored answer a
     * download is assumed.
     */
    private static final int KYesButtonId = 1;
    private static final int KNoButtonId = 0;
    /**
     * Name of the preferences file that the activity writes and the two static helpers read.
     */
    private static final String KDownloadFileDialogSharedSettings = "DownloadFileDialogSharedSettings";
    private static final String KButtonId = "ButtonId";
    private static final String KCheckBoxState = "CheckBoxState";

    /**
     * Read only when a button is pressed, so the checkbox state at that moment is what gets saved.
     */
    private CheckBox m_dont_ask_again_check_box;

//========================================================================== override Activity Life Cycle stages =============================================================================

//  On Create

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_download_yes_no);

        m_dont_ask_again_check_box = (CheckBox) findViewById(R.id.checkDontAskAgain);

        //  Loading Title Text for Dialog.

        TextView txtTitle = (TextView)findViewById(R.id.txtDialogTitle);
        String title = getIntent().getStringExtra("Title");
        // A missing title hides the view with GONE, so it takes no space in the layout.
        if(title == null)
            txtTitle.setVisibility(View.GONE);
        else
            txtTitle.setText(title);

        //  Loading Warning Text for Dialog.

        TextView txtWarningText = (TextView)findViewById(R.id.txtWarningText);
        String strWarningText = getIntent().getStringExtra("Text");
        // Same handling as the title: no "Text" extra means the warning line is removed from the
        // layout.
        if(strWarningText == null)
            txtWarningText.setVisibility(View.GONE);
        else
            txtWarningText.setText(strWarningText); // set this warning if need

        // The No button is only forced visible for KYesNoButtons. Any other value leaves it with
        // the visibility from the layout.
        int buttons = getIntent().getIntExtra("Buttons", KYesNoButtons);

        Button btnYes = (Button)findViewById(R.id.btnYes);
        Button btnNo = (Button)findViewById(R.id.btnNo);

        switch(buttons)
        {
            case KYesNoButtons:
                btnNo.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        //  Adding listeners for OnTouchEvent.

        View dlgVisibleLayout = findViewById(R.id.dlgTransparentLayoutYesNo);
        // Both layouts get the touch listener, so onTouch can tell a tap on the panel from a tap
        // on the area around it.
        dlgVisibleLayout.setOnTouchListener(this);

        View dlgDialogLayout = findViewById(R.id.dlgDialogLayoutYesNo);
        dlgDialogLayout.setOnTouchListener(this);

        //  Adding listeners for OnClickListener.

        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
    }

//========================================================================== override OnTouchEvent function =============================================================================

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if(v == findViewById(R.id.dlgDialogLayoutYesNo))
        {
            //  Do Nothing, continue.
        }
        else if(v == findViewById(R.id.dlgTransparentLayoutYesNo))
        {
            // RESULT_FIRST_USER separates a dismissal from an explicit No, and neither this path
            // nor back saves anything to preferences.
            setResult(RESULT_FIRST_USER);
            finish();
            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        }

        // Every touch on these layouts is consumed.
        return(true);
    }

//========================================================================== override onBackPressed function =============================================================================

    @Override
    public void onBackPressed()
    {
    //  Send fake Result (dialog was canceled).

        setResult(RESULT_FIRST_USER);
        finish();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

//========================================================================== override onClick function =============================================================================

    @Override
    public void onClick(View view)
    {
        if(view == findViewById(R.id.btnYes))
            OnBtnYesSelected();
        else if(view == findViewById(R.id.btnNo))
            OnBtnNoSelected();
    }

//========================================================================== public needShowDialog function =============================================================================

    public static boolean needShowDialog(Context context)
    {
        SharedPreferences userDetails = context.getSharedPreferences(KDownloadFileDialogSharedSettings, Context.MODE_PRIVATE);
        // The checkbox key defaults to false, so the dialog is shown until some button press has
        // saved it as checked.
        boolean need_show = !userDetails.getBoolean(KCheckBoxState, false);

        return need_show;
    }

//========================================================================== public needDownloadFiles function =============================================================================

    public static boolean needDownloadFiles(Context context)
    {
        SharedPreferences userDetails = context.getSharedPreferences(KDownloadFileDialogSharedSettings, Context.MODE_PRIVATE);
        // True when no answer is stored yet or the stored id is KYesButtonId. It is false only
        // after No has been saved.
        boolean need_download = (userDetails.getInt(KButtonId, KYesButtonId)) == KYesButtonId;
        return need_download;
    }

//========================================================================== private function saveDataToSharedPreferences =============================================================================

    private void saveDataToSharedPreferences(int button_id)
    {
        SharedPreferences userDetails = getSharedPreferences(KDownloadFileDialogSharedSettings, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        // Clearing first leaves the file holding only the two keys written below, whatever it held
        // before.
        edit.clear();
        edit.putInt(KButtonId, button_id);

        if(m_dont_ask_again_check_box.isChecked())
            edit.putBoolean(KCheckBoxState, true);
        else
            edit.putBoolean(KCheckBoxState, false);

        // commit writes synchronously, so the stored answer is in place before the activity
        // finishes and the caller checks the static helpers.
        edit.commit();
    }

//========================================================================== private function OnBtnYesSelected =============================================================================

    private void OnBtnYesSelected()
    {
        // Saving comes before setResult and finish, so a caller reacting to the result already
        // reads the new preferences.
        saveDataToSharedPreferences(KYesButtonId);
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

//========================================================================== private function OnBtnNoSelected =============================================================================

    private void OnBtnNoSelected()
    {
        // No is saved as KNoButtonId, and from then on needDownloadFiles returns false.
        saveDataToSharedPreferences(KNoButtonId);
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
