package pl.cysator.answer.common;

/**
 * Reasons for which the dashboard asks its visible fragments to reload.
 */
public enum DashboardAction {
    BASKET_CHANGED,
    CLOSET_CHANGED,
    LOGIN_STATE_CHANGED
}
