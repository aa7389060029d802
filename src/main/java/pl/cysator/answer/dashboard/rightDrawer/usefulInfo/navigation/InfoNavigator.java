/*
 * Declares the navigation targets reachable from the useful-info and rules lists; InfoNavigatorImp
 * opens each target either as its own screen or as an article looked up by key.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.navigation;

import pl.cysator.answer.common.mvp.navigation.BaseNavigator;

public interface InfoNavigator extends BaseNavigator {

    void showUserGuide();

    void showRulesSection();

    void showAboutUsSection();

    void showAppInfoSection();

    void showShopRules();

    void showAnswearClubRules();

    void showDiscountsRules();

    void showPrivatePolicyRules();

}
