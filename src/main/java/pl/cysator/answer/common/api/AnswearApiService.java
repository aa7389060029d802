/*
 * Declares the shop's REST endpoints as a Retrofit interface. Once Retrofit builds an
 * implementation, each method turns its arguments into an HTTP request against a path from Nodes
 * and returns an RxJava Observable of the decoded reply, which is usually wrapped in
 * GeneralResponse. The nested interfaces hold the path templates and key names that the
 * annotations and callers share. Every method here carries a CUSTOM_HEADER_TYPE header. It is
 * PRIVATE on account, cart, closet, order, saved-address, AC and login/register stats calls, and
 * PUBLIC on the rest.
 */
package pl.cysator.answer.common.api;

import java.util.Map;

import pl.cysator.answer.address.model.AddressApiType;
import pl.cysator.answer.common.api.messages.AnswearMessages;
import pl.cysator.answer.common.api.model.cart.CartResponse;
import pl.cysator.answer.common.api.model.cart.CheckoutOrderResponse;
import pl.cysator.answer.common.api.model.cart.DeliveryPointsResponse;
import pl.cysator.answer.common.api.model.categories.Categories;
import pl.cysator.answer.common.api.model.categories.Category;
import pl.cysator.answer.common.api.model.categories.PseudoCategory;
import pl.cysator.answer.common.api.model.responses.BrandListResponse;
import pl.cysator.answer.common.api.model.responses.Filters.FiltersResponse;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.api.model.responses.ProductDetailResponse;
import pl.cysator.answer.common.api.model.responses.ProductListResponse;
import pl.cysator.answer.common.api.model.responses.StaticArticleResponse;
import pl.cysator.answer.common.api.model.responses.address.AddressAdditionResponse;
import pl.cysator.answer.common.api.model.responses.address.AddressList;
import pl.cysator.answer.common.api.model.responses.address.RegionCitiesResponse;
import pl.cysator.answer.common.api.model.responses.address.RegionsResponse;
import pl.cysator.answer.common.api.model.responses.cart.DeliveriesResponse;
import pl.cysator.answer.common.api.model.responses.cart.PaymentListResponse;
import pl.cysator.answer.common.api.model.responses.dashboard.DashboardResponse;
import pl.cysator.answer.common.api.model.responses.orders.OrdersResponse;
import pl.cysator.answer.common.api.model.responses.orders.singleOrder.SpecificOrderResponse;
import pl.cysator.answer.common.api.model.responses.user.AcClubResponse;
import pl.cysator.answer.common.api.model.responses.user.DefaultDeliveryResponse;
import pl.cysator.answer.common.api.model.responses.user.DefaultPaymentResponse;
import pl.cysator.answer.common.api.model.responses.user.UserResponse;
import pl.cysator.answer.common.api.model.safe.SafeResponse;
import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.dashboard.search.model.SearchHintsResponse;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit reads the verb, path, header and parameter annotations of each method. Paths without a
 * leading slash are relative, so they are appended to the base URL's path, provided that path ends
 * in a slash.
 */
public interface AnswearApiService {

