/*
 * Swaps one view for another in the same place. The outgoing view fades out and the incoming one
 * fades in, and both share one layout height that moves in a straight line from the outgoing
 * view's measured height to the incoming one's. The constructor makes the incoming view visible
 * and measures both views at the outgoing view's width, so building it already changes the screen.
 */
package pl.cysator.answer.common.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CrossFadeAnimation extends Animation {

    public static final String TAG = "CrossFadeAnimation";

    private final View fromView;
    private final View towardsView;
    private final int originalHeight;
    private final int towardsViewHeight;

    private int heightChange;

    public CrossFadeAnimation(View from, View to) {
        this.fromView = from;
        this.towardsView = to;
        towardsView.setVisibility(View.VISIBLE);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(fromView.getWidth(), View.MeasureSpec.EXACTLY);
        // The AT_MOST bound of 1000 px caps the measured heights, so taller content is measured as
        // 1000.
        towardsView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        fromView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        originalHeight = fromView.getMeasuredHeight();
        towardsViewHeight = to.getMeasuredHeight();
        // Positive when shrinking and negative when growing. Example: 300 to 120 gives 180, and at
        // 0.5 the shared height is 300 - 90 = 210.
        heightChange = originalHeight - towardsViewHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime == 1) {
            // Restore final heights, then reset alpha after the layout pass
            fromView.setVisibility(View.GONE);
            towardsView.getLayoutParams().height = towardsViewHeight;
            // Gives the hidden outgoing view back its own measured height instead of the last
            // shared height.
            fromView.getLayoutParams().height = originalHeight;
            towardsView.requestLayout();
            fromView.requestLayout();
            towardsView.postDelayed(() -> {
                towardsView.setAlpha(1f);
                fromView.setAlpha(1f);
            }, 50);
        } else {
            fromView.setAlpha(1f - interpolatedTime);
            towardsView.setAlpha(interpolatedTime);
            int newHeight = (int) (originalHeight - (interpolatedTime * heightChange));
            fromView.getLayoutParams().height = newHeight;
            towardsView.getLayoutParams().height = newHeight;
            fromView.requestLayout();
            towardsView.requestLayout();

        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
