/*
 * Six plain constants with no fields or behaviour.
 */
package pl.cysator.answer.dashboard.rightDrawer;

public enum ActionModel {
    answerClub,
    myAccount,
    myOrders,
    settings,
    usefulInfo,
    writeToUs
}
