/*
 * Shows a help dialog whose title, picture and preference key come from the launching intent's
 * "Title", "PictureId" and "PreferenceId" extras. A toggle button mirrors a boolean stored through
 * DialogSettings under that key, and the button's selected state is always the inverse of the
 * stored value. Touching the transparent area around the dialog sets RESULT_CANCELED and closes
 * with a zoom transition. Touches on the dialog panel itself are swallowed. Back closes with the
 * same transition but sets no result of its own.
 */
package com.sydetro.handyphoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class DialogHelpPictureWithText extends Activity implements View.OnTouchListener, View.OnClickListener
{
    /**
     * Key set once in onCreate and read again on every toggle click; it is null when the intent
     * carries no "PreferenceId" extra.
     */
    String m_preferenceId = "";

//========================================================================== override Activity Life Cycle stages =============================================================================

//  On Create

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_help_picture_with_text);

    //  Loading Title Text for Dialog.

        TextView txtTitle = (TextView)findViewById(R.id.txtDialogTitle);
        String title = getIntent().getStringExtra("Title");
        txtTitle.setText(title);

    //  Loading Picture Id for Dialog.

        int picId = getIntent().getIntExtra("PictureId", 0);
        ImageView imgView = (ImageView)findViewById(R.id.imgHelpPicture);
        // With no "PictureId" extra the id is 0, which clears the view's background instead of
        // showing a picture.
        imgView.setBackgroundResource(picId);

        m_preferenceId = getIntent().getStringExtra("PreferenceId");

    //  Adding listeners for OnTouchEvent.

        View dlgVisibleLayout = findViewById(R.id.dlgTransparentLayout);
        dlgVisibleLayout.setOnTouchListener(this);

        View dlgDialogLayout = findViewById(R.id.dlgDialogLayout);
        dlgDialogLayout.setOnTouchListener(this);

        ImageButton chkBox = (ImageButton)findViewById(R.id.btnCheckBox);
        chkBox.setOnClickListener(this);

        // The button shows the negation of the stored setting: a stored true leaves it unselected,
        // and a stored false selects it.
        chkBox.setSelected(DialogSettings.checkBoolSettings(this, m_preferenceId) ? false : true);
    }

//========================================================================== override OnTouchEvent function =============================================================================

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
    //  Send fake Result (dialog was cancelled).

        if(v == findViewById(R.id.dlgDialogLayout))
        {
        //  Do Nothing, continue.
        }
        else if(v == findViewById(R.id.dlgTransparentLayout))
        {
            // An outside tap is reported to the caller as a cancel before the activity closes.
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        }

        // Every touch on either layout is consumed, so no other handler receives these events.
        return(true);
    }

//========================================================================== override onBackPressed function =============================================================================

    @Override
    public void onBackPressed()
    {
        finish();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

//========================================================================== override onClick function =============================================================================

    @Override
    public void onClick(View view)
    {
        if(view == findViewById(R.id.btnCheckBox))
            OnBtnCheckBoxSelected();
    }

//========================================================================== private function OnBtnCheckBoxSelected =============================================================================

    private void OnBtnCheckBoxSelected()
    {
        ImageButton chkBox = (ImageButton)findViewById(R.id.btnCheckBox);
        boolean selected = false;

        // Flips the current selection: a selected button becomes unselected, and an unselected one
        // becomes selected.
        if(chkBox.isSelected())
        {
            selected = false;
        }
        else
        {
            selected = true;
        }

        chkBox.setSelected(selected);
        // Stores the negation of the new selected state, the same inversion onCreate uses. A
        // selection and the stored value therefore always stay opposite across launches.
        DialogSettings.setBoolSettings(this, m_preferenceId, selected ? false : true);
    }
}
