/*
 * Supplies Gson by passing a DateTimeSerializer from its provider to NetModule.provideGson, which
 * registers it for DateTime alongside the MainCategories adapter. get() calls provideInstance,
 * which resolves the serializer on each call, then proxyProvideGson, which invokes the module and
 * throws NullPointerException if it returns null.
 */
package pl.cysator.answer.common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.api.DateTimeSerializer;

public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetModule module;

  /**
   * Resolved on every get(), so each module call receives whatever serializer this provider hands
   * out at that moment.
   */
  private final Provider<DateTimeSerializer> dateTimeSerializerProvider;

  public NetModule_ProvideGsonFactory(
      NetModule module, Provider<DateTimeSerializer> dateTimeSerializerProvider) {
    this.module = module;
    this.dateTimeSerializerProvider = dateTimeSerializerProvider;
  }

  @Override
  public Gson get() {
    return provideInstance(module, dateTimeSerializerProvider);
  }

  public static Gson provideInstance(
      NetModule module, Provider<DateTimeSerializer> dateTimeSerializerProvider) {
    return proxyProvideGson(module, dateTimeSerializerProvider.get());
  }

  public static NetModule_ProvideGsonFactory create(
      NetModule module, Provider<DateTimeSerializer> dateTimeSerializerProvider) {
    return new NetModule_ProvideGsonFactory(module, dateTimeSerializerProvider);
  }

  public static Gson proxyProvideGson(
      NetModule instance, DateTimeSerializer dateTimeSerializer) {
    return Preconditions.checkNotNull(
        instance.provideGson(dateTimeSerializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
