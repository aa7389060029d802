/*
 * Runs a page pager whose drag gestures a ScrollBlocker can veto. Every event goes through two
 * gesture detectors: interceptDetector decides whether to take a mostly horizontal drag away from
 * child views, and gestureDetector decides whether the pager itself may keep moving during a drag.
 * Once gestureDetector refuses a drag, it stays refused until the next down event. ACTION_UP and
 * ACTION_CANCEL still reach the super class. setBlocker must be called before touch events arrive,
 * because both touch methods call blocker without a null check.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;

public class BlockedViewPager extends InfiniteViewPager {

    public static final String TAG= "BlockedViewPager";
    /**
     * Set by interceptDetector on each scroll step and cleared on down, up and cancel;
     * onInterceptTouchEvent returns it.
     */
    boolean shouldIntercept=false;
    private ScrollBlocker blocker;
    private final GestureDetector interceptDetector;
    private final GestureDetector gestureDetector;
    /**
     * Set by gestureDetector; true at each down, and false from the first refused scroll step
     * until the next down.
     */
    private boolean shouldAllowTouch = false;

    public BlockedViewPager(Context context) {
        this(context, null);
    }

    public BlockedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        interceptDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY) {
                if (blocker == null) {
                    return false;
                }
                // distanceX is the previous X minus the current X. A finger moving right, such as
                // from 300 to 280, gives a negative value, so the previous page must be allowed; a
                // horizontal move that is larger than the vertical one is required first.
                shouldIntercept = Math.abs(distanceX) > Math.abs(distanceY) && (distanceX < 0 && blocker.canScrollPrev() || distanceX > 0 && blocker.canScrollNext());
                return false;
            }

            @Override
            public boolean onDown(MotionEvent motionEvent) {
                shouldIntercept = false;
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            float initX;
            boolean wasBlocked = false;
            @Override
            public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY) {
                if (blocker == null) {
                    return false;
                }
                // The move is measured from the down point, not from the last step. With initX 200
                // and a current X of 150, the finger went left, so the second clause needs
                // canScrollNext.
                shouldAllowTouch = (initX > motionEvent2.getX() || blocker.canScrollPrev())
                                && (initX < motionEvent2.getX() || blocker.canScrollNext())
                                && !wasBlocked;
                // Latches the refusal so that turning back within the same gesture cannot
                // re-enable the pager.
                if (!shouldAllowTouch) {
                    wasBlocked = true;
                }
                return false;
            }

            @Override
            public boolean onDown(MotionEvent motionEvent) {
                shouldAllowTouch = true;
                wasBlocked = false;
                initX = motionEvent.getX();
                return true;
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        if(!isCancelEvent(ev) && blocker.isBlockScroll()){
            return false;
        }
        try {
            // An IllegalArgumentException from the super class is reported as the event not being
            // handled.
            return (shouldAllowTouch || isCancelEvent(ev)) && super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Passes the event straight to the super class, skipping the blocker and both detectors.
     */
    public boolean onCustomTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** ACTION_UP and ACTION_CANCEL always reach the super class so the pager can finish or reset the gesture. */
    private boolean isCancelEvent(MotionEvent ev) {
        return ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        interceptDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        if (isCancelEvent(ev)) {
            shouldIntercept = false;
            // The super class still sees the end of the gesture so it can reset its drag state,
            // but no intercept is claimed.
            super.onInterceptTouchEvent(ev);
            return false;
        }
        if ( !blocker.isBlockScroll() ) {
            // ACTION_DOWN always reaches the super class so it records the start point; moves
            // reach it only when both flags allow.
            if ( (shouldAllowTouch && shouldIntercept) ||ev.getAction() == MotionEvent.ACTION_DOWN) {
                try{
                    super.onInterceptTouchEvent(ev);
                } catch(IllegalArgumentException e){}
            }
        }
        return !blocker.isBlockScroll() && shouldIntercept;
    }

    public void setBlocker(ScrollBlocker blocker) {
        this.blocker = blocker;
    }

    /**
     * Returns the real page count times 100: five real pages give 500. Returns 0 for an empty
     * adapter or one that is not an InfinitePagerAdapter.
     */
    public int getAdapterOffsetAmount() {
        if (getAdapter().getCount() == 0) {
            return 0;
        }

        if (getAdapter() instanceof InfinitePagerAdapter) {
            return ((InfinitePagerAdapter) getAdapter()).getRealCount() * 100;
        }

        return 0;
    }

}
