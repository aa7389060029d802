/*
 * Builds AddressExtensionPresenter for dependency injection. It keeps one Provider for each
 * constructor argument, and each get call takes a value from every provider and runs the
 * constructor. Static helpers either wrap providers in a new factory or build a presenter from
 * values the caller already has.
 */
package pl.cysator.answer.checkout.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.common.helpers.ResourceProvider;

public final class AddressExtensionPresenter_Factory implements Factory<AddressExtensionPresenter> {
  private final Provider<CheckoutNavigator> navigatorProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public AddressExtensionPresenter_Factory(Provider<CheckoutNavigator> navigatorProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AddressExtensionPresenter get() {
    // Each call builds a new presenter, which starts its own address load in the constructor.
    return provideInstance(navigatorProvider, checkoutRepositoryProvider, resourceProvider);
  }

  public static AddressExtensionPresenter provideInstance(
      Provider<CheckoutNavigator> navigatorProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    // Provider values are read in constructor order: navigator, repository, resource provider.
    return new AddressExtensionPresenter(
        navigatorProvider.get(),
        checkoutRepositoryProvider.get(),
        resourceProvider.get());
  }

  /**
   * Only wraps the providers; nothing is read from them until get is called.
   */
  public static AddressExtensionPresenter_Factory create(
      Provider<CheckoutNavigator> navigatorProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AddressExtensionPresenter_Factory(
        navigatorProvider, checkoutRepositoryProvider, resourceProvider);
  }

  /**
   * Skips the providers and passes the given instances straight to the constructor.
   */
  public static AddressExtensionPresenter newAddressExtensionPresenter(
      CheckoutNavigator navigator,
      CheckoutRepository checkoutRepository,
      ResourceProvider resourceProvider) {
    return new AddressExtensionPresenter(
        navigator,
        checkoutRepository,
        resourceProvider);
  }
}
