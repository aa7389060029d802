/*
 * Three plain constants. The presenter's onNext acts on info and joinView and ignores
 * loggedInView.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.model;

public enum AnswearClubStep {
    info,
    joinView,
    loggedInView
}
