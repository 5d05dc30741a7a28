/*
 * Tests HelpGeneral.createHelp on a PageView inside the help layout. The tests check the page
 * count and titles for each menu, and the indicators that follow the visible pages during a swipe.
 * They check the settle onto a whole page, and that a quick tap closes the help while a long press
 * does not. A second createHelp call is checked to replace the pages rather than add to them.
 */
package com.sydetro.handyphoto.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sydetro.handyphoto.PageView;
import com.sydetro.handyphoto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HelpGeneralTest
{
    private Activity activity;
    private PageView pages;
    private View layout;

    @Before
    public void showHelp()
    {
        // A plain Activity holds the help layout, standing in for the editor.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.help);
        pages = (PageView) activity.findViewById(R.id.helpPages);
        layout = activity.findViewById(R.id.helpLayout);
    }

    private void createHelp(int menu)
    {
        HelpGeneral.createHelp(activity, pages, layout, AnimationUtils.loadAnimation(activity, R.anim.fade_out), menu);
        // Runs the queued main-looper tasks so the pages are laid out and have a width before
        // touches are sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x)
    {
        // Only x matters to PageView; y stays at 100.
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
    }

    // Which indicators show, '*' for the selected one, '-' for the others
    private String indicators()
    {
        ViewGroup indicators = (ViewGroup) activity.findViewById(R.id.indicatorsView);
        // Hidden indicators are skipped, so three visible ones read like "*--".
        String shown = "";
        for(int i = 0; i < indicators.getChildCount(); ++i)
        {
            View indicator = indicators.getChildAt(i);
            if(indicator.getVisibility() == View.VISIBLE)
                shown += indicator.isSelected() ? "*" : "-";
        }
        return shown;
    }

    private String page(int i)
    {
        // A page's first child is its title text.
        return ((TextView) ((ViewGroup) pages.getChildAt(i)).getChildAt(0)).getText().toString();
    }

    @Test
    public void menuPagesFollowSwipesAndATapCloses()
    {
        // Menu 7 gives three pages.
        createHelp(7);
        assertEquals(3, pages.getChildCount());
        assertEquals("Filters help, page 3 of 3", page(2));
        assertEquals("*--", indicators());

        int width = pages.getWidth();
        touch(MotionEvent.ACTION_DOWN, width - 10);
        // The finger has moved width / 2 - 10, beyond the slop, so pages 0 and 1 are both in view
        // and both indicators are selected.
        touch(MotionEvent.ACTION_MOVE, width / 2);
        assertEquals("**-", indicators());
        touch(MotionEvent.ACTION_MOVE, 10);
        // The total drag is width - 20; the settle rounds (width - 20 + width / 2) / width down to
        // page 1.
        touch(MotionEvent.ACTION_UP, 10);
        // The wait gives the settle time to run all its animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(width, pages.getScrollX());
        assertEquals("-*-", indicators());
        assertEquals(View.VISIBLE, layout.getVisibility());

        touch(MotionEvent.ACTION_DOWN, 100);
        // A 1-pixel move is within the slop, so there is no drag, and the quick tap hides the
        // layout.
        touch(MotionEvent.ACTION_UP, 101);
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void longPressDoesNotClose() throws InterruptedException
    {
        // A long press moves nothing and leaves the help showing.
        createHelp(7);
        touch(MotionEvent.ACTION_DOWN, 100);
        // The help times the tap with the wall clock
        Thread.sleep(200);
        touch(MotionEvent.ACTION_UP, 100);
        assertEquals(View.VISIBLE, layout.getVisibility());
    }

    @Test
    public void otherMenuShowsTheGeneralPageAndACallReplacesPages()
    {
        // Menu 8 gives five pages, with the first indicator selected.
        createHelp(8);
        assertEquals(5, pages.getChildCount());
        assertEquals("*----", indicators());
        // The second call replaces the five pages with one general page, and a single page shows
        // no indicators.
        createHelp(10);
        assertEquals(1, pages.getChildCount());
        assertEquals("HandyPhoto help", page(0));
        assertEquals("", indicators());
    }
}
