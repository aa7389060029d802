/*
 * Supplies the SearchInputPersistenceStorage binding by calling the module's
 * searchInputPersistenceStorage method, which builds a new SearchInputStore, and rejecting a null
 * result. The binding takes no dependencies, so the factory holds only the module.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.answer.dashboard.search.model.SearchInputPersistenceStorage;

public final class AnswearModule_SearchInputPersistenceStorageFactory implements Factory<SearchInputPersistenceStorage> {
  private final AnswearModule module;

  public AnswearModule_SearchInputPersistenceStorageFactory(AnswearModule module) {
    this.module = module;
  }

  @Override
  public SearchInputPersistenceStorage get() {
    // Each get call yields a new store, because neither this class nor the module method caches
    // one.
    return provideInstance(module);
  }

  public static SearchInputPersistenceStorage provideInstance(AnswearModule module) {
    return proxySearchInputPersistenceStorage(module);
  }

  public static AnswearModule_SearchInputPersistenceStorageFactory create(AnswearModule module) {
    return new AnswearModule_SearchInputPersistenceStorageFactory(module);
  }

  public static SearchInputPersistenceStorage proxySearchInputPersistenceStorage(
      AnswearModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.searchInputPersistenceStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
