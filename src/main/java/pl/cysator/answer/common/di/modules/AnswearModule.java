/*
 * Declares presenter and store bindings that the dependency graph resolves by return type. Every
 * method except searchPresenter carries @PerUser, so within one component of that scope each of
 * those bindings is built once and shared. searchPresenter is unscoped and creates a new presenter
 * per request. The first five methods build their objects with explicit constructor calls from
 * graph-supplied arguments. The remaining ones receive a concrete presenter that the graph has
 * already built and re-expose it under its MVP interface type.
 */
package pl.cysator.answer.common.di.modules;

import dagger.Provides;

import pl.cysator.answer.authorization.registration.UserDataValidator;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.di.annotations.DeliveryPresenter;
import pl.cysator.answer.common.di.annotations.PaymentPresenter;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.products.filters.model.ProductsFilterRepository;
import pl.cysator.answer.dashboard.products.filters.mvp.ProductsFilterMvp;
import pl.cysator.answer.dashboard.products.filters.mvp.ProductsFilterPresenter;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp.AnswearClubMvp;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp.AnswearClubPresenter;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.mvp.ContactAnswearMvp;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.mvp.ContactAnswearPresenter;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.MyOrdersMvp;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.MyOrdersPresenter;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.OrderDetailsMvp;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.OrderDetailsPresenter;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ChangeShopMvp;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ChangeShopPresenter;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.SettingsMvp;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.SettingsPresenter;
import pl.cysator.answer.dashboard.search.SearchPresenter;
import pl.cysator.answer.dashboard.search.SearchPresenterImp;
import pl.cysator.answer.dashboard.search.model.SearchInputPersistenceStorage;
import pl.cysator.answer.dashboard.search.model.SearchInputRepository;
import pl.cysator.answer.dashboard.search.model.SearchInputStore;
import pl.cysator.answer.paymentAndDelivery.mvp.DeliveryTypeMvp;
import pl.cysator.answer.paymentAndDelivery.mvp.DeliveryTypePresenter;
import pl.cysator.answer.paymentAndDelivery.mvp.HeaderTypeMvp;
import pl.cysator.answer.paymentAndDelivery.mvp.PaymentTypePresenter;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;
import pl.cysator.answer.staticArticles.mvp.ArticlesMvp;
import pl.cysator.answer.staticArticles.mvp.ArticlesPresenter;

@dagger.Module
public class AnswearModule {
    public static final String TAG = "AnswearModule";

    /**
     * Binds the concrete SearchInputStore type. This is a separate key from
     * SearchInputPersistenceStorage below, so the two bindings produce two different store objects
     * even within the same scope.
     */
    @Provides
    @PerUser
    SearchInputStore searchInputStore() {
        return new SearchInputStore();
    }

    /**
     * The filter repository, resource helper and user repository come from the graph. The
     * resulting presenter is shared for the lifetime of the per-user scope.
     */
    @Provides
    @PerUser
    ProductsFilterMvp.ProductsFilterPresenter productsFilterPresenter(ProductsFilterRepository productsFilterRepository, ResourceProvider resourceProvider,
                                                    UserRepository userRepository) {
        return new ProductsFilterPresenter(productsFilterRepository, resourceProvider, userRepository);
    }

    /**
     * All four constructor arguments are resolved by the graph. Argument order here must match
     * ContactAnswearPresenter's constructor.
     */
    @Provides
    @PerUser
    ContactAnswearMvp.ContactAnswearPresenter contactAnswearPresenter(UserRepository userRepository, UserDataValidator userDataValidator,
                                                    AnswearMessagesProvider answearMessagesProvider, ResourceProvider resourceProvider) {
        return new ContactAnswearPresenter(userRepository, userDataValidator, answearMessagesProvider, resourceProvider);
    }

    @Provides
    @PerUser
    ArticlesMvp.ArticlesPresenter articlesPresenter(ArticlesMessagesRepository repository) {
        return new ArticlesPresenter(repository);
    }

    /**
     * Returns a new SearchInputStore typed as the SearchInputPersistenceStorage interface. Code
     * injecting the interface and code injecting SearchInputStore directly do not see the same
     * object.
     */
    @Provides
    @PerUser
    SearchInputPersistenceStorage searchInputPersistenceStorage() {
        return new SearchInputStore();
    }

    /**
     * Without a scope annotation, each injection site gets its own SearchPresenterImp. The store
     * it receives is still the per-user SearchInputPersistenceStorage from the binding above.
     */
    @Provides
    SearchPresenter searchPresenter(SearchInputPersistenceStorage store, SearchInputRepository searchInputRepository, UserRepository userRepository){
        return new SearchPresenterImp(store, searchInputRepository, userRepository);
    }

    @Provides
    @PerUser
    AnswearClubMvp.AnswearClubPresenter answearClubPresenter(AnswearClubPresenter presenter){
        return presenter;
    }

    @Provides
    @PerUser
    @DeliveryPresenter
    DeliveryTypeMvp.DeliveryTypePresenter deliveryTypePresenter(DeliveryTypePresenter presenter){
        return presenter;
    }

    @Provides
    @PerUser
    MyOrdersMvp.MyOrdersPresenter myOrdersPresenter(MyOrdersPresenter presenter){
        return presenter;
    }

    @Provides
    @PerUser
    OrderDetailsMvp.OrderDetailsPresenter orderDetails(OrderDetailsPresenter presenter){
        return presenter;
    }

    @Provides
    @PerUser
    @PaymentPresenter
    HeaderTypeMvp.HeaderTypePresenter paymentPresenter(PaymentTypePresenter presenter){
        return presenter;
    }

    @Provides
    @PerUser
    SettingsMvp.SettingsPresenter settingsPresenter(SettingsPresenter presenter){
        return presenter;
    }

    /**
     * Bindings are matched by return type and qualifier, not by method name, so the name
     * shopCountryPresenter has no effect on which requests it satisfies.
     */
    @Provides
    @PerUser
    ChangeShopMvp.ChangeShopPresenter shopCountryPresenter(ChangeShopPresenter presenter){
        return presenter;
    }

}
