/*
 * Produces the ProfileMvp.ProfilePresenter binding by resolving an AnswearPreferences, a
 * UserRepository, a StatisticsRepository and an OrdersRepository and passing them to
 * DashboardModule.profilePresenter. Control runs from get to provideInstance to
 * proxyProfilePresenter, with the module and the four providers held in final fields set by the
 * constructor. Each call resolves the providers anew and keeps nothing. A null result from the
 * module becomes a NullPointerException.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.rightDrawer.mvp.ProfileMvp;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersRepository;

public final class DashboardModule_ProfilePresenterFactory implements Factory<ProfileMvp.ProfilePresenter> {
  private final DashboardModule module;

  private final Provider<AnswearPreferences> preferencesProvider;

  /**
   * Despite the generic name repositoryProvider, this field supplies the UserRepository, while
   * ordersRepositoryProvider holds the OrdersRepository source.
   */
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<StatisticsRepository> statisticsRepositoryProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public DashboardModule_ProfilePresenterFactory(DashboardModule module,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public ProfileMvp.ProfilePresenter get() {
    return provideInstance(module, preferencesProvider, repositoryProvider, statisticsRepositoryProvider, ordersRepositoryProvider);
  }

  public static ProfileMvp.ProfilePresenter provideInstance(DashboardModule module,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // Arguments are resolved in the order preferences, user, statistics, orders, each exactly once
    // per call, which matches the parameter order of profilePresenter.
    return proxyProfilePresenter(module, preferencesProvider.get(), repositoryProvider.get(), statisticsRepositoryProvider.get(), ordersRepositoryProvider.get());
  }

  public static DashboardModule_ProfilePresenterFactory create(DashboardModule module,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // Builds a new factory on every call. Two factories made from the same arguments share the
    // module and providers but hold no other state.
    return new DashboardModule_ProfilePresenterFactory(module, preferencesProvider, repositoryProvider, statisticsRepositoryProvider, ordersRepositoryProvider);
  }

  public static ProfileMvp.ProfilePresenter proxyProfilePresenter(DashboardModule instance,
      AnswearPreferences preferences, UserRepository repository,
      StatisticsRepository statisticsRepository, OrdersRepository ordersRepository) {
    // checkNotNull passes a non-null presenter through unchanged and otherwise throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.profilePresenter(preferences, repository, statisticsRepository, ordersRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
