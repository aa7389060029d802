/*
 * Declares the Dagger component that injects the four first-launch and authorization activities.
 * It is scoped with PerActivity, takes its dependencies from ApplicationComponent and lists
 * FirstLaunchModule as its module. DaggerFirstLaunchComponent implements it and is built with an
 * ApplicationComponent.
 */
package pl.cysator.answer.firstLaunch.di.component;

import dagger.Component;

import pl.cysator.answer.authorization.login.LoginActivity;
import pl.cysator.answer.authorization.registration.view.RegistrationActivity;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.common.di.components.ApplicationComponent;
import pl.cysator.answer.firstLaunch.di.module.FirstLaunchModule;
import pl.cysator.answer.firstLaunch.shop.view.ShopCountryActivity;
import pl.cysator.answer.firstLaunch.welcomeScreen.WelcomeActivity;

@PerActivity
@Component(
  modules = FirstLaunchModule.class,
  dependencies = ApplicationComponent.class
)
public interface FirstLaunchComponent {
  void inject(ShopCountryActivity activity);

  void inject(WelcomeActivity activity);

  void inject(RegistrationActivity activity);

  void inject(LoginActivity activity);

}
