/*
 * Single-method callback that a caller implements to react to a next action.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.view;

public interface NextClickListener {
    void onNext();
}