    interface Nodes {
        String BRANDS = "brands";
        String BRANDS_CHILD = "brands/child";
        String BRANDS_MAN = "brands/man";
        String BRANDS_WOMAN = "brands/woman";
        String BRANDS_PREMIUM = "brands/premium";
        String BRANDS_PREMIUM_CHILD = "brands/premium/child";
        String BRANDS_PREMIUM_MAN = "brands/premium/man";
        String BRANDS_PREMIUM_WOMAN = "brands/premium/woman";
        String STATIC_ARTICLES = "static/article";
        String USER = "user";
        String USER_DELIVERIES = "user/deliveries";
        String CATEGORIES = "categories";
        /**
         * {id} is filled through Parameters.ID, so renaming either side breaks
         * getSelectedCategories.
         */
        String CHILD_CATEGORIES = "categories/{id}";
        /**
         * The placeholder text equals Parameters.PSEUDO_CATEGORY, while getPseudoCategory binds it
         * with its own literal, so both must change together.
         */
        String PSEUDO_CATEGORIES = "pseudocategories/{pseudocategory}";
        String CATEGORIES_STRUCTURE = "categories/structure";
        String PRODUCTS = "products";
        String FILTERS = "filters";
        /**
         * Both placeholders are bound by getProductDetails. For example, productId 12 and
         * variationId 34 give products/12/variations/34.
         */
        String PRODUCT_DETAILS = "products/{id}/variations/{variationId}";
        String HINTS = "hints";
        String CART = "cart";
        String CART_PAYMENTS = "cart/payments";
        String PAYMENTS = "payments";
        String SAFE = "safe";
        String SAFE_ITEMS = "safe/items";
        String MESSAGES = "messages";
        String CHANGE_PASSWORD = "user/changepassword";
        String CART_DELIVERIES = "cart/deliveries";
        String DELIVERY_POINTS = "cart/delivery/{id}/points";
        String CART_ITEMS = "cart/items";
        String CART_CODE = "cart/code";
        String CART_GIFTCARD = "cart/giftcard";
        String MAKE_ORDER = "cart/makeorder";
        String CART_AC = "cart/ac";
        String CART_FROM_GUEST = "cart/items/fromguest";
        String CART_GUEST = "cart/guest";
        String DASHBOARD = "dashboard";
        String DEFAULT_DELIVERY = "user/delivery";
        String DEFAULT_PAYMENT = "user/payment";
        String ORDERS = "orders";
        /**
         * SPECIFIC_ORDER and ORDER_TRANSACTION share the singular order/{id} prefix, unlike
         * ORDERS, which takes no id.
         */
        String SPECIFIC_ORDER = "order/{id}";
        String ORDER_TRANSACTION = "order/{id}/transaction";
        String ADDRESS = "address";
        String ADDRESS_LIST = "user/addresslist";
        /**
         * deleteAddress DELETEs this path and putAddress PUTs to it, while new addresses are
         * POSTed to ADDRESS with no id.
         */
        String ADDRESS_EDIT = "address/{id}";

        String ADDRESS_REGIONS = "address/regions";
        String ADDRESS_CITIES = "address/cities/{id}";
        String STATS = "stats";
        /**
         * Concatenating constants still gives a compile-time constant, which annotation values
         * require, so STATS_LOGIN reads stats/login.
         */
        String STATS_NO_LOGIN = STATS + "/nologin";
        String STATS_LOGIN = STATS + "/login";
        String STATS_REGISTER = STATS + "/register";
        String AC_STATUS = "user/ac";
        String AC_JOIN = "user/ac/join";
    }

    interface Parameters {
        String ID = "id";
        String ORDER = "order";
        String PAGE = "page";
        String PAGE_SIZE = "pageSize";
        String CATEGORY = "category";
        String REGULAR_PRICE = "regular_price";
        String COLOR = "color";
        String SIZE = "size";
        String FEATURE = "feature";
        /**
         * The brackets are part of the key text, so price[min] and price[max] are two separate
         * keys.
         */
        String PRICE_MAX = "price[max]";
        String PRICE_MIN = "price[min]";
        String NEWS = "new";
        String SALE = "sale";
        String OUTLET = "outlet";
        String VARIATION_ID = "variationId";
        String BRAND = "brand";
        String QUERY = "query";
        String PSEUDO_CATEGORY = "pseudocategory";
    }

    /**
     * Key parts for cart form fields. ID and QUANTITY are bracket-wrapped fragments rather than
     * stand-alone names, and the form maps that carry cart keys are sent with encoded = true, so
     * the keys go out as given.
     */
    interface CartParams {
        String ID = "[id]";
        String QUANTITY = "[quantity]";
        String VARIATIONS = "variations";
        String CODE = "code";
        String GIFTCARD = "giftcard";
        String DELIVERY = "delivery";
        String PAYMENT = "payment";
        String SPECIAL_INSTRUCTION = "specialInstruction";
        String INVOICE_DATA = "invoiceData";
        String BILLING_DATA = "billingData";
        String SHIPPING_DATA = "shippingData";
    }

