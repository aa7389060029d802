/*
 * Dagger members injector for ContactAnswearActivity. injectMembers fills the analytics helper
 * declared in the base activity, then this class's presenter, then its own analyticsUtils field.
 * Each field gets its own get() from its Provider, so whether both analytics fields share one
 * instance depends on how that provider is scoped.
 */
package pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.mvp.ContactAnswearMvp;

public final class ContactAnswearActivity_MembersInjector implements MembersInjector<ContactAnswearActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<ContactAnswearMvp.ContactAnswearPresenter> presenterProvider;

  public ContactAnswearActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ContactAnswearMvp.ContactAnswearPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactAnswearActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ContactAnswearMvp.ContactAnswearPresenter> presenterProvider) {
    return new ContactAnswearActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ContactAnswearActivity instance) {
    // The superclass field is filled first, before the fields this class declares.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  /**
   * Static setters let other injectors assign single fields. They need the target fields to stay
   * non-private.
   */
  public static void injectPresenter(
      ContactAnswearActivity instance, ContactAnswearMvp.ContactAnswearPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(
      ContactAnswearActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
