/*
 * Per-user Dagger component layered on ApplicationComponent, with DashboardAbstractModule and
 * AnswearModule added. Bindings it cannot make from its own modules are taken from the parent's
 * provision methods, so anything used here that comes from the parent must be exposed there. Its
 * own provision methods re-export validation patterns, repositories, the API and helpers so that
 * components built on it can reach them. The inject methods fill the fields of the checkout,
 * account, order and delivery activities, and plus opens a child component carrying a
 * DashboardModule.
 */
package pl.cysator.answer.common.di.components;

import dagger.Component;

import java.util.regex.Pattern;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.view.UserAddressActivity;
import pl.cysator.answer.checkout.userdata.UserDataActivity;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.di.annotations.CityStreetMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.EmailRegExp;
import pl.cysator.answer.common.di.annotations.HouseNumberMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.NameMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.NameSurnameRegExp;
import pl.cysator.answer.common.di.annotations.PhoneRegExp;
import pl.cysator.answer.common.di.annotations.PostCodeRegExp;
import pl.cysator.answer.common.di.annotations.SurnameMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.TaxIdRegExp;
import pl.cysator.answer.common.di.modules.AnswearModule;
import pl.cysator.answer.common.di.modules.DashboardAbstractModule;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.di.module.DashboardModule;
import pl.cysator.answer.dashboard.products.filters.view.ProductsFilterActivity;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.view.AnswearClubActivity;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view.ContactAnswearActivity;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.MyOrdersActivity;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.OrderDetailsActivity;
import pl.cysator.answer.dashboard.rightDrawer.settings.view.ChangeShopActivity;
import pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.ChangePasswordActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.view.EditUserDataActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view.UserAccountActivity;
import pl.cysator.answer.dashboard.search.SearchActivity;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;
import pl.cysator.answer.paymentAndDelivery.view.DeliveryTypeActivity;
import pl.cysator.answer.paymentAndDelivery.view.PaymentTypeActivity;
import pl.cysator.answer.staticArticles.view.ArticlesActivity;

@PerUser
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        DashboardAbstractModule.class, AnswearModule.class
    }
)
public interface AnswearComponent {

    // Patterns are matched by qualifier, not by method name, so each annotation here must equal
    // the one on the binding it should receive; the @PasswordRegExp pattern is not re-exported, so
    // components built on this one cannot obtain it.
    @PhoneRegExp
    Pattern phonePattern();

    @PostCodeRegExp
    Pattern zipPattern();

    @EmailRegExp
    Pattern emailPattern();

    @TaxIdRegExp
    Pattern taxRegExp();

    @NameSurnameRegExp
    Pattern nameSurnameExp();

    @NameMaxLengthRegExp
    Pattern nameMaxLengthPattern();

    @SurnameMaxLengthRegExp
    Pattern surnameMaxLengthPattern();

    @CityStreetMaxLengthRegExp
    Pattern cityStreetMaxLengthPattern();

    @HouseNumberMaxLengthRegExp
    Pattern houseNumberMaxLengthPattern();

    AnalyticsUtils analyticsUtils();

    //repositories
    UserRepository userRepo();
    ProductRepository productRepo();
    // DeliveryRepository and PaymentRepository are not exposed by ApplicationComponent, so their
    // bindings come from this component's own graph.
    DeliveryRepository deliveryRepo();
    PaymentRepository paymentRepo();

    // Each members-injection method fills the @Inject fields of exactly the declared class and its
    // superclasses, so a subclass passed here gets none of the fields it adds itself.
    void inject(SearchActivity searchActivity);

    void inject(EditUserDataActivity editAccountActivity);

    void inject(UserDataActivity userDataActivity);

    void inject(UserAccountActivity userAccountActivity);

    void inject(ChangeShopActivity changeShopActivity);

    void inject(ChangePasswordActivity profileActivity);

    void inject(MyOrdersActivity myOrdersActivity);

    void inject(OrderDetailsActivity orderDetailsActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(ArticlesActivity articlesActivity);

    void inject(ProductsFilterActivity filterActivity);

    void inject(ContactAnswearActivity contactAnswearActivity);

    void inject(AnswearClubActivity answearClubActivity);

    void inject(DeliveryTypeActivity deliveryTypeActivity);

    void inject(PaymentTypeActivity deliveryTypeActivity);

    void inject(UserAddressActivity userAddressActivity);

    AnswearMessagesProvider messagesProvider();

    AnswearApiService api();

    // AddressRepository is not exposed by ApplicationComponent, so it is bound within this
    // component.
    AddressRepository repository();

    AnswearPreferences preferences();

    ResourceProvider resourceProvider();

    // Creates AnswearActivityComponent with the given DashboardModule; it builds on this
    // component's bindings, including the per-user ones, without re-declaring them.
    AnswearActivityComponent plus(DashboardModule dashboardModule);
}
