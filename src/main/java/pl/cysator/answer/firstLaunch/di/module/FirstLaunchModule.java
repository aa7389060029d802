/*
 * Tells the dependency graph which concrete presenter to supply for each of four presenter
 * interfaces used during first launch: login, registration, shop-country choice and welcome
 * screen. Each binding is only an alias, so the presenter's own injectable constructor decides how
 * it is built.
 */
package pl.cysator.answer.firstLaunch.di.module;

import dagger.Binds;

import pl.cysator.answer.authorization.login.mvp.LoginMvp;
import pl.cysator.answer.authorization.login.mvp.LoginPresenter;
import pl.cysator.answer.authorization.registration.mvp.RegistrationMvp;
import pl.cysator.answer.authorization.registration.mvp.RegistrationPresenter;
import pl.cysator.answer.firstLaunch.shop.mvp.ShopCountryMvp;
import pl.cysator.answer.firstLaunch.shop.mvp.ShopCountryPresenter;
import pl.cysator.answer.firstLaunch.welcomeScreen.mvp.WelcomePresenter;
import pl.cysator.answer.firstLaunch.welcomeScreen.mvp.WelcomeScreenMvp;

@dagger.Module
public abstract class FirstLaunchModule {
    public static final String TAG = "FirstLaunchModule";

    /**
     * Any injection point asking for the interface receives the class given as parameter; no
     * instance is created by this method.
     */
    @Binds
    abstract LoginMvp.LoginPresenter loginPresenter(LoginPresenter presenter);
    @Binds
    abstract RegistrationMvp.RegistrationPresenter registrationPresenter(RegistrationPresenter presenter);
    @Binds
    abstract ShopCountryMvp.ShopCountryPresenter shopCountryPresenter(ShopCountryPresenter presenter);
    @Binds
    abstract WelcomeScreenMvp.WelcomePresenter welcomePresenter(WelcomePresenter presenter);

}
