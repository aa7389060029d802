/*
 * Builds CheckoutDeliveryValidator instances from six providers: the messages provider and five
 * patterns for phone, name, surname, city/street and house number. get() reads every provider
 * again and constructs a new validator each time, so each one builds its own InputValidator.
 * create() wires up the providers, and newCheckoutDeliveryValidator takes ready values instead.
 */
package pl.cysator.answer.checkout.delivery.model;

import dagger.internal.Factory;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;

public final class CheckoutDeliveryValidator_Factory
    implements Factory<CheckoutDeliveryValidator> {
  private final Provider<AnswearMessagesProvider> messagesProvider;

  /**
   * The five Pattern providers share one type, so only their position tells them apart. That
   * position must match the order of the validator constructor's parameters.
   */
  private final Provider<Pattern> phonePatternProvider;

  private final Provider<Pattern> nameMaxLengthPatternProvider;

  private final Provider<Pattern> surnameMaxLengthPatternProvider;

  private final Provider<Pattern> cityStreetMaxLengthPatternProvider;

  private final Provider<Pattern> houseNumberMaxLengthPatternProvider;

  /**
   * The providers are stored, not resolved, so dependencies are fetched again on each get().
   */
  public CheckoutDeliveryValidator_Factory(Provider<AnswearMessagesProvider> messagesProvider,
      Provider<Pattern> phonePatternProvider, Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider,
      Provider<Pattern> cityStreetMaxLengthPatternProvider,
      Provider<Pattern> houseNumberMaxLengthPatternProvider) {
    this.messagesProvider = messagesProvider;
    this.phonePatternProvider = phonePatternProvider;
    this.nameMaxLengthPatternProvider = nameMaxLengthPatternProvider;
    this.surnameMaxLengthPatternProvider = surnameMaxLengthPatternProvider;
    this.cityStreetMaxLengthPatternProvider = cityStreetMaxLengthPatternProvider;
    this.houseNumberMaxLengthPatternProvider = houseNumberMaxLengthPatternProvider;
  }

  /**
   * There is no caching here: two calls build two separate validators with separate rule sets.
   */
  @Override
  public CheckoutDeliveryValidator get() {
    return provideInstance(messagesProvider, phonePatternProvider, nameMaxLengthPatternProvider,
        surnameMaxLengthPatternProvider, cityStreetMaxLengthPatternProvider, houseNumberMaxLengthPatternProvider);
  }

  /**
   * Reads each provider once, in constructor order, so the messages provider is asked before any
   * pattern.
   */
  public static CheckoutDeliveryValidator provideInstance(
      Provider<AnswearMessagesProvider> messagesProvider, Provider<Pattern> phonePatternProvider,
      Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider,
      Provider<Pattern> cityStreetMaxLengthPatternProvider,
      Provider<Pattern> houseNumberMaxLengthPatternProvider) {
    return new CheckoutDeliveryValidator(messagesProvider.get(), phonePatternProvider.get(), nameMaxLengthPatternProvider.get(),
        surnameMaxLengthPatternProvider.get(), cityStreetMaxLengthPatternProvider.get(), houseNumberMaxLengthPatternProvider.get());
  }

  /**
   * Only stores the providers; nothing is read until get() is called.
   */
  public static CheckoutDeliveryValidator_Factory create(
      Provider<AnswearMessagesProvider> messagesProvider, Provider<Pattern> phonePatternProvider,
      Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider,
      Provider<Pattern> cityStreetMaxLengthPatternProvider,
      Provider<Pattern> houseNumberMaxLengthPatternProvider) {
    return new CheckoutDeliveryValidator_Factory(messagesProvider, phonePatternProvider, nameMaxLengthPatternProvider,
        surnameMaxLengthPatternProvider, cityStreetMaxLengthPatternProvider, houseNumberMaxLengthPatternProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the messages provider and the
   * five patterns.
   */
  public static CheckoutDeliveryValidator newCheckoutDeliveryValidator(
      AnswearMessagesProvider messagesProvider, Pattern phonePattern, Pattern nameMaxLengthPattern, Pattern surnameMaxLengthPattern, Pattern cityStreetMaxLengthPattern, Pattern houseNumberMaxLengthPattern) {
    return new CheckoutDeliveryValidator(messagesProvider, phonePattern, nameMaxLengthPattern, surnameMaxLengthPattern,
            cityStreetMaxLengthPattern, houseNumberMaxLengthPattern);
  }
}
