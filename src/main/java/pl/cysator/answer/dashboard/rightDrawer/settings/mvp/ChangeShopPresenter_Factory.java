/*
 * Builds ChangeShopPresenter instances for Dagger from seven providers, one per constructor
 * argument. The factory instance keeps the providers; on each get it asks every provider for its
 * value and passes the values to the constructor. The static create wraps providers into a
 * factory, while the other static methods build a presenter directly from providers or from plain
 * values. Argument order mirrors the presenter's constructor; since all seven types differ, a
 * mismatch fails to compile.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.dashboard.board.leftDrawer.model.CategoriesRepository;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;

public final class ChangeShopPresenter_Factory implements Factory<ChangeShopPresenter> {
  /**
   * Providers are held rather than values, so each get reads them again instead of reusing values
   * seen at construction.
   */
  private final Provider<AnswearPreferences> preferencesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<ClosetRepository> closetRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  public ChangeShopPresenter_Factory(Provider<AnswearPreferences> preferencesProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.resourceProvider = resourceProvider;
    this.messagesProvider = messagesProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.closetRepositoryProvider = closetRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  /**
   * Each call builds a new presenter; any sharing of one instance per scope has to come from
   * whatever wraps this factory.
   */
  @Override
  public ChangeShopPresenter get() {
    return provideInstance(preferencesProvider, resourceProvider, messagesProvider, localeManagerProvider, categoriesRepositoryProvider, closetRepositoryProvider, basketRepositoryProvider);
  }

  /**
   * Calls get on each provider exactly once, in constructor order, then builds the presenter with
   * those values.
   */
  public static ChangeShopPresenter provideInstance(
      Provider<AnswearPreferences> preferencesProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AnswearMessagesProvider> messagesProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider) {
    return new ChangeShopPresenter(preferencesProvider.get(), resourceProvider.get(), messagesProvider.get(), localeManagerProvider.get(), categoriesRepositoryProvider.get(), closetRepositoryProvider.get(), basketRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called on the returned factory.
   */
  public static ChangeShopPresenter_Factory create(
      Provider<AnswearPreferences> preferencesProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AnswearMessagesProvider> messagesProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ClosetRepository> closetRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider) {
    return new ChangeShopPresenter_Factory(preferencesProvider, resourceProvider, messagesProvider, localeManagerProvider, categoriesRepositoryProvider, closetRepositoryProvider, basketRepositoryProvider);
  }

  /**
   * Skips providers entirely and passes the given values straight to the constructor.
   */
  public static ChangeShopPresenter newChangeShopPresenter(AnswearPreferences preferences,
      ResourceProvider resourceProvider, AnswearMessagesProvider messagesProvider,
      LocaleManager localeManager, CategoriesRepository categoriesRepository,
      ClosetRepository closetRepository, BasketRepository basketRepository) {
    return new ChangeShopPresenter(preferences, resourceProvider, messagesProvider, localeManager, categoriesRepository, closetRepository, basketRepository);
  }
}
