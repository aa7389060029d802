/*
 * Grows a view from a height of 1 px to its natural height, measured at the parent's width. The
 * constructor already sets the height and visibility, so it should be built just before it is
 * started. The parent must already be laid out, because its width is read.
 */
package pl.cysator.answer.common.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandAnimation extends Animation {

    private static final String TAG = "ExpandAnimation";
    int targetHeight;
    private View view;

    public ExpandAnimation(View view) {
        this.view = view;
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        targetHeight = view.getMeasuredHeight();
        // The view stays at 1 px until the first frame, so making it visible does not show it at
        // full size.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        view.getLayoutParams().height = calculateHeight(interpolatedTime);
        view.requestLayout();
    }

    private int calculateHeight(float interpolatedTime) {
        // Example: targetHeight 150 at 0.5 gives 75. The last frame leaves a fixed pixel height,
        // not wrap_content.
        if (interpolatedTime == 1) {
            return targetHeight;
        } else {
            return (int) (targetHeight * interpolatedTime);
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
