/*
 * Dagger factory for ChangePasswordPresenter. It holds one provider for each constructor argument.
 * get pulls a fresh value from each provider and builds a new presenter on every call; it never
 * caches, so any reuse of the presenter must come from whatever holds this factory. create builds
 * the factory from providers. newChangePasswordPresenter takes ready-made instances and bypasses
 * the providers entirely. Both construction paths pass the arguments in constructor order:
 * resource provider, validator, API service, messages provider.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.authorization.registration.UserDataValidator;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;

public final class ChangePasswordPresenter_Factory
    implements Factory<ChangePasswordPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserDataValidator> validatorProvider;

  private final Provider<AnswearApiService> apiServiceProvider;

  private final Provider<AnswearMessagesProvider> messagesProvider;

  public ChangePasswordPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserDataValidator> validatorProvider,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    this.resourceProvider = resourceProvider;
    this.validatorProvider = validatorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // The fields are passed in the same order provideInstance declares its parameters; swapping
    // two of the same type would not be caught by the compiler.
    return provideInstance(resourceProvider, validatorProvider, apiServiceProvider, messagesProvider);
  }

  public static ChangePasswordPresenter provideInstance(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserDataValidator> validatorProvider,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    // Each get() call on a provider happens once per presenter built, so a non-scoped provider
    // yields new dependencies every time.
    return new ChangePasswordPresenter(
        resourceProvider.get(), validatorProvider.get(), apiServiceProvider.get(), messagesProvider.get());
  }

  /**
   * Only stores the providers; no presenter is built until get is called.
   */
  public static ChangePasswordPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserDataValidator> validatorProvider,
      Provider<AnswearApiService> apiServiceProvider,
      Provider<AnswearMessagesProvider> messagesProvider) {
    return new ChangePasswordPresenter_Factory(
        resourceProvider, validatorProvider, apiServiceProvider, messagesProvider);
  }

  public static ChangePasswordPresenter newChangePasswordPresenter(
      ResourceProvider resourceProvider,
      UserDataValidator validator,
      AnswearApiService apiService,
      AnswearMessagesProvider messagesProvider) {
    // Used when the dependencies are already resolved; the result is not cached by this factory
    // either.
    return new ChangePasswordPresenter(resourceProvider, validator, apiService, messagesProvider);
  }
}
