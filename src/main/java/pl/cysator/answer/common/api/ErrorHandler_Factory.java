/*
 * Dagger factory that builds an ErrorHandler from a ResourceProvider provider, asking the provider
 * again on every get. create wraps the provider, and newErrorHandler builds an instance from a
 * ResourceProvider passed in directly.
 */
package pl.cysator.answer.common.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.ResourceProvider;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private final Provider<ResourceProvider> providerProvider;

  public ErrorHandler_Factory(Provider<ResourceProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ErrorHandler get() {
    return provideInstance(providerProvider);
  }

  public static ErrorHandler provideInstance(Provider<ResourceProvider> providerProvider) {
    return new ErrorHandler(providerProvider.get());
  }

  public static ErrorHandler_Factory create(Provider<ResourceProvider> providerProvider) {
    return new ErrorHandler_Factory(providerProvider);
  }

  public static ErrorHandler newErrorHandler(ResourceProvider provider) {
    return new ErrorHandler(provider);
  }
}
