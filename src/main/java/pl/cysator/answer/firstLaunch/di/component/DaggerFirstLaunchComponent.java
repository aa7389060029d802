/*
 * Implements FirstLaunchComponent by filling the injectable members of four activities with
 * objects taken from an ApplicationComponent. The Builder must receive that ApplicationComponent
 * before build, and it is then stored as the only state. Each public inject call goes to a private
 * method. That method first sets the analytics utility through the base activity's injector, then
 * the activity's own members. Presenters are built anew on every call from accessor results, and
 * each result is checked for null.
 */
package pl.cysator.answer.firstLaunch.di.component;

import dagger.internal.Preconditions;

import pl.cysator.answer.authorization.login.LoginActivity;
import pl.cysator.answer.authorization.login.LoginActivity_MembersInjector;
import pl.cysator.answer.authorization.login.mvp.LoginPresenter;
import pl.cysator.answer.authorization.registration.mvp.RegistrationPresenter;
import pl.cysator.answer.authorization.registration.view.RegistrationActivity;
import pl.cysator.answer.authorization.registration.view.RegistrationActivity_MembersInjector;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.di.components.ApplicationComponent;
import pl.cysator.answer.firstLaunch.shop.mvp.ShopCountryPresenter;
import pl.cysator.answer.firstLaunch.shop.view.ShopCountryActivity;
import pl.cysator.answer.firstLaunch.shop.view.ShopCountryActivity_MembersInjector;
import pl.cysator.answer.firstLaunch.welcomeScreen.WelcomeActivity;
import pl.cysator.answer.firstLaunch.welcomeScreen.WelcomeActivity_MembersInjector;
import pl.cysator.answer.firstLaunch.welcomeScreen.mvp.WelcomePresenter;

public final class DaggerFirstLaunchComponent implements FirstLaunchComponent {
  /**
   * The only dependency. Nothing is cached, so each accessor is called again for every object an
   * injection needs.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build, after its null check.
   */
  private DaggerFirstLaunchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter per call; checkNotNull throws NullPointerException with this message if
   * locale() returns null.
   */
  private ShopCountryPresenter getShopCountryPresenter() {
    return new ShopCountryPresenter(Preconditions.checkNotNull(
        applicationComponent.locale(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments are passed by position in the constructor's order: preferences, user repository,
   * messages provider.
   */
  private WelcomePresenter getWelcomePresenter() {
    return new WelcomePresenter(
        Preconditions.checkNotNull(
            applicationComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.messagesProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Ten accessor results are passed by position, so their order here must follow
   * RegistrationPresenter's constructor. Any null result stops the injection with
   * NullPointerException before the presenter exists.
   */
  private RegistrationPresenter getRegistrationPresenter() {
    return new RegistrationPresenter(
        Preconditions.checkNotNull(
            applicationComponent.authService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.messagesProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.statisticsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.phonePattern(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.nameSurnameExp(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.nameMaxLengthPattern(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.surnameMaxLengthPattern(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Six accessor results are passed by position in LoginPresenter's constructor order.
   * authService, userRepository and the others are fetched again here even when another injection
   * already fetched them.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.authService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"),

        Preconditions.checkNotNull(
            applicationComponent.messagesProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.statisticsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * builder.applicationComponent is never null here because build checks it first.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Each public inject method ignores the instance returned by its private helper; the activity
   * passed in is filled in place.
   */
  @Override
  public void inject(ShopCountryActivity activity) {
    injectShopCountryActivity(activity);
  }

  @Override
  public void inject(WelcomeActivity activity) {
    injectWelcomeActivity(activity);
  }

  @Override
  public void inject(RegistrationActivity activity) {
    injectRegistrationActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * The base-class field is set before the subclass field, so the subclass injector runs on an
   * object whose base part is already filled.
   */
  private ShopCountryActivity injectShopCountryActivity(ShopCountryActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance,
      Preconditions.checkNotNull(this.applicationComponent.analyticsUtils(),
        "Cannot return null from a non-@Nullable component method"));
    ShopCountryActivity_MembersInjector.injectPresenter(instance, getShopCountryPresenter());
    return instance;
  }

  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance,
      Preconditions.checkNotNull(this.applicationComponent.analyticsUtils(),
        "Cannot return null from a non-@Nullable component method"));
    WelcomeActivity_MembersInjector.injectPresenter(instance, getWelcomePresenter());
    // WelcomeActivity receives analytics utils twice: once through the base injector and once
    // through its own. Each comes from a separate analyticsUtils() call.
    WelcomeActivity_MembersInjector.injectAnalyticsUtils(instance,
      Preconditions.checkNotNull(this.applicationComponent.analyticsUtils(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance,
      Preconditions.checkNotNull(this.applicationComponent.analyticsUtils(),
        "Cannot return null from a non-@Nullable component method"));
    RegistrationActivity_MembersInjector.injectPresenter(instance, getRegistrationPresenter());
    RegistrationActivity_MembersInjector.injectAnalyticsUtils(instance,
      Preconditions.checkNotNull(this.applicationComponent.analyticsUtils(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance,
      Preconditions.checkNotNull(this.applicationComponent.analyticsUtils(),
        "Cannot return null from a non-@Nullable component method"));
    // Besides the presenter, LoginActivity gets authService directly, from a separate call to the
    // accessor.
    LoginActivity_MembersInjector.injectService(instance,
      Preconditions.checkNotNull(this.applicationComponent.authService(),
        "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
    LoginActivity_MembersInjector.injectAnalyticsUtils(instance,
      Preconditions.checkNotNull(this.applicationComponent.analyticsUtils(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the single required ApplicationComponent before a component can be created.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if applicationComponent was never set.
     */
    public FirstLaunchComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFirstLaunchComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here with NullPointerException rather than later in build. Returns
      // this so calls can be chained.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
