/*
 * Shrinks a view's layout height in a straight line from its measured height toward zero, then
 * hides it with GONE on the final frame. The start height is read once in the constructor.
 */
package pl.cysator.answer.common.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CollapseAnimation extends Animation {

    private static final String TAG = "CollapseAnimation";

    private View view;
    private int targetHeight;


    public CollapseAnimation(View view) {
        this.view = view;
        // A view that has not been measured gives 0, so it collapses with no visible shrinking.
        this.targetHeight = view.getMeasuredHeight();

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Example: targetHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
            layoutParams.height = targetHeight - (int) (targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
