/*
 * Builds and holds the application's object graph. A Builder collects three module instances;
 * build() insists on the application module and creates default net and validation modules when
 * none were given. The private constructor then runs initialize(), which creates every provider in
 * dependency order, each wired to the providers it needs. Most providers are wrapped in
 * DoubleCheck, so each accessor returns one instance per component, made on first use. The locale,
 * the locale manager and the validation patterns are instead computed again on every call.
 */
package pl.cysator.answer.common.di.components;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.joda.time.format.DateTimeFormatter;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.AnswearApp_MembersInjector;
import pl.cysator.answer.checkout.model.CheckoutConverter_Factory;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.AnswearAuthorizationService;
import pl.cysator.answer.common.api.Authorizator_Factory;
import pl.cysator.answer.common.api.DateTimeSerializer_Factory;
import pl.cysator.answer.common.api.ErrorInterceptor;
import pl.cysator.answer.common.api.ErrorInterceptor_Factory;
import pl.cysator.answer.common.api.HeaderInterceptor_Factory;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.di.modules.ApplicationModule;
import pl.cysator.answer.common.di.modules.ApplicationModule_AnswearMessagesProviderFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_AnswearResourceProviderFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_AnswerPreferencesFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_DefaultLocaleFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_LocaleManagerFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_ProvideApplicationFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_ProvideFCMCommunicationServiceFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_ProvideFirebaseCrashlyticsFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_ProvideLocalImageLoaderFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_ProvidesAnalyticsTrackerFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_ProvidesAnalyticsUtilsFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_ProvidesFirebaseAnalyticsFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_ProvidesFirebaseAnalyticsUtilsFactory;
import pl.cysator.answer.common.di.modules.ApplicationModule_StatisticsRepositoryFactory;
import pl.cysator.answer.common.di.modules.NetModule;
import pl.cysator.answer.common.di.modules.NetModule_ProvideApiServiceFactory;
import pl.cysator.answer.common.di.modules.NetModule_ProvideAuthorizationServiceFactory;
import pl.cysator.answer.common.di.modules.NetModule_ProvideConfigurationProviderFactory;
import pl.cysator.answer.common.di.modules.NetModule_ProvideDateTimeFormatFactory;
import pl.cysator.answer.common.di.modules.NetModule_ProvideGsonFactory;
import pl.cysator.answer.common.di.modules.NetModule_ProvideOkHttpCacheFactory;
import pl.cysator.answer.common.di.modules.NetModule_ProvideOkHttpClientFactory;
import pl.cysator.answer.common.di.modules.NetModule_ProvideRetrofitFactory;
import pl.cysator.answer.common.di.modules.NetModule_ProvideSocketFactoryFactory;
import pl.cysator.answer.common.di.modules.ValidationModule;
import pl.cysator.answer.common.di.modules.ValidationModule_CityStreetMaxLengthRegExpFactory;
import pl.cysator.answer.common.di.modules.ValidationModule_HouseNumberMaxLengthRegExpFactory;
import pl.cysator.answer.common.di.modules.ValidationModule_NameMaxLengthRegExpFactory;
import pl.cysator.answer.common.di.modules.ValidationModule_NameSurnameRegExpFactory;
import pl.cysator.answer.common.di.modules.ValidationModule_ProvideEmailRegExpFactory;
import pl.cysator.answer.common.di.modules.ValidationModule_ProvidePasswordRegExpFactory;
import pl.cysator.answer.common.di.modules.ValidationModule_ProvidePhoneRegExpFactory;
import pl.cysator.answer.common.di.modules.ValidationModule_ProvidePostCodeRegExpFactory;
import pl.cysator.answer.common.di.modules.ValidationModule_SurnameMaxLengthRegExpFactory;
import pl.cysator.answer.common.di.modules.ValidationModule_TaxIdRegExpFactory;
import pl.cysator.answer.common.fcm.FCMCommunicationService;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.FirebaseAnalyticsUtils;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.image.LocalImageLoader;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.model.UserRepository_Factory;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.MemoryCategoriesStore;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.MemoryCategoriesStore_Factory;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.RealmCategoriesStore;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.RealmCategoriesStore_Factory;
import pl.cysator.answer.dashboard.brands.model.MemoryBrandStore;
import pl.cysator.answer.dashboard.brands.model.MemoryBrandStore_Factory;
import pl.cysator.answer.dashboard.products.filters.model.ProductsFilterRepository;
import pl.cysator.answer.dashboard.products.filters.model.ProductsFilterRepository_Factory;
import pl.cysator.answer.dashboard.products.model.MemoryProductsStore;
import pl.cysator.answer.dashboard.products.model.MemoryProductsStore_Factory;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.products.model.ProductRepository_Factory;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository_Factory;
import pl.cysator.answer.dashboard.storage.basket.model.store.RealmBasketStore_Factory;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository_Factory;
import pl.cysator.answer.dashboard.storage.closet.model.store.RealmClosetStore_Factory;
import pl.cysator.answer.staticArticles.model.ArticlesConverter_Factory;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository_Factory;

