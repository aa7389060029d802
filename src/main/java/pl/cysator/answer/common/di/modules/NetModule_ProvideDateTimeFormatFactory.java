/*
 * Supplies the @ApiDateTimeFormat Joda DateTimeFormatter from NetModule.provideDateTimeFormat,
 * which needs no dependencies, so the factory holds only the module. get() runs provideInstance
 * and then proxyProvideDateTimeFormat, which throws NullPointerException if the module returns
 * null.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.joda.time.format.DateTimeFormatter;

public final class NetModule_ProvideDateTimeFormatFactory implements Factory<DateTimeFormatter> {
  private final NetModule module;

  public NetModule_ProvideDateTimeFormatFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public DateTimeFormatter get() {
    return provideInstance(module);
  }

  public static DateTimeFormatter provideInstance(NetModule module) {
    return proxyProvideDateTimeFormat(module);
  }

  public static NetModule_ProvideDateTimeFormatFactory create(NetModule module) {
    return new NetModule_ProvideDateTimeFormatFactory(module);
  }

  /**
   * Each call invokes the module method again; this factory stores no result.
   */
  public static DateTimeFormatter proxyProvideDateTimeFormat(NetModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDateTimeFormat(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
