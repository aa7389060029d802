/*
 * Builds and holds the object graph for the app's screens: it turns one ApplicationComponent plus
 * an AnswearModule into presenters, repositories and validators, then writes them into activities
 * and fragments through their members-injector helpers. Builder collects the inputs, the
 * constructor runs initialize once to wire every Provider field in dependency order, and each
 * inject method later pulls values from those providers. Providers wrapped in DoubleCheck cache
 * one instance for this component's lifetime, while the small getX helpers build a fresh object on
 * every call. The nested AnswearActivityComponentImpl, made by plus, adds dashboard-level bindings
 * and reuses this object's fields, so it must only be created after initialize has run.
 */
package pl.cysator.answer.common.di.components;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.DoubleCheck;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.AddressRepository_Factory;
import pl.cysator.answer.address.model.AddressValidator_Factory;
import pl.cysator.answer.address.mvp.UserAddressPresenter;
import pl.cysator.answer.address.mvp.UserAddressPresenter_Factory;
import pl.cysator.answer.address.view.AddressActivity_MembersInjector;
import pl.cysator.answer.address.view.UserAddressActivity;
import pl.cysator.answer.address.view.UserAddressActivity_MembersInjector;
import pl.cysator.answer.authorization.registration.UserDataValidator_Factory;
import pl.cysator.answer.checkout.userdata.UserDataActivity;
import pl.cysator.answer.checkout.userdata.UserDataActivity_MembersInjector;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.di.modules.AnswearModule;
import pl.cysator.answer.common.di.modules.AnswearModule_AnswearClubPresenterFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_ArticlesPresenterFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_ContactAnswearPresenterFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_DeliveryTypePresenterFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_MyOrdersPresenterFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_OrderDetailsFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_PaymentPresenterFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_ProductsFilterPresenterFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_SearchInputPersistenceStorageFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_SearchInputStoreFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_SearchPresenterFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_SettingsPresenterFactory;
import pl.cysator.answer.common.di.modules.AnswearModule_ShopCountryPresenterFactory;
import pl.cysator.answer.common.fcm.FCMCommunicationService;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.board.leftDrawer.model.CategoriesRepository;
import pl.cysator.answer.dashboard.board.leftDrawer.model.CategoriesRepository_Factory;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.MemoryCategoriesStore;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.NetworkCategoriesStore;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.NetworkCategoriesStore_Factory;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.RealmCategoriesStore;
import pl.cysator.answer.dashboard.board.mvp.DashboardMvp;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.dashboard.board.view.DashboardActivity_MembersInjector;
import pl.cysator.answer.dashboard.brands.model.BrandRepository_Factory;
import pl.cysator.answer.dashboard.brands.model.MemoryBrandStore;
import pl.cysator.answer.dashboard.brands.model.NetworkBrandStore_Factory;
import pl.cysator.answer.dashboard.brands.mvp.BrandsMvp;
import pl.cysator.answer.dashboard.brands.view.BrandsFragment;
import pl.cysator.answer.dashboard.brands.view.BrandsFragment_MembersInjector;
import pl.cysator.answer.dashboard.categories.mvp.CategoriesPresenter;
import pl.cysator.answer.dashboard.categories.view.CategoriesFragment;
import pl.cysator.answer.dashboard.categories.view.CategoriesFragment_MembersInjector;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.di.module.DashboardModule;
import pl.cysator.answer.dashboard.di.module.DashboardModule_BasketPresenterFactory;
import pl.cysator.answer.dashboard.di.module.DashboardModule_BrandsPresenterFactory;
import pl.cysator.answer.dashboard.di.module.DashboardModule_ClosetPresenterFactory;
import pl.cysator.answer.dashboard.di.module.DashboardModule_DashboardPresenterFactory;
import pl.cysator.answer.dashboard.di.module.DashboardModule_DashboardTilesPresenterFactory;
import pl.cysator.answer.dashboard.di.module.DashboardModule_IndexedAppPresenterFactory;
import pl.cysator.answer.dashboard.di.module.DashboardModule_OrderSummaryPresenterFactory;
import pl.cysator.answer.dashboard.di.module.DashboardModule_ProductDetailsContainerPresenterFactory;
import pl.cysator.answer.dashboard.di.module.DashboardModule_ProductListPresenterFactory;
import pl.cysator.answer.dashboard.di.module.DashboardModule_ProfilePresenterFactory;
import pl.cysator.answer.dashboard.orderSummary.mvp.OrderSummaryMvp;
import pl.cysator.answer.dashboard.orderSummary.mvp.OrderSummaryPresenter;
import pl.cysator.answer.dashboard.orderSummary.view.OrderSummaryFragment;
import pl.cysator.answer.dashboard.orderSummary.view.OrderSummaryFragment_MembersInjector;
import pl.cysator.answer.dashboard.products.details.mvp.ProductDetailsContainerMvp;
import pl.cysator.answer.dashboard.products.details.mvp.ProductDetailsPresenter;
import pl.cysator.answer.dashboard.products.details.view.ProductDetailsView;
import pl.cysator.answer.dashboard.products.details.view.ProductDetailsView_MembersInjector;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment_MembersInjector;
import pl.cysator.answer.dashboard.products.filters.model.ProductsFilterRepository;
import pl.cysator.answer.dashboard.products.filters.mvp.ProductsFilterMvp;
import pl.cysator.answer.dashboard.products.filters.view.ProductsFilterActivity;
import pl.cysator.answer.dashboard.products.filters.view.ProductsFilterActivity_MembersInjector;
import pl.cysator.answer.dashboard.products.list.mvp.ProductsListMvp;
import pl.cysator.answer.dashboard.products.list.view.ProductListFragment;
import pl.cysator.answer.dashboard.products.list.view.ProductListFragment_MembersInjector;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp.AnswearClubMvp;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp.AnswearClubPresenter;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp.AnswearClubPresenter_Factory;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.view.AnswearClubActivity;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.view.AnswearClubActivity_MembersInjector;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.mvp.ContactAnswearMvp;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view.ContactAnswearActivity;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view.ContactAnswearActivity_MembersInjector;
import pl.cysator.answer.dashboard.rightDrawer.mvp.ProfileMvp;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersRepository;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersRepository_Factory;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.realm.RealmDataStore;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.realm.RealmDataStore_Factory;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.MyOrdersMvp;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.MyOrdersPresenter;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.MyOrdersPresenter_Factory;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.OrderDetailsMvp;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.OrderDetailsPresenter;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.mvp.OrderDetailsPresenter_Factory;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.MyOrdersActivity;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.MyOrdersActivity_MembersInjector;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.OrderDetailsActivity;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.OrderDetailsActivity_MembersInjector;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ChangeShopMvp;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ChangeShopPresenter;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ChangeShopPresenter_Factory;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.SettingsMvp;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.SettingsPresenter;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.SettingsPresenter_Factory;
import pl.cysator.answer.dashboard.rightDrawer.settings.view.ChangeShopActivity;
import pl.cysator.answer.dashboard.rightDrawer.settings.view.ChangeShopActivity_MembersInjector;
import pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsActivity;
import pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsActivity_MembersInjector;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.ChangePasswordActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.ChangePasswordActivity_MembersInjector;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.mvp.ChangePasswordPresenter;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.mvp.ChangePasswordPresenter_Factory;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.mvp.EditUserDataPresenter;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.mvp.EditUserDataPresenter_Factory;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.view.EditUserDataActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.view.EditUserDataActivity_MembersInjector;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.mvp.UserAccountPresenter;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.mvp.UserAccountPresenter_Factory;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view.UserAccountActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view.UserAccountActivity_MembersInjector;
import pl.cysator.answer.dashboard.rightDrawer.view.ProfileView;
import pl.cysator.answer.dashboard.rightDrawer.view.ProfileView_MembersInjector;
import pl.cysator.answer.dashboard.search.SearchActivity;
import pl.cysator.answer.dashboard.search.SearchActivity_MembersInjector;
import pl.cysator.answer.dashboard.search.SearchFragment;
import pl.cysator.answer.dashboard.search.SearchFragment_MembersInjector;
import pl.cysator.answer.dashboard.search.SearchPresenter;
import pl.cysator.answer.dashboard.search.model.SearchInputPersistenceStorage;
import pl.cysator.answer.dashboard.search.model.SearchInputRepository;
import pl.cysator.answer.dashboard.search.model.SearchInputStore;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.basket.mvp.BasketMvp;
import pl.cysator.answer.dashboard.storage.basket.mvp.BasketPresenter_Factory;
import pl.cysator.answer.dashboard.storage.basket.view.BasketFragment;
import pl.cysator.answer.dashboard.storage.basket.view.BasketFragment_MembersInjector;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.dashboard.storage.closet.mvp.ClosetMvp;
import pl.cysator.answer.dashboard.storage.closet.mvp.ClosetPresenter;
import pl.cysator.answer.dashboard.storage.closet.mvp.ClosetPresenter_Factory;
import pl.cysator.answer.dashboard.storage.closet.view.ClosetFragment;
import pl.cysator.answer.dashboard.storage.closet.view.ClosetFragment_MembersInjector;
import pl.cysator.answer.dashboard.tiles.model.TilesRepository;
import pl.cysator.answer.dashboard.tiles.model.TilesRepository_Factory;
import pl.cysator.answer.dashboard.tiles.mvp.DashboardTilePresenter;
import pl.cysator.answer.dashboard.tiles.mvp.DashboardTilePresenter_Factory;
import pl.cysator.answer.dashboard.tiles.mvp.DashboardTilesMvp;
import pl.cysator.answer.dashboard.tiles.view.DashboardTilesFragment;
import pl.cysator.answer.dashboard.tiles.view.DashboardTilesFragment_MembersInjector;
import pl.cysator.answer.indexing.IndexedAppActivity;
import pl.cysator.answer.indexing.IndexedAppActivity_MembersInjector;
import pl.cysator.answer.indexing.IndexedAppMvp;
import pl.cysator.answer.indexing.IndexedAppPresenter_Factory;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository_Factory;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository_Factory;
import pl.cysator.answer.paymentAndDelivery.mvp.DeliveryTypeMvp;
import pl.cysator.answer.paymentAndDelivery.mvp.DeliveryTypePresenter;
import pl.cysator.answer.paymentAndDelivery.mvp.DeliveryTypePresenter_Factory;
import pl.cysator.answer.paymentAndDelivery.mvp.HeaderTypeMvp;
import pl.cysator.answer.paymentAndDelivery.mvp.PaymentTypePresenter;
import pl.cysator.answer.paymentAndDelivery.mvp.PaymentTypePresenter_Factory;
import pl.cysator.answer.paymentAndDelivery.view.DeliveryTypeActivity;
import pl.cysator.answer.paymentAndDelivery.view.DeliveryTypeActivity_MembersInjector;
import pl.cysator.answer.paymentAndDelivery.view.PaymentTypeActivity;
import pl.cysator.answer.paymentAndDelivery.view.PaymentTypeActivity_MembersInjector;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;
import pl.cysator.answer.staticArticles.mvp.ArticlesMvp;
import pl.cysator.answer.staticArticles.view.ArticlesActivity;
import pl.cysator.answer.staticArticles.view.ArticlesActivity_MembersInjector;

