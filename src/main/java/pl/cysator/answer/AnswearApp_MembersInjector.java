/*
 * Dagger members injector for AnswearApp. injectMembers asks each of the three providers once and
 * assigns the results in the order locale, preferences, resource provider. Because the static
 * inject methods write the fields directly, they must stay visible from this package.
 */
package pl.cysator.answer;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.helpers.ResourceProvider;

/**
 * Fills the injected fields of AnswearApp.
 */
public final class AnswearApp_MembersInjector implements MembersInjector<AnswearApp> {
  private final Provider<Locale> localeProvider;

  private final Provider<AnswearPreferences> preferencesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public AnswearApp_MembersInjector(Provider<Locale> localeProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.localeProvider = localeProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<AnswearApp> create(Provider<Locale> localeProvider,
      Provider<AnswearPreferences> preferencesProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AnswearApp_MembersInjector(localeProvider, preferencesProvider, resourceProvider);
  }

  @Override
  public void injectMembers(AnswearApp instance) {
    // Every injectMembers call takes a new get() from each provider, so whether the app receives a
    // new object depends on that provider's scope.
    injectLocale(instance, localeProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Static, so a component can call it with an already obtained value and no injector instance.
   */
  public static void injectLocale(AnswearApp instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectPreferences(AnswearApp instance, AnswearPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectResourceProvider(AnswearApp instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
