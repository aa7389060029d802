/*
 * Dagger factory for EditUserDataPresenter. It holds one provider per constructor dependency and
 * resolves them into a new presenter on each request. The static helpers let a component create
 * the factory from providers or build a presenter directly from ready dependencies.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.authorization.registration.UserDataValidator;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;

public final class EditUserDataPresenter_Factory implements Factory<EditUserDataPresenter> {
  private final Provider<UserDataValidator> dataValidatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public EditUserDataPresenter_Factory(
      Provider<UserDataValidator> dataValidatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.dataValidatorProvider = dataValidatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public EditUserDataPresenter get() {
    return provideInstance(
        dataValidatorProvider, userRepositoryProvider, messagesProvider, resourceProvider);
  }

  /**
   * Calls get on each provider in constructor order: validator, repository, messages provider,
   * resource provider.
   */
  public static EditUserDataPresenter provideInstance(
      Provider<UserDataValidator> dataValidatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new EditUserDataPresenter(
        dataValidatorProvider.get(),
        userRepositoryProvider.get(),
        messagesProvider.get(),
        resourceProvider.get());
  }

  /**
   * Only stores the providers. None is resolved until get is called.
   */
  public static EditUserDataPresenter_Factory create(
      Provider<UserDataValidator> dataValidatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new EditUserDataPresenter_Factory(
        dataValidatorProvider, userRepositoryProvider, messagesProvider, resourceProvider);
  }

  /**
   * Builds a presenter from dependencies already in hand, without going through any provider.
   */
  public static EditUserDataPresenter newEditUserDataPresenter(
      UserDataValidator dataValidator,
      UserRepository userRepository,
      AnswearMessagesProvider messagesProvider,
      ResourceProvider resourceProvider) {
    return new EditUserDataPresenter(dataValidator,
        userRepository, messagesProvider, resourceProvider);
  }
}