/**
 * Implements the AnswearComponent contract by delegation: things owned by the application come
 * from applicationComponent, with a null check on every read, and things owned here come from
 * provider fields. Most fields are assigned once in initialize and are never reassigned, so the
 * object graph is fixed once construction returns.
 */
public final class DaggerAnswearComponent implements AnswearComponent {
  /**
   * Reads the user repository from applicationComponent on each get(), so it holds no state of its
   * own; it is passed to many factories in initialize and in the dashboard subcomponent.
   */
  private UserRepositoryProvider userRepositoryProvider;

  private MessagesProviderProvider messagesProviderProvider;

  private ArticleRepositoryProvider articleRepositoryProvider;

  /**
   * Cached provider of the concrete AnswearClubPresenter: the first get() builds it from the user
   * repository, the messages provider and the article repository, and later calls return that same
   * object.
   */
  private Provider<AnswearClubPresenter> answearClubPresenterProvider;

  /**
   * Cached provider of the interface-typed presenter the activity receives; it passes the concrete
   * presenter above through the AnswearModule method, so the module method runs at most once per
   * component.
   */
  private Provider<AnswearClubMvp.AnswearClubPresenter>
      answearClubPresenterProvider2;

  /**
   * Thin lookup of the resource provider, passed to almost every presenter factory and to the
   * address, category and validator factories.
   */
  private ResourceProviderProvider resourceProviderProvider;

  /**
   * Thin lookup of the API service, shared by the delivery, payment, address, orders, tiles and
   * category network stores.
   */
  private ApiServiceProvider apiServiceProvider;

  /**
   * Cached, so the delivery repository handed to UserAccountPresenter and DeliveryTypePresenter is
   * the same instance that deliveryRepo() returns.
   */
  private Provider<DeliveryRepository> deliveryRepositoryProvider;

  /**
   * Cached; the one payment repository serves UserAccountPresenter, PaymentTypePresenter and
   * paymentRepo().
   */
  private Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Cached; the one address repository built from the API service and the resource provider serves
   * UserAccountPresenter, UserAddressPresenter and repository().
   */
  private Provider<AddressRepository> addressRepositoryProvider;

  /**
   * Cached user-account presenter that combines the user, delivery, payment and address
   * repositories; each UserAccountActivity injected through this component gets the same instance.
   */
  private Provider<UserAccountPresenter> userAccountPresenterProvider;

  /**
   * Each of these Pattern lookups asks applicationComponent on every get(); they feed the
   * user-data and address validator factories and are never cached here.
   */
  private PassPatternProvider passPatternProvider;

  private PhonePatternProvider phonePatternProvider;

  private NameSurnameExpProvider nameSurnameExpProvider;

  private NameMaxLengthPatternProvider nameMaxLengthPatternProvider;

  private SurnameMaxLengthPatternProvider surnameMaxLengthPatternProvider;

  /**
   * Not wrapped in DoubleCheck, so every presenter that depends on the user-data validator gets
   * its own new validator when that presenter is first built.
   */
  private UserDataValidator_Factory userDataValidatorProvider;

  /**
   * Cached change-password presenter built from the resource provider, a fresh user-data
   * validator, the API service and the messages provider.
   */
  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  /**
   * Thin lookup of the products filter repository owned by applicationComponent.
   */
  private ProductsFilterRepositoryProvider productsFilterRepositoryProvider;

  /**
   * Cached; the AnswearModule method builds the filter presenter from the filter repository, the
   * resource provider and the user repository.
   */
  private Provider<ProductsFilterMvp.ProductsFilterPresenter>
      productsFilterPresenterProvider;

  /**
   * Cached edit-user-data presenter; injectEditUserDataActivity and injectUserDataActivity both
   * read it, so the two screens share one instance.
   */
  private Provider<EditUserDataPresenter> editUserDataPresenterProvider;

  /**
   * Cached contact presenter from AnswearModule; both this component and the dashboard
   * subcomponent inject this same instance.
   */
  private Provider<ContactAnswearMvp.ContactAnswearPresenter>
      contactAnswearPresenterProvider;

  /**
   * Concrete delivery-type presenter, cached; the field below exposes it under the DeliveryTypeMvp
   * interface through the module.
   */
  private Provider<DeliveryTypePresenter> deliveryTypePresenterProvider;

