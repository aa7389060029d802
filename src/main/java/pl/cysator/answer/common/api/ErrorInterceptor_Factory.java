/*
 * Dagger factory for ErrorInterceptor. get builds a new interceptor on every call, using the
 * current values of the messages and resource providers, and keeps nothing between calls. create
 * wraps the two providers. newErrorInterceptor builds an interceptor straight from instances the
 * caller already has.
 */
package pl.cysator.answer.common.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;

public final class ErrorInterceptor_Factory implements Factory<ErrorInterceptor> {
  private final Provider<AnswearMessagesProvider> messagesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ErrorInterceptor_Factory(
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.messagesProvider = messagesProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ErrorInterceptor get() {
    // No instance is cached here: two get calls return two different interceptors.
    return provideInstance(messagesProvider, resourceProvider);
  }

  public static ErrorInterceptor provideInstance(
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider) {
    // The providers are asked in argument order, messages first and then resources, once per
    // interceptor.
    return new ErrorInterceptor(messagesProvider.get(), resourceProvider.get());
  }

  public static ErrorInterceptor_Factory create(
      Provider<AnswearMessagesProvider> messagesProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ErrorInterceptor_Factory(messagesProvider, resourceProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller decides which messages and resource objects the
   * interceptor uses.
   */
  public static ErrorInterceptor newErrorInterceptor(
      AnswearMessagesProvider messagesProvider, ResourceProvider resourceProvider) {
    return new ErrorInterceptor(messagesProvider, resourceProvider);
  }
}
