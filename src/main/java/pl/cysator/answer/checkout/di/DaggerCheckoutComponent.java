/*
 * Builds the checkout screens' object graph on top of a parent AnswearComponent. A Builder
 * collects that parent and an optional CheckoutModule, and the private constructor runs initialize
 * once to chain providers into each other. Small adapter classes turn each parent accessor into a
 * Provider that asks the parent again on every get() and rejects null. Providers wrapped in
 * DoubleCheck keep their first result, so the CheckoutRepository, the address presenter and the
 * delivery-type presenter live as long as this component. plus() creates an inner activity-level
 * component that reuses those outer providers, adds its own memoized presenters and navigator, and
 * fills the fields of views and activities through their members injectors.
 */
package pl.cysator.answer.checkout.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.cysator.answer.address.model.AddressRepository;
import pl.cysator.answer.address.model.AddressValidator_Factory;
import pl.cysator.answer.address.mvp.AddressMvp;
import pl.cysator.answer.address.view.AddressActivity_MembersInjector;
import pl.cysator.answer.checkout.comments.CommentsActivity;
import pl.cysator.answer.checkout.delivery.model.CheckoutDeliveryValidator_Factory;
import pl.cysator.answer.checkout.delivery.mvp.CheckoutDeliveryPresenter;
import pl.cysator.answer.checkout.delivery.mvp.CheckoutDeliveryPresenter_Factory;
import pl.cysator.answer.checkout.delivery.view.CheckoutDeliveryFragment;
import pl.cysator.answer.checkout.delivery.view.CheckoutDeliveryFragment_MembersInjector;
import pl.cysator.answer.checkout.model.CheckoutConverter_Factory;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.model.CheckoutRepository_Factory;
import pl.cysator.answer.checkout.mvp.AddressExtensionPresenter;
import pl.cysator.answer.checkout.mvp.AddressExtensionPresenter_Factory;
import pl.cysator.answer.checkout.mvp.CheckoutAddressPresenter;
import pl.cysator.answer.checkout.mvp.CheckoutAddressPresenter_Factory;
import pl.cysator.answer.checkout.mvp.CheckoutMvp;
import pl.cysator.answer.checkout.mvp.CheckoutPresenter_Factory;
import pl.cysator.answer.checkout.mvp.DeliveryExtensionMvp;
import pl.cysator.answer.checkout.mvp.DeliveryInvoiceInfoPresenter;
import pl.cysator.answer.checkout.mvp.DeliveryInvoiceInfoPresenter_Factory;
import pl.cysator.answer.checkout.mvp.DeliveryPointPresenter;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.checkout.payment.CheckoutPaymentFragment;
import pl.cysator.answer.checkout.payment.CheckoutPaymentFragment_MembersInjector;
import pl.cysator.answer.checkout.payment.mvp.CheckoutPaymentMvp;
import pl.cysator.answer.checkout.payment.mvp.PaymentCheckoutPresenter;
import pl.cysator.answer.checkout.payment.mvp.PaymentCheckoutPresenter_Factory;
import pl.cysator.answer.checkout.summary.mvp.CheckoutDeliveryMvp;
import pl.cysator.answer.checkout.summary.mvp.CheckoutDeliveryTypePresenter;
import pl.cysator.answer.checkout.summary.mvp.CheckoutDeliveryTypePresenter_Factory;
import pl.cysator.answer.checkout.summary.mvp.CheckoutSummaryMvp;
import pl.cysator.answer.checkout.summary.mvp.CheckoutSummaryPresenter;
import pl.cysator.answer.checkout.summary.mvp.CheckoutSummaryPresenter_Factory;
import pl.cysator.answer.checkout.summary.view.CheckoutDeliveryTypeActivity;
import pl.cysator.answer.checkout.summary.view.CheckoutDeliveryTypeActivity_MembersInjector;
import pl.cysator.answer.checkout.summary.view.CheckoutSummaryFragment;
import pl.cysator.answer.checkout.summary.view.CheckoutSummaryFragment_MembersInjector;
import pl.cysator.answer.checkout.summary.webviewPayment.WebviewPaymentActivity;
import pl.cysator.answer.checkout.summary.webviewPayment.WebviewPaymentActivity_MembersInjector;
import pl.cysator.answer.checkout.summary.webviewPayment.WebviewPaymentPresenter;
import pl.cysator.answer.checkout.view.CheckoutActivity;
import pl.cysator.answer.checkout.view.CheckoutActivity_MembersInjector;
import pl.cysator.answer.checkout.view.CheckoutAddressActivity;
import pl.cysator.answer.checkout.view.CheckoutAddressActivity_MembersInjector;
import pl.cysator.answer.checkout.view.DeliveryAddressExtensionView;
import pl.cysator.answer.checkout.view.DeliveryAddressExtensionView_MembersInjector;
import pl.cysator.answer.checkout.view.DeliveryInvoiceInfoView;
import pl.cysator.answer.checkout.view.DeliveryInvoiceInfoView_MembersInjector;
import pl.cysator.answer.checkout.view.DeliveryPointExtensionView;
import pl.cysator.answer.checkout.view.DeliveryPointExtensionView_MembersInjector;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.di.components.AnswearComponent;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryRepository;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;