import retrofit2.Retrofit;

/**
 * Each public accessor reads one provider field, so every field must be assigned in initialize()
 * before the component is handed out. Any provider passed to a later factory must already be
 * non-null at the moment that factory is created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AnswearPreferences> answerPreferencesProvider;

  private Provider<ResourceProvider> answearResourceProvider;

  /**
   * Kept after initialize() because getLocale() and locale() call module methods on it directly
   * rather than through a provider.
   */
  private ApplicationModule applicationModule;

  private Provider<DateTimeFormatter> provideDateTimeFormatProvider;

  /**
   * A plain factory, not wrapped in DoubleCheck, so each get makes a fresh serializer. In practice
   * Gson asks for one only once, because the Gson provider itself is cached.
   */
  private DateTimeSerializer_Factory dateTimeSerializerProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Unwrapped as well. It is used only by the cache, SSL context and configuration providers, and
   * each of those calls it once under its own DoubleCheck.
   */
  private ApplicationModule_ProvideApplicationFactory provideApplicationProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<SSLContext> provideSocketFactoryProvider;

  private Provider<AnswearAPIConfigurationProvider> provideConfigurationProvider;

  /**
   * Unscoped factory: OkHttpClient is built once, so that single client holds the one authorizator
   * it was given.
   */
  private Authorizator_Factory authorizatorProvider;

  private HeaderInterceptor_Factory headerInterceptorProvider;

  /**
   * Unscoped locale manager factory. The messages provider captures one instance when it is first
   * built, while locale() makes a separate call to the module.
   */
  private ApplicationModule_LocaleManagerFactory localeManagerProvider;

  private Provider<AnswearMessagesProvider> answearMessagesProvider;

  private Provider<ErrorInterceptor> errorInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AnswearApiService> provideApiServiceProvider;

  private Provider<AnswearAuthorizationService> provideAuthorizationServiceProvider;

  private Provider<MemoryBrandStore> memoryBrandStoreProvider;

  private Provider<MemoryProductsStore> memoryProductsStoreProvider;

  private Provider<RealmCategoriesStore> realmCategoriesStoreProvider;

  private Provider<MemoryCategoriesStore> memoryCategoriesStoreProvider;

  private Provider<ProductsFilterRepository> productsFilterRepositoryProvider;

  private Provider<ClosetRepository> closetRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private CheckoutConverter_Factory checkoutConverterProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<ArticlesMessagesRepository> articlesMessagesRepositoryProvider;

  private Provider<StatisticsRepository> statisticsRepositoryProvider;

  private Provider<Tracker> providesAnalyticsTrackerProvider;

  private Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

  private Provider<AnalyticsUtils> providesAnalyticsUtilsProvider;

  private Provider<FirebaseAnalytics> providesFirebaseAnalyticsProvider;

  private Provider<FirebaseAnalyticsUtils> providesFirebaseAnalyticsUtilsProvider;

  private Provider<FCMCommunicationService> provideFCMCommunicationServiceProvider;

  private Provider<LocalImageLoader> provideLocalImageLoaderProvider;

  /**
   * Read by every Pattern accessor. It is assigned at the end of initialize(), which still happens
   * before any accessor can run.
   */
  private ValidationModule validationModule;

  /**
   * Only build() reaches this constructor, so the builder's module checks and defaults always run
   * first.
   */
  private DaggerApplicationComponent(Builder builder) {  initialize(builder);}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every call asks the application module for a locale using the shared preferences
   * instance. Each injection therefore reads the preferences as they stand at that moment.
   */
  private Locale getLocale() {return ApplicationModule_DefaultLocaleFactory.proxyDefaultLocale(applicationModule, answerPreferencesProvider.get());}

  /**
   * Statement order follows the dependency graph. Date format feeds the serializer and then Gson;
   * Gson and the application feed configuration; configuration feeds the authorizator, the
   * messages and Retrofit; the client and Retrofit feed the API service; and the API service feeds
   * the repositories. Moving a line above its inputs would hand a null provider to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationModule = builder.applicationModule;
    // DoubleCheck defers creation until the first get, then caches the result. Every later get,
    // from any thread, returns that same preferences object.
    this.answerPreferencesProvider = DoubleCheck.provider(ApplicationModule_AnswerPreferencesFactory.create(builder.applicationModule));
    this.answearResourceProvider = DoubleCheck.provider(ApplicationModule_AnswearResourceProviderFactory.create(builder.applicationModule));
    this.provideDateTimeFormatProvider = DoubleCheck.provider(NetModule_ProvideDateTimeFormatFactory.create(builder.netModule));
    // The date format provider is passed in as a provider, so the formatter is only created when a
    // serializer is built.
    this.dateTimeSerializerProvider = DateTimeSerializer_Factory.create(provideDateTimeFormatProvider);
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule, dateTimeSerializerProvider));
    this.provideApplicationProvider = ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);
    this.provideOkHttpCacheProvider = DoubleCheck.provider(NetModule_ProvideOkHttpCacheFactory.create(builder.netModule, provideApplicationProvider));
    this.provideSocketFactoryProvider = DoubleCheck.provider(NetModule_ProvideSocketFactoryFactory.create(builder.netModule, provideApplicationProvider));
    // Needs Gson, so provideGsonProvider must be assigned before this line.
    this.provideConfigurationProvider = DoubleCheck.provider(NetModule_ProvideConfigurationProviderFactory.create(builder.netModule, provideApplicationProvider, provideGsonProvider));
    this.authorizatorProvider = Authorizator_Factory.create(answerPreferencesProvider, provideConfigurationProvider);
    this.headerInterceptorProvider = HeaderInterceptor_Factory.create(answerPreferencesProvider);
    this.localeManagerProvider = ApplicationModule_LocaleManagerFactory.create(builder.applicationModule);
    // Combines the cached configuration with an unscoped locale manager. It is wrapped, so that
    // locale manager is fetched only once, for the single messages provider.
    this.answearMessagesProvider = DoubleCheck.provider(ApplicationModule_AnswearMessagesProviderFactory.create(builder.applicationModule, provideConfigurationProvider, localeManagerProvider));
    // The error interceptor reuses the same messages provider and resource provider instances that
    // the accessors return.
    this.errorInterceptorProvider = DoubleCheck.provider(ErrorInterceptor_Factory.create(answearMessagesProvider, answearResourceProvider));
    // The single HTTP client is assembled from the disk cache, the SSL context and three
    // interceptors, and all five must exist beforehand. The header interceptor is unscoped, but
    // since the client is cached it receives only one instance.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule, provideOkHttpCacheProvider, provideSocketFactoryProvider, authorizatorProvider, headerInterceptorProvider, errorInterceptorProvider));
    // Retrofit also takes the configuration and the preferences. Its cached instance backs both
    // the API service and the authorization service.
    this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(builder.netModule, provideGsonProvider, provideOkHttpClientProvider, provideConfigurationProvider, answerPreferencesProvider));
    // Every repository below reaches the network through this one cached service, which is why it
    // is created before them.
    this.provideApiServiceProvider = DoubleCheck.provider(NetModule_ProvideApiServiceFactory.create(builder.netModule, provideRetrofitProvider));
    // Takes the Retrofit provider, so provideRetrofit has set the authorization service first.
    this.provideAuthorizationServiceProvider = DoubleCheck.provider(NetModule_ProvideAuthorizationServiceFactory.create(builder.netModule, provideRetrofitProvider));
    // These four stores have no inputs. Their cached instances are the same objects returned by
    // brandStore(), productStore(), realmCategories() and categoriesStore().
    this.memoryBrandStoreProvider = DoubleCheck.provider(MemoryBrandStore_Factory.create());
    this.memoryProductsStoreProvider = DoubleCheck.provider(MemoryProductsStore_Factory.create());
    this.realmCategoriesStoreProvider = DoubleCheck.provider(RealmCategoriesStore_Factory.create());
    this.memoryCategoriesStoreProvider = DoubleCheck.provider(MemoryCategoriesStore_Factory.create());
    this.productsFilterRepositoryProvider = DoubleCheck.provider(ProductsFilterRepository_Factory.create(provideApiServiceProvider));
    // The Realm closet store factory is created inline, not stored. Because the repository is
    // cached, the repository asks it for a store only once.
    this.closetRepositoryProvider = DoubleCheck.provider(ClosetRepository_Factory.create(provideApiServiceProvider, RealmClosetStore_Factory.create()));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApiServiceProvider, provideDateTimeFormatProvider, answerPreferencesProvider));
    // The product repository receives the very same memory store, closet repository and user
    // repository instances that the accessors hand out, so state in them is shared.
    this.productRepositoryProvider = DoubleCheck.provider(ProductRepository_Factory.create(memoryProductsStoreProvider, provideApiServiceProvider, closetRepositoryProvider, userRepositoryProvider));
    // The checkout converter is unscoped, but the cached basket repository receives only one
    // converter.
    this.checkoutConverterProvider = CheckoutConverter_Factory.create(answearResourceProvider, answerPreferencesProvider);
    this.basketRepositoryProvider = DoubleCheck.provider(BasketRepository_Factory.create(provideApiServiceProvider, checkoutConverterProvider, RealmBasketStore_Factory.create()));
    this.articlesMessagesRepositoryProvider = DoubleCheck.provider(ArticlesMessagesRepository_Factory.create(provideApiServiceProvider, ArticlesConverter_Factory.create()));
    // Statistics are provided by a module method that needs the API service, resources and
    // preferences, so it comes after all three.
    this.statisticsRepositoryProvider = DoubleCheck.provider(ApplicationModule_StatisticsRepositoryFactory.create(builder.applicationModule, provideApiServiceProvider, answearResourceProvider, answerPreferencesProvider));
    this.providesAnalyticsTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvidesAnalyticsTrackerFactory.create(builder.applicationModule));
    this.provideFirebaseCrashlyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseCrashlyticsFactory.create(builder.applicationModule));
    // The analytics helper combines the tracker, preferences and Crashlytics, so the two module
    // providers on either side are needed before it is used. They are wrapped lazily, so nothing
    // is built here.
    this.providesAnalyticsUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesAnalyticsUtilsFactory.create(builder.applicationModule, providesAnalyticsTrackerProvider, answerPreferencesProvider, provideFirebaseCrashlyticsProvider));
    this.providesFirebaseAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvidesFirebaseAnalyticsFactory.create(builder.applicationModule));
    this.providesFirebaseAnalyticsUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesFirebaseAnalyticsUtilsFactory.create(builder.applicationModule, providesFirebaseAnalyticsProvider));
    this.provideFCMCommunicationServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideFCMCommunicationServiceFactory.create(builder.applicationModule));
    this.provideLocalImageLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideLocalImageLoaderFactory.create(builder.applicationModule));
    // Assigned from the builder, which has already replaced a missing module with a default one.
    this.validationModule = builder.validationModule;
  }

  @Override
  public void inject(AnswearApp app) {injectAnswearApp(app);}

  @Override
  public LocaleManager locale() {return ApplicationModule_LocaleManagerFactory.proxyLocaleManager(applicationModule);}

  @Override
  public AnswearPreferences preferences() {
    // Cached singleton, shared with the interceptors, the repositories and every validation
    // pattern.
    return answerPreferencesProvider.get();
  }

  /**
   * Like the accessors that follow, this returns the DoubleCheck-cached instance. The first call
   * builds the whole chain of configuration, HTTP client and Retrofit.
   */
  @Override
  public AnswearApiService apiService() {
    return provideApiServiceProvider.get();
  }

  @Override
  public AnswearMessagesProvider messagesProvider() {
    return answearMessagesProvider.get();
  }

  @Override
  public AnswearAuthorizationService authService() {
    // Built from the same cached Retrofit instance as apiService(), so both services share one
    // HTTP client.
    return provideAuthorizationServiceProvider.get();
  }

  @Override
  public MemoryBrandStore brandStore() {
    return memoryBrandStoreProvider.get();
  }

  @Override
  public MemoryProductsStore productStore() {
    // The same object is injected into the product repository, so changes made through either
    // reference are visible to the other.
    return memoryProductsStoreProvider.get();
  }

  @Override
  public RealmCategoriesStore realmCategories() {
    return realmCategoriesStoreProvider.get();
  }

  @Override
  public MemoryCategoriesStore categoriesStore() {
    return memoryCategoriesStoreProvider.get();
  }

  @Override
  public ResourceProvider resourceProvider() {
    // The same resource provider is used by the error interceptor, the checkout converter, the
    // statistics repository and the application injection.
    return answearResourceProvider.get();
  }

  @Override
  public ProductsFilterRepository productsFilterRepository() {
    // The filter repository depends only on the API service, so calling this first also creates
    // the network stack.
    return productsFilterRepositoryProvider.get();
  }

  @Override
  public ProductRepository productRepository() {
    // Getting the product repository also creates the closet and user repositories if they do not
    // exist yet.
    return productRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public ClosetRepository closetRepository() {
    return closetRepositoryProvider.get();
  }

  @Override
  public BasketRepository basketRepository() {
    return basketRepositoryProvider.get();
  }

  @Override
  public ArticlesMessagesRepository articleRepository() {
    // The articles converter factory is passed inline and unscoped. The repository is cached, so
    // it is asked for a converter only once.
    return articlesMessagesRepositoryProvider.get();
  }

  @Override
  public StatisticsRepository statisticsRepository() {
    return statisticsRepositoryProvider.get();
  }

  @Override
  public AnalyticsUtils analyticsUtils() {
    // The first call also creates the tracker and Crashlytics providers' instances, because the
    // utils need both.
    return providesAnalyticsUtilsProvider.get();
  }

  @Override
  public FirebaseAnalyticsUtils firebaseAnalytics() {
    return providesFirebaseAnalyticsUtilsProvider.get();
  }

  @Override
  public FCMCommunicationService fcmCommunicationService() {
    return provideFCMCommunicationServiceProvider.get();
  }

  @Override
  public AnswearAPIConfigurationProvider configurationProvider() {
    // Returns the configuration instance shared by the authorizator, the messages provider and
    // Retrofit.
    return provideConfigurationProvider.get();
  }

  @Override
  public LocalImageLoader localImageLoader() {
    return provideLocalImageLoaderProvider.get();
  }

  /**
   * Nothing is cached: every call runs the validation module's method again with the shared
   * preferences. Each call may therefore return a new Pattern reflecting the preferences' current
   * state.
   */
  @Override
  public Pattern passPattern() {
    return ValidationModule_ProvidePasswordRegExpFactory.proxyProvidePasswordRegExp(validationModule, answerPreferencesProvider.get());
  }

  @Override
  public Pattern emailPattern() {
    // The email pattern follows the same rule as the password pattern, rebuilt from the
    // preferences on every call.
    return ValidationModule_ProvideEmailRegExpFactory.proxyProvideEmailRegExp(validationModule, answerPreferencesProvider.get());
  }

  @Override
  public Pattern phonePattern() {
    return ValidationModule_ProvidePhoneRegExpFactory.proxyProvidePhoneRegExp(validationModule, answerPreferencesProvider.get());
  }

  @Override
  public Pattern zipPattern() {
    // The postcode pattern also depends on the preferences, so repeated calls may differ if those
    // preferences change.
    return ValidationModule_ProvidePostCodeRegExpFactory.proxyProvidePostCodeRegExp(validationModule, answerPreferencesProvider.get());
  }

  @Override
  public Pattern taxRegExp() {
    return ValidationModule_TaxIdRegExpFactory.proxyTaxIdRegExp(validationModule, answerPreferencesProvider.get());
  }

  @Override
  public Pattern nameSurnameExp() {
    return ValidationModule_NameSurnameRegExpFactory.proxyNameSurnameRegExp(validationModule, answerPreferencesProvider.get());
  }

  @Override
  public Pattern nameMaxLengthPattern() {
    // The length-limit patterns for name, surname, city or street, and house number all come
    // through the same per-call path.
    return ValidationModule_NameMaxLengthRegExpFactory.proxyNameMaxLengthRegExp(validationModule, answerPreferencesProvider.get());
  }

  @Override
  public Pattern surnameMaxLengthPattern() {
    return ValidationModule_SurnameMaxLengthRegExpFactory.proxySurnameMaxLengthRegExp(validationModule, answerPreferencesProvider.get());
  }

  @Override
  public Pattern cityStreetMaxLengthPattern() {
    return ValidationModule_CityStreetMaxLengthRegExpFactory.proxyCityStreetMaxLengthRegExp(validationModule, answerPreferencesProvider.get());
  }

  @Override
  public Pattern houseNumberMaxLengthPattern() {
    return ValidationModule_HouseNumberMaxLengthRegExpFactory.proxyHouseNumberMaxLengthRegExp(validationModule, answerPreferencesProvider.get());
  }

  /**
   * The locale is injected first, and getLocale() already forces the preferences provider. The
   * preferences injected on the next line are therefore the same cached instance the locale was
   * derived from.
   */
  private AnswearApp injectAnswearApp(AnswearApp instance) {
    AnswearApp_MembersInjector.injectLocale(instance, getLocale());
    AnswearApp_MembersInjector.injectPreferences(instance, answerPreferencesProvider.get());
    AnswearApp_MembersInjector.injectResourceProvider(instance, answearResourceProvider.get());
    return instance;
  }

  /**
   * Collects the module instances before construction. Each setter returns the builder, so calls
   * can be chained in any order.
   */
  public static final class Builder {
    private NetModule netModule;

    private ApplicationModule applicationModule;

    private ValidationModule validationModule;

    private Builder() {}

    /**
     * Example: builder().applicationModule(m).build() succeeds, creating new NetModule and
     * ValidationModule instances. builder().build() throws IllegalStateException, with the
     * module's canonical class name followed by " must be set" as the message.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (validationModule == null) {
        this.validationModule = new ValidationModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull rejects a null argument with a NullPointerException straight
      // away. Calling the setter twice keeps the last module passed.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      // Optional. Supplying one replaces the default NetModule that build() would otherwise
      // create.
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder validationModule(ValidationModule validationModule) {
      // Optional as well. Without it, build() creates a default ValidationModule for the pattern
      // accessors.
      this.validationModule = Preconditions.checkNotNull(validationModule);
      return this;
    }
  }
}