    /**
     * With Retrofit's RxJava adapter the Observable is cold: nothing is sent until something
     * subscribes, and each new subscription sends the request again.
     */
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @GET(Nodes.USER)
    Observable<GeneralResponse<UserResponse>> getUser();

    /**
     * A null String argument drops that field from the form. gender is turned into text by
     * Retrofit's string conversion, which for an enum with no dedicated converter is its
     * toString().
     */
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @PUT(Nodes.USER)
    @FormUrlEncoded
    Observable<GeneralResponse<Void>> putUser(@Field("firstname") String firstName, @Field("lastname") String lastName, @Field("gender") Gender gender, @Field("phone") String phone,
                                              @Field("email") String email, @Field("birthDate") String birthDate);


    /**
     * Passing null as pointId leaves that field out of the form, so only deliveryId is sent.
     */
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @PUT(Nodes.DEFAULT_DELIVERY)
    @FormUrlEncoded
    Observable<GeneralResponse<Void>> putDefaultDeliveryMethod(@Field("deliveryId") String deliveryId, @Field("pointId") String pointId);


    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @PUT(Nodes.DEFAULT_PAYMENT)
    @FormUrlEncoded
    Observable<GeneralResponse<Void>> putDefaultPaymentMethod(@Field("paymentId") String paymentId);

    @GET(Nodes.MESSAGES)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<AnswearMessages>> getAppMessages();

    @GET(Nodes.CATEGORIES_STRUCTURE)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<Categories>> getCategoriesStructure();

    @GET(Nodes.PSEUDO_CATEGORIES)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<PseudoCategory>> getPseudoCategory(@Path("pseudocategory") String pseudoCategory);

    /**
     * id is a primitive and always fills the path, so 0 requests categories/0, not the CATEGORIES
     * root.
     */
    @GET(Nodes.CHILD_CATEGORIES)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<Category>> getSelectedCategories(@Path(Parameters.ID) int id);

    /**
     * Each map entry becomes a query parameter, and Retrofit encodes both keys and values. A null
     * key or value makes Retrofit throw rather than send, so leave entries out instead of setting
     * them to null. An empty map adds no query.
     */
    @GET(Nodes.PRODUCTS)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<ProductListResponse>> getProductList(@QueryMap Map<String, String> params);

    /**
     * The query is built from the map the same way as in getProductList.
     */
    @GET(Nodes.FILTERS)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<FiltersResponse>> getFilters(@QueryMap Map<String, String> params);

    @GET(Nodes.PRODUCT_DETAILS)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<ProductDetailResponse>> getProductDetails(@Path(Parameters.ID) int productId, @Path(Parameters.VARIATION_ID) int variationId);

    /**
     * A null query omits the parameter, and any other text is URL-encoded by Retrofit.
     */
    @GET(Nodes.HINTS)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<SearchHintsResponse>> getQueryHints(@Query(Parameters.QUERY) String query);

    @GET(Nodes.CART)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<CartResponse>> getCart();

    /**
     * Uses POST rather than GET so the product map travels as a form body, and it is PUBLIC,
     * unlike getCart. With encoded = true Retrofit inserts keys and values verbatim, so the caller
     * must percent-encode them first, and a null entry throws.
     */
    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    @POST(Nodes.CART_GUEST)
    Observable<GeneralResponse<CartResponse>> getCartForGuest(@FieldMap(encoded = true) Map<String, String> products);

    @GET(Nodes.CART_PAYMENTS)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<PaymentListResponse>> getCartPayments();

    /**
     * Same response type as getCartPayments, but PUBLIC and not under the cart path.
     */
    @GET(Nodes.PAYMENTS)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<PaymentListResponse>> getGeneralPayments();

