/*
 * Analytics event action names, each mapped to the lowercase string sent with an event.
 */
package pl.cysator.answer.common.helpers;

public enum AnalyticsEventActions {

    CLICK("click"),
    SUCCESS("success"),
    ERROR("error"),
    USE("use"),
    INPUT("input"),
    SWIPE("swipe"),
    RADIO("radio"),
    SELECT("select");

    private String action;

    AnalyticsEventActions(String action){
        this.action = action;
    }

    /**
     * Returns the lowercase label rather than the constant name, so string concatenation yields
     * e.g. "click" for CLICK.
     */
    @Override
    public String toString(){
        return action;
    }
}
