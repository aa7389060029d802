/*
 * Builds the ContactAnswearMvp.ContactAnswearPresenter binding from four dependencies, each held
 * as a Provider and resolved only when get runs. provideInstance fetches the user repository,
 * validator, messages provider and resource provider in that order. It passes them to the module's
 * contactAnswearPresenter method, which creates a new ContactAnswearPresenter. The result is
 * null-checked before it is returned, and nothing is cached in this class.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.authorization.registration.UserDataValidator;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.mvp.ContactAnswearMvp;

public final class AnswearModule_ContactAnswearPresenterFactory implements Factory<ContactAnswearMvp.ContactAnswearPresenter> {
  private final AnswearModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserDataValidator> userDataValidatorProvider;

  /**
   * The field is named messagesProvider while the module parameter is answearMessagesProvider.
   * Only its position in the argument list ties the two together.
   */
  private final Provider<AnswearMessagesProvider> messagesProvider;

  /**
   * This is a Provider of ResourceProvider, not a ResourceProvider itself. get must be called on
   * it to obtain the helper.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public AnswearModule_ContactAnswearPresenterFactory(AnswearModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataValidator> userDataValidatorProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataValidatorProvider = userDataValidatorProvider;
    this.messagesProvider = messagesProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ContactAnswearMvp.ContactAnswearPresenter get() {
    return provideInstance(module, userRepositoryProvider, userDataValidatorProvider, messagesProvider, resourceProvider);
  }

  public static ContactAnswearMvp.ContactAnswearPresenter provideInstance(AnswearModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataValidator> userDataValidatorProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider) {
    // Argument order must match the module method's signature: repository, validator, messages,
    // resources. Each call resolves all four providers afresh, so unscoped dependencies yield new
    // objects per presenter.
    return proxyContactAnswearPresenter(module, userRepositoryProvider.get(), userDataValidatorProvider.get(), messagesProvider.get(), resourceProvider.get());
  }

  public static AnswearModule_ContactAnswearPresenterFactory create(AnswearModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataValidator> userDataValidatorProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AnswearModule_ContactAnswearPresenterFactory(module, userRepositoryProvider, userDataValidatorProvider, messagesProvider, resourceProvider);
  }

  /**
   * Being static, this lets a caller that already holds the four resolved dependencies build the
   * presenter without creating a factory.
   */
  public static ContactAnswearMvp.ContactAnswearPresenter proxyContactAnswearPresenter(AnswearModule instance,
      UserRepository userRepository, UserDataValidator userDataValidator,
      AnswearMessagesProvider messages, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.contactAnswearPresenter(userRepository, userDataValidator, messages, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
