/*
 * Sends screen views and events to a Google Analytics tracker, copies the user state and an event
 * trail into Crashlytics, and builds ecommerce product data for product detail, add, checkout-step
 * and purchase hits. Each four-or-more-argument screen method works the same way: it sets the
 * tracker's screen name, fills a ScreenViewBuilder with the same base custom dimensions (login
 * text, device id, optional user id), adds any product data, sends the hit, then calls
 * sendCrashlyticsScreenInfo. The ecommerce paths share addBasketProductsToScreenBuilder and
 * createAnalyticsProduct to turn basket and detail models into Product objects. The tracker,
 * preferences and Crashlytics instance come in through the constructor and are shared by every
 * call.
 */
package pl.cysator.answer.common.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings.Secure;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.filters.model.FiltersChoice;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.basket.model.SingleDiscount;

import timber.log.Timber;

public class AnalyticsUtils {
    /**
     * Calling setScreenName on this tracker also sets the screen name for later hits sent through
     * it, not only the hit built next.
     */
    private Tracker tracker;
    private AnswearPreferences preferences;
    private FirebaseCrashlytics crashlytics;


    public AnalyticsUtils(Tracker tracker, AnswearPreferences preferences, FirebaseCrashlytics crashlytics) {
        this.tracker = tracker;
        this.preferences = preferences;
        this.crashlytics = crashlytics;
    }

    /**
     * Reads login state from preferences: any stored user token counts as logged in, and the
     * stored user id is passed on as it is, possibly null.
     */
    public void sendShownScreenInfo(Context context, String screenName) {
        boolean isLoggedIn = preferences.getUserToken() != null;
        String userId = preferences.getUserId();
        sendShownScreenInfo(context, screenName, isLoggedIn, userId);
    }

    /**
     * Base screen hit: dimension 2 gets the login text and dimension 10 the device id. Dimension 1
     * gets the user id only when that id is non-null and non-empty, so anonymous hits carry no
     * value in that slot.
     */
    public void sendShownScreenInfo(Context context, String screenName, boolean isLoggedIn, String userId) {
        tracker.setScreenName(screenName);
        ScreenViewBuilder builder = new ScreenViewBuilder()
                .setCustomDimension(2, isLoggedIn ? "logged in" : "not logged in")
                .setCustomDimension(10, fetchDeviceId(context));
        if (userId != null && !userId.isEmpty()) {
            builder.setCustomDimension(1, userId);
        }
        tracker.send(builder.build());
        Timber.i("TRACKED: " + screenName + " - logged in? " + isLoggedIn + " userId: " + userId);

        // Runs after the hit is sent, so the Crashlytics keys hold the state of the most recent
        // screen.
        sendCrashlyticsScreenInfo(context, isLoggedIn, userId);
    }

    /**
     * Overwrites the same two custom keys and the user id on every screen hit, so crash reports
     * show the login state of the last screen tracked.
     */
    private void sendCrashlyticsScreenInfo(Context context, boolean isLoggedIn, String userId) {
        crashlytics.setCustomKey("Logged in", isLoggedIn);
        crashlytics.setCustomKey("Device identifier", fetchDeviceId(context));
        crashlytics.setUserId(userId);
    }

    /**
     * ANDROID_ID is the device identifier used for dimension 10 and as the prefix of the dimension
     * 20 value; the lint suppression covers reading this hardware-type id.
     */
    @SuppressLint("HardwareIds")
    private String fetchDeviceId(Context context) {
        return Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
    }

    /**
     * Event without a dimension value; passing null makes the four-argument overload skip
     * dimension 19.
     */
    public void sendEvent(String category, AnalyticsEventActions action, String label) {
        sendEvent(category, action, label, null);
    }

    /**
     * The enum's toString() becomes the event action, and a non-empty dimension goes into slot 19.
     * Label, category and action are also appended to the Crashlytics log as "<label>category :
     * action", so the event trail shows up in crash reports.
     */
    public void sendEvent(String category, AnalyticsEventActions action, String label, @Nullable String dimension) {
        EventBuilder builder = new EventBuilder().
                setCategory(category)
                .setAction(action.toString())
                .setLabel(label);
        if (dimension != null && !dimension.isEmpty()) {
            builder.setCustomDimension(19, dimension);
        }
        tracker.send(builder.build());
        Timber.i("TRACKED EVENT, cat: " + category + " label: " + label + " dim: " + dimension);

        crashlytics.log("<" + label + ">" + category + " : " + action.toString());
    }

