/*
 * Builds DashboardPresenter instances from one javax.inject Provider per constructor dependency.
 * On each get it asks every provider for its value and passes the results to the presenter
 * constructor in that constructor's parameter order. Static helpers offer the same construction
 * from providers or from ready objects, or wrap providers into a new factory.
 */
package pl.cysator.answer.dashboard.board.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.fcm.FCMCommunicationService;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;

/**
 * Implements dagger.internal.Factory. Its get always constructs a new presenter and keeps no
 * cached instance.
 */
public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  /**
   * Each provider field is set once in the constructor and never reassigned, and no provider is
   * resolved before get.
   */
  private final Provider<ClosetRepository> closetRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StatisticsRepository> statisticsRepositoryProvider;

  /**
   * Unlike most fields, this one, configurationProvider and resourceProvider carry no Provider
   * suffix, yet each still wraps a Provider of its type.
   */
  private final Provider<AnswearMessagesProvider> messagesProvider;

  private final Provider<ArticlesMessagesRepository> messagesRepositoryProvider;

  private final Provider<AnswearAPIConfigurationProvider> configurationProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<FCMCommunicationService> fcmCommunicationServiceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get.
   */
  public DashboardPresenter_Factory(
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ArticlesMessagesRepository> messagesRepositoryProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<FCMCommunicationService> fcmCommunicationServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.closetRepositoryProvider = closetRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.configurationProvider = configurationProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.fcmCommunicationServiceProvider = fcmCommunicationServiceProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so each call resolves every provider
   * again.
   */
  @Override
  public DashboardPresenter get() {
    return provideInstance(
        closetRepositoryProvider,
        basketRepositoryProvider,
        preferencesProvider,
        userRepositoryProvider,
        statisticsRepositoryProvider,
        messagesProvider,
        messagesRepositoryProvider,
        configurationProvider,
        localeManagerProvider,
        fcmCommunicationServiceProvider,
        resourceProvider);
  }

  /**
   * Calls get on each provider in the constructor's parameter order, from the closet repository
   * through the resource provider. Since all eleven parameter types differ, an order mismatch
   * fails to compile rather than miswiring a dependency.
   */
  public static DashboardPresenter provideInstance(
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ArticlesMessagesRepository> messagesRepositoryProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<FCMCommunicationService> fcmCommunicationServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new DashboardPresenter(
        closetRepositoryProvider.get(),
        basketRepositoryProvider.get(),
        preferencesProvider.get(),
        userRepositoryProvider.get(),
        statisticsRepositoryProvider.get(),
        messagesProvider.get(),
        messagesRepositoryProvider.get(),
        configurationProvider.get(),
        localeManagerProvider.get(),
        fcmCommunicationServiceProvider.get(),
        resourceProvider.get());
  }

  /**
   * Takes the same providers as the constructor. A change to the presenter's dependencies has to
   * be made here, in the constructor, in get, in provideInstance and in newDashboardPresenter
   * alike.
   */
  public static DashboardPresenter_Factory create(
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ArticlesMessagesRepository> messagesRepositoryProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<FCMCommunicationService> fcmCommunicationServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new DashboardPresenter_Factory(closetRepositoryProvider, basketRepositoryProvider, preferencesProvider, userRepositoryProvider, statisticsRepositoryProvider, messagesProvider, messagesRepositoryProvider, configurationProvider, localeManagerProvider, fcmCommunicationServiceProvider, resourceProvider);
  }

  /**
   * Builds a presenter from already resolved dependencies, bypassing providers entirely, in the
   * same argument order as provideInstance.
   */
  public static DashboardPresenter newDashboardPresenter(
      ClosetRepository closetRepository,
      BasketRepository basketRepository,
      AnswearPreferences preferences,
      UserRepository userRepository,
      StatisticsRepository statisticsRepository,
      AnswearMessagesProvider messagesProvider,
      ArticlesMessagesRepository messagesRepository,
      AnswearAPIConfigurationProvider configurationProvider,
      LocaleManager localeManager,
      FCMCommunicationService fcmCommunicationService,
      ResourceProvider resourceProvider) {
    return new DashboardPresenter(
        closetRepository,
        basketRepository,
        preferences,
        userRepository,
        statisticsRepository,
        messagesProvider,
        messagesRepository,
        configurationProvider,
        localeManager,
        fcmCommunicationService,
        resourceProvider);
  }
}