public final class DaggerCheckoutComponent implements CheckoutComponent {
  /**
   * Kept so the inner component can call parent accessors directly (analytics, preferences, the
   * delivery repository) instead of going through an adapter; it is set in initialize from the
   * builder's value.
   */
  private AnswearComponent answearComponent;

  /**
   * Adapter fields over the parent component; they cache nothing, so each get() on them reaches
   * the parent accessor again.
   */
  private ApiProvider apiProvider;

  private ResourceProviderProvider resourceProvider;

  private PreferencesProvider preferencesProvider;

  /**
   * Not wrapped in DoubleCheck; its only consumer is the repository factory below, which is itself
   * memoized.
   */
  private CheckoutConverter_Factory checkoutConverterProvider;

  /**
   * Memoized: one CheckoutRepository per outer component, shared by the outer address and
   * delivery-type presenters and by every presenter built in any inner component created by
   * plus().
   */
  private Provider<CheckoutRepository> checkoutRepositoryProvider;

  private RepositoryProvider repositoryProvider;

  private UserRepoProvider userRepoProvider;

  private ZipPatternProvider zipPatternProvider;

  private TaxRegExpProvider taxRegExpProvider;

  private PhonePatternProvider phonePatternProvider;

  private NameSurnameExpProvider nameSurnameExpProvider;

  private NameMaxLengthPatternProvider nameMaxLengthPatternProvider;

  private SurnameMaxLengthPatternProvider surnameMaxLengthPatternProvider;

  private CityStreetMaxLengthPatternProvider cityStreetMaxLengthPatternProvider;

  private HouseNumberMaxLengthPatternProvider houseNumberMaxLengthPatternProvider;

  private MessagesProvider messagesProvider;

  /**
   * Takes eight Pattern providers plus the messages provider; it feeds both the outer address
   * presenter and the inner CheckoutPresenter factory.
   */
  private AddressValidator_Factory addressValidatorProvider;

  private Provider<CheckoutAddressPresenter> checkoutAddressPresenterProvider;

  /**
   * Holds an AddressMvp.AddressPresenter provider; the inner component declares a field with this
   * same name but another type, so inner code has to qualify with DaggerCheckoutComponent.this to
   * reach this one.
   */
  private Provider<AddressMvp.AddressPresenter> checkoutPresenterProvider;

  private DeliveryRepoProvider deliveryRepoProvider;

  private PaymentRepoProvider paymentRepoProvider;

  private ProductRepoProvider productRepoProvider;

  /**
   * Outer validator, read only by the delivery-type presenter; the inner component builds its own
   * from the same six providers.
   */
  private CheckoutDeliveryValidator_Factory checkoutDeliveryValidatorProvider;

  private Provider<CheckoutDeliveryTypePresenter> checkoutDeliveryTypePresenterProvider;

  /**
   * A memoized wrapper around an already memoized concrete presenter, so every
   * CheckoutDeliveryTypeActivity injected by any inner component gets the same object for the
   * outer component's lifetime.
   */
  private Provider<CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter>
      deliveryTypePresenterProvider;

