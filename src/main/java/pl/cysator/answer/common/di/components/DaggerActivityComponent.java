/*
 * Dagger implementation of ActivityComponent. It is built through its Builder, which requires both
 * an ActivityModule and the parent ApplicationComponent. initialize stores the parent and wraps
 * the module's InfoNavigator factory in a memoizing provider. Each public inject method delegates
 * to a private helper that sets fields through the members injectors, base-activity fields first.
 * Shared objects come from the parent's provision methods, and the navigator comes from the cached
 * provider.
 */
package pl.cysator.answer.common.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.di.modules.ActivityModule;
import pl.cysator.answer.common.di.modules.ActivityModule_InfoNavigatorFactory;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.navigation.InfoNavigator;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.AppInfoActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.InfoActivity_MembersInjector;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.RulesActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.RulesActivity_MembersInjector;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.UsefulInfoActivity;
import pl.cysator.answer.firstLaunch.splash.SplashActivity;
import pl.cysator.answer.firstLaunch.splash.SplashActivity_MembersInjector;

public final class DaggerActivityComponent implements ActivityComponent {
  private ApplicationComponent applicationComponent;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the InfoNavigator and every later call on
   * this component returns that same instance; UsefulInfoActivity and RulesActivity injected by
   * one component share it.
   */
  private Provider<InfoNavigator> infoNavigatorProvider;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Only the parent reference is kept, not individual providers, so parent objects are fetched
    // again on every injection.
    this.applicationComponent = builder.applicationComponent;
    this.infoNavigatorProvider =
        DoubleCheck.provider(ActivityModule_InfoNavigatorFactory.create(builder.activityModule));
  }

  @Override
  public void inject(SplashActivity callbacks) {
    injectSplashActivity(callbacks);
  }

  @Override
  public void inject(UsefulInfoActivity rightDrawerFragment) {
    injectUsefulInfoActivity(rightDrawerFragment);
  }

  @Override
  public void inject(RulesActivity rightDrawerFragment) {
    injectRulesActivity(rightDrawerFragment);
  }

  @Override
  public void inject(AppInfoActivity rightDrawerFragment) {
    injectAppInfoActivity(rightDrawerFragment);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the given message if the parent
   * returns null, so a null fails here rather than later inside the activity.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.analyticsUtils(),
            "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectPreferences(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectLocaleManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locale(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UsefulInfoActivity injectUsefulInfoActivity(UsefulInfoActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.analyticsUtils(),
            "Cannot return null from a non-@Nullable component method"));
    // The navigator comes from the cached provider, not from the parent.
    InfoActivity_MembersInjector.injectInfoNavigator(instance, infoNavigatorProvider.get());
    return instance;
  }

  private RulesActivity injectRulesActivity(RulesActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.analyticsUtils(),
            "Cannot return null from a non-@Nullable component method"));
    InfoActivity_MembersInjector.injectInfoNavigator(instance, infoNavigatorProvider.get());
    // RulesActivity additionally receives preferences from the parent after its navigator.
    RulesActivity_MembersInjector.injectAnswearPreferences(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AppInfoActivity receives only the base-activity field; no navigator is set.
   */
  private AppInfoActivity injectAppInfoActivity(AppInfoActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.analyticsUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; the setters return the builder for chaining.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Both inputs are checked here, so a builder missing either throws IllegalStateException
      // naming the missing type instead of building a component that fails later.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument is rejected at once with NullPointerException, before build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