    @GET(Nodes.CART_DELIVERIES)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<DeliveriesResponse>> getCartDeliveries();

    @GET(Nodes.DELIVERY_POINTS)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<DeliveryPointsResponse>> getDeliveryPointsForId(@Path(Parameters.ID) String id);

    /**
     * Same pre-encoded map rules as getCartForGuest, but sent PRIVATE to CART_ITEMS.
     */
    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @POST(Nodes.CART_ITEMS)
    Observable<GeneralResponse<CartResponse>> addProductsToCart(@FieldMap(encoded = true) Map<String, String> products);

    /**
     * A PUT on the cart itself, with the same pre-encoded map rules.
     */
    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @PUT(Nodes.CART)
    Observable<GeneralResponse<CartResponse>> putCart(@FieldMap(encoded = true) Map<String, String> products);

    @DELETE(Nodes.CART_ITEMS)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<CartResponse>> deleteItemsFromCart(@Query("id") Integer variationId, @Query("all") Integer all);

    /**
     * All three arguments are boxed Integers, so any that is null is left out of the form.
     */
    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @PUT(Nodes.CART_ITEMS)
    Observable<GeneralResponse<CartResponse>> editCartVariant(@Field("variationId") Integer variationId, @Field("changeToVariationId") Integer newVariationId, @Field("quantity") Integer quantity);

    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @POST(Nodes.CART_CODE)
    Observable<GeneralResponse<CartResponse>> useDiscountCode(@Field(CartParams.CODE) String code);

    /**
     * Sends the card number under the code key, the same key useDiscountCode uses, but to
     * CART_GIFTCARD.
     */
    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @POST(Nodes.CART_GIFTCARD)
    Observable<GeneralResponse<CartResponse>> useGiftCard(@Field(CartParams.CODE) String code);

    /**
     * Same path that useDiscountCode POSTs to; here the verb alone selects removal.
     */
    @DELETE(Nodes.CART_CODE)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<CartResponse>> removeDiscountCode();

    @DELETE(Nodes.CART_GIFTCARD)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<CartResponse>> removeGiftCard();

    @POST(Nodes.MAKE_ORDER)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<CheckoutOrderResponse>> makeOrder();

    @GET(Nodes.SAFE)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<SafeResponse>> getCloset(@Query(Parameters.ORDER) String order);

    /**
     * Same pre-encoded map rules as the cart additions.
     */
    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @POST(Nodes.SAFE_ITEMS)
    Observable<GeneralResponse<SafeResponse>> addProductsToSafe(@FieldMap(encoded = true) Map<String, String> products);

    /**
     * Unlike addProductsToSafe, this map is not marked encoded, so Retrofit encodes keys and
     * values itself. Pass raw text here, because already-encoded text would be encoded twice.
     */
    @DELETE(Nodes.SAFE_ITEMS)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<SafeResponse>> deleteItemsFromSafe(@QueryMap Map<String, String> variations);

    /**
     * Null arguments drop their fields. order is a String and goes through as plain text.
     */
    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @PUT(Nodes.SAFE_ITEMS)
    Observable<GeneralResponse<SafeResponse>> editSafeVariant(@Field("variationId") Integer variationId, @Field("changeToVariationId") Integer newVariationId, @Field("order") String order);

