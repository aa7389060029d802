/*
 * Supplies AddressValidator to Dagger. It holds one javax.inject Provider per constructor
 * argument, and on each get() it resolves all nine and passes them positionally to the
 * AddressValidator constructor. The static create builds the factory from providers,
 * provideInstance builds a validator from providers without a factory instance, and
 * newAddressValidator takes values that are already resolved. Provider order must match the
 * constructor everywhere: post code, tax id, phone, name/surname, name max length, surname max
 * length, city/street max length, house number max length, then messages.
 */
package pl.cysator.answer.address.model;

import dagger.internal.Factory;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;

public final class AddressValidator_Factory implements Factory<AddressValidator> {
  /**
   * Providers are kept unresolved; their values are fetched only when get() runs, not when the
   * factory is constructed.
   */
  private final Provider<Pattern> postCodePatternProvider;

  private final Provider<Pattern> taxIdPatternProvider;

  private final Provider<Pattern> phonePatternProvider;

  private final Provider<Pattern> nameSurnamePatternProvider;

  private final Provider<Pattern> nameMaxLengthPatternProvider;

  private final Provider<Pattern> surnameMaxLengthPatternProvider;

  private final Provider<Pattern> cityStreetMaxLengthPatternProvider;

  private final Provider<Pattern> houseNumberMaxLengthPatternProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public AddressValidator_Factory(
      Provider<Pattern> postCodePatternProvider,
      Provider<Pattern> taxIdPatternProvider,
      Provider<Pattern> phonePatternProvider,
      Provider<Pattern> nameSurnamePatternProvider,
      Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider,
      Provider<Pattern> cityStreetMaxLengthPatternProvider,
      Provider<Pattern> houseNumberMaxLengthPatternProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    this.postCodePatternProvider = postCodePatternProvider;
    this.taxIdPatternProvider = taxIdPatternProvider;
    this.phonePatternProvider = phonePatternProvider;
    this.nameSurnamePatternProvider = nameSurnamePatternProvider;
    this.nameMaxLengthPatternProvider = nameMaxLengthPatternProvider;
    this.surnameMaxLengthPatternProvider = surnameMaxLengthPatternProvider;
    this.cityStreetMaxLengthPatternProvider = cityStreetMaxLengthPatternProvider;
    this.houseNumberMaxLengthPatternProvider = houseNumberMaxLengthPatternProvider;
    this.messagesProvider = messagesProvider;
  }

  /**
   * No caching: each call resolves the providers again and constructs a new AddressValidator,
   * which also rebuilds its whole rule set.
   */
  @Override
  public AddressValidator get() {
    return provideInstance(postCodePatternProvider, taxIdPatternProvider, phonePatternProvider, nameSurnamePatternProvider, nameMaxLengthPatternProvider, surnameMaxLengthPatternProvider, cityStreetMaxLengthPatternProvider, houseNumberMaxLengthPatternProvider, messagesProvider);
  }

  public static AddressValidator provideInstance(
      Provider<Pattern> postCodePatternProvider,
      Provider<Pattern> taxIdPatternProvider,
      Provider<Pattern> phonePatternProvider,
      Provider<Pattern> nameSurnamePatternProvider,
      Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider,
      Provider<Pattern> cityStreetMaxLengthPatternProvider,
      Provider<Pattern> houseNumberMaxLengthPatternProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // Eight arguments share the Pattern type, so swapping two providers still compiles but binds
    // the wrong regex to a field. Only the parameter order keeps them matched.
    return new AddressValidator(postCodePatternProvider.get(), taxIdPatternProvider.get(), phonePatternProvider.get(), nameSurnamePatternProvider.get(), nameMaxLengthPatternProvider.get(), surnameMaxLengthPatternProvider.get(), cityStreetMaxLengthPatternProvider.get(), houseNumberMaxLengthPatternProvider.get(), messagesProvider.get());
  }

  /**
   * Only forwards to the constructor; no provider is resolved yet.
   */
  public static AddressValidator_Factory create(
      Provider<Pattern> postCodePatternProvider,
      Provider<Pattern> taxIdPatternProvider,
      Provider<Pattern> phonePatternProvider,
      Provider<Pattern> nameSurnamePatternProvider,
      Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider,
      Provider<Pattern> cityStreetMaxLengthPatternProvider,
      Provider<Pattern> houseNumberMaxLengthPatternProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    return new AddressValidator_Factory(postCodePatternProvider, taxIdPatternProvider, phonePatternProvider, nameSurnamePatternProvider, nameMaxLengthPatternProvider, surnameMaxLengthPatternProvider, cityStreetMaxLengthPatternProvider, houseNumberMaxLengthPatternProvider, messagesProvider);
  }

  /**
   * Bypasses providers entirely; the same positional order of patterns applies.
   */
  public static AddressValidator newAddressValidator(Pattern postCodePattern, Pattern taxIdPattern,
      Pattern phonePattern, Pattern nameSurnamePattern, Pattern nameMaxLengthPattern,
      Pattern surnameMaxLengthPattern, Pattern cityStreetMaxLengthPattern,
      Pattern houseNumberMaxLengthPattern, AnswearMessagesProvider messagesProvider) {
    return new AddressValidator(postCodePattern, taxIdPattern, phonePattern, nameSurnamePattern, nameMaxLengthPattern, surnameMaxLengthPattern, cityStreetMaxLengthPattern, houseNumberMaxLengthPattern, messagesProvider);
  }
}
