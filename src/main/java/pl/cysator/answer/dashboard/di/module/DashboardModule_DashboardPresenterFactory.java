/*
 * Creates the dashboard presenter by resolving eleven dependencies from their providers and
 * passing them to DashboardModule.dashboardPresenter. The constructor only stores the module and
 * the providers. get() hands them to the static provideInstance, which calls every provider once
 * and forwards the results to proxyDashboardPresenter, where the module method actually runs.
 * Nothing is stored between calls, so each get() resolves all eleven dependencies again and asks
 * the module for a new presenter.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.fcm.FCMCommunicationService;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.board.mvp.DashboardMvp;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;

public final class DashboardModule_DashboardPresenterFactory implements Factory<DashboardMvp.DashboardPresenter> {
  /**
   * The module instance whose package-private dashboardPresenter method builds the presenter.
   */
  private final DashboardModule module;

  private final Provider<ClosetRepository> closetRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<AnswearPreferences> answearPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StatisticsRepository> statisticsRepositoryProvider;

  /**
   * Feeds the module's answearMessagesProvider parameter. The field name drops the Answear prefix,
   * but the type is the same.
   */
  private final Provider<AnswearMessagesProvider> messagesProvider;

  /**
   * Feeds articlesMessagesRepository, the seventh module argument.
   */
  private final Provider<ArticlesMessagesRepository> messagesRepositoryProvider;

  /**
   * Feeds answearAPIConfigurationProvider, the eighth module argument.
   */
  private final Provider<AnswearAPIConfigurationProvider> configurationProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<FCMCommunicationService> fcmCommunicationServiceProvider;

  /**
   * Despite its name, this is a Provider of ResourceProvider: its get() yields the
   * ResourceProvider passed last to the module.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The argument order here must match create and provideInstance. Provider generics are invariant
   * and all eleven provider types differ, so swapping two provider arguments is caught at compile
   * time rather than wiring the wrong dependency.
   */
  public DashboardModule_DashboardPresenterFactory(DashboardModule module,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnswearPreferences> answearPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ArticlesMessagesRepository> messagesRepositoryProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<FCMCommunicationService> fcmCommunicationServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.closetRepositoryProvider = closetRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.answearPreferencesProvider = answearPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.configurationProvider = configurationProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.fcmCommunicationServiceProvider = fcmCommunicationServiceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DashboardMvp.DashboardPresenter get() {
    // Delegates to the static path, so the same construction logic serves both this instance and
    // callers that hold providers without a factory.
    return provideInstance(module, closetRepositoryProvider, basketRepositoryProvider, answearPreferencesProvider, userRepositoryProvider, statisticsRepositoryProvider, messagesProvider, messagesRepositoryProvider, configurationProvider, localeManagerProvider, fcmCommunicationServiceProvider, resourceProvider);
  }

  public static DashboardMvp.DashboardPresenter provideInstance(DashboardModule module,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnswearPreferences> answearPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ArticlesMessagesRepository> messagesRepositoryProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<FCMCommunicationService> fcmCommunicationServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    // Provider calls run left to right in parameter order, from the closet repository first to the
    // resource provider last. If any provider throws, the later ones are never asked and no
    // presenter is built.
    return proxyDashboardPresenter(module, closetRepositoryProvider.get(), basketRepositoryProvider.get(), answearPreferencesProvider.get(), userRepositoryProvider.get(), statisticsRepositoryProvider.get(), messagesProvider.get(), messagesRepositoryProvider.get(), configurationProvider.get(), localeManagerProvider.get(), fcmCommunicationServiceProvider.get(), resourceProvider.get());
  }

  /**
   * Static entry point for obtaining a factory. It performs no resolution, so creating the factory
   * does not touch any dependency.
   */
  public static DashboardModule_DashboardPresenterFactory create(DashboardModule module,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnswearPreferences> answearPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ArticlesMessagesRepository> messagesRepositoryProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<FCMCommunicationService> fcmCommunicationServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new DashboardModule_DashboardPresenterFactory(module, closetRepositoryProvider, basketRepositoryProvider, answearPreferencesProvider, userRepositoryProvider, statisticsRepositoryProvider, messagesProvider, messagesRepositoryProvider, configurationProvider, localeManagerProvider, fcmCommunicationServiceProvider, resourceProvider);
  }

  /**
   * Takes already-resolved instances, so code that has them can build the presenter without
   * providers. The arguments are forwarded unchanged and in order to the package-private module
   * method.
   */
  public static DashboardMvp.DashboardPresenter proxyDashboardPresenter(DashboardModule module,
      ClosetRepository closetRepository, BasketRepository basketRepository,
      AnswearPreferences answearPreferences, UserRepository userRepository,
      StatisticsRepository statisticsRepository, AnswearMessagesProvider answearMessagesProvider,
      ArticlesMessagesRepository articlesMessagesRepository,
      AnswearAPIConfigurationProvider answearAPIConfigurationProvider, LocaleManager localeManager,
      FCMCommunicationService fcmCommunicationService, ResourceProvider resourceProvider) {
    // A null returned by dashboardPresenter becomes a NullPointerException with this message, so a
    // missing presenter fails at creation rather than at first use.
    return Preconditions.checkNotNull(module.dashboardPresenter(closetRepository, basketRepository, answearPreferences, userRepository, statisticsRepository, answearMessagesProvider, articlesMessagesRepository, answearAPIConfigurationProvider, localeManager, fcmCommunicationService, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