    /**
     * Returns a plain Object instead of GeneralResponse, so callers get whatever the configured
     * converter builds for an Object target.
     */
    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @POST(Nodes.CHANGE_PASSWORD)
    Observable<Object> changePassword(@Field("password") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * The six brand-list calls differ only in path. pageSize and page are primitives, so both are
     * always sent in parameter order: 20 and 2 give ?pageSize=20&page=2.
     */
    @GET(Nodes.BRANDS_CHILD)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<BrandListResponse>> getBrandListForChild(@Query(Parameters.PAGE_SIZE) int pageSize, @Query(Parameters.PAGE) int page);

    @GET(Nodes.BRANDS_MAN)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<BrandListResponse>> getBrandListForMan(@Query(Parameters.PAGE_SIZE) int pageSize, @Query(Parameters.PAGE) int page);

    @GET(Nodes.BRANDS_WOMAN)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<BrandListResponse>> getBrandListForWoman(@Query(Parameters.PAGE_SIZE) int pageSize, @Query(Parameters.PAGE) int page);

    @GET(Nodes.BRANDS_PREMIUM_CHILD)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<BrandListResponse>> getPremiumBrandListForChild(@Query(Parameters.PAGE_SIZE) int pageSize, @Query(Parameters.PAGE) int page);

    @GET(Nodes.BRANDS_PREMIUM_MAN)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<BrandListResponse>> getPremiumBrandListForMan(@Query(Parameters.PAGE_SIZE) int pageSize, @Query(Parameters.PAGE) int page);


    @GET(Nodes.BRANDS_PREMIUM_WOMAN)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<BrandListResponse>> getPremiumBrandListForWoman(@Query(Parameters.PAGE_SIZE) int pageSize, @Query(Parameters.PAGE) int page);

    /**
     * A null code omits the parameter and requests the dashboard with no query.
     */
    @GET(Nodes.DASHBOARD)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<DashboardResponse>> getDashboard(@Query("code") String code);

    /**
     * GETs the same path that putDefaultPaymentMethod PUTs to. getDefaultDelivery pairs with
     * putDefaultDeliveryMethod in the same way.
     */
    @GET(Nodes.DEFAULT_PAYMENT)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<DefaultPaymentResponse>> getDefaultPayment();

    @GET(Nodes.DEFAULT_DELIVERY)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<DefaultDeliveryResponse>> getDefaultDelivery();

    @GET(Nodes.USER_DELIVERIES)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<DeliveriesResponse>> getDeliveries();

    /**
     * Paged like the brand lists: both ints are always sent.
     */
    @GET(Nodes.ORDERS)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<OrdersResponse>> getOrders(@Query(Parameters.PAGE_SIZE) int pageSize, @Query(Parameters.PAGE) int page);

    @GET(Nodes.SPECIFIC_ORDER)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<SpecificOrderResponse>> getOrder(@Path(Parameters.ID) String id);

    /**
     * The raw GeneralResponse leaves the payload type open.
     */
    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @POST(Nodes.ORDER_TRANSACTION)
    Observable<GeneralResponse> sendOrderTransactionNumber(@Path(Parameters.ID) String id, @Field("transactionNumber") String transactionNumber);

    @GET(Nodes.ADDRESS_LIST)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<AddressList>> getAddressList();

    @DELETE(Nodes.ADDRESS_EDIT)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<Void>> deleteAddress(@Path(Parameters.ID) int id);

    /**
     * regionId and the two flags are boxed, so they vanish from the form when null. isDefault is a
     * primitive, so it is always sent, even when it is 0. addressType goes out through Retrofit's
     * string conversion.
     */
    @PUT(Nodes.ADDRESS_EDIT)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @FormUrlEncoded
    Observable<GeneralResponse<Void>> putAddress(@Path(Parameters.ID) int id, @Field("type") AddressApiType addressType, @Field("firstname") String firstName,
                                                 @Field("lastname") String lastName,
                                                 @Field("company") String company,
                                                 @Field("street") String street,
                                                 @Field("number") String number,
                                                 @Field("apartment") String flatNumber,
                                                 @Field("zip") String postal,
                                                 @Field("regionId") Integer regionId,
                                                 @Field("city") String city,
                                                 @Field("countryCode") String country,
                                                 @Field("taxNo") String taxNo,
                                                 @Field("flagAsInvoice") Integer isInvoiceDefault,
                                                 @Field("flagAsShipping") Integer isShippingDefault,
                                                 @Field("isDefault") int isDefault);

    /**
     * Takes the same fields as putAddress without the path id, and decodes the reply into
     * AddressAdditionResponse.
     */
    @POST(Nodes.ADDRESS)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @FormUrlEncoded
    Observable<GeneralResponse<AddressAdditionResponse>> postAddress(@Field("type") AddressApiType addressType,
                                                                     @Field("firstname") String firstName,
                                                                     @Field("lastname") String lastName,
                                                                     @Field("company") String company,
                                                                     @Field("street") String street,
                                                                     @Field("number") String number,
                                                                     @Field("apartment") String flatNumber,
                                                                     @Field("zip") String postal,
                                                                     @Field("regionId") Integer regionId,
                                                                     @Field("city") String city,
                                                                     @Field("countryCode") String country,
                                                                     @Field("taxNo") String taxNo,
                                                                     @Field("flagAsInvoice") Integer isInvoiceDefault,
                                                                     @Field("flagAsShipping") Integer isShippingDefault,
                                                                     @Field("isDefault") int isDefault);

    /**
     * A null type omits the code parameter.
     */
    @GET(Nodes.STATIC_ARTICLES)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<StaticArticleResponse>> getArticle(@Query("code") String type);

    /**
     * The three stats calls post the same five device fields. Only this logged-out variant is
     * PUBLIC, and any null argument is dropped from the form.
     */
    @POST(Nodes.STATS_NO_LOGIN)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    @FormUrlEncoded
    Observable<GeneralResponse> sendStatsLogout(@Field("deviceSystem") String system,
                                              @Field("deviceId") String deviceId,
                                              @Field("pushToken") String pushToken,
                                              @Field("deviceModel") String deviceModel,
                                              @Field("appVersion") String appVersion);

    @POST(Nodes.STATS_LOGIN)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @FormUrlEncoded
    Observable<GeneralResponse> sendStatsLogin(@Field("deviceSystem") String system,
                                    @Field("deviceId") String deviceId,
                                    @Field("pushToken") String pushToken,
                                    @Field("deviceModel") String deviceModel,
                                    @Field("appVersion") String appVersion);

    @POST(Nodes.STATS_REGISTER)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @FormUrlEncoded
    Observable<GeneralResponse> sendStatsRegister(@Field("deviceSystem") String system,
                                               @Field("deviceId") String deviceId,
                                               @Field("pushToken") String pushToken,
                                               @Field("deviceModel") String deviceModel,
                                               @Field("appVersion") String appVersion);

    @GET(Nodes.ADDRESS_REGIONS)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<RegionsResponse>> getRegions();

    /**
     * Binds the placeholder with a literal "id", which is the same text as Parameters.ID.
     */
    @GET(Nodes.ADDRESS_CITIES)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    Observable<GeneralResponse<RegionCitiesResponse>> getRegionCities(@Path("id") int id);

    /**
     * DELETE on CART_AC; useAcPoints POSTs to the same path.
     */
    @DELETE(Nodes.CART_AC)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<CartResponse>> removeAcPoints();

    /**
     * A POST with no fields, so Retrofit attaches an empty body.
     */
    @POST(Nodes.CART_AC)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<CartResponse>> useAcPoints();

    /**
     * Same pre-encoded map rules as the other cart maps, posted PRIVATE to cart/items/fromguest.
     */
    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @POST(Nodes.CART_FROM_GUEST)
    Observable<GeneralResponse<CartResponse>> syncCart(@FieldMap(encoded = true) Map<String, String> payload);

    /**
     * acceptRegulations is an int, so it is always sent. gender goes through string conversion,
     * and a null birthDate is left out.
     */
    @FormUrlEncoded
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    @POST(Nodes.AC_JOIN)
    Observable<GeneralResponse<Void>> postJoinAc(@Field("birthDate") String birthDate, @Field("acceptRegulations") int acceptRegulations, @Field("gender") Gender gender);

    @GET(Nodes.AC_STATUS)
    @Headers("CUSTOM_HEADER_TYPE: PRIVATE")
    Observable<GeneralResponse<AcClubResponse>> getAcStatus();
}
