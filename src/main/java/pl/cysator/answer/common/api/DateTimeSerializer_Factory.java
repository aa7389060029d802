/*
 * Dagger factory that builds a DateTimeSerializer from a formatter provider, asking the provider
 * again on every get. create wraps the provider, and newDateTimeSerializer builds an instance from
 * a formatter passed in directly.
 */
package pl.cysator.answer.common.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.joda.time.format.DateTimeFormatter;

public final class DateTimeSerializer_Factory implements Factory<DateTimeSerializer> {
  private final Provider<DateTimeFormatter> formatProvider;

  public DateTimeSerializer_Factory(Provider<DateTimeFormatter> formatProvider) {
    this.formatProvider = formatProvider;
  }

  @Override
  public DateTimeSerializer get() {
    return provideInstance(formatProvider);
  }

  public static DateTimeSerializer provideInstance(Provider<DateTimeFormatter> formatProvider) {
    return new DateTimeSerializer(formatProvider.get());
  }

  public static DateTimeSerializer_Factory create(Provider<DateTimeFormatter> formatProvider) {
    return new DateTimeSerializer_Factory(formatProvider);
  }

  public static DateTimeSerializer newDateTimeSerializer(DateTimeFormatter format) {
    return new DateTimeSerializer(format);
  }
}
