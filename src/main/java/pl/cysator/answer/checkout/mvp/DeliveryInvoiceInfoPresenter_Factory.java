/*
 * Dagger factory that builds DeliveryInvoiceInfoPresenter from providers of the checkout
 * repository, address repository and navigator. The instance method get and the static
 * provideInstance resolve the providers and call the injected constructor. create wraps the
 * providers without resolving them, and newDeliveryInvoiceInfoPresenter takes ready instances.
 * Because the presenter's constructor starts loading at once, every instance built here issues a
 * checkout repository request.
 */
package pl.cysator.answer.checkout.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;

public final class DeliveryInvoiceInfoPresenter_Factory implements Factory<DeliveryInvoiceInfoPresenter> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<CheckoutNavigator> navigatorProvider;

  public DeliveryInvoiceInfoPresenter_Factory(
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CheckoutNavigator> navigatorProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DeliveryInvoiceInfoPresenter get() {
    return provideInstance(checkoutRepositoryProvider, addressRepositoryProvider, navigatorProvider);
  }

  /**
   * The providers are resolved in constructor order: checkout repository, address repository,
   * navigator.
   */
  public static DeliveryInvoiceInfoPresenter provideInstance(
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CheckoutNavigator> navigatorProvider) {
    return new DeliveryInvoiceInfoPresenter(checkoutRepositoryProvider.get(), addressRepositoryProvider.get(), navigatorProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static DeliveryInvoiceInfoPresenter_Factory create(
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CheckoutNavigator> navigatorProvider) {
    return new DeliveryInvoiceInfoPresenter_Factory(checkoutRepositoryProvider, addressRepositoryProvider, navigatorProvider);
  }

  /**
   * Skips the providers and passes already built dependencies straight to the constructor.
   */
  public static DeliveryInvoiceInfoPresenter newDeliveryInvoiceInfoPresenter(
      CheckoutRepository repository, AddressRepository addressRepository,
      CheckoutNavigator navigator) {
    return new DeliveryInvoiceInfoPresenter(repository, addressRepository, navigator);
  }
}
