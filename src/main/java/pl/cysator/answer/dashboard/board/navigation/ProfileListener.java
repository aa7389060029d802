/*
 * Callback for clicks on the profile view's logo and back control.
 */
package pl.cysator.answer.dashboard.board.navigation;

public interface ProfileListener {

    void onLogoClick();

    void onBackClick();
}
