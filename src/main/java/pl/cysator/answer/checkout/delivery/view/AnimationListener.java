/*
 * Callback raised when an animation begins, letting the fragment briefly block list touches.
 */
package pl.cysator.answer.checkout.delivery.view;

public interface AnimationListener {

    void onAnimationStarted();

}
