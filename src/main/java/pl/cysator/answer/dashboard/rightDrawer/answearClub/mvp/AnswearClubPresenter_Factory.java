/*
 * Creates AnswearClubPresenter instances for Dagger. get pulls one value from each of the three
 * providers and calls the presenter constructor, so each call builds a new presenter from whatever
 * the providers return at that moment. create wraps providers into a factory.
 * newAnswearClubPresenter builds a presenter straight from ready instances, with no providers
 * involved.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;

public final class AnswearClubPresenter_Factory implements Factory<AnswearClubPresenter> {
  /**
   * Providers are held rather than their values, so dependencies are resolved on each get instead
   * of when the factory is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  private final Provider<ArticlesMessagesRepository> articlesMessagesRepositoryProvider;

  public AnswearClubPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ArticlesMessagesRepository> articlesMessagesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.articlesMessagesRepositoryProvider = articlesMessagesRepositoryProvider;
  }

  @Override
  public AnswearClubPresenter get() {
    return provideInstance(
        userRepositoryProvider, messagesProvider, articlesMessagesRepositoryProvider);
  }

  public static AnswearClubPresenter provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ArticlesMessagesRepository> articlesMessagesRepositoryProvider) {
    // Calls each provider's get once per presenter, in constructor argument order.
    return new AnswearClubPresenter(
        userRepositoryProvider.get(),
        messagesProvider.get(),
        articlesMessagesRepositoryProvider.get());
  }

  public static AnswearClubPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ArticlesMessagesRepository> articlesMessagesRepositoryProvider) {
    return new AnswearClubPresenter_Factory(
        userRepositoryProvider, messagesProvider, articlesMessagesRepositoryProvider);
  }

  public static AnswearClubPresenter newAnswearClubPresenter(
      UserRepository userRepository,
      AnswearMessagesProvider messagesProvider,
      ArticlesMessagesRepository articlesMessagesRepository) {
    return new AnswearClubPresenter(userRepository, messagesProvider, articlesMessagesRepository);
  }
}
