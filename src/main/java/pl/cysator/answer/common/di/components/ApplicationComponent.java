/*
 * Root Dagger component of the app, built from ApplicationModule, NetModule and ValidationModule
 * with no component dependencies. Components that depend on it, such as ActivityComponent and
 * AnswearComponent, can only use what its provision methods expose. Adding a binding to a module
 * is therefore not enough for them; it must also be listed here. @Singleton bindings are created
 * once per instance of this component, and inject(AnswearApp) fills the application object's
 * fields.
 */
package pl.cysator.answer.common.di.components;

import dagger.Component;

import java.util.regex.Pattern;

import javax.inject.Singleton;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.AnswearAuthorizationService;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.di.annotations.CityStreetMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.EmailRegExp;
import pl.cysator.answer.common.di.annotations.HouseNumberMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.NameMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.NameSurnameRegExp;
import pl.cysator.answer.common.di.annotations.PasswordRegExp;
import pl.cysator.answer.common.di.annotations.PhoneRegExp;
import pl.cysator.answer.common.di.annotations.PostCodeRegExp;
import pl.cysator.answer.common.di.annotations.SurnameMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.TaxIdRegExp;
import pl.cysator.answer.common.di.modules.ApplicationModule;
import pl.cysator.answer.common.di.modules.NetModule;
import pl.cysator.answer.common.di.modules.ValidationModule;
import pl.cysator.answer.common.fcm.FCMCommunicationService;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.FirebaseAnalyticsUtils;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.image.LocalImageLoader;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.MemoryCategoriesStore;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.RealmCategoriesStore;
import pl.cysator.answer.dashboard.brands.model.MemoryBrandStore;
import pl.cysator.answer.dashboard.products.filters.model.ProductsFilterRepository;
import pl.cysator.answer.dashboard.products.model.MemoryProductsStore;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;

@Singleton
@Component(modules = {ApplicationModule.class, NetModule.class, ValidationModule.class})
public interface ApplicationComponent {

    @PhoneRegExp
    Pattern phonePattern();

    @PostCodeRegExp
    Pattern zipPattern();

    // Only this component exposes the password pattern; AnswearComponent does not pass it on.
    @PasswordRegExp
    Pattern passPattern();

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

    // Read by the splash activity injection in DaggerActivityComponent, together with preferences
    // and analyticsUtils.
    LocaleManager locale();

    //android

    AnswearPreferences preferences();

    AnalyticsUtils analyticsUtils();

    FirebaseAnalyticsUtils firebaseAnalytics();

    LocalImageLoader localImageLoader();

    FCMCommunicationService fcmCommunicationService();

    //repositories
    UserRepository userRepository();
    StatisticsRepository statisticsRepository();
    ProductRepository productRepository();
    ProductsFilterRepository productsFilterRepository();
    ClosetRepository closetRepository();
    BasketRepository basketRepository();
    ArticlesMessagesRepository articleRepository();

    //stores
    RealmCategoriesStore realmCategories();
    MemoryBrandStore brandStore();
    MemoryProductsStore productStore();
    MemoryCategoriesStore categoriesStore();

    //api//auth
    AnswearApiService apiService();

    // AnswearComponent re-exports apiService under the name api, but not the authorization service
    // or the configuration provider.
    AnswearAuthorizationService authService();

    AnswearAPIConfigurationProvider configurationProvider();

    // Injected fields of AnswearApp stay null until this is called with that instance.
    void inject(AnswearApp app);

    // ResourceProvider and AnswearMessagesProvider are re-exported by AnswearComponent too, so its
    // dependents see the bindings made here.
    ResourceProvider resourceProvider();
    AnswearMessagesProvider messagesProvider();

}
