/*
 * Static helpers that hide, show, resize or swap views. Fades use the view's property animator on
 * alpha, while expand, collapse and cross-fade start one of the custom Animation subclasses on a
 * view, which then changes layout height on each frame. Durations are in milliseconds.
 */
package pl.cysator.answer.common.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimationUtils {
    public static final String TAG = "AnimationUtils";

    public static void crossFadeViews(View from, View to, int duration) {
        CrossFadeAnimation fadeAnimation =
                new CrossFadeAnimation(from, to);
        fadeAnimation.setDuration(duration);
        // Only from runs the animation, but CrossFadeAnimation changes both views' alpha and
        // height from that one set of frames.
        from.startAnimation(fadeAnimation);
    }

    public static void fadeOutView(final View view, final int duration) {
        view.animate()
                .alpha(0.0f)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                        // Alpha is reset after the view is hidden, so a later plain
                        // setVisibility(VISIBLE) shows it opaque; the 50 ms delay lets the GONE
                        // state apply first.
                        view.postDelayed(() -> view.setAlpha(1f), 50);

                    }
                });
    }

    public static void fadeInView(final View view, final int duration) {
        // A view that is already visible fades from its current alpha, so a fade-out that was cut
        // off resumes from where it stopped.
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
        }
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1.0f)
                .setDuration(duration)
                .setListener(null);
    }

    public static void expandView(View view, int duration) {
        //TODO Add check for view visibility
        ExpandAnimation animation = new ExpandAnimation(view);
        animation.setDuration(duration);
        view.startAnimation(animation);


    }

    public static void collapseView(View view, int duration) {
        CollapseAnimation collapseAnimation =
                new CollapseAnimation(view);
        collapseAnimation.setDuration(duration);
        view.startAnimation(collapseAnimation);
    }
}
