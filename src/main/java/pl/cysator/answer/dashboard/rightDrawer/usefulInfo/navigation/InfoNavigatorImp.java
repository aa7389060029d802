/*
 * Opens the info destinations by starting activities from the given BaseActivity. Two targets,
 * rules and app info, get dedicated list screens. Every other target goes through showRules, which
 * starts ArticlesActivity with a fixed article key string as an extra, so each method differs only
 * in the key it passes.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.navigation;

import android.content.Intent;

import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.mvp.navigation.BaseNavigatorImp;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.AppInfoActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.RulesActivity;
import pl.cysator.answer.staticArticles.view.ArticlesActivity;

public class InfoNavigatorImp extends BaseNavigatorImp<BaseActivity> implements InfoNavigator {

    /**
     * Kept alongside the superclass copy so intents can be built with this activity as their
     * Context.
     */
    BaseActivity baseActivity;

    public InfoNavigatorImp(BaseActivity baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
    }


    @Override
    public void showUserGuide() {
        showRules("mapi-buyers-guide");
    }

    @Override
    public void showRulesSection() {
        // Rules opens another list screen (RulesActivity) rather than an article.
        startActivity(RulesActivity.getStartingIntent(baseActivity));
    }

    @Override
    public void showAboutUsSection() {
        showRules("mapi-about-us");
    }

    @Override
    public void showAppInfoSection() {
        startActivity(AppInfoActivity.getStartingIntent(baseActivity));
    }

    @Override
    public void showShopRules() {
        showRules("mapi-shop-regulations");
    }

    @Override
    public void showAnswearClubRules() {
        showRules("mapi-answear-club-regulations");
    }

    @Override
    public void showDiscountsRules() {
        showRules("mapi-discounts-regulations");
    }

    @Override
    public void showPrivatePolicyRules() {
        showRules("mapi-privacy-policy");
    }


    /**
     * Builds the ArticlesActivity intent and stores the key under the extra name "article key";
     * the reading side must use exactly the same name and key strings to find the article.
     */
    private void showRules(String articleKey) {
        Intent startingIntent = ArticlesActivity.getStartingIntent(baseActivity);
        startingIntent.putExtra("article key", articleKey);
        startActivity(startingIntent);
    }
}
