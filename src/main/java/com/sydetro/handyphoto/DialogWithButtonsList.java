/*
 * Lets the user pick one of up to five labelled options passed in the "resol_items" string list
 * extra. The chosen index is written to the static ClickedItem, and the activity then finishes
 * with RESULT_OK, so the caller reads the choice from that static field rather than from a result
 * intent. Touches on the dialog panel and on the transparent area around it are both consumed
 * without closing the dialog.
 */
package com.sydetro.handyphoto;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class DialogWithButtonsList extends FeedbackActivity implements View.OnClickListener, View.OnTouchListener
{
    /**
     * Static, so it is shared by every instance and keeps the last index set by any click; it
     * starts at -1 and onCreate does not reset it.
     */
    public static int ClickedItem = -1;
    public static final String EXTRA_CLICKED_ITEM = "clicked_item";
    
//========================================================================== override Activity Life Cycle stages =============================================================================

//  On Create

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_with_buttons);

    //  Loading List Elements.

        Button btnFirst = (Button) findViewById(R.id.btnResol1);
        btnFirst.setOnClickListener(this);

        Button btnSecond = (Button) findViewById(R.id.btnResol2);
        btnSecond.setOnClickListener(this);

        Button btnThird = (Button) findViewById(R.id.btnResol3);
        btnThird.setOnClickListener(this);

        Button btnFourth = (Button) findViewById(R.id.btnResol4);
        btnFourth.setOnClickListener(this);

        Button btnFifth = (Button) findViewById(R.id.btnResol5);
        btnFifth.setOnClickListener(this);

        // The list must be non-null and hold at least one item, since size() and get(0) are called
        // unconditionally. Items past the fifth are ignored.
        ArrayList<String> items = getIntent().getStringArrayListExtra("resol_items");
        SystemOperations.ShowLog("handyphoto", "resol_items = " + items.size());
        btnFirst.setText(items.get(0));

        // Only buttons that have a matching item are labelled and made visible here, and the
        // others keep their layout visibility. For example, with three items buttons 1 to 3 get
        // text, while buttons 4 and 5 are left untouched.
        if(items.size() > 1)
        {
            btnSecond.setText(items.get(1));
            btnSecond.setVisibility(View.VISIBLE);
        }
        if(items.size() > 2)
        {
            btnThird.setText(items.get(2));
            btnThird.setVisibility(View.VISIBLE);
        }
        if(items.size() > 3)
        {
            btnFourth.setText(items.get(3));
            btnFourth.setVisibility(View.VISIBLE);
        }
        if(items.size() > 4)
        {
            btnFifth.setText(items.get(4));
            btnFifth.setVisibility(View.VISIBLE);
        }

    //  Loading Title Text for Dialog.

        TextView txtTitle = (TextView)findViewById(R.id.txtDialogTitle);
        String title = getIntent().getStringExtra("Title");
        txtTitle.setText(title);

    //  Adding listeners for OnTouchEvent.

        View dlgTransparentLayout = findViewById(R.id.dlgTransparentLayout);
        dlgTransparentLayout.setOnTouchListener(this);

        View dlgDialogLayout = findViewById(R.id.dlgDialogLayout);
        dlgDialogLayout.setOnTouchListener(this);
    }

//========================================================================== override onClick function =============================================================================

    @Override
    public void onClick(View view)
    {
        // Matches the clicked view by identity against each button looked up again, and maps
        // button n to index n-1.
        if(view == findViewById(R.id.btnResol1))
            ClickedItem = 0;
        else if(view == findViewById(R.id.btnResol2))
            ClickedItem = 1;
        else if(view == findViewById(R.id.btnResol3))
            ClickedItem = 2;
        else if(view == findViewById(R.id.btnResol4))
            ClickedItem = 3;
        else if(view == findViewById(R.id.btnResol5))
            ClickedItem = 4;
        
        // RESULT_OK is set even if the view matched no button, in which case ClickedItem keeps its
        // previous value.
        setResult(RESULT_OK);
        finish();
    }

//========================================================================== override onTouch function =============================================================================

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
    //  Consume events.

        View dialogView = findViewById(R.id.dlgDialogLayout);
        View transparentView = findViewById(R.id.dlgTransparentLayout);

        if(v == dialogView)
        {
        //  Do Nothing, continue.
        }
        else if(v == transparentView)
        {
        //  Do Nothing, continue.
        }

        // Both layouts swallow every touch, so tapping outside the panel does not dismiss this
        // dialog.
        return(true);
    }
}
