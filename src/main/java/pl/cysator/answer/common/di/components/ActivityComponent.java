/*
 * Activity-scoped Dagger component that depends on ApplicationComponent and adds ActivityModule;
 * each inject method fills the injected fields of one activity type.
 */
package pl.cysator.answer.common.di.components;

import dagger.Component;

import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.common.di.modules.ActivityModule;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.AppInfoActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.RulesActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.UsefulInfoActivity;
import pl.cysator.answer.firstLaunch.splash.SplashActivity;

/**
 * Scoped bindings here, such as the cached InfoNavigator, live as long as one instance of this
 * component.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(AppInfoActivity rightDrawerFragment);

    void inject(RulesActivity rightDrawerFragment);

    void inject(UsefulInfoActivity rightDrawerFragment);

    void inject(SplashActivity callbacks);
}
