/*
 * Top-level useful-info list with four rows: user guide, rules, about us and app info. Injection
 * happens in initInjections before the list is built. The listener turns each row's action into
 * one navigator call, and InfoActivity supplies the layout, toolbar and adapter wiring.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.model.InfoModel;

public class UsefulInfoActivity extends InfoActivity {

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, UsefulInfoActivity.class);
    }

    @Override
    protected void initInjections() {
        // Runs before createInfoList so infoNavigator is ready before any row can be chosen.
        getActivityComponent().inject(this);
    }

    @Override
    protected List<InfoModel> createInfoList() {
        // The order of adds is the display order; each row's action selects the matching branch in
        // getListener.
        List<InfoModel> infoModels = new ArrayList<>();
        infoModels.add(new InfoModel(getResources().getString(R.string.user_guide), InfoActionModel.userGuide));
        infoModels.add(new InfoModel(getResources().getString(R.string.rules), InfoActionModel.rules));
        infoModels.add(new InfoModel(getResources().getString(R.string.about_us), InfoActionModel.aboutUs));
        infoModels.add(new InfoModel(getResources().getString(R.string.app_info), InfoActionModel.appInfo));
        return infoModels;
    }

    @Override
    protected UsefulInfoChoiceListener getListener() {
        // Compares ordinals; any action other than these four is ignored.
        return model -> {
            if (model.ordinal() == InfoActionModel.userGuide.ordinal()) {
                infoNavigator.showUserGuide();
            } else if (model.ordinal() == InfoActionModel.rules.ordinal()) {
                infoNavigator.showRulesSection();
            } else if (model.ordinal() == InfoActionModel.aboutUs.ordinal()) {
                infoNavigator.showAboutUsSection();
            } else if (model.ordinal() == InfoActionModel.appInfo.ordinal()) {
                infoNavigator.showAppInfoSection();
            }
        };
    }

    @Override
    protected int getToolbarTitleRes() {
        // Uses a different title from RulesActivity, although both share one layout.
        return R.string.useful_info;
    }
}
