/*
 * Builds a paged help overlay for the editor screen identified by current_menu. It chooses a list
 * of help layouts, inflates each one into a page on the calling thread, and then replaces the
 * PageView's pages on the UI thread. It also installs two listeners. A touch listener hides the
 * overlay on a short, still tap. A page-scroll listener highlights the indicator dots in the
 * activity's indicatorsView for the pages currently visible.
 */
package com.sydetro.handyphoto.help;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sydetro.handyphoto.PageView;
import com.sydetro.handyphoto.R;

public class HelpGeneral
{
    /**
     * layout is the overlay view that a tap fades out and hides, and help_view receives the
     * inflated pages. Any current_menu value without its own case shows the single general help
     * page.
     */
    public static void createHelp(final Activity activity, final PageView help_view, final View layout, final Animation fade_out, int current_menu)
    {
        View.OnTouchListener listener = new View.OnTouchListener()
        {
            // Tap state carried from ACTION_DOWN to ACTION_UP, kept separately inside this one
            // listener instance.
            private long m_tap_time;
            private float m_dx, m_dy;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only a short tap that closes the help is consumed.
                boolean consumed = false;
                
                switch(event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        m_tap_time = System.currentTimeMillis();
                        m_dx = event.getX();
                        m_dy = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // After this, m_dx and m_dy hold the distance moved between the down and
                        // up events.
                        m_dx -= event.getX();
                        m_dy -= event.getY();
                        // A tap must last under 150 ms and move less than 2 px on each axis. For
                        // example, a touch from (100,200) to (101,200.5) within 120 ms closes the
                        // help, while a 3 px drift does not. Every other event returns false, so
                        // the view's own touch handling still runs, for example for swiping
                        // between pages.
                        if(System.currentTimeMillis() - m_tap_time < 150 && Math.max(Math.abs(m_dx), Math.abs(m_dy)) < 2.0f)
                        {
                            layout.startAnimation(fade_out);
                            layout.setVisibility(View.GONE);
                            consumed = true;
                        }
                        break;
                    default:
                        break;
                }
                return consumed;
            }
        };
        help_view.setOnTouchListener(listener);

        int []pages;
        switch (current_menu)
        {
            case 4:// Retouch
                pages = new int[]{ R.layout.help_retouch_page_1, R.layout.help_retouch_page_2 };
                break;
            case 5:// Clone
                pages = new int[]{ R.layout.help_clone_stamp_page_1, R.layout.help_clone_stamp_page_2, R.layout.help_clone_stamp_page_3 };
                break;
            case 6:// Magic Crop
                pages = new int[]{ R.layout.help_magic_crop_page_1, R.layout.help_magic_crop_page_2, R.layout.help_magic_crop_page_3 };
                break;
            case 7:// Filters
                pages = new int[]{ R.layout.help_filters_page_1, R.layout.help_filters_page_2, R.layout.help_filters_page_3 };
                break;
            case 8:// MoveMe
                pages = new int[]{ R.layout.help_move_me_page_1, R.layout.help_move_me_page_2, R.layout.help_move_me_page_3, R.layout.help_move_me_page_4, R.layout.help_move_me_page_5};
                break;
            case 9:// Adjustments
                pages = new int[]{ R.layout.help_adjustments_page_1 };
                break;
            case 11:// Textures
                pages = new int[]{ R.layout.help_textures_page_1, R.layout.help_textures_page_2, R.layout.help_textures_page_3, R.layout.help_textures_page_4 };
                break;
            case 12:// Borders
                pages = new int[]{ R.layout.help_borders_page_1, R.layout.help_borders_page_2 };
                break;
            default:
                pages = new int[]{ R.layout.help_general };
                break;
        }

        // An entry is null for any page whose inflation threw.
        final View [] pages_views = new View[pages.length];
        for(int i = 0; i < pages.length; ++i)
            pages_views[i] = createPageFromLayout(activity, pages[i]);

        // Replacing pages changes the view tree, which has to happen on the UI thread, while the
        // inflation above runs on whatever thread called createHelp.
        Runnable command = new Runnable()
        {
            @Override
            public void run()
            {
                help_view.setBackgroundColor(0xFF012061);
                help_view.removeAllPages();
                for(int i = 0; i < pages_views.length; ++i)
                    help_view.addView(pages_views[i]);
                help_view.requestLayout();
                help_view.invalidate();
            }
        };
        
        // Runs the command at once on the main thread; otherwise it is posted, and may run only
        // after createHelp has returned.
        boolean ui_thread = (Looper.getMainLooper().getThread() == Thread.currentThread());
        if(ui_thread)
            command.run();
        else
            activity.runOnUiThread(command);
        
        // Registered right away even when the page swap was posted, so it can be attached before
        // the new pages arrive.
        help_view.setOnPageScrollListener(new PageView.OnPageScrollListener()
        {
            @Override
            public void visiblePagesChanged(int [] page_numbers, int pages_count)
            {
                LinearLayout indicators = (LinearLayout) activity.findViewById(R.id.indicatorsView);
                int count = indicators.getChildCount();
                for(int i = 0; i<count; ++i)
                {
                    View indicator = indicators.getChildAt(i);
                    indicator.setSelected(false);
                    // An indicator is shown only when its index is below the page count and there
                    // is more than one page. For example, with 3 pages and 5 dots, dots 0 to 2 are
                    // visible, and with a single page all dots are hidden.
                    indicator.setVisibility(i < pages_count && pages_count > 1 ? View.VISIBLE : View.GONE);
                }
                for(int i = 0; i < page_numbers.length; ++i)
                {
                    // Each visible page number indexes a dot directly, so it must be below the
                    // number of indicator children.
                    indicators.getChildAt(page_numbers[i]).setSelected(true);
                }
                indicators.invalidate();
            }
        });
    }

    private static View createPageFromLayout(Activity activity, int layout_id)
    {
        // A full-size FrameLayout acts as the root. Because attachToRoot is true, inflate returns
        // this frame with the layout inside it.
        View root_layout = new FrameLayout(activity.getApplicationContext());
        root_layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = activity.getLayoutInflater();
        
        try
        {
            root_layout = inflater.inflate(layout_id, (ViewGroup) root_layout, true);
        }
        catch(Exception ex)
        {
            // On any inflation exception, a garbage collection is requested and null is returned
            // in place of the page.
            System.gc();
            root_layout = null;
        }
        
        return root_layout;
    }
}
