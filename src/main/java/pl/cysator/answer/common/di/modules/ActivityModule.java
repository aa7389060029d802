/*
 * Gives an activity's component an InfoNavigator, built as an InfoNavigatorImp on the activity
 * passed to the constructor.
 */
package pl.cysator.answer.common.di.modules;

import dagger.Provides;

import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.navigation.InfoNavigator;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.navigation.InfoNavigatorImp;

@dagger.Module
public class ActivityModule {

    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * With PerActivity scope the component returns the same navigator on each request instead of
     * creating a new one.
     */
    @Provides
    @PerActivity
    InfoNavigator infoNavigator() {
        return new InfoNavigatorImp(activity);
    }
}
