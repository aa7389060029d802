/*
 * Exposes the module's searchInputStore() method as a Dagger Factory, so the component can ask for
 * a SearchInputStore when it needs one. Each get() call goes back to the module, and nothing is
 * cached in this class.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.answer.dashboard.search.model.SearchInputStore;

public final class AnswearModule_SearchInputStoreFactory implements Factory<SearchInputStore> {
  private final AnswearModule module;

  public AnswearModule_SearchInputStoreFactory(AnswearModule module) {
    this.module = module;
  }

  @Override
  public SearchInputStore get() {
    return provideInstance(module);
  }

  public static SearchInputStore provideInstance(AnswearModule module) {
    return proxySearchInputStore(module);
  }

  public static AnswearModule_SearchInputStoreFactory create(AnswearModule module) {
    return new AnswearModule_SearchInputStoreFactory(module);
  }

  public static SearchInputStore proxySearchInputStore(AnswearModule instance) {
    return Preconditions.checkNotNull(instance.searchInputStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