  private Provider<DeliveryTypeMvp.DeliveryTypePresenter>
      deliveryTypePresenterProvider2;

  /**
   * Concrete payment-type presenter, cached; the next field republishes it as a HeaderTypeMvp
   * presenter through AnswearModule.
   */
  private Provider<PaymentTypePresenter> paymentTypePresenterProvider;

  private Provider<HeaderTypeMvp.HeaderTypePresenter> paymentPresenterProvider;

  /**
   * Address-only patterns; together with the phone, name and surname lookups above they make up
   * the inputs of the address validator.
   */
  private ZipPatternProvider zipPatternProvider;

  private TaxRegExpProvider taxRegExpProvider;

  private CityStreetMaxLengthPatternProvider cityStreetMaxLengthPatternProvider;

  private HouseNumberMaxLengthPatternProvider houseNumberMaxLengthPatternProvider;

  /**
   * Unscoped, like the user-data validator, so each get() makes a new address validator; it is
   * read only once, when the cached UserAddressPresenter is built.
   */
  private AddressValidator_Factory addressValidatorProvider;

  /**
   * Thin lookup of app preferences, used by the address, change-shop, dashboard, brands, profile,
   * tiles and indexing bindings.
   */
  private PreferencesProvider preferencesProvider;

  private Provider<UserAddressPresenter> userAddressPresenterProvider;

  /**
   * Cached search input store from AnswearModule; the settings presenter is its only reader in
   * this component.
   */
  private Provider<SearchInputStore> searchInputStoreProvider;

  /**
   * Concrete settings presenter, cached; the field below exposes it through the module as the
   * SettingsMvp presenter.
   */
  private Provider<SettingsPresenter> settingsPresenterProvider;

  private Provider<SettingsMvp.SettingsPresenter> settingsPresenterProvider2;

  /**
   * Thin lookup of the LocaleManager, used by the change-shop presenter and the dashboard
   * presenter.
   */
  private LocaleProvider localeProvider;

  /**
   * The in-memory categories store from applicationComponent, one of three sources the categories
   * repository combines.
   */
  private CategoriesStoreProvider categoriesStoreProvider;

  /**
   * Unscoped factory: each get() makes a new network categories store from the API service and the
   * resource provider.
   */
  private NetworkCategoriesStore_Factory networkCategoriesStoreProvider;

  private RealmCategoriesProvider realmCategoriesProvider;

  /**
   * Unscoped, so each get() builds a new CategoriesRepository around the memory store, a new
   * network store and the Realm store; the change-shop and indexed-app presenters each pull one
   * when first created.
   */
  private CategoriesRepository_Factory categoriesRepositoryProvider;

  /**
   * Thin lookups of the closet and basket repositories; applicationComponent owns them, and this
   * component only forwards them to presenters.
   */
  private ClosetRepositoryProvider closetRepositoryProvider;

  private BasketRepositoryProvider basketRepositoryProvider;

  /**
   * Cached change-shop presenter with seven dependencies, including a categories repository and
   * the closet and basket repositories; the next field wraps it through the module.
   */
  private Provider<ChangeShopPresenter> changeShopPresenterProvider;

  private Provider<ChangeShopMvp.ChangeShopPresenter>
      shopCountryPresenterProvider;

  /**
   * Cached Realm data store with no inputs, so the orders repository below always gets the one
   * store.
   */
  private Provider<RealmDataStore> realmDataStoreProvider;

  /**
   * Cached orders repository over the Realm store and the API service; the my-orders and
   * order-details presenters and the dashboard profile presenter all share it.
   */
  private Provider<OrdersRepository> ordersRepositoryProvider;

  /**
   * The my-orders and order-details presenters each come in two cached layers: the concrete
   * presenter, then its interface view produced by AnswearModule.
   */
  private Provider<MyOrdersPresenter> myOrdersPresenterProvider;

  private Provider<MyOrdersMvp.MyOrdersPresenter> myOrdersPresenterProvider2;

  private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  private Provider<OrderDetailsMvp.OrderDetailsPresenter> orderDetailsProvider;

  /**
   * Cached articles presenter, built by the module straight from the article repository without a
   * concrete middle layer.
   */
  private Provider<ArticlesMvp.ArticlesPresenter> articlesPresenterProvider;

  /**
   * Cached search-input persistence storage; every SearchPresenter built by getSearchPresenter
   * shares this single instance.
   */
  private Provider<SearchInputPersistenceStorage>
      searchInputPersistenceStorageProvider;

  /**
   * Kept as a field only because getSearchPresenter calls the module method directly; the provider
   * factories receive builder.answearModule instead.
   */
  private AnswearModule answearModule;

  /**
   * These lookups (statistics, configuration, the FCMCommunicationService, the brand store and the
   * product repository) are read only by the dashboard subcomponent's initialize.
   */
  private StatisticsRepositoryProvider statisticsRepositoryProvider;

  private ConfigurationProvider configurationProvider;

  private FcmCommunicationServiceProvider fcmCommunicationServiceProvider;

  private BrandStoreProvider brandStoreProvider;

  private ProductRepositoryProvider productRepositoryProvider;

  /**
   * Cached tiles repository over the API service; only the dashboard tile presenter in the
   * subcomponent reads it.
   */
  private Provider<TilesRepository> tilesRepositoryProvider;