  /**
   * Reached only through Builder.build, which has already checked that the parent component is
   * present.
   */
  private DaggerCheckoutComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set answearComponent, which is required, optionally set checkoutModule, and then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of the fields passed to it, so each provider is
   * assigned before the first factory that takes it; moving a line above its inputs would hand
   * that factory a null reference.
   */
  private void initialize(final Builder builder) {
    // The parent is read from the builder rather than from the field, because the field is only
    // assigned further down.
    this.apiProvider = new ApiProvider(builder.answearComponent);
    this.resourceProvider = new ResourceProviderProvider(builder.answearComponent);
    this.preferencesProvider = new PreferencesProvider(builder.answearComponent);
    // The converter draws on resources and preferences and is used by nothing except the
    // repository factory.
    this.checkoutConverterProvider =
        CheckoutConverter_Factory.create(resourceProvider, preferencesProvider);
    // DoubleCheck builds the repository on the first get() and returns that same object
    // afterwards, locking so that concurrent first calls still share one instance.
    this.checkoutRepositoryProvider =
        DoubleCheck.provider(
            CheckoutRepository_Factory.create(apiProvider, checkoutConverterProvider));
    this.repositoryProvider = new RepositoryProvider(builder.answearComponent);
    this.userRepoProvider = new UserRepoProvider(builder.answearComponent);
    this.zipPatternProvider = new ZipPatternProvider(builder.answearComponent);
    this.taxRegExpProvider = new TaxRegExpProvider(builder.answearComponent);
    this.phonePatternProvider = new PhonePatternProvider(builder.answearComponent);
    this.nameSurnameExpProvider = new NameSurnameExpProvider(builder.answearComponent);
    this.nameMaxLengthPatternProvider = new NameMaxLengthPatternProvider(builder.answearComponent);
    this.surnameMaxLengthPatternProvider =
        new SurnameMaxLengthPatternProvider(builder.answearComponent);
    this.cityStreetMaxLengthPatternProvider =
        new CityStreetMaxLengthPatternProvider(builder.answearComponent);
    this.houseNumberMaxLengthPatternProvider =
        new HouseNumberMaxLengthPatternProvider(builder.answearComponent);
    this.messagesProvider = new MessagesProvider(builder.answearComponent);
    // The argument order matters: all eight patterns share the type Pattern, so only their
    // position in this call decides which rule each one fills in the validator.
    this.addressValidatorProvider =
        AddressValidator_Factory.create(
            zipPatternProvider,
            taxRegExpProvider,
            phonePatternProvider,
            nameSurnameExpProvider,
            nameMaxLengthPatternProvider,
            surnameMaxLengthPatternProvider,
            cityStreetMaxLengthPatternProvider,
            houseNumberMaxLengthPatternProvider,
            messagesProvider);
    // The concrete address presenter is memoized and combines the address repository, the shared
    // checkout repository, user data, the validator, messages and preferences.
    this.checkoutAddressPresenterProvider =
        DoubleCheck.provider(
            CheckoutAddressPresenter_Factory.create(
                repositoryProvider,
                checkoutRepositoryProvider,
                userRepoProvider,
                addressValidatorProvider,
                messagesProvider,
                preferencesProvider));
    // The module's factory receives the memoized concrete presenter, and its own result is
    // memoized again, so addressPresenter() and CheckoutAddressActivity injection always yield one
    // object.
    this.checkoutPresenterProvider =
        DoubleCheck.provider(
            CheckoutModule_CheckoutPresenterFactory.create(
                builder.checkoutModule, checkoutAddressPresenterProvider));
    // Assigned only here because nothing above reads the field; the inner component relies on it
    // once plus() has been called.
    this.answearComponent = builder.answearComponent;
    this.deliveryRepoProvider = new DeliveryRepoProvider(builder.answearComponent);
    this.paymentRepoProvider = new PaymentRepoProvider(builder.answearComponent);
    this.productRepoProvider = new ProductRepoProvider(builder.answearComponent);
    // Takes messages, phone and four max-length patterns, but not the zip, tax or name-surname
    // patterns that the address validator also uses.
    this.checkoutDeliveryValidatorProvider =
        CheckoutDeliveryValidator_Factory.create(
            messagesProvider,
            phonePatternProvider,
            nameMaxLengthPatternProvider,
            surnameMaxLengthPatternProvider,
            cityStreetMaxLengthPatternProvider,
            houseNumberMaxLengthPatternProvider);
    // The concrete delivery-type presenter is built once, from resources, the shared repository,
    // delivery data and the outer validator.
    this.checkoutDeliveryTypePresenterProvider =
        DoubleCheck.provider(
            CheckoutDeliveryTypePresenter_Factory.create(
                resourceProvider,
                checkoutRepositoryProvider,
                deliveryRepoProvider,
                checkoutDeliveryValidatorProvider));
    this.deliveryTypePresenterProvider =
        DoubleCheck.provider(
            CheckoutModule_DeliveryTypePresenterFactory.create(
                builder.checkoutModule, checkoutDeliveryTypePresenterProvider));
  }

  /**
   * The first call anywhere in the graph creates the repository; later calls return it.
   */
  @Override
  public CheckoutRepository checkoutRepository() {
    return checkoutRepositoryProvider.get();
  }

  /**
   * Returns the same presenter on every call, through two layers of memoization.
   */
  @Override
  public AddressMvp.AddressPresenter addressPresenter() {
    return checkoutPresenterProvider.get();
  }

  /**
   * Each call builds a fresh inner component with its own memoized presenters and navigator, so
   * only the outer memoized objects are shared between inner components. A null module fails with
   * NullPointerException inside the inner initialize.
   */
  @Override
  public CheckoutActivityComponent plus(CheckoutActivityModule checkoutActivityModuleParam) {
    return new CheckoutActivityComponentImpl(checkoutActivityModuleParam);
  }

