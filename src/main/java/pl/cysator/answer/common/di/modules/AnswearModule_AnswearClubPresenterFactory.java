/*
 * Supplies the AnswearClubMvp.AnswearClubPresenter binding. get pulls a concrete
 * AnswearClubPresenter from the held provider, passes it through the module's answearClubPresenter
 * method and returns the result after a null check. Nothing is cached here, so each get call asks
 * the provider again.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp.AnswearClubMvp;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp.AnswearClubPresenter;

public final class AnswearModule_AnswearClubPresenterFactory implements Factory<AnswearClubMvp.AnswearClubPresenter> {
  private final AnswearModule module;

  private final Provider<AnswearClubPresenter> presenterProvider;

  public AnswearModule_AnswearClubPresenterFactory(AnswearModule module,
      Provider<AnswearClubPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AnswearClubMvp.AnswearClubPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static AnswearClubMvp.AnswearClubPresenter provideInstance(AnswearModule module,
      Provider<AnswearClubPresenter> presenterProvider) {
    // The provider is queried on every call. Whether the same concrete presenter comes back
    // depends on how that provider is scoped.
    return proxyAnswearClubPresenter(module, presenterProvider.get());
  }

  public static AnswearModule_AnswearClubPresenterFactory create(AnswearModule module,
      Provider<AnswearClubPresenter> presenterProvider) {
    return new AnswearModule_AnswearClubPresenterFactory(module, presenterProvider);
  }

  public static AnswearClubMvp.AnswearClubPresenter proxyAnswearClubPresenter(AnswearModule instance,
      AnswearClubPresenter presenter) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null.
    return Preconditions.checkNotNull(instance.answearClubPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
