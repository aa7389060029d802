/*
 * Builds a SearchPresenter from a persistence storage, a search input repository and a user
 * repository. get() delegates to the static provideInstance, which resolves each Provider once per
 * call and passes the values to proxySearchPresenter. proxySearchPresenter calls the module's
 * searchPresenter method and rejects a null result. The Providers themselves are stored, not their
 * values, so every get() asks them again. Whether the three dependencies are shared between
 * presenters depends on their own scoping, not on this class.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.search.SearchPresenter;
import pl.cysator.answer.dashboard.search.model.SearchInputPersistenceStorage;
import pl.cysator.answer.dashboard.search.model.SearchInputRepository;

public final class AnswearModule_SearchPresenterFactory implements Factory<SearchPresenter> {
  private final AnswearModule module;

  /**
   * Kept as a Provider so the storage is resolved only when a presenter is built, not when this
   * factory is created.
   */
  private final Provider<SearchInputPersistenceStorage> searchInputPersistenceStorageProvider;

  private final Provider<SearchInputRepository> searchInputRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AnswearModule_SearchPresenterFactory(AnswearModule module,
      Provider<SearchInputPersistenceStorage> searchInputPersistenceStorageProvider,
      Provider<SearchInputRepository> searchInputRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.searchInputPersistenceStorageProvider = searchInputPersistenceStorageProvider;
    this.searchInputRepositoryProvider = searchInputRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SearchPresenter get() {
    return provideInstance(module, searchInputPersistenceStorageProvider, searchInputRepositoryProvider, userRepositoryProvider);
  }

  public static SearchPresenter provideInstance(AnswearModule module,
      Provider<SearchInputPersistenceStorage> searchInputPersistenceStorageProvider,
      Provider<SearchInputRepository> searchInputRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Java evaluates arguments left to right, so the storage is resolved first, then the search
    // repository, then the user repository. This order matters only if resolving one has side
    // effects on another.
    return proxySearchPresenter(module, searchInputPersistenceStorageProvider.get(), searchInputRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static AnswearModule_SearchPresenterFactory create(AnswearModule module,
      Provider<SearchInputPersistenceStorage> searchInputPersistenceStorageProvider,
      Provider<SearchInputRepository> searchInputRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AnswearModule_SearchPresenterFactory(module, searchInputPersistenceStorageProvider, searchInputRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Takes already-resolved instances, so a component can skip the Providers and call this
   * directly. The module's result is null-checked, and null throws NullPointerException with the
   * given message.
   */
  public static SearchPresenter proxySearchPresenter(AnswearModule instance,
      SearchInputPersistenceStorage searchInputPersistenceStorage,
      SearchInputRepository searchInputRepository, UserRepository userRepository) {
    return Preconditions.checkNotNull(instance.searchPresenter(searchInputPersistenceStorage, searchInputRepository, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
