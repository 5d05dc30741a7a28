/*
 * Lays child pages side by side, each sized to the view, and scrolls between them horizontally. A
 * drag moves scrollX directly, clamped to the range of the pages. Lifting the finger starts a
 * Scroller toward the nearest page. m_settle then replays the Scroller one animation frame at a
 * time through scrollTo. Every layout and scroll change runs notifyVisiblePages, which tells the
 * listener the page or pair of pages now in view. It reports only when that result differs from
 * the last one it sent.
 */
package com.sydetro.handyphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.Arrays;

/**
 * Pages laid side by side, each as wide as the view. A horizontal swipe scrolls between them and
 * settles on the nearest page.
 */
public class PageView extends ViewGroup
{
    /**
     * Called after layout or scrolling, and only when the visible pages or the page count differ
     * from what was last reported.
     */
    public interface OnPageScrollListener
    {
        // page_numbers holds one page at rest and two while the view is between pages.
        void visiblePagesChanged(int[] page_numbers, int pages_count);
    }

    /**
     * Drives the settle animation; a new touch and removeAllPages stop it with forceFinished.
     */
    private final Scroller m_scroller;
    /**
     * Distance in pixels, scaled for screen density, that a finger must move before a touch counts
     * as a drag.
     */
    private final int m_touch_slop;
    /**
     * While this is null, notifyVisiblePages returns at once.
     */
    private OnPageScrollListener m_listener;
    // What the listener was told last, so it hears only of changes.
    private int[] m_visible_pages;
    /**
     * Child count at the last report; a new count is reported even when the visible pages are
     * unchanged.
     */
    private int m_pages_count;
    /**
     * m_down_x is kept for the slop test; m_last_x is the previous move's x, so each move scrolls
     * by the step since then.
     */
    private float m_down_x, m_last_x;
    private boolean m_dragging;

    /**
     * One frame of the settle. computeScrollOffset is false once the Scroller is done or forced to
     * finish, and that ends the chain of reposts. Each scrollTo reaches onScrollChanged, so the
     * listener follows the animation.
     */
    private final Runnable m_settle = new Runnable()
    {
        @Override
        public void run()
        {
            if(m_scroller.computeScrollOffset())
            {
                scrollTo(m_scroller.getCurrX(), 0);
                postOnAnimation(this);
            }
        }
    };

    public PageView(Context context)
    {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        m_scroller = new Scroller(context);
        m_touch_slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPageScrollListener(OnPageScrollListener listener)
    {
        m_listener = listener;
        // Dropping the last report makes the new listener hear the current pages at once, if the
        // view has been laid out.
        m_visible_pages = null;
        notifyVisiblePages();
    }

    public void removeAllPages()
    {
        // Stops a running settle so it cannot scroll the emptied view back to an old offset.
        m_scroller.forceFinished(true);
        removeAllViews();
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int width_spec, int height_spec)
    {
        // Takes the spec sizes whatever their mode, and gives every child exactly the view's size.
        int width = MeasureSpec.getSize(width_spec);
        int height = MeasureSpec.getSize(height_spec);
        setMeasuredDimension(width, height);
        for(int i = 0; i < getChildCount(); ++i)
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int width = right - left;
        // Child i starts at i * width: with a width of 1000, child 2 spans 2000 to 3000.
        for(int i = 0; i < getChildCount(); ++i)
            getChildAt(i).layout(i * width, 0, (i + 1) * width, bottom - top);
        // Width may have just become nonzero, so the first report can come from here.
        notifyVisiblePages();
    }

    @Override
    protected void onScrollChanged(int left, int top, int old_left, int old_top)
    {
        super.onScrollChanged(left, top, old_left, old_top);
        // Both dragging and settling reach the listener through this override.
        notifyVisiblePages();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle, so the finger takes over from the current offset.
                m_scroller.forceFinished(true);
                m_down_x = m_last_x = event.getX();
                m_dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The pages follow the finger once it has moved further than a tap would.
                if(!m_dragging && Math.abs(event.getX() - m_down_x) > m_touch_slop)
                    m_dragging = true;
                if(m_dragging)
                {
                    // Left edge of the last page: three pages of width 1000 give 2000. Math.max
                    // keeps it at 0 when there are no children.
                    int max_scroll = Math.max(0, (getChildCount() - 1) * getWidth());
                    // Moving the finger left lowers x and raises scrollX, which brings the next
                    // page in. The result stays within 0 and max_scroll.
                    scrollTo(Math.max(0, Math.min(max_scroll, getScrollX() + (int)(m_last_x - event.getX()))), 0);
                    // m_last_x is updated only while dragging, so the first drag step includes all
                    // movement since the down, slop included.
                    m_last_x = event.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                m_dragging = false;
                // Settles even after a tap. If the view already sits on a page, the scroll
                // distance is 0.
                settle();
                break;
            default:
                break;
        }
        // Claims every event, so the view receives the rest of the gesture.
        return true;
    }

    // Scrolls to the page that is nearest to the current position.
    private void settle()
    {
        int width = getWidth();
        // Before layout the width is 0, and the division below would fail.
        if(width == 0)
            return;
        // Adding half a width rounds to the nearest page: with a width of 1000, scrollX 1499 gives
        // page 1 and 1500 gives page 2.
        int page = (getScrollX() + width / 2) / width;
        // Uses the Scroller's default duration; m_settle carries out the scroll.
        m_scroller.startScroll(getScrollX(), 0, page * width - getScrollX(), 0);
        postOnAnimation(m_settle);
    }

    private void notifyVisiblePages()
    {
        int width = getWidth();
        int count = getChildCount();
        // Nothing is in sight before the first layout.
        if(m_listener == null || width == 0)
            return;
        // Page whose left edge is at or before the scroll offset.
        int first = getScrollX() / width;
        int[] pages;
        if(count == 0)
            pages = new int[0];
        else if(getScrollX() % width == 0)
            pages = new int[]{ first };
        else
            pages = new int[]{ first, first + 1 };
        // Without this check, every scroll step would call the listener even when nothing changed.
        if(count == m_pages_count && Arrays.equals(pages, m_visible_pages))
            return;
        m_pages_count = count;
        m_visible_pages = pages;
        m_listener.visiblePagesChanged(pages, count);
    }
}