    /**
     * Joins the names of selected filters with " | " and then trims the trailing separator. For
     * example, with A and C selected out of A, B and C, the builder holds "A | C | ", and cutting
     * 3 chars gives "A | C". Returns null when nothing is selected or the list is empty, which
     * makes sendEvent skip dimension 19.
     */
    @Nullable
    public String createFiltersDimenFromList(List<FilterModel> filters) {
        StringBuilder filtersDimen = new StringBuilder();
        for (FilterModel fModel : filters) {
            if (fModel.isSelected()) {
                filtersDimen.append(fModel.getName()).append(" | ");
            }
        }
        if (!filtersDimen.toString().isEmpty()) {
            filtersDimen = new StringBuilder(filtersDimen.substring(0, filtersDimen.length() - 3));
        }
        return filtersDimen.length() > 0 ? filtersDimen.toString() : null;
    }

    /**
     * Maps a tab position to a filter label by comparing it with FiltersChoice ordinals, so the
     * result depends on the enum's declaration order. A position that matches none of the eight
     * listed choices returns null.
     */
    public String fetchFilterCategoryLabel(Context context, int position) {
        String categoryName = null;
        if (position == FiltersChoice.gender.ordinal()) {
            categoryName = context.getString(R.string.filter_gender);
        } else if (position == FiltersChoice.category.ordinal()) {
            categoryName = context.getString(R.string.filter_category);
        } else if (position == FiltersChoice.subcategory.ordinal()) {
            categoryName = context.getString(R.string.filter_subcategory);
        } else if (position == FiltersChoice.type.ordinal()) {
            categoryName = context.getString(R.string.filter_type);
        } else if (position == FiltersChoice.feature.ordinal()) {
            categoryName = context.getString(R.string.filter_features);
        } else if (position == FiltersChoice.size.ordinal()) {
            categoryName = context.getString(R.string.filter_size);
        } else if (position == FiltersChoice.color.ordinal()) {
            categoryName = context.getString(R.string.filter_color);
        } else if (position == FiltersChoice.brand.ordinal()) {
            categoryName = context.getString(R.string.filter_brand);
        }
        return categoryName;
    }

    /**
     * Purchase screen hit: besides the base dimensions it sets dimension 8 to the screen name and
     * dimension 20 to "deviceId_seconds". It then attaches the cart's products and a purchase
     * action built from the checkout result.
     */
    public void sendScreenInfoWithOrder(Context context, String screenName, boolean isLoggedIn, String userId, CheckoutResult checkoutResult, Cart cart) {
        tracker.setScreenName(screenName);
        ScreenViewBuilder builder = new ScreenViewBuilder()
                .setCustomDimension(2, isLoggedIn ? "logged in" : "not logged in")
                .setCustomDimension(10, fetchDeviceId(context));
        if (userId != null && !userId.isEmpty()) {
            builder.setCustomDimension(1, userId);
        }
        builder.setCustomDimension(8, screenName);
        // The timestamp has whole-second resolution, so two hits from one device in the same
        // second get the same dimension 20 value.
        builder.setCustomDimension(20, fetchDeviceId(context) + "_" + createTimestamp());

        addProductsAndTransactionInfo(builder, checkoutResult, cart);

        tracker.send(builder.build());
        Timber.i("TRACKED: " + screenName + " - logged in? " + isLoggedIn + " userId: " + userId);
        sendCrashlyticsScreenInfo(context, isLoggedIn, userId);
    }

