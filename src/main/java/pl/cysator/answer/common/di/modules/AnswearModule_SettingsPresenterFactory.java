/*
 * Supplies the nested SettingsMvp.SettingsPresenter type. It resolves the top-level
 * SettingsPresenter from its Provider and hands it to the module's settingsPresenter method. That
 * method decides what is exposed under the nested type. Each get() resolves again and null-checks
 * the module's result.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.SettingsMvp;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.SettingsPresenter;

public final class AnswearModule_SettingsPresenterFactory implements Factory<SettingsMvp.SettingsPresenter> {
  private final AnswearModule module;

  /**
   * The imported top-level SettingsPresenter and the nested SettingsMvp.SettingsPresenter are
   * different types. This field holds the former, while the factory produces the latter.
   */
  private final Provider<SettingsPresenter> presenterProvider;

  public AnswearModule_SettingsPresenterFactory(AnswearModule module,
      Provider<SettingsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsMvp.SettingsPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static SettingsMvp.SettingsPresenter provideInstance(AnswearModule module,
      Provider<SettingsPresenter> presenterProvider) {
    return proxySettingsPresenter(module, presenterProvider.get());
  }

  public static AnswearModule_SettingsPresenterFactory create(AnswearModule module,
      Provider<SettingsPresenter> presenterProvider) {
    return new AnswearModule_SettingsPresenterFactory(module, presenterProvider);
  }

  /**
   * The module receives the resolved presenter and may return it or another object. A null return
   * throws NullPointerException.
   */
  public static SettingsMvp.SettingsPresenter proxySettingsPresenter(AnswearModule instance,
      SettingsPresenter presenter) {
    return Preconditions.checkNotNull(instance.settingsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
