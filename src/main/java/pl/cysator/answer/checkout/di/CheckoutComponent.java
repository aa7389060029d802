/*
 * Root component for one checkout flow, scoped @PerCheckout and built on AnswearComponent and
 * CheckoutModule. It exposes the qualified address presenter and the repository, and it creates
 * activity subcomponents through plus.
 */
package pl.cysator.answer.checkout.di;

import dagger.Component;

import pl.cysator.answer.address.mvp.AddressMvp;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.common.di.annotations.CheckoutAddress;
import pl.cysator.answer.common.di.components.AnswearComponent;

@PerCheckout
@Component(dependencies = AnswearComponent.class, modules = CheckoutModule.class)
public interface CheckoutComponent {
    @CheckoutAddress
    AddressMvp.AddressPresenter addressPresenter();
    CheckoutRepository checkoutRepository();
    CheckoutActivityComponent plus(CheckoutActivityModule module);
}
