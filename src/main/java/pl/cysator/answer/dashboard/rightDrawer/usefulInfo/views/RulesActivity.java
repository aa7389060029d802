/*
 * Lists the rules documents and opens the chosen one through infoNavigator. createInfoList builds
 * up to four rows and leaves out the discounts row depending on the saved locale. The listener
 * maps each row's action to a navigator call. Both fields are injected in initInjections before
 * the list is built.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.LocaleUtils;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.model.InfoModel;

public class RulesActivity extends InfoActivity {

    @Inject
    AnswearPreferences answearPreferences;

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, RulesActivity.class);
    }

    @Override
    protected void initInjections() {
        // Injects this subclass, so answearPreferences and infoNavigator are set before
        // InfoActivity.onCreate calls createInfoList.
        getActivityComponent().inject(this);
    }

    @Override
    protected List<InfoModel> createInfoList() {
        List<InfoModel> infoModels = new ArrayList<>();
        infoModels.add(new InfoModel(getResources().getString(R.string.shop_rules), InfoActionModel.shopRules));
        infoModels.add(new InfoModel(getResources().getString(R.string.answear_club_rules), InfoActionModel.answearClubRules));
        // Skips the discounts row when LocaleUtils.isUserRO returns true for the saved locale,
        // which gives three rows instead of four.
        if(!LocaleUtils.isUserRO(answearPreferences.getSavedLocale()))
            infoModels.add(new InfoModel(getResources().getString(R.string.discounts_rules), InfoActionModel.discountsRules));
        infoModels.add(new InfoModel(getResources().getString(R.string.private_policy_rules), InfoActionModel.privatePolicyRules));
        return infoModels;
    }

    @Override
    protected UsefulInfoChoiceListener getListener() {
        // Matches the action by ordinal; any value other than the four rules actions does nothing.
        return model -> {
            if (model.ordinal() == InfoActionModel.shopRules.ordinal()) {
                infoNavigator.showShopRules();
            } else if (model.ordinal() == InfoActionModel.answearClubRules.ordinal()) {
                infoNavigator.showAnswearClubRules();
            } else if(model.ordinal() == InfoActionModel.discountsRules.ordinal()) {
                infoNavigator.showDiscountsRules();
            } else if (model.ordinal() == InfoActionModel.privatePolicyRules.ordinal()) {
                infoNavigator.showPrivatePolicyRules();
            }
        };
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.rules;
    }
}