    /**
     * Checkout funnel screen hit: it carries the same dimensions as the purchase hit, plus the
     * basket products and a checkout action holding the given step number.
     */
    public void sendScreenInfoWithCheckoutStep(Context context, String screenName, boolean isLoggedIn, String userId, List<BasketProduct> basketProducts, int step) {
        tracker.setScreenName(screenName);
        ScreenViewBuilder builder = new ScreenViewBuilder()
                .setCustomDimension(2, isLoggedIn ? "logged in" : "not logged in")
                .setCustomDimension(10, fetchDeviceId(context));
        if (userId != null && !userId.isEmpty()) {
            builder.setCustomDimension(1, userId);
        }
        builder.setCustomDimension(8, screenName);
        builder.setCustomDimension(20, fetchDeviceId(context) + "_" + createTimestamp());

        addProductsWithCheckoutStepAction(builder, basketProducts, step);

        tracker.send(builder.build());
        Timber.i("TRACKED: " + screenName + " - checkoutStep: " + step + " - logged in? " + isLoggedIn +" userId: " + userId);
        sendCrashlyticsScreenInfo(context, isLoggedIn, userId);
    }

    private void addProductsWithCheckoutStepAction(ScreenViewBuilder builder, List<BasketProduct> basketProducts, int step) {
        addBasketProductsToScreenBuilder(builder, basketProducts);
        ProductAction checkoutAction = new ProductAction("checkout");
        checkoutAction.setCheckoutStep(step);
        builder.setProductAction(checkoutAction);
    }


    /**
     * Funnel positions from BASKET (1) to CHECKOUT_SUMMARY (5); the public step field is a plain
     * int that can be passed as the step argument of sendScreenInfoWithCheckoutStep.
     */
    public enum CheckoutStep {
        BASKET(1),
        LOG_IN(2),
        CHECKOUT_DELIVERY(3),
        CHECKOUT_PAYMENT(4),
        CHECKOUT_SUMMARY(5);

        public int step;

        CheckoutStep(int step) {
            this.step = step;
        }
    }

    /**
     * Unix time in whole seconds, truncated by integer division: 12,999 ms gives "12".
     */
    private String createTimestamp() {
        Long timeStamp = System.currentTimeMillis() / 1000L;
        return timeStamp.toString();
    }

    /**
     * Products are added to the builder first, then the purchase action is set on the same
     * builder.
     */
    private void addProductsAndTransactionInfo(ScreenViewBuilder builder, CheckoutResult checkoutResult, Cart cart) {
        addBasketProductsToScreenBuilder(builder, cart.getBasketProducts());
        addProductActionPurchase(builder, checkoutResult, cart);
    }

    /**
     * Builds one Product per basket line: the id comes from the numeric product id, the variant
     * from the size name, the price from the final unit price and the quantity from the line
     * count. getBrand() and getSizeAttribute() are dereferenced directly, so every basket product
     * needs both.
     */
    private void addBasketProductsToScreenBuilder(ScreenViewBuilder builder, List<BasketProduct> basketProducts) {
        for (BasketProduct basketProduct : basketProducts) {
            Product product = new Product()
                    .setId(String.valueOf(basketProduct.getProductId()))
                    .setName(basketProduct.getName())
                    .setCategory(basketProduct.getCategory())
                    .setBrand(basketProduct.getBrand().getBrandName())
                    .setVariant(basketProduct.getSizeAttribute().getName())
                    .setPrice(basketProduct.getPrice().getFinalUnitPrice())
                    .setQuantity(basketProduct.getCount());
            setCouponCodesIfExist(basketProduct, product);
            builder.addProduct(product);

        }
    }

    /**
     * Sets the coupon code once per discount, and each call writes the same field, so with several
     * discounts only the last name is kept. A null discount, or a null or empty discount list,
     * leaves the product without a coupon.
     */
    private void setCouponCodesIfExist(BasketProduct basketProduct, Product product) {
        if (basketProduct.getDiscount() != null &&
                basketProduct.getDiscount().getSingleDiscounts() != null &&
                basketProduct.getDiscount().getSingleDiscounts().size() > 0) {
            for (SingleDiscount singleDiscount : basketProduct.getDiscount().getSingleDiscounts()) {
                product.setCouponCode(singleDiscount.getDiscountName());
            }
        }
    }