  /**
   * Source of every application-wide dependency; each read through it is checked with checkNotNull
   * and fails with a NullPointerException if applicationComponent returns null.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private so that Builder.build is the only way in; it runs after build has checked that
   * applicationComponent is set and has filled in a default module.
   */
  private DaggerAnswearComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder each time; nothing is shared between builders or the components they
   * make.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new SearchInputRepository around the API service on every call; it is not cached, so
   * each SearchPresenter gets its own.
   */
  private SearchInputRepository getSearchInputRepository() {
    return new SearchInputRepository(checkNotNull(applicationComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new SearchPresenter on each call by passing the cached persistence storage, a fresh
   * search input repository and the user repository to the module method. For example, injecting
   * one SearchActivity and two SearchFragments gives three presenters that share one storage
   * object.
   */
  private SearchPresenter getSearchPresenter() {
    return AnswearModule_SearchPresenterFactory.proxySearchPresenter(answearModule, searchInputPersistenceStorageProvider.get(), getSearchInputRepository(), checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new ProductDetailsPresenter on each call from five applicationComponent objects; only
   * the dashboard subcomponent's injectProductDetailsView uses it.
   */
  private ProductDetailsPresenter getProductDetailsPresenter() {
    return new ProductDetailsPresenter(checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.closetRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.messagesProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Direct-construction twin of the networkCategoriesStoreProvider factory, used by
   * getCategoriesRepository for a fresh network store.
   */
  private NetworkCategoriesStore getNetworkCategoriesStore() {
    return new NetworkCategoriesStore(checkNotNull(applicationComponent.apiService(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new CategoriesRepository on each call from the memory store, a new network store and
   * the Realm store; getCategoriesPresenter in the subcomponent relies on it.
   */
  private CategoriesRepository getCategoriesRepository() {
    return new CategoriesRepository(checkNotNull(applicationComponent.categoriesStore(), "Cannot return null from a non-@Nullable component method"), getNetworkCategoriesStore(), checkNotNull(applicationComponent.realmCategories(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wires every provider field in order. Factory.create and DoubleCheck.provider are given the
   * current field values, so each provider must be assigned before any line that passes it in;
   * moving a line above its dependency would pass null and fail on first get().
   */
  private void initialize(final Builder builder) {
    // Stored first because the helper methods and the inject methods read applicationComponent
    // directly rather than through providers.
    this.applicationComponent = builder.applicationComponent;
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    this.messagesProviderProvider = new MessagesProviderProvider(builder.applicationComponent);
    this.articleRepositoryProvider = new ArticleRepositoryProvider(builder.applicationComponent);
    // DoubleCheck.provider caches the first object its wrapped factory returns and hands back that
    // object on every later get() for this component's lifetime.
    this.answearClubPresenterProvider = DoubleCheck.provider(AnswearClubPresenter_Factory.create(userRepositoryProvider, messagesProviderProvider, articleRepositoryProvider));
    // Depends on the cached concrete presenter above, so the module method receives the same
    // AnswearClubPresenter each time and itself runs only once.
    this.answearClubPresenterProvider2 = DoubleCheck.provider(AnswearModule_AnswearClubPresenterFactory.create(builder.answearModule, answearClubPresenterProvider));
    this.resourceProviderProvider = new ResourceProviderProvider(builder.applicationComponent);
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    this.deliveryRepositoryProvider = DoubleCheck.provider(DeliveryRepository_Factory.create(apiServiceProvider));
    this.paymentRepositoryProvider = DoubleCheck.provider(PaymentRepository_Factory.create(apiServiceProvider));
    this.addressRepositoryProvider = DoubleCheck.provider(AddressRepository_Factory.create(apiServiceProvider, resourceProviderProvider));
    this.userAccountPresenterProvider = DoubleCheck.provider(UserAccountPresenter_Factory.create(resourceProviderProvider, userRepositoryProvider, deliveryRepositoryProvider, paymentRepositoryProvider, addressRepositoryProvider));
    this.passPatternProvider = new PassPatternProvider(builder.applicationComponent);
    this.phonePatternProvider = new PhonePatternProvider(builder.applicationComponent);
    this.nameSurnameExpProvider = new NameSurnameExpProvider(builder.applicationComponent);
    this.nameMaxLengthPatternProvider = new NameMaxLengthPatternProvider(builder.applicationComponent);
    this.surnameMaxLengthPatternProvider = new SurnameMaxLengthPatternProvider(builder.applicationComponent);
    this.userDataValidatorProvider = UserDataValidator_Factory.create(resourceProviderProvider, passPatternProvider, phonePatternProvider, nameSurnameExpProvider, nameMaxLengthPatternProvider, surnameMaxLengthPatternProvider, messagesProviderProvider);
    // From here the user-data validator, which is unscoped, is shared as a factory: the
    // change-password, edit-user-data and contact presenters each get a new validator when first
    // built.
    this.changePasswordPresenterProvider = DoubleCheck.provider(ChangePasswordPresenter_Factory.create(resourceProviderProvider, userDataValidatorProvider, apiServiceProvider, messagesProviderProvider));
    this.productsFilterRepositoryProvider = new ProductsFilterRepositoryProvider(builder.applicationComponent);
    this.productsFilterPresenterProvider = DoubleCheck.provider(AnswearModule_ProductsFilterPresenterFactory.create(builder.answearModule, productsFilterRepositoryProvider, resourceProviderProvider, userRepositoryProvider));
    this.editUserDataPresenterProvider = DoubleCheck.provider(EditUserDataPresenter_Factory.create(userDataValidatorProvider, userRepositoryProvider, messagesProviderProvider, resourceProviderProvider));
    this.contactAnswearPresenterProvider = DoubleCheck.provider(AnswearModule_ContactAnswearPresenterFactory.create(builder.answearModule, userRepositoryProvider, userDataValidatorProvider, messagesProviderProvider, resourceProviderProvider));
    this.deliveryTypePresenterProvider = DoubleCheck.provider(DeliveryTypePresenter_Factory.create(resourceProviderProvider, deliveryRepositoryProvider));
    this.deliveryTypePresenterProvider2 = DoubleCheck.provider(AnswearModule_DeliveryTypePresenterFactory.create(builder.answearModule, deliveryTypePresenterProvider));
    this.paymentTypePresenterProvider = DoubleCheck.provider(PaymentTypePresenter_Factory.create(resourceProviderProvider, paymentRepositoryProvider));
    this.paymentPresenterProvider = DoubleCheck.provider(AnswearModule_PaymentPresenterFactory.create(builder.answearModule, paymentTypePresenterProvider));
    this.zipPatternProvider = new ZipPatternProvider(builder.applicationComponent);
    this.taxRegExpProvider = new TaxRegExpProvider(builder.applicationComponent);
    this.cityStreetMaxLengthPatternProvider = new CityStreetMaxLengthPatternProvider(builder.applicationComponent);
    this.houseNumberMaxLengthPatternProvider = new HouseNumberMaxLengthPatternProvider(builder.applicationComponent);
    this.addressValidatorProvider = AddressValidator_Factory.create(zipPatternProvider, taxRegExpProvider, phonePatternProvider, nameSurnameExpProvider, nameMaxLengthPatternProvider, surnameMaxLengthPatternProvider, cityStreetMaxLengthPatternProvider, houseNumberMaxLengthPatternProvider, messagesProviderProvider);
    this.preferencesProvider = new PreferencesProvider(builder.applicationComponent);
    this.userAddressPresenterProvider = DoubleCheck.provider(UserAddressPresenter_Factory.create(addressRepositoryProvider, addressValidatorProvider, messagesProviderProvider, preferencesProvider));
    this.searchInputStoreProvider = DoubleCheck.provider(AnswearModule_SearchInputStoreFactory.create(builder.answearModule));
    this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(resourceProviderProvider, userRepositoryProvider, searchInputStoreProvider));
    this.settingsPresenterProvider2 = DoubleCheck.provider(AnswearModule_SettingsPresenterFactory.create(builder.answearModule, settingsPresenterProvider));
    this.localeProvider = new LocaleProvider(builder.applicationComponent);
    this.categoriesStoreProvider = new CategoriesStoreProvider(builder.applicationComponent);
    this.networkCategoriesStoreProvider = NetworkCategoriesStore_Factory.create(apiServiceProvider, resourceProviderProvider);
    this.realmCategoriesProvider = new RealmCategoriesProvider(builder.applicationComponent);
    this.categoriesRepositoryProvider = CategoriesRepository_Factory.create(categoriesStoreProvider, networkCategoriesStoreProvider, realmCategoriesProvider);
    this.closetRepositoryProvider = new ClosetRepositoryProvider(builder.applicationComponent);
    this.basketRepositoryProvider = new BasketRepositoryProvider(builder.applicationComponent);
    this.changeShopPresenterProvider = DoubleCheck.provider(ChangeShopPresenter_Factory.create(preferencesProvider, resourceProviderProvider, messagesProviderProvider, localeProvider, categoriesRepositoryProvider, closetRepositoryProvider, basketRepositoryProvider));
    this.shopCountryPresenterProvider = DoubleCheck.provider(AnswearModule_ShopCountryPresenterFactory.create(builder.answearModule, changeShopPresenterProvider));
    // The Realm store has no dependencies, so create() takes no arguments; it must still exist
    // before the orders repository on the next line.
    this.realmDataStoreProvider = DoubleCheck.provider(RealmDataStore_Factory.create());
    this.ordersRepositoryProvider = DoubleCheck.provider(OrdersRepository_Factory.create(realmDataStoreProvider, apiServiceProvider));
    this.myOrdersPresenterProvider = DoubleCheck.provider(MyOrdersPresenter_Factory.create(ordersRepositoryProvider));
    this.myOrdersPresenterProvider2 = DoubleCheck.provider(AnswearModule_MyOrdersPresenterFactory.create(builder.answearModule, myOrdersPresenterProvider));
    this.orderDetailsPresenterProvider = DoubleCheck.provider(OrderDetailsPresenter_Factory.create(ordersRepositoryProvider));
    this.orderDetailsProvider = DoubleCheck.provider(AnswearModule_OrderDetailsFactory.create(builder.answearModule, orderDetailsPresenterProvider));
    this.articlesPresenterProvider = DoubleCheck.provider(AnswearModule_ArticlesPresenterFactory.create(builder.answearModule, articleRepositoryProvider));
    // Assigned after the module-based providers because those received builder.answearModule
    // directly; this field serves only getSearchPresenter, which never runs before construction
    // ends.
    this.answearModule = builder.answearModule;
    // Read by getSearchPresenter, so every SearchActivity and SearchFragment injection needs this
    // to be set, which initialize does before any inject call can happen.
    this.searchInputPersistenceStorageProvider = DoubleCheck.provider(AnswearModule_SearchInputPersistenceStorageFactory.create(builder.answearModule));
    this.statisticsRepositoryProvider = new StatisticsRepositoryProvider(builder.applicationComponent);
    this.configurationProvider = new ConfigurationProvider(builder.applicationComponent);
    this.fcmCommunicationServiceProvider = new FcmCommunicationServiceProvider(builder.applicationComponent);
    this.brandStoreProvider = new BrandStoreProvider(builder.applicationComponent);
    this.productRepositoryProvider = new ProductRepositoryProvider(builder.applicationComponent);
    // Set last; only AnswearActivityComponentImpl reads it, and that object is only made through
    // plus after construction.
    this.tilesRepositoryProvider = DoubleCheck.provider(TilesRepository_Factory.create(apiServiceProvider));
  }

  /**
   * Each public inject method only hands the instance to a private helper that writes the fields
   * in a fixed order.
   */
  @Override
  public void inject(AnswearClubActivity activity) {
    injectAnswearClubActivity(activity);
  }

  @Override
  public void inject(UserAccountActivity activity) {
    injectUserAccountActivity(activity);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  @Override
  public void inject(ProductsFilterActivity activity) {
    injectProductsFilterActivity(activity);
  }

  @Override
  public void inject(EditUserDataActivity activity) {
    injectEditUserDataActivity(activity);
  }

  @Override
  public void inject(ContactAnswearActivity activity) {
    injectContactAnswearActivity(activity);
  }

  @Override
  public void inject(DeliveryTypeActivity activity) {
    injectDeliveryTypeActivity(activity);
  }

  @Override
  public void inject(PaymentTypeActivity activity) {
    injectPaymentTypeActivity(activity);
  }

  @Override
  public void inject(UserAddressActivity activity) {
    injectUserAddressActivity(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void inject(ChangeShopActivity activity) {
    injectChangeShopActivity(activity);
  }

  @Override
  public void inject(MyOrdersActivity activity) {
    injectMyOrdersActivity(activity);
  }

  @Override
  public void inject(OrderDetailsActivity activity) {
    injectOrderDetailsActivity(activity);
  }

  @Override
  public void inject(ArticlesActivity activity) {
    injectArticlesActivity(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  /**
   * UserDataActivity is given the same cached EditUserDataPresenter as EditUserDataActivity.
   */
  @Override
  public void inject(UserDataActivity activity) {
    injectUserDataActivity(activity);
  }

  /**
   * Returns the cached address repository, so callers share the instance held by
   * UserAccountPresenter and UserAddressPresenter.
   */
  @Override
  public AddressRepository repository() {
    return addressRepositoryProvider.get();
  }

  /**
   * Returns the cached payment repository shared with the payment and user-account presenters.
   */
  @Override
  public PaymentRepository paymentRepo() {
    return paymentRepositoryProvider.get();
  }

  /**
   * Returns the cached delivery repository shared with the delivery and user-account presenters.
   */
  @Override
  public DeliveryRepository deliveryRepo() {
    return deliveryRepositoryProvider.get();
  }

  /**
   * These accessors forward straight to applicationComponent; each call goes to it again and
   * throws a NullPointerException with the shown message if it returns null.
   */
  @Override
  public ResourceProvider resourceProvider() {
    return checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProductRepository productRepo() {
    return checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnswearApiService api() {
    return checkNotNull(applicationComponent.apiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnswearMessagesProvider messagesProvider() {
    return checkNotNull(applicationComponent.messagesProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserRepository userRepo() {
    return checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnswearPreferences preferences() {
    return checkNotNull(applicationComponent.preferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsUtils analyticsUtils() {
    return checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The nine Pattern accessors expose the same applicationComponent methods that the validator
   * lookups use, so callers and validators see the same source.
   */
  @Override
  public Pattern emailPattern() {
    return checkNotNull(applicationComponent.emailPattern(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Pattern phonePattern() {
    return checkNotNull(applicationComponent.phonePattern(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Pattern zipPattern() {
    return checkNotNull(applicationComponent.zipPattern(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Pattern taxRegExp() {
    return checkNotNull(applicationComponent.taxRegExp(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Pattern nameSurnameExp() {
    return checkNotNull(applicationComponent.nameSurnameExp(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Pattern nameMaxLengthPattern() {
    return checkNotNull(applicationComponent.nameMaxLengthPattern(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Pattern surnameMaxLengthPattern() {
    return checkNotNull(applicationComponent.surnameMaxLengthPattern(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Pattern cityStreetMaxLengthPattern() {
    return checkNotNull(applicationComponent.cityStreetMaxLengthPattern(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Pattern houseNumberMaxLengthPattern() {
    return checkNotNull(applicationComponent.houseNumberMaxLengthPattern(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each call makes a new dashboard subcomponent. Its DoubleCheck providers cache per
   * subcomponent, while providers it borrows from this object stay shared: two calls give two
   * DashboardPresenters but one AnswearClubPresenter.
   */
  @Override
  public AnswearActivityComponent plus(DashboardModule module) {
    return new AnswearActivityComponentImpl(module);
  }

  /**
   * Writes the BaseActivity field first, then the activity's own fields; this order matches the
   * helpers below and runs before the activity reads any of its fields.
   */
  private AnswearClubActivity injectAnswearClubActivity(AnswearClubActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    AnswearClubActivity_MembersInjector.injectPresenter(instance, answearClubPresenterProvider2.get());
    AnswearClubActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Besides the cached user-account presenter and analytics, this activity also gets app
   * preferences, read from applicationComponent at injection time.
   */
  private UserAccountActivity injectUserAccountActivity(UserAccountActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    UserAccountActivity_MembersInjector.injectPresenter(instance, userAccountPresenterProvider.get());
    UserAccountActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    UserAccountActivity_MembersInjector.injectAnswearPreferences(instance, checkNotNull(applicationComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    ChangePasswordActivity_MembersInjector.injectPresenter(instance, changePasswordPresenterProvider.get());
    ChangePasswordActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProductsFilterActivity injectProductsFilterActivity(ProductsFilterActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    ProductsFilterActivity_MembersInjector.injectPresenter(instance, productsFilterPresenterProvider.get());
    ProductsFilterActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EditUserDataActivity injectEditUserDataActivity(EditUserDataActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    EditUserDataActivity_MembersInjector.injectPresenter(instance, editUserDataPresenterProvider.get());
    EditUserDataActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ContactAnswearActivity injectContactAnswearActivity(ContactAnswearActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    ContactAnswearActivity_MembersInjector.injectPresenter(instance, contactAnswearPresenterProvider.get());
    ContactAnswearActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delivery-type activities receive only the base analytics field and the module-produced
   * presenter, with no analytics field of their own.
   */
  private DeliveryTypeActivity injectDeliveryTypeActivity(DeliveryTypeActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    DeliveryTypeActivity_MembersInjector.injectPresenter(instance, deliveryTypePresenterProvider2.get());
    return instance;
  }

  private PaymentTypeActivity injectPaymentTypeActivity(PaymentTypeActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    PaymentTypeActivity_MembersInjector.injectPresenter(instance, paymentPresenterProvider.get());
    PaymentTypeActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets fields through three layers: BaseActivity, then the AddressActivity layer with analytics
   * and preferences, then UserAddressActivity's cached presenter.
   */
  private UserAddressActivity injectUserAddressActivity(UserAddressActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    AddressActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    AddressActivity_MembersInjector.injectAnswearPreferences(instance, checkNotNull(applicationComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
    UserAddressActivity_MembersInjector.injectPresenter(instance, userAddressPresenterProvider.get());
    return instance;
  }

  /**
   * Settings and change-shop injection set the base analytics field and the module-wrapped cached
   * presenter.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    SettingsActivity_MembersInjector.injectPresenter(instance, settingsPresenterProvider2.get());
    return instance;
  }

  private ChangeShopActivity injectChangeShopActivity(ChangeShopActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    ChangeShopActivity_MembersInjector.injectPresenter(instance, shopCountryPresenterProvider.get());
    return instance;
  }

  private MyOrdersActivity injectMyOrdersActivity(MyOrdersActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    MyOrdersActivity_MembersInjector.injectPresenter(instance, myOrdersPresenterProvider2.get());
    return instance;
  }

  private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailsActivity_MembersInjector.injectPresenter(instance, orderDetailsProvider.get());
    OrderDetailsActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ArticlesActivity injectArticlesActivity(ArticlesActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    ArticlesActivity_MembersInjector.injectPresenter(instance, articlesPresenterProvider.get());
    return instance;
  }

  /**
   * Unlike most activities here, the presenter is not cached: getSearchPresenter builds a new one
   * for each SearchActivity injected.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    SearchActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());
    SearchActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the edit-user-data presenter provider, so the presenter and its user-data validator are
   * shared with EditUserDataActivity.
   */
  private UserDataActivity injectUserDataActivity(UserDataActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    UserDataActivity_MembersInjector.injectPresenter(instance, editUserDataPresenterProvider.get());
    UserDataActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two inputs for the component; setters return the builder for chaining, and build
   * may be called more than once, each time making a separate component.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private AnswearModule answearModule;

    private Builder() {
    }

    /**
     * Fills in a default AnswearModule if none was set, but requires applicationComponent; build
     * throws IllegalStateException naming ApplicationComponent if it is missing.
     */
    public AnswearComponent build() {
      // The default module is stored in the builder, so a later build call on the same builder
      // reuses that module object.
      if (answearModule == null) {
        this.answearModule = new AnswearModule();
      }
      // Checked after the module default, so a failed build still leaves a default module set on
      // the builder.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswearComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException from checkNotNull, so build's null check
     * only detects a module that was never set.
     */
    public Builder answearModule(AnswearModule answearModule) {
      this.answearModule = checkNotNull(answearModule);
      return this;
    }

    /**
     * Null is rejected here, so a missing applicationComponent can only mean this setter was never
     * called, which build reports.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each private static Provider class below follows the same shape: it keeps the
   * ApplicationComponent and asks it again on every get(), checking the result is non-null, which
   * lets the factories take a Provider without knowing the source.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      // No caching here; any sharing of the returned repository depends on applicationComponent,
      // and only the DoubleCheck wrappers in initialize cache what they build.
      return checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MessagesProviderProvider implements Provider<AnswearMessagesProvider> {
    private final ApplicationComponent applicationComponent;

    MessagesProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnswearMessagesProvider get() {
      return checkNotNull(applicationComponent.messagesProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ArticleRepositoryProvider implements Provider<ArticlesMessagesRepository> {
    private final ApplicationComponent applicationComponent;

    ArticleRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArticlesMessagesRepository get() {
      return checkNotNull(applicationComponent.articleRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourceProviderProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourceProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<AnswearApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnswearApiService get() {
      return checkNotNull(applicationComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the password pattern; among the shown code only the user-data validator factory takes
   * it.
   */
  private static class PassPatternProvider implements Provider<Pattern> {
    private final ApplicationComponent applicationComponent;

    PassPatternProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Pattern get() {
      return checkNotNull(applicationComponent.passPattern(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhonePatternProvider implements Provider<Pattern> {
    private final ApplicationComponent applicationComponent;

    PhonePatternProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Pattern get() {
      return checkNotNull(applicationComponent.phonePattern(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NameSurnameExpProvider implements Provider<Pattern> {
    private final ApplicationComponent applicationComponent;

    NameSurnameExpProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Pattern get() {
      return checkNotNull(applicationComponent.nameSurnameExp(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NameMaxLengthPatternProvider implements Provider<Pattern> {
    private final ApplicationComponent applicationComponent;

    NameMaxLengthPatternProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Pattern get() {
      return checkNotNull(applicationComponent.nameMaxLengthPattern(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SurnameMaxLengthPatternProvider implements Provider<Pattern> {
    private final ApplicationComponent applicationComponent;

    SurnameMaxLengthPatternProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Pattern get() {
      return checkNotNull(applicationComponent.surnameMaxLengthPattern(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProductsFilterRepositoryProvider implements Provider<ProductsFilterRepository> {
    private final ApplicationComponent applicationComponent;

    ProductsFilterRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductsFilterRepository get() {
      return checkNotNull(applicationComponent.productsFilterRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ZipPatternProvider implements Provider<Pattern> {
    private final ApplicationComponent applicationComponent;

    ZipPatternProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Pattern get() {
      return checkNotNull(applicationComponent.zipPattern(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaxRegExpProvider implements Provider<Pattern> {
    private final ApplicationComponent applicationComponent;

    TaxRegExpProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Pattern get() {
      return checkNotNull(applicationComponent.taxRegExp(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CityStreetMaxLengthPatternProvider implements Provider<Pattern> {
    private final ApplicationComponent applicationComponent;

    CityStreetMaxLengthPatternProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Pattern get() {
      return checkNotNull(applicationComponent.cityStreetMaxLengthPattern(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HouseNumberMaxLengthPatternProvider implements Provider<Pattern> {
    private final ApplicationComponent applicationComponent;

    HouseNumberMaxLengthPatternProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Pattern get() {
      return checkNotNull(applicationComponent.houseNumberMaxLengthPattern(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesProvider implements Provider<AnswearPreferences> {
    private final ApplicationComponent applicationComponent;

    PreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnswearPreferences get() {
      return checkNotNull(applicationComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocaleProvider implements Provider<LocaleManager> {
    private final ApplicationComponent applicationComponent;

    LocaleProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocaleManager get() {
      return checkNotNull(applicationComponent.locale(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the memory categories store used by the categories repository factory;
   * getCategoriesRepository reads the same source directly.
   */
  private static class CategoriesStoreProvider implements Provider<MemoryCategoriesStore> {
    private final ApplicationComponent applicationComponent;

    CategoriesStoreProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MemoryCategoriesStore get() {
      return checkNotNull(applicationComponent.categoriesStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the Realm categories store, the third input to every CategoriesRepository built here.
   */
  private static class RealmCategoriesProvider implements Provider<RealmCategoriesStore> {
    private final ApplicationComponent applicationComponent;

    RealmCategoriesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RealmCategoriesStore get() {
      return checkNotNull(applicationComponent.realmCategories(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClosetRepositoryProvider implements Provider<ClosetRepository> {
    private final ApplicationComponent applicationComponent;

    ClosetRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClosetRepository get() {
      return checkNotNull(applicationComponent.closetRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BasketRepositoryProvider implements Provider<BasketRepository> {
    private final ApplicationComponent applicationComponent;

    BasketRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BasketRepository get() {
      return checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The statistics repository feeds only the dashboard and profile presenters in the subcomponent.
   */
  private static class StatisticsRepositoryProvider implements Provider<StatisticsRepository> {
    private final ApplicationComponent applicationComponent;

    StatisticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public StatisticsRepository get() {
      return checkNotNull(applicationComponent.statisticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the API configuration provider, used only by the dashboard presenter.
   */
  private static class ConfigurationProvider implements Provider<AnswearAPIConfigurationProvider> {
    private final ApplicationComponent applicationComponent;

    ConfigurationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnswearAPIConfigurationProvider get() {
      return checkNotNull(applicationComponent.configurationProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FcmCommunicationServiceProvider implements Provider<FCMCommunicationService> {
    private final ApplicationComponent applicationComponent;

    FcmCommunicationServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FCMCommunicationService get() {
      return checkNotNull(applicationComponent.fcmCommunicationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BrandStoreProvider implements Provider<MemoryBrandStore> {
    private final ApplicationComponent applicationComponent;

    BrandStoreProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MemoryBrandStore get() {
      return checkNotNull(applicationComponent.brandStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps the product repository for the closet and basket presenter factories; other helpers call
   * applicationComponent.productRepository() directly.
   */
  private static class ProductRepositoryProvider implements Provider<ProductRepository> {
    private final ApplicationComponent applicationComponent;

    ProductRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductRepository get() {
      return checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Non-static, so it reads the outer component's fields: applicationComponent, the shared
   * providers and the getX helpers. It adds dashboard, brands, profile, closet, basket, tiles and
   * indexing bindings, cached per instance of this class.
   */
  private final class AnswearActivityComponentImpl implements AnswearActivityComponent {
    /**
     * Kept for the helper methods below, which call DashboardModule methods directly on each
     * injection.
     */
    private DashboardModule dashboardModule;

    /**
     * Cached per subcomponent; the dashboard presenter takes eleven inputs, all provider fields of
     * the outer component.
     */
    private Provider<DashboardMvp.DashboardPresenter> dashboardPresenterProvider;

    /**
     * Unscoped factory, so a brand repository is built only when the cached brands presenter is
     * first created.
     */
    private BrandRepository_Factory brandRepositoryProvider;

    private NetworkBrandStore_Factory networkBrandStoreProvider;

    private Provider<BrandsMvp.BrandsPresenter> brandsPresenterProvider;

    private Provider<ProfileMvp.ProfilePresenter> profilePresenterProvider;

    private Provider<ClosetPresenter> closetPresenterProvider;

    private Provider<ClosetMvp.ClosetPresenter> closetPresenterProvider2;

    /**
     * Unscoped concrete basket presenter factory; the cached wrapper below calls it once, so each
     * subcomponent ends up with one BasketPresenter.
     */
    private BasketPresenter_Factory basketPresenterProvider;

    private Provider<BasketMvp.BasketPresenter> basketPresenterProvider2;

    private Provider<DashboardTilePresenter> dashboardTilePresenterProvider;

    /**
     * Unscoped like the basket factory; the cached module wrapper below makes the
     * IndexedAppPresenter, and with it a new CategoriesRepository, only once per subcomponent.
     */
    private IndexedAppPresenter_Factory indexedAppPresenterProvider;

    private Provider<IndexedAppMvp.IndexedAppPresenter> indexedAppPresenterProvider2;

    /**
     * Runs initialize with the given module; a null module throws a NullPointerException there,
     * before any provider is made.
     */
    private AnswearActivityComponentImpl(DashboardModule dashboardModule) {
      initialize(dashboardModule);
    }

    /**
     * New product-list presenter for each ProductListFragment, made by the module from five
     * applicationComponent objects.
     */
    private ProductsListMvp.ProductsListPresenter getProductsListPresenter() {
      return DashboardModule_ProductListPresenterFactory.proxyProductListPresenter(dashboardModule, checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.closetRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.messagesProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a new concrete OrderSummaryPresenter from the basket and user repositories; the
     * method below passes it through the module.
     */
    private OrderSummaryPresenter getOrderSummaryPresenter2() {
      return new OrderSummaryPresenter(checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call makes a new concrete presenter and passes it to the module method, so every
     * OrderSummaryFragment gets its own.
     */
    private OrderSummaryMvp.OrderSummaryPresenter getOrderSummaryPresenter() {
      return DashboardModule_OrderSummaryPresenterFactory.proxyOrderSummaryPresenter(dashboardModule, getOrderSummaryPresenter2());
    }

    /**
     * The module method runs on each call but always receives the same cached
     * DashboardTilePresenter from this subcomponent.
     */
    private DashboardTilesMvp.DashboardTilesPresenter getDashboardTilesPresenter() {
      return DashboardModule_DashboardTilesPresenterFactory.proxyDashboardTilesPresenter(dashboardModule, dashboardTilePresenterProvider.get());
    }

    /**
     * New container presenter for each fragment, built by the module from the product, basket and
     * user repositories and the messages provider.
     */
    private ProductDetailsContainerMvp.ProductDetailsContainerPresenter getProductDetailsContainerPresenter() {
      return DashboardModule_ProductDetailsContainerPresenterFactory.proxyProductDetailsContainerPresenter(dashboardModule, checkNotNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.basketRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.messagesProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call builds a new CategoriesPresenter with its own fresh CategoriesRepository from the
     * outer helper, plus preferences and the resource provider.
     */
    private CategoriesPresenter getCategoriesPresenter() {
      return new CategoriesPresenter(getCategoriesRepository(), checkNotNull(applicationComponent.preferences(), "Cannot return null from a non-@Nullable component method"), checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wires the subcomponent's providers after the outer initialize has run, which plus ensures;
     * it reads outer fields such as ordersRepositoryProvider and tilesRepositoryProvider, which
     * must already be set.
     */
    private void initialize(final DashboardModule dashboardModule) {
      // Stored after the null check; the factories below get the parameter, which is the same
      // object once the check passes.
      this.dashboardModule = checkNotNull(dashboardModule);
      // Every input here is an outer provider field, so the dashboard presenter reads the
      // application-wide objects even though it is cached only per subcomponent.
      this.dashboardPresenterProvider = DoubleCheck.provider(DashboardModule_DashboardPresenterFactory.create(dashboardModule, closetRepositoryProvider, basketRepositoryProvider, preferencesProvider, userRepositoryProvider, statisticsRepositoryProvider, messagesProviderProvider, articleRepositoryProvider, configurationProvider, localeProvider, fcmCommunicationServiceProvider, resourceProviderProvider));
      this.networkBrandStoreProvider = NetworkBrandStore_Factory.create(apiServiceProvider);
      // The network brand store factory on the previous line must exist first, since the
      // repository factory captures it together with the outer brand store lookup.
      this.brandRepositoryProvider = BrandRepository_Factory.create(networkBrandStoreProvider, brandStoreProvider);
      this.brandsPresenterProvider = DoubleCheck.provider(DashboardModule_BrandsPresenterFactory.create(dashboardModule, brandRepositoryProvider, preferencesProvider));
      this.profilePresenterProvider = DoubleCheck.provider(DashboardModule_ProfilePresenterFactory.create(dashboardModule, preferencesProvider, userRepositoryProvider, statisticsRepositoryProvider, ordersRepositoryProvider));
      this.closetPresenterProvider = DoubleCheck.provider(ClosetPresenter_Factory.create(userRepositoryProvider, closetRepositoryProvider, productRepositoryProvider, basketRepositoryProvider, resourceProviderProvider, messagesProviderProvider));
      this.closetPresenterProvider2 = DoubleCheck.provider(DashboardModule_ClosetPresenterFactory.create(dashboardModule, closetPresenterProvider));
      // Takes seven outer providers, including the article repository, and makes a new basket
      // presenter on each get(); only the cached wrapper on the next line calls it.
      this.basketPresenterProvider = BasketPresenter_Factory.create(userRepositoryProvider, productRepositoryProvider, closetRepositoryProvider, basketRepositoryProvider, messagesProviderProvider, resourceProviderProvider, articleRepositoryProvider);
      // Caching here means each subcomponent gives every BasketFragment the same basket presenter.
      this.basketPresenterProvider2 = DoubleCheck.provider(DashboardModule_BasketPresenterFactory.create(dashboardModule, basketPresenterProvider));
      this.dashboardTilePresenterProvider = DoubleCheck.provider(DashboardTilePresenter_Factory.create(tilesRepositoryProvider, userRepositoryProvider, preferencesProvider));
      // Uses the outer, unscoped categories repository factory, so the indexed-app presenter gets
      // its own repository.
      this.indexedAppPresenterProvider = IndexedAppPresenter_Factory.create(categoriesRepositoryProvider, resourceProviderProvider, preferencesProvider);
      // The cached wrapper ensures the module method and the IndexedAppPresenter factory run only
      // once per subcomponent.
      this.indexedAppPresenterProvider2 = DoubleCheck.provider(DashboardModule_IndexedAppPresenterFactory.create(dashboardModule, indexedAppPresenterProvider));
    }

    @Override
    public void inject(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    @Override
    public void inject(BrandsFragment fragment) {
      injectBrandsFragment(fragment);
    }

    @Override
    public void inject(ProfileView view) {
      injectProfileView(view);
    }

    @Override
    public void inject(ProductListFragment fragment) {
      injectProductListFragment(fragment);
    }

    /**
     * This path and the outer inject for the same activity both use the outer cached presenters,
     * so an AnswearClubActivity or ContactAnswearActivity gets the same presenter whichever
     * component injects it.
     */
    @Override
    public void inject(AnswearClubActivity activity) {
      injectAnswearClubActivity(activity);
    }

    @Override
    public void inject(ContactAnswearActivity activity) {
      injectContactAnswearActivity(activity);
    }

    @Override
    public void inject(ClosetFragment fragment) {
      injectClosetFragment(fragment);
    }

    @Override
    public void inject(BasketFragment fragment) {
      injectBasketFragment(fragment);
    }

    @Override
    public void inject(OrderSummaryFragment fragment) {
      injectOrderSummaryFragment(fragment);
    }

    @Override
    public void inject(DashboardTilesFragment fragment) {
      injectDashboardTilesFragment(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    @Override
    public void inject(ProductDetailsView view) {
      injectProductDetailsView(view);
    }

    @Override
    public void inject(ProductDetailsContainerFragment fragment) {
      injectProductDetailsContainerFragment(fragment);
    }

    @Override
    public void inject(CategoriesFragment fragment) {
      injectCategoriesFragment(fragment);
    }

    @Override
    public void inject(IndexedAppActivity activity) {
      injectIndexedAppActivity(activity);
    }

    /**
     * Same order as the outer activities: base analytics first, then the cached dashboard
     * presenter, preferences and the activity's own analytics field.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      DashboardActivity_MembersInjector.injectPresenter(instance, dashboardPresenterProvider.get());
      DashboardActivity_MembersInjector.injectPreferences(instance, checkNotNull(applicationComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
      DashboardActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Fragments and views are not BaseActivity subclasses here, so only their own fields are set;
     * the brands fragment gets only its cached presenter.
     */
    private BrandsFragment injectBrandsFragment(BrandsFragment instance) {
      BrandsFragment_MembersInjector.injectPresenter(instance, brandsPresenterProvider.get());
      return instance;
    }

    /**
     * The cached profile presenter, which uses the outer orders repository, plus analytics and
     * preferences read at injection time.
     */
    private ProfileView injectProfileView(ProfileView instance) {
      ProfileView_MembersInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
      ProfileView_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      ProfileView_MembersInjector.injectPreferences(instance, checkNotNull(applicationComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private ProductListFragment injectProductListFragment(ProductListFragment instance) {
      // A new presenter per fragment instance, unlike the cached brands, closet and basket
      // presenters.
      ProductListFragment_MembersInjector.injectPresenter(instance, getProductsListPresenter());
      ProductListFragment_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      // The local image loader comes straight from applicationComponent; product details views get
      // it too.
      ProductListFragment_MembersInjector.injectLocalImageLoader(instance, checkNotNull(applicationComponent.localImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Same fields and same outer cached presenter as the outer component's version of this helper.
     */
    private AnswearClubActivity injectAnswearClubActivity(AnswearClubActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      AnswearClubActivity_MembersInjector.injectPresenter(instance, answearClubPresenterProvider2.get());
      AnswearClubActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private ContactAnswearActivity injectContactAnswearActivity(ContactAnswearActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      ContactAnswearActivity_MembersInjector.injectPresenter(instance, contactAnswearPresenterProvider.get());
      ContactAnswearActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private ClosetFragment injectClosetFragment(ClosetFragment instance) {
      ClosetFragment_MembersInjector.injectPresenter(instance, closetPresenterProvider2.get());
      ClosetFragment_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private BasketFragment injectBasketFragment(BasketFragment instance) {
      BasketFragment_MembersInjector.injectPresenter(instance, basketPresenterProvider2.get());
      BasketFragment_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      BasketFragment_MembersInjector.injectAnswearPreferences(instance, checkNotNull(applicationComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private OrderSummaryFragment injectOrderSummaryFragment(OrderSummaryFragment instance) {
      // New presenter per fragment via getOrderSummaryPresenter, then two separate analytics
      // helpers: the common one and the Firebase one.
      OrderSummaryFragment_MembersInjector.injectPresenter(instance, getOrderSummaryPresenter());
      OrderSummaryFragment_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      // Firebase analytics is read from applicationComponent.firebaseAnalytics() and checked for
      // null like every other lookup.
      OrderSummaryFragment_MembersInjector.injectFirebaseAnalyticsUtils(instance, checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private DashboardTilesFragment injectDashboardTilesFragment(DashboardTilesFragment instance) {
      // The tiles fragment field is named tilesPresenter; it receives whatever the module returns
      // for the one cached DashboardTilePresenter.
      DashboardTilesFragment_MembersInjector.injectTilesPresenter(instance, getDashboardTilesPresenter());
      DashboardTilesFragment_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      // Calls the outer getSearchPresenter, so search fragments get a new presenter each time but
      // share the outer cached persistence storage.
      SearchFragment_MembersInjector.injectPresenter(instance, getSearchPresenter());
      SearchFragment_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private ProductDetailsView injectProductDetailsView(ProductDetailsView instance) {
      // Product detail views get a new presenter each time, plus analytics, the local image loader
      // and preferences.
      ProductDetailsView_MembersInjector.injectDetailsPresenter(instance, getProductDetailsPresenter());
      ProductDetailsView_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      ProductDetailsView_MembersInjector.injectLocalImageLoader(instance, checkNotNull(applicationComponent.localImageLoader(), "Cannot return null from a non-@Nullable component method"));
      ProductDetailsView_MembersInjector.injectPreferences(instance, checkNotNull(applicationComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private ProductDetailsContainerFragment injectProductDetailsContainerFragment(ProductDetailsContainerFragment instance) {
      ProductDetailsContainerFragment_MembersInjector.injectPresenter(instance, getProductDetailsContainerPresenter());
      ProductDetailsContainerFragment_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      // A new CategoriesPresenter per fragment, and with it a new CategoriesRepository and network
      // categories store.
      CategoriesFragment_MembersInjector.injectPresenter(instance, getCategoriesPresenter());
      CategoriesFragment_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      CategoriesFragment_MembersInjector.injectPreferences(instance, checkNotNull(applicationComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The one activity in this subcomponent; like the outer activities it sets the base analytics
     * field first, then the cached indexed-app presenter.
     */
    private IndexedAppActivity injectIndexedAppActivity(IndexedAppActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsUtils(instance, checkNotNull(applicationComponent.analyticsUtils(), "Cannot return null from a non-@Nullable component method"));
      IndexedAppActivity_MembersInjector.injectPresenter(instance, indexedAppPresenterProvider2.get());
      return instance;
    }
  }
}
