/*
 * Assigns the presenter, analytics helper and preferences into BasketFragment's package-visible
 * fields. The static create stores three Providers. Each injectMembers call asks every provider
 * for an instance and writes it into the fragment. The static inject methods can also be used on
 * their own, one field at a time.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.storage.basket.mvp.BasketMvp;

public final class BasketFragment_MembersInjector implements MembersInjector<BasketFragment> {
    private final Provider<BasketMvp.BasketPresenter> presenterProvider;

    private final Provider<AnalyticsUtils> analyticsUtilsProvider;

    private final Provider<AnswearPreferences> answearPreferencesProvider;

    public BasketFragment_MembersInjector(
            Provider<BasketMvp.BasketPresenter> presenterProvider,
            Provider<AnalyticsUtils> analyticsUtilsProvider,
            Provider<AnswearPreferences> answearPreferencesProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsUtilsProvider = analyticsUtilsProvider;
        this.answearPreferencesProvider = answearPreferencesProvider;
    }

    public static MembersInjector<BasketFragment> create(
            Provider<BasketMvp.BasketPresenter> presenterProvider,
            Provider<AnalyticsUtils> analyticsUtilsProvider,
            Provider<AnswearPreferences> answearPreferencesProvider) {
        return new BasketFragment_MembersInjector(
                presenterProvider, analyticsUtilsProvider, answearPreferencesProvider);
    }

    @Override
    public void injectMembers(BasketFragment instance) {
        // Each call pulls a value from every provider. Whether the value is new or shared depends
        // on the provider's scope.
        injectPresenter(instance, presenterProvider.get());
        injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
        injectAnswearPreferences(instance, answearPreferencesProvider.get());
    }

    /**
     * Writes the package-private field directly, which is why this class shares BasketFragment's
     * package.
     */
    public static void injectPresenter(BasketFragment instance, BasketMvp.BasketPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalyticsUtils(BasketFragment instance, AnalyticsUtils analyticsUtils) {
        instance.analyticsUtils = analyticsUtils;
    }

    public static void injectAnswearPreferences(
            BasketFragment instance, AnswearPreferences answearPreferences) {
        instance.answearPreferences = answearPreferences;
    }
}
