/*
 * Dagger factory that builds an Authorizator from the current values of a preferences provider and
 * a configuration provider. get and provideInstance build a new instance on each call, create
 * wraps the two providers, and newAuthorizator takes the values directly. Instances built here
 * still need withApiService before use.
 */
package pl.cysator.answer.common.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;

public final class Authorizator_Factory implements Factory<Authorizator> {
  private final Provider<AnswearPreferences> preferencesProvider;

  private final Provider<AnswearAPIConfigurationProvider> configurationProvider;

  public Authorizator_Factory(
      Provider<AnswearPreferences> preferencesProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Authorizator get() {
    // Each call asks both providers again, so any scoping comes from the providers and not from
    // this factory.
    return provideInstance(preferencesProvider, configurationProvider);
  }

  public static Authorizator provideInstance(
      Provider<AnswearPreferences> preferencesProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider) {
    return new Authorizator(preferencesProvider.get(), configurationProvider.get());
  }

  public static Authorizator_Factory create(
      Provider<AnswearPreferences> preferencesProvider,
      Provider<AnswearAPIConfigurationProvider> configurationProvider) {
    return new Authorizator_Factory(preferencesProvider, configurationProvider);
  }

  public static Authorizator newAuthorizator(
      AnswearPreferences preferences, AnswearAPIConfigurationProvider configurationProvider) {
    return new Authorizator(preferences, configurationProvider);
  }
}
