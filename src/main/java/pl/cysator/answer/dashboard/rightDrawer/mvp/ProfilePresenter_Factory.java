/*
 * Builds ProfilePresenter instances from four providers, one per constructor argument. get pulls a
 * value from each provider and calls the constructor every time it runs, create wraps given
 * providers in a new factory, and newProfilePresenter builds a presenter from values the caller
 * already holds.
 */
package pl.cysator.answer.dashboard.rightDrawer.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersRepository;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<AnswearPreferences> preferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StatisticsRepository> statisticsRepositoryProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public ProfilePresenter_Factory(
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  /**
   * Caches nothing: every call yields a new ProfilePresenter, so any single-instance behaviour has
   * to be applied outside this class.
   */
  @Override
  public ProfilePresenter get() {
    return provideInstance(
        preferencesProvider, userRepositoryProvider, statisticsRepositoryProvider, ordersRepositoryProvider);
  }

  public static ProfilePresenter provideInstance(
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // Arguments follow the constructor order of preferences, users, statistics and orders; each
    // provider's get runs once per presenter, left to right.
    return new ProfilePresenter(
        preferencesProvider.get(), userRepositoryProvider.get(), statisticsRepositoryProvider.get(), ordersRepositoryProvider.get());
  }

  public static ProfilePresenter_Factory create(
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new ProfilePresenter_Factory(
        preferencesProvider, userRepositoryProvider, statisticsRepositoryProvider, ordersRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the four dependencies.
   */
  public static ProfilePresenter newProfilePresenter(
      AnswearPreferences preferences,
      UserRepository userRepository,
      StatisticsRepository statisticsRepository,
      OrdersRepository ordersRepository) {
    return new ProfilePresenter(preferences, userRepository, statisticsRepository, ordersRepository);
  }
}
