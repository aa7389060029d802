/*
 * Exposes the module's provideFCMCommunicationService() method as a Factory. Each get() asks the
 * module again, and the module creates a new NetworkFCMCommunicationService on each call unless
 * the component applies its scope.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.answer.common.fcm.FCMCommunicationService;

public final class ApplicationModule_ProvideFCMCommunicationServiceFactory implements Factory<FCMCommunicationService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFCMCommunicationServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FCMCommunicationService get() {
    return provideInstance(module);
  }

  public static FCMCommunicationService provideInstance(ApplicationModule module) {
    return proxyProvideFCMCommunicationService(module);
  }

  public static ApplicationModule_ProvideFCMCommunicationServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFCMCommunicationServiceFactory(module);
  }

  public static FCMCommunicationService proxyProvideFCMCommunicationService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideFCMCommunicationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
