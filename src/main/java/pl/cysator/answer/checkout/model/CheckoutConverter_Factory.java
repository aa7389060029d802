/*
 * Dagger factory that builds a CheckoutConverter from a ResourceProvider and AnswearPreferences.
 * create wraps two providers. get and provideInstance resolve both providers on every call and
 * construct a new converter. newCheckoutConverter takes values that are already resolved.
 */
package pl.cysator.answer.checkout.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.ResourceProvider;

public final class CheckoutConverter_Factory implements Factory<CheckoutConverter> {
  /**
   * Kept unresolved; a value is requested from it only when a converter is actually built.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  public CheckoutConverter_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    this.resourceProvider = resourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call yields a separate converter instance, never a cached one.
   */
  @Override
  public CheckoutConverter get() {
    return provideInstance(resourceProvider, preferencesProvider);
  }

  public static CheckoutConverter provideInstance(Provider<ResourceProvider> resourceProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    return new CheckoutConverter(resourceProvider.get(), preferencesProvider.get());
  }

  public static CheckoutConverter_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<AnswearPreferences> preferencesProvider) {
    return new CheckoutConverter_Factory(resourceProvider, preferencesProvider);
  }

  /**
   * Direct construction from resolved values, bypassing both providers.
   */
  public static CheckoutConverter newCheckoutConverter(ResourceProvider resourceProvider,
      AnswearPreferences preferences) {
    return new CheckoutConverter(resourceProvider, preferences);
  }
}
