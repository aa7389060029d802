/*
 * Factory in the Dagger style that builds CheckoutDeliveryPresenter from seven providers. get()
 * resolves every provider on each call and passes the results to the constructor in parameter
 * order. Each call therefore makes a new presenter, and through the constructor starts a new
 * checkout-model fetch. The static create builds the factory itself, while
 * newCheckoutDeliveryPresenter builds a presenter straight from dependencies that are already
 * resolved.
 */
package pl.cysator.answer.checkout.delivery.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.checkout.delivery.model.CheckoutDeliveryValidator;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;

public final class CheckoutDeliveryPresenter_Factory implements Factory<CheckoutDeliveryPresenter> {
    /**
     * Providers are kept unresolved and read only when a presenter is built.
     */
    private final Provider<DeliveryRepository> deliveryRepositoryProvider;

    private final Provider<CheckoutRepository> checkoutRepositoryProvider;

    private final Provider<AddressRepository> addressRepositoryProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<CheckoutNavigator> navigatorProvider;

    private final Provider<CheckoutDeliveryValidator> deliveryValidatorProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public CheckoutDeliveryPresenter_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider,
                                             Provider<CheckoutRepository> checkoutRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider,
                                             Provider<ResourceProvider> resourceProvider, Provider<CheckoutNavigator> navigatorProvider,
                                             Provider<CheckoutDeliveryValidator> deliveryValidatorProvider,
                                             Provider<UserRepository> userRepositoryProvider) {
        this.deliveryRepositoryProvider = deliveryRepositoryProvider;
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.resourceProvider = resourceProvider;
        this.navigatorProvider = navigatorProvider;
        this.deliveryValidatorProvider = deliveryValidatorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }



    /**
     * The argument order must match provideInstance and the constructor: delivery, checkout,
     * address, resources, navigator, validator, user. Swapping two providers of different types
     * would not compile, but the order still has to follow these signatures.
     */
    @Override
    public CheckoutDeliveryPresenter get() {
        return provideInstance(
                deliveryRepositoryProvider,
                checkoutRepositoryProvider,
                addressRepositoryProvider,
                resourceProvider,
                navigatorProvider,
                deliveryValidatorProvider,
                userRepositoryProvider);
    }

    /**
     * Calls get() on each provider at build time, in argument order, and passes the results
     * straight to the presenter constructor.
     */
    public static CheckoutDeliveryPresenter provideInstance(
            Provider<DeliveryRepository> deliveryRepositoryProvider,
            Provider<CheckoutRepository> checkoutRepositoryProvider,
            Provider<AddressRepository> addressRepositoryProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<CheckoutNavigator> navigatorProvider,
            Provider<CheckoutDeliveryValidator> deliveryValidatorProvider,
            Provider<UserRepository> userRepositoryProvider
    ) {
        return new CheckoutDeliveryPresenter(
                deliveryRepositoryProvider.get(),
                checkoutRepositoryProvider.get(),
                addressRepositoryProvider.get(),
                resourceProvider.get(),
                navigatorProvider.get(),
                deliveryValidatorProvider.get(),
                userRepositoryProvider.get());
    }

    /**
     * Parameters are matched by position, so fetchCheckoutAddressUseCaseProvider fills the
     * checkout repository slot and saveCustomAddressUseCaseProvider fills the address repository
     * slot.
     */
    public static CheckoutDeliveryPresenter_Factory create(
            Provider<DeliveryRepository> deliveryRepositoryProvider,
            Provider<CheckoutRepository> fetchCheckoutAddressUseCaseProvider,
            Provider<AddressRepository> saveCustomAddressUseCaseProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<CheckoutNavigator> navigatorProvider,
            Provider<CheckoutDeliveryValidator> deliveryValidatorProvider,
            Provider<UserRepository> userRepositoryProvider
    ) {
        return new CheckoutDeliveryPresenter_Factory(
                deliveryRepositoryProvider,
                fetchCheckoutAddressUseCaseProvider,
                saveCustomAddressUseCaseProvider,
                resourceProvider,
                navigatorProvider,
                deliveryValidatorProvider,
                userRepositoryProvider);
    }

    /**
     * Needs no providers, for callers that already hold every dependency. It forwards them in the
     * same order the constructor expects.
     */
    public static CheckoutDeliveryPresenter newCheckoutDeliveryPresenter(
            DeliveryRepository deliveryRepository,
            CheckoutRepository checkoutRepository,
            AddressRepository addressRepository,
            ResourceProvider resourceProvider,
            CheckoutNavigator navigator,
            CheckoutDeliveryValidator deliveryValidator,
            UserRepository userRepository) {
        return new CheckoutDeliveryPresenter(
                deliveryRepository,
                checkoutRepository,
                addressRepository,
                resourceProvider,
                navigator,
                deliveryValidator,
                userRepository);
    }
}
