/*
 * Callback that receives the action model of the UsefulInfoAdapter row the user tapped.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.InfoActionModel;

public interface UsefulInfoChoiceListener {

    void onActionSelected(InfoActionModel actionModel);

}