  /**
   * Collects the two inputs; both setters return the builder so calls can be chained.
   */
  public static final class Builder {
    private CheckoutModule checkoutModule;

    private AnswearComponent answearComponent;

    private Builder() {}

    /**
     * A missing CheckoutModule is replaced by a default instance. A missing parent ends with
     * IllegalStateException naming AnswearComponent, since otherwise every adapter would
     * dereference null on its first get().
     */
    public CheckoutComponent build() {
      if (checkoutModule == null) {
        this.checkoutModule = new CheckoutModule();
      }
      if (answearComponent == null) {
        throw new IllegalStateException(AnswearComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckoutComponent(this);
    }

    /**
     * Null throws NullPointerException at once, so build never sees a module that was set to null
     * explicitly.
     */
    public Builder checkoutModule(CheckoutModule checkoutModule) {
      this.checkoutModule = Preconditions.checkNotNull(checkoutModule);
      return this;
    }

    /**
     * Null is rejected here with NullPointerException; leaving it unset is caught later in build
     * with IllegalStateException instead.
     */
    public Builder answearComponent(AnswearComponent answearComponent) {
      this.answearComponent = Preconditions.checkNotNull(answearComponent);
      return this;
    }
  }

  /**
   * Each get() asks the parent for the API service and throws NullPointerException with the given
   * message if the parent returns null; the later adapters follow the same pattern for other
   * accessors.
   */
  private static class ApiProvider implements Provider<AnswearApiService> {
    private final AnswearComponent answearComponent;

    ApiProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public AnswearApiService get() {
      return Preconditions.checkNotNull(
          answearComponent.api(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The resource adapter feeds the converter, the delivery-type, delivery, address-extension,
   * payment and summary presenters.
   */
  private static class ResourceProviderProvider implements Provider<ResourceProvider> {
    private final AnswearComponent answearComponent;

    ResourceProviderProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(
          answearComponent.resourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Preferences reach the converter, the address presenter, CheckoutPresenter and the summary
   * presenter through this adapter, while view injection calls the parent directly.
   */
  private static class PreferencesProvider implements Provider<AnswearPreferences> {
    private final AnswearComponent answearComponent;

    PreferencesProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public AnswearPreferences get() {
      return Preconditions.checkNotNull(
          answearComponent.preferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The address repository goes to the address presenter, CheckoutPresenter, and the delivery,
   * summary and invoice presenters.
   */
  private static class RepositoryProvider implements Provider<AddressRepository> {
    private final AnswearComponent answearComponent;

    RepositoryProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public AddressRepository get() {
      return Preconditions.checkNotNull(
          answearComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * User data goes to the address presenter, CheckoutPresenter, and the delivery, payment and
   * summary presenters.
   */
  private static class UserRepoProvider implements Provider<UserRepository> {
    private final AnswearComponent answearComponent;

    UserRepoProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          answearComponent.userRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is the first of eight Pattern adapters, which differ only in the parent accessor they
   * call; none of them caches its Pattern.
   */
  private static class ZipPatternProvider implements Provider<Pattern> {
    private final AnswearComponent answearComponent;

    ZipPatternProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public Pattern get() {
      return Preconditions.checkNotNull(
          answearComponent.zipPattern(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the address validator.
   */
  private static class TaxRegExpProvider implements Provider<Pattern> {
    private final AnswearComponent answearComponent;

    TaxRegExpProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public Pattern get() {
      return Preconditions.checkNotNull(
          answearComponent.taxRegExp(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the address validator and both delivery validators.
   */
  private static class PhonePatternProvider implements Provider<Pattern> {
    private final AnswearComponent answearComponent;

    PhonePatternProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public Pattern get() {
      return Preconditions.checkNotNull(
          answearComponent.phonePattern(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the address validator.
   */
  private static class NameSurnameExpProvider implements Provider<Pattern> {
    private final AnswearComponent answearComponent;

    NameSurnameExpProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public Pattern get() {
      return Preconditions.checkNotNull(
          answearComponent.nameSurnameExp(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This and the next three length patterns go to every validator in this file.
   */
  private static class NameMaxLengthPatternProvider implements Provider<Pattern> {
    private final AnswearComponent answearComponent;

    NameMaxLengthPatternProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public Pattern get() {
      return Preconditions.checkNotNull(
          answearComponent.nameMaxLengthPattern(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SurnameMaxLengthPatternProvider implements Provider<Pattern> {
    private final AnswearComponent answearComponent;

    SurnameMaxLengthPatternProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public Pattern get() {
      return Preconditions.checkNotNull(
          answearComponent.surnameMaxLengthPattern(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CityStreetMaxLengthPatternProvider implements Provider<Pattern> {
    private final AnswearComponent answearComponent;

    CityStreetMaxLengthPatternProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public Pattern get() {
      return Preconditions.checkNotNull(
          answearComponent.cityStreetMaxLengthPattern(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HouseNumberMaxLengthPatternProvider implements Provider<Pattern> {
    private final AnswearComponent answearComponent;

    HouseNumberMaxLengthPatternProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public Pattern get() {
      return Preconditions.checkNotNull(
          answearComponent.houseNumberMaxLengthPattern(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Messages go to the address validator, both delivery validators, the address presenter and the
   * summary presenter.
   */
  private static class MessagesProvider implements Provider<AnswearMessagesProvider> {
    private final AnswearComponent answearComponent;

    MessagesProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public AnswearMessagesProvider get() {
      return Preconditions.checkNotNull(
          answearComponent.messagesProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the delivery-type, delivery and CheckoutPresenter factories; DeliveryPointPresenter does
   * not use this adapter and asks the parent itself.
   */
  private static class DeliveryRepoProvider implements Provider<DeliveryRepository> {
    private final AnswearComponent answearComponent;

    DeliveryRepoProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public DeliveryRepository get() {
      return Preconditions.checkNotNull(
          answearComponent.deliveryRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds CheckoutPresenter and the payment and summary presenters.
   */
  private static class PaymentRepoProvider implements Provider<PaymentRepository> {
    private final AnswearComponent answearComponent;

    PaymentRepoProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public PaymentRepository get() {
      return Preconditions.checkNotNull(
          answearComponent.paymentRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the summary presenter consumes products.
   */
  private static class ProductRepoProvider implements Provider<ProductRepository> {
    private final AnswearComponent answearComponent;

    ProductRepoProvider(AnswearComponent answearComponent) {
      this.answearComponent = answearComponent;
    }

    @Override
    public ProductRepository get() {
      return Preconditions.checkNotNull(
          answearComponent.productRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The activity-level component created by plus(). As a non-static inner class it reads the outer
   * providers and parent directly, and its own fields hide outer fields of the same name.
   */
  private final class CheckoutActivityComponentImpl implements CheckoutActivityComponent {
    private CheckoutActivityModule checkoutActivityModule;

    /**
     * Hides the outer field of the same name; here it is the unmemoized CheckoutPresenter factory,
     * which the module provider below wraps.
     */
    private CheckoutPresenter_Factory checkoutPresenterProvider;

    private Provider<CheckoutNavigator> checkoutNavigatorProvider;

    private Provider<CheckoutMvp.CheckoutPresenter> checkoutMvpPresenterProvider;

    private Provider<WebviewPaymentPresenter> provideWebviewPaymentPresenterProvider;

    /**
     * Hides the outer validator; it is built from identical inputs but through a separate factory,
     * and used by the delivery and summary presenters here.
     */
    private CheckoutDeliveryValidator_Factory checkoutDeliveryValidatorProvider;

    private Provider<CheckoutDeliveryPresenter> checkoutDeliveryPresenterProvider;

    /**
     * Written fully qualified because the imported CheckoutDeliveryMvp names the summary package's
     * interface, while this is the delivery package's presenter type.
     */
    private Provider<pl.cysator.answer.checkout.delivery.mvp.CheckoutDeliveryMvp.CheckoutDeliveryPresenter>
        checkoutDeliveryMvpPresenterProvider;

    private Provider<AddressExtensionPresenter> addressExtensionPresenterProvider;

    private Provider<DeliveryExtensionMvp.DeliveryExtensionPresenter>
        deliveryExtensionPresenterProvider;

    private Provider<PaymentCheckoutPresenter> paymentCheckoutPresenterProvider;

    private Provider<CheckoutPaymentMvp.PaymentCheckoutPresenter>
        paymentCheckoutMvpPresenterProvider;

    private Provider<CheckoutSummaryPresenter> checkoutSummaryPresenterProvider;

    private Provider<CheckoutSummaryMvp.CheckoutSummaryPresenter> summaryPresenterProvider;

    private Provider<DeliveryInvoiceInfoPresenter> deliveryInvoiceInfoPresenterProvider;

    private CheckoutActivityComponentImpl(CheckoutActivityModule checkoutActivityModuleParam) {
      initialize(checkoutActivityModuleParam);
    }

    /**
     * Builds a new DeliveryPointPresenter on each call, with no memoization, so each
     * DeliveryPointExtensionView gets its own presenter while still sharing the outer repository.
     * The delivery repository comes straight from the parent, with the same null check the
     * adapters apply.
     */
    private DeliveryPointPresenter getDeliveryPointPresenter() {
      return new DeliveryPointPresenter(
          (CheckoutRepository) checkoutRepositoryProvider.get(),
          (DeliveryRepository)
              Preconditions.checkNotNull(
                  answearComponent.deliveryRepo(),
                  "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CheckoutActivityModule checkoutActivityModuleParam) {
      // A null module throws NullPointerException here, before any provider is created.
      this.checkoutActivityModule = Preconditions.checkNotNull(checkoutActivityModuleParam);
      // Not memoized by itself; the module provider next wraps it, so one CheckoutPresenter
      // results per inner component as long as it is reached through checkoutMvpPresenterProvider.
      this.checkoutPresenterProvider =
          CheckoutPresenter_Factory.create(
              deliveryRepoProvider,
              repositoryProvider,
              paymentRepoProvider,
              checkoutRepositoryProvider,
              userRepoProvider,
              addressValidatorProvider,
              preferencesProvider);
      this.checkoutMvpPresenterProvider =
          DoubleCheck.provider(
              CheckoutActivityModule_CheckoutPresenterFactory.create(
                  checkoutActivityModule, checkoutPresenterProvider));
      // One navigator per inner component, shared by the delivery, address-extension, payment,
      // summary and invoice presenters and injected into CheckoutActivity and
      // CheckoutDeliveryTypeActivity; it is assigned before any of those factories is created.
      this.checkoutNavigatorProvider =
          DoubleCheck.provider(
              CheckoutActivityModule_CheckoutNavigatorFactory.create(
                  checkoutActivityModule));
      // Built by the module alone, with no other providers from this graph.
      this.provideWebviewPaymentPresenterProvider =
          DoubleCheck.provider(
              CheckoutActivityModule_ProvideWebviewPaymentPresenterFactory.create(
                  checkoutActivityModule));
      this.checkoutDeliveryValidatorProvider =
          CheckoutDeliveryValidator_Factory.create(
              messagesProvider,
              phonePatternProvider,
              nameMaxLengthPatternProvider,
              surnameMaxLengthPatternProvider,
              cityStreetMaxLengthPatternProvider,
              houseNumberMaxLengthPatternProvider);
      // The concrete delivery presenter depends on the navigator and on this component's own
      // validator, which is why both are assigned earlier.
      this.checkoutDeliveryPresenterProvider =
          DoubleCheck.provider(
              CheckoutDeliveryPresenter_Factory.create(
                  deliveryRepoProvider,
                  checkoutRepositoryProvider,
                  repositoryProvider,
                  resourceProvider,
                  checkoutNavigatorProvider,
                  checkoutDeliveryValidatorProvider,
                  userRepoProvider));
      // The module maps the memoized concrete presenter to the delivery MVP interface that
      // CheckoutDeliveryFragment expects.
      this.checkoutDeliveryMvpPresenterProvider =
          DoubleCheck.provider(
              CheckoutActivityModule_CheckoutDeliveryPresenterFactory.create(
                  checkoutActivityModule, checkoutDeliveryPresenterProvider));
      // The address extension presenter needs only the navigator, the shared repository and
      // resources.
      this.addressExtensionPresenterProvider =
          DoubleCheck.provider(
              AddressExtensionPresenter_Factory.create(
                  checkoutNavigatorProvider, checkoutRepositoryProvider, resourceProvider));
      // Through the module, the address extension presenter is what DeliveryAddressExtensionView
      // receives as its DeliveryExtensionPresenter.
      this.deliveryExtensionPresenterProvider =
          DoubleCheck.provider(
              CheckoutActivityModule_DeliveryExtensionPresenterFactory.create(
                  checkoutActivityModule, addressExtensionPresenterProvider));
      // The concrete payment presenter; the module maps it next to the interface the payment
      // fragment expects.
      this.paymentCheckoutPresenterProvider =
          DoubleCheck.provider(
              PaymentCheckoutPresenter_Factory.create(
                  resourceProvider,
                  paymentRepoProvider,
                  checkoutNavigatorProvider,
                  checkoutRepositoryProvider,
                  userRepoProvider));
      this.paymentCheckoutMvpPresenterProvider =
          DoubleCheck.provider(
              CheckoutActivityModule_PaymentCheckoutPresenterFactory.create(
                  checkoutActivityModule, paymentCheckoutPresenterProvider));
      // The summary presenter draws on ten providers, the widest set in this graph, including
      // products and this component's validator.
      this.checkoutSummaryPresenterProvider =
          DoubleCheck.provider(
              CheckoutSummaryPresenter_Factory.create(
                  resourceProvider,
                  checkoutRepositoryProvider,
                  paymentRepoProvider,
                  checkoutNavigatorProvider,
                  checkoutDeliveryValidatorProvider,
                  productRepoProvider,
                  messagesProvider,
                  repositoryProvider,
                  userRepoProvider,
                  preferencesProvider));
      this.summaryPresenterProvider =
          DoubleCheck.provider(
              CheckoutActivityModule_SummaryPresenterFactory.create(
                  checkoutActivityModule, checkoutSummaryPresenterProvider));
      // Injected as its concrete type, with no module mapping in between.
      this.deliveryInvoiceInfoPresenterProvider =
          DoubleCheck.provider(
              DeliveryInvoiceInfoPresenter_Factory.create(
                  checkoutRepositoryProvider, repositoryProvider, checkoutNavigatorProvider));
    }

    /**
     * Each inject overload delegates to a private method that writes the fields and returns the
     * same instance.
     */
    @Override
    public void inject(CheckoutActivity checkoutActivity) {
      injectCheckoutActivity(checkoutActivity);
    }

    @Override
    public void inject(WebviewPaymentActivity webviewPaymentActivity) {
      injectWebviewPaymentActivity(webviewPaymentActivity);
    }

    @Override
    public void inject(CheckoutDeliveryFragment checkoutDeliveryFragment) {
      injectCheckoutDeliveryFragment(checkoutDeliveryFragment);
    }

    @Override
    public void inject(DeliveryAddressExtensionView deliveryAddressExtensionView) {
      injectDeliveryAddressExtensionView(deliveryAddressExtensionView);
    }

    @Override
    public void inject(CheckoutPaymentFragment checkoutPaymentFragment) {
      injectCheckoutPaymentFragment(checkoutPaymentFragment);
    }

    @Override
    public void inject(CheckoutSummaryFragment checkoutSummaryFragment) {
      injectCheckoutSummaryFragment(checkoutSummaryFragment);
    }

    @Override
    public void inject(CheckoutDeliveryTypeActivity checkoutDeliveryTypeActivity) {
      injectCheckoutDeliveryTypeActivity(checkoutDeliveryTypeActivity);
    }

    @Override
    public void inject(DeliveryInvoiceInfoView deliveryInvoiceInfoView) {
      injectDeliveryInvoiceInfoView(deliveryInvoiceInfoView);
    }

    @Override
    public void inject(DeliveryPointExtensionView deliveryPointExtensionView) {
      injectDeliveryPointExtensionView(deliveryPointExtensionView);
    }

    @Override
    public void inject(CheckoutAddressActivity checkoutAddressActivity) {
      injectCheckoutAddressActivity(checkoutAddressActivity);
    }

    @Override
    public void inject(CommentsActivity commentsActivity) {
      injectCommentsActivity(commentsActivity);
    }

    /**
     * Exposes the parent's analytics, fetched and null-checked again on every call.
     */
    @Override
    public AnalyticsUtils analyticsUtils() {
      return Preconditions.checkNotNull(
          answearComponent.analyticsUtils(),
          "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Exposes the parent's preferences the same way; nothing here caches them.
     */
    @Override
    public AnswearPreferences preferences() {
      return Preconditions.checkNotNull(
          answearComponent.preferences(),
          "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The superclass field is filled first through BaseActivity's injector, then
     * CheckoutActivity's own presenter, navigator and analytics. Analytics is fetched from the
     * parent once for each of the two injectors.
     */
    @SuppressWarnings("unchecked")
    private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      CheckoutActivity_MembersInjector.injectPresenter(
          instance, (CheckoutMvp.CheckoutPresenter) checkoutMvpPresenterProvider.get());
      CheckoutActivity_MembersInjector.injectCheckoutNavigator(
          instance, (CheckoutNavigator) checkoutNavigatorProvider.get());
      CheckoutActivity_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Besides the base analytics, only the module-provided presenter is set, and it is memoized
     * per inner component.
     */
    @SuppressWarnings("unchecked")
    private WebviewPaymentActivity injectWebviewPaymentActivity(WebviewPaymentActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      WebviewPaymentActivity_MembersInjector.injectPresenter(
          instance, (WebviewPaymentPresenter) provideWebviewPaymentPresenterProvider.get());
      return instance;
    }

    /**
     * There is no BaseActivity step for this fragment; the presenter arrives through the module
     * mapping over the memoized delivery presenter.
     */
    @SuppressWarnings("unchecked")
    private CheckoutDeliveryFragment injectCheckoutDeliveryFragment(
        CheckoutDeliveryFragment instance) {
      CheckoutDeliveryFragment_MembersInjector.injectPresenter(
          instance,
          (pl.cysator.answer.checkout.delivery.mvp.CheckoutDeliveryMvp.CheckoutDeliveryPresenter)
              checkoutDeliveryMvpPresenterProvider.get());
      CheckoutDeliveryFragment_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Fills three fields: the extension presenter, analytics and preferences, the last two read
     * straight from the parent.
     */
    @SuppressWarnings("unchecked")
    private DeliveryAddressExtensionView injectDeliveryAddressExtensionView(
        DeliveryAddressExtensionView instance) {
      DeliveryAddressExtensionView_MembersInjector.injectPresenter(
          instance,
          (DeliveryExtensionMvp.DeliveryExtensionPresenter) deliveryExtensionPresenterProvider.get());
      DeliveryAddressExtensionView_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      DeliveryAddressExtensionView_MembersInjector.injectAnswearPreferences(
          instance,
          Preconditions.checkNotNull(
              answearComponent.preferences(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The payment fragment gets the module-mapped payment presenter and analytics.
     */
    @SuppressWarnings("unchecked")
    private CheckoutPaymentFragment injectCheckoutPaymentFragment(CheckoutPaymentFragment instance) {
      CheckoutPaymentFragment_MembersInjector.injectPresenter(
          instance,
          (CheckoutPaymentMvp.PaymentCheckoutPresenter) paymentCheckoutMvpPresenterProvider.get());
      CheckoutPaymentFragment_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Presenter, analytics and preferences; the presenter is memoized per inner component.
     */
    @SuppressWarnings("unchecked")
    private CheckoutSummaryFragment injectCheckoutSummaryFragment(
        CheckoutSummaryFragment instance) {
      CheckoutSummaryFragment_MembersInjector.injectPresenter(
          instance, (CheckoutSummaryMvp.CheckoutSummaryPresenter) summaryPresenterProvider.get());
      CheckoutSummaryFragment_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      CheckoutSummaryFragment_MembersInjector.injectAnswearPreferences(
          instance,
          Preconditions.checkNotNull(
              answearComponent.preferences(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Mixes lifetimes: the presenter is the outer component's memoized one, shared across all
     * inner components, while the navigator belongs to this inner component.
     */
    @SuppressWarnings("unchecked")
    private CheckoutDeliveryTypeActivity injectCheckoutDeliveryTypeActivity(
        CheckoutDeliveryTypeActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      CheckoutDeliveryTypeActivity_MembersInjector.injectPresenter(
          instance, (CheckoutDeliveryMvp.CheckoutDeliveryTypePresenter) deliveryTypePresenterProvider.get());
      CheckoutDeliveryTypeActivity_MembersInjector.injectNavigator(
          instance, (CheckoutNavigator) checkoutNavigatorProvider.get());
      CheckoutDeliveryTypeActivity_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The invoice view receives the concrete presenter type, plus analytics and preferences from
     * the parent.
     */
    @SuppressWarnings("unchecked")
    private DeliveryInvoiceInfoView injectDeliveryInvoiceInfoView(
        DeliveryInvoiceInfoView instance) {
      DeliveryInvoiceInfoView_MembersInjector.injectPresenter(
          instance, (DeliveryInvoiceInfoPresenter) deliveryInvoiceInfoPresenterProvider.get());
      DeliveryInvoiceInfoView_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      DeliveryInvoiceInfoView_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              answearComponent.preferences(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Unlike the other views here, this one gets a newly built presenter on each injection,
     * through getDeliveryPointPresenter.
     */
    @SuppressWarnings("unchecked")
    private DeliveryPointExtensionView injectDeliveryPointExtensionView(
        DeliveryPointExtensionView instance) {
      DeliveryPointExtensionView_MembersInjector.injectPresenter(
          instance, (DeliveryPointPresenter) getDeliveryPointPresenter());
      DeliveryPointExtensionView_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      DeliveryPointExtensionView_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              answearComponent.preferences(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Fields handled by BaseActivity's and AddressActivity's injectors are filled before
     * CheckoutAddressActivity's own presenter.
     */
    @SuppressWarnings("unchecked")
    private CheckoutAddressActivity injectCheckoutAddressActivity(
        CheckoutAddressActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      AddressActivity_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      AddressActivity_MembersInjector.injectAnswearPreferences(
          instance,
          Preconditions.checkNotNull(
              answearComponent.preferences(),
              "Cannot return null from a non-@Nullable component method"));
      // The outer component's address presenter, not this component's CheckoutPresenter factory
      CheckoutAddressActivity_MembersInjector.injectPresenter(
          instance,
          (AddressMvp.AddressPresenter) DaggerCheckoutComponent.this.checkoutPresenterProvider.get());
      return instance;
    }

    /**
     * Only the base analytics field is set; CommentsActivity takes nothing checkout-specific from
     * this component.
     */
    @SuppressWarnings("unchecked")
    private CommentsActivity injectCommentsActivity(CommentsActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsUtils(
          instance,
          Preconditions.checkNotNull(
              answearComponent.analyticsUtils(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
