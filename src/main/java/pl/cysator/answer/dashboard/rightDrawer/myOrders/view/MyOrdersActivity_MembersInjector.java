/*
 * Dagger member injector for MyOrdersActivity. The constructor and create only store the
 * providers. injectMembers then takes one fresh value from each provider on every call and writes
 * it into the activity: first the analytics helper, through the base activity's injector, then the
 * presenter field.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.MyOrdersMvp;

public final class MyOrdersActivity_MembersInjector implements MembersInjector<MyOrdersActivity> {
    private final Provider<AnalyticsUtils> analyticsUtilsProvider;

    private final Provider<MyOrdersMvp.MyOrdersPresenter> presenterProvider;

    public MyOrdersActivity_MembersInjector(
            Provider<AnalyticsUtils> analyticsUtilsProvider,
            Provider<MyOrdersMvp.MyOrdersPresenter> presenterProvider) {
        this.analyticsUtilsProvider = analyticsUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyOrdersActivity> create(
            Provider<AnalyticsUtils> analyticsUtilsProvider,
            Provider<MyOrdersMvp.MyOrdersPresenter> presenterProvider) {
        return new MyOrdersActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MyOrdersActivity instance) {
        BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            MyOrdersActivity instance, MyOrdersMvp.MyOrdersPresenter presenter) {
        // Writes the package-visible field directly, so this class must share the activity's
        // package.
        instance.presenter = presenter;
    }
}
