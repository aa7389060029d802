/*
 * Dagger members injector for MvpActivity. It holds a provider for AnalyticsUtils, and
 * injectMembers asks that provider for a value and hands it to BaseActivity's injector, which
 * fills the field declared in BaseActivity.
 */
package pl.cysator.answer.common.mvp.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class MvpActivity_MembersInjector<V extends MvpView>
        implements MembersInjector<MvpActivity<V>> {
    private final Provider<AnalyticsUtils> analyticsUtilsProvider;

    public MvpActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider) {
        this.analyticsUtilsProvider = analyticsUtilsProvider;
    }

    public static <V extends MvpView> MembersInjector<MvpActivity<V>> create(
            Provider<AnalyticsUtils> analyticsUtilsProvider) {
        return new MvpActivity_MembersInjector<V>(analyticsUtilsProvider);
    }

    @Override
    public void injectMembers(MvpActivity<V> instance) {
        BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    }
}
