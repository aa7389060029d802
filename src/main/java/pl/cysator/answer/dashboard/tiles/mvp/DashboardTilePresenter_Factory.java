/*
 * Builds DashboardTilePresenter instances for dependency injection from three providers, one for
 * each constructor argument. get() takes a value from each provider and calls the constructor, so
 * each call yields a new presenter; any reuse of one instance has to come from whatever holds this
 * factory. The static helpers offer the same construction either from providers or from
 * dependencies the caller already has.
 */
package pl.cysator.answer.dashboard.tiles.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.tiles.model.TilesRepository;

public final class DashboardTilePresenter_Factory implements Factory<DashboardTilePresenter> {
    private final Provider<TilesRepository> tilesRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<AnswearPreferences> preferencesProvider;

    public DashboardTilePresenter_Factory(
            Provider<TilesRepository> tilesRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AnswearPreferences> preferencesProvider) {
        this.tilesRepositoryProvider = tilesRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public DashboardTilePresenter get() {
        // Delegates to provideInstance so the instance path and the static path construct the
        // presenter identically.
        return provideInstance(
                tilesRepositoryProvider, userRepositoryProvider, preferencesProvider);
    }

    public static DashboardTilePresenter provideInstance(
            Provider<TilesRepository> tilesRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AnswearPreferences> preferencesProvider) {
        // Providers are queried in constructor order: tiles repository, then user repository, then
        // preferences.
        return new DashboardTilePresenter(
                tilesRepositoryProvider.get(),
                userRepositoryProvider.get(),
                preferencesProvider.get());
    }

    public static DashboardTilePresenter_Factory create(
            Provider<TilesRepository> tilesRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AnswearPreferences> preferencesProvider) {
        return new DashboardTilePresenter_Factory(
                tilesRepositoryProvider, userRepositoryProvider, preferencesProvider);
    }

    public static DashboardTilePresenter newDashboardTilePresenter(
            TilesRepository tilesRepository,
            UserRepository userRepository,
            AnswearPreferences preferences) {
        // Bypasses providers; the caller passes already-built dependencies straight to the
        // constructor.
        return new DashboardTilePresenter(tilesRepository, userRepository, preferences);
    }
}
