/*
 * Builds UserDataValidator instances for Dagger's dependency injection. The factory holds one
 * Provider per constructor argument, and on each get() it asks every provider for a value and
 * passes the values in constructor order. provideInstance does that resolution statically, so it
 * can be called without a factory object. create wraps a set of providers in a new factory, and
 * newUserDataValidator constructs directly from values that are already resolved. Each call that
 * builds a validator produces a new one with its own rule set, since nothing here caches an
 * instance.
 */
package pl.cysator.answer.authorization.registration;

import dagger.internal.Factory;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;

public final class UserDataValidator_Factory implements Factory<UserDataValidator> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The five Pattern providers share one type and differ only by field and parameter position, so
   * swapping two of them would still compile but would give the validator the wrong regular
   * expressions.
   */
  private final Provider<Pattern> passwordRegExpProvider;

  private final Provider<Pattern> phoneRegExpProvider;

  private final Provider<Pattern> nameSurnamePatternProvider;

  private final Provider<Pattern> nameMaxLengthPatternProvider;

  private final Provider<Pattern> surnameMaxLengthPatternProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  public UserDataValidator_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<Pattern> passwordRegExpProvider,
      Provider<Pattern> phoneRegExpProvider,
      Provider<Pattern> nameSurnamePatternProvider,
      Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    this.resourceProvider = resourceProvider;
    this.passwordRegExpProvider = passwordRegExpProvider;
    this.phoneRegExpProvider = phoneRegExpProvider;
    this.nameSurnamePatternProvider = nameSurnamePatternProvider;
    this.nameMaxLengthPatternProvider = nameMaxLengthPatternProvider;
    this.surnameMaxLengthPatternProvider = surnameMaxLengthPatternProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public UserDataValidator get() {
    // Delegates to provideInstance, so each get() resolves all seven providers again and returns a
    // fresh validator.
    return provideInstance(
        resourceProvider,
        passwordRegExpProvider,
        phoneRegExpProvider,
        nameSurnamePatternProvider,
        nameMaxLengthPatternProvider,
        surnameMaxLengthPatternProvider,
        messagesProvider);
  }

  public static UserDataValidator provideInstance(
      Provider<ResourceProvider> resourceProvider,
      Provider<Pattern> passwordRegExpProvider,
      Provider<Pattern> phoneRegExpProvider,
      Provider<Pattern> nameSurnamePatternProvider,
      Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // Argument order must match the UserDataValidator constructor exactly: resource provider, then
    // the password, phone, name, name-length and surname-length patterns, then the message
    // provider.
    return new UserDataValidator(
        resourceProvider.get(),
        passwordRegExpProvider.get(),
        phoneRegExpProvider.get(),
        nameSurnamePatternProvider.get(),
        nameMaxLengthPatternProvider.get(),
        surnameMaxLengthPatternProvider.get(),
        messagesProvider.get());
  }

  public static UserDataValidator_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<Pattern> passwordRegExpProvider,
      Provider<Pattern> phoneRegExpProvider,
      Provider<Pattern> nameSurnamePatternProvider,
      Provider<Pattern> nameMaxLengthPatternProvider,
      Provider<Pattern> surnameMaxLengthPatternProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    return new UserDataValidator_Factory(
        resourceProvider,
        passwordRegExpProvider,
        phoneRegExpProvider,
        nameSurnamePatternProvider,
        nameMaxLengthPatternProvider,
        surnameMaxLengthPatternProvider,
        messagesProvider);
  }

  /**
   * Needs no providers, because the caller passes values that are already resolved; the argument
   * order follows the constructor in the same way.
   */
  public static UserDataValidator newUserDataValidator(
      ResourceProvider resourceProvider,
      Pattern passwordRegExp,
      Pattern phoneRegExp,
      Pattern nameSurnamePattern,
      Pattern nameMaxLengthPattern,
      Pattern surnameMaxLengthPattern,
      AnswearMessagesProvider messagesProvider) {
    return new UserDataValidator(
        resourceProvider,
        passwordRegExp,
        phoneRegExp,
        nameSurnamePattern,
        nameMaxLengthPattern,
        surnameMaxLengthPattern,
        messagesProvider);
  }
}
