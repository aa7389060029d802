/*
 * Exposes the module's answerPreferences() method as a Factory for AnswearPreferences. Each get()
 * calls back into the module. Because the module method creates a new object every time, a single
 * shared instance depends on the component's scope.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.answer.common.AnswearPreferences;

public final class ApplicationModule_AnswerPreferencesFactory implements Factory<AnswearPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_AnswerPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AnswearPreferences get() {
    return provideInstance(module);
  }

  public static AnswearPreferences provideInstance(ApplicationModule module) {
    return proxyAnswerPreferences(module);
  }

  public static ApplicationModule_AnswerPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_AnswerPreferencesFactory(module);
  }

  /**
   * The module method name is spelled answerPreferences while the type is AnswearPreferences. A
   * null result throws NullPointerException.
   */
  public static AnswearPreferences proxyAnswerPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.answerPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
