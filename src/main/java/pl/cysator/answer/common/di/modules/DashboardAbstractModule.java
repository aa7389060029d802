/*
 * Binds dashboard interfaces to their implementing classes for Dagger without provider bodies:
 * each abstract @Binds method declares that a request for its return type is served by its
 * parameter's type. Five bindings carry @PerUser, so one instance is kept per component of that
 * scope; productDetailsPresenter has no scope.
 */
package pl.cysator.answer.common.di.modules;

import dagger.Binds;

import javax.inject.Named;

import pl.cysator.answer.common.di.annotations.UserAddressPresenter;
import pl.cysator.answer.dashboard.brands.model.BrandsStore;
import pl.cysator.answer.dashboard.brands.model.NetworkBrandStore;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.products.details.mvp.ProductDetailsMvp;
import pl.cysator.answer.dashboard.products.details.mvp.ProductDetailsPresenter;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.mvp.ChangePasswordMvp;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.mvp.ChangePasswordPresenter;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.mvp.EditUserDataMvp;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.mvp.EditUserDataPresenter;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.mvp.UserAccountMvp;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.mvp.UserAccountPresenter;

@dagger.Module
public abstract class DashboardAbstractModule {

    @Binds
    @PerUser
    abstract UserAccountMvp.UserAccountPresenter userAccountPresenter(UserAccountPresenter userAccountPresenter);

    @Binds
    @PerUser
    abstract EditUserDataMvp.EditUserDataPresenter editUserDataPresenter(EditUserDataPresenter editUserDataPresenter);

    @Binds
    @PerUser
    abstract ChangePasswordMvp.ChangePasswordPresenter changePasswordPresenter(ChangePasswordPresenter changePasswordPresenter);

    /**
     * With no scope on this binding, each injection gets whatever the ProductDetailsPresenter
     * binding yields, a new presenter unless that class is scoped itself.
     */
    @Binds
    abstract ProductDetailsMvp.ProductDetailsPresenter productDetailsPresenter(ProductDetailsPresenter productDetailsPresenter);

    @Binds
    @Named("network_store")
    @PerUser
    abstract BrandsStore networkStore(NetworkBrandStore networkBrandStore);

    /**
     * The class shares its simple name with the imported qualifier annotation, so it is written
     * fully qualified; the binding maps the class to itself under that qualifier.
     */
    @Binds
    @UserAddressPresenter
    @PerUser
    abstract pl.cysator.answer.address.mvp.UserAddressPresenter addressPresenter(pl.cysator.answer.address.mvp.UserAddressPresenter userAddressPresenter);
}