    /**
     * Transaction revenue, tax and shipping come from the cart and the transaction id from the
     * order number; the affiliation is the fixed text "Application".
     */
    private void addProductActionPurchase(ScreenViewBuilder builder, CheckoutResult checkoutResult, Cart cart) {
        ProductAction productAction = new ProductAction("purchase")
                .setTransactionId(checkoutResult.getOrderNumber())
                .setTransactionAffiliation("Application")
                .setTransactionRevenue(cart.getProductsTotalValue())
                .setTransactionTax(cart.getTax())
                .setTransactionShipping(cart.getShippingCost());
        if (cart.getDiscount() != null) {
            setTransactionCouponCodesIfUsed(cart.getDiscount().getSingleDiscounts(), productAction);
        }
        builder.setProductAction(productAction);
    }

    /**
     * Works like setCouponCodesIfExist: each discount overwrites the transaction coupon, so only
     * the last name remains.
     */
    private void setTransactionCouponCodesIfUsed(List<SingleDiscount> singleDiscounts, ProductAction productAction) {
        if (singleDiscounts != null && singleDiscounts.size() > 0) {
            for (SingleDiscount singleDiscount : singleDiscounts) {
                productAction.setTransactionCouponCode(singleDiscount.getDiscountName());
            }
        }
    }

    /**
     * Product detail screen hit: it carries the base dimensions plus 8 and 20, one product built
     * from the detail model, and a detail action.
     */
    public void sendScreenInfoWithProduct(Context context, String screenName, boolean isLoggedIn, String userId, ProductDetailModel product) {
        tracker.setScreenName(screenName);
        ScreenViewBuilder builder = new ScreenViewBuilder()
                .setCustomDimension(2, isLoggedIn ? "logged in" : "not logged in")
                .setCustomDimension(10, fetchDeviceId(context));
        if (userId != null && !userId.isEmpty()) {
            builder.setCustomDimension(1, userId);
        }
        builder.setCustomDimension(8, screenName);
        builder.setCustomDimension(20, fetchDeviceId(context) + "_" + createTimestamp());

        builder.addProduct(createAnalyticsProduct(product));
        ProductAction productAction = new ProductAction("detail");
        builder.setProductAction(productAction);

        tracker.send(builder.build());
        Timber.i("TRACKED: " + screenName + "withProduct! - logged in? " + isLoggedIn + " userId: " + userId);
        sendCrashlyticsScreenInfo(context, isLoggedIn, userId);
    }

    /**
     * Same as sendEvent, but it also attaches the product with quantity 1 and an add action, and
     * logs the same Crashlytics line.
     */
    public void sendEventWithProduct(String category, AnalyticsEventActions action, String label, String dimension, ProductDetailModel product) {
        EventBuilder builder = new EventBuilder().
                setCategory(category)
                .setAction(action.toString())
                .setLabel(label);
        if (dimension != null && !dimension.isEmpty()) {
            builder.setCustomDimension(19, dimension);
        }
        builder.addProduct(createAnalyticsProduct(product));
        ProductAction productAction = new ProductAction("add");
        builder.setProductAction(productAction);

        tracker.send(builder.build());
        Timber.i("TRACKED EVENT, cat: " + category + " label: " + label + " dim: " + dimension);

        crashlytics.log("<" + label + ">" + category + " : " + action.toString());
    }

    /**
     * Uses the model's sale price and a fixed quantity of 1, unlike the basket path, which uses
     * the final unit price and the line count.
     */
    private Product createAnalyticsProduct(ProductDetailModel product) {
        return new Product().setId(String.valueOf(product.getProductModel().getId()))
                .setName(product.getProductModel().getName())
                .setBrand(product.getBrandName())
                .setVariant(getProductSizeAttributeName(product))
                .setPrice(product.getProductModel().getPrice().getPriceSale())
                .setQuantity(1);
    }

    /**
     * Picks the size name of the variant whose id equals the default variant id. Returns an empty
     * string when no variant matches; if several match, the last one wins.
     */
    private String getProductSizeAttributeName(ProductDetailModel product) {
        String size = "";
        for (ProductVariant productVariant : product.getProductVariantList()) {
            if (productVariant.getProductInfo().getId() == product.getProductModel().getDefaultVariantId()) {
                size = productVariant.getSizeAttribute().getName();
            }
        }
        return size;
    }
}
