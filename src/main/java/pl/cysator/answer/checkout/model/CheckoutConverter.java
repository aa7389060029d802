/*
 * Translates between the server cart API and app models in both directions. convertCart and its
 * private helpers turn a CartResponse into a Cart with basket lines, addresses, discounts and gift
 * card. convertOrderResult turns an order response plus that Cart into a CheckoutResult. The
 * static builders flatten guest baskets and checkout choices into form-style maps with bracketed
 * keys such as billingData[city]. The injected constructor stores its resource provider and
 * preferences in static fields that the static address builders and getCountryCode read, so an
 * instance must exist before createCartFieldMapFromCartModel is used.
 */
package pl.cysator.answer.checkout.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.address.model.AddressApiType;
import pl.cysator.answer.address.model.AddressConverter;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.model.cart.CartAddressResponse;
import pl.cysator.answer.common.api.model.cart.CartDeliveryModel;
import pl.cysator.answer.common.api.model.cart.CartDiscountResponse;
import pl.cysator.answer.common.api.model.cart.CartGiftcardResponse;
import pl.cysator.answer.common.api.model.cart.CartMessagesResponse;
import pl.cysator.answer.common.api.model.cart.CartResponse;
import pl.cysator.answer.common.api.model.cart.CheckoutOrderResponse;
import pl.cysator.answer.common.api.model.cart.DiscountComponent;
import pl.cysator.answer.common.api.model.cart.DiscountSingleComponent;
import pl.cysator.answer.common.api.model.cart.GeneralSingleDiscount;
import pl.cysator.answer.common.api.model.cart.PaymentDeliveryModel;
import pl.cysator.answer.common.api.model.cart.cartItem.CartItem;
import pl.cysator.answer.common.api.model.cart.cartItem.ItemVariation;
import pl.cysator.answer.common.database.RealmBasketDiscounts;
import pl.cysator.answer.common.database.RealmBasketProduct;
import pl.cysator.answer.common.helpers.LocaleUtils;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.dashboard.brands.model.entities.BrandModel;
import pl.cysator.answer.dashboard.products.model.entities.ColorAttribute;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;
import pl.cysator.answer.dashboard.products.model.entities.SizeAttribute;
import pl.cysator.answer.dashboard.storage.basket.model.BasketPriceItem;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.basket.model.Discount;
import pl.cysator.answer.dashboard.storage.basket.model.DiscountType;
import pl.cysator.answer.dashboard.storage.basket.model.SingleDiscount;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryCheckoutModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;

public class CheckoutConverter {

    public static final String TAG = "CheckoutConverter";
    /**
     * These three strings are matched exactly, case included, by fetchProperDiscountType.
     */
    public static final String DISCOUNT = "discount";
    public static final String AC = "ac";
    public static final String DISCOUNT_CODE = "discount_code";
    /**
     * Static, so every constructor call overwrites both fields for all users of the class, and the
     * most recently constructed instance's values are the ones read.
     */
    private static ResourceProvider resourceProvider;
    private static AnswearPreferences preferences;

    /**
     * Assigning the static fields here is what lets the static map builders reach resources and
     * the saved locale.
     */
    @Inject
    public CheckoutConverter(ResourceProvider resourceProvider, AnswearPreferences answearPreferences) {
        CheckoutConverter.resourceProvider = resourceProvider;
        CheckoutConverter.preferences = answearPreferences;
    }

    /**
     * Returns null for a null response. Otherwise it builds a Cart with the billing address in the
     * delivery slot, then applies the values the constructor does not take. The discount response,
     * price model, cart items and all three address responses are dereferenced without checks, so
     * the response must carry them.
     */
    public Cart convertCart(CartResponse cartResponse) {
        if (cartResponse != null) {
            Cart cart = new Cart(convertBasketProducts(cartResponse.getCartItems()),
                    convertAddress(cartResponse.getBillingResponse(), AddressApiType.billing),
                    convertAddress(cartResponse.getShippingResponse(), AddressApiType.shipping),
                    convertAddress(cartResponse.getInvoiceResponse(), AddressApiType.invoice),
                    getCartDelivery(cartResponse), getCartPayment(cartResponse), cartResponse.getSpecialInstructions(),
                    createGeneralDiscount(cartResponse.getDiscountResponse()), createGiftcard(cartResponse.getGiftcardResponse()),
                    fetchWarningMessage(cartResponse.getMessagesList()), cartResponse.getTax()
            );

            // A -1 from the server leaves the Cart's own -1 default in place; any other value, for
            // example 150, is copied as the maximum AC points.
            if (cartResponse.getAcMaxPointsToUse() != -1) {
                cart.setTotalAcPoints(cartResponse.getAcMaxPointsToUse());
            }

            cart.setSelectedDeliveryItemPointId(getCartDeliveryPoint(cartResponse));
            // Final price, item total and delivery cost all come from the same price model object.
            cart.setAmountToPay(cartResponse.getCartPriceModel().getFinalPrice());
            cart.setProductsTotalValue(cartResponse.getCartPriceModel().getItems());
            cart.setShippingCost(cartResponse.getCartPriceModel().getDelivery());

            return cart;
        } else {
            return null;
        }
    }

    /**
     * Only the first message is kept, so messages ["a", "b"] give "a". A null or empty list yields
     * null.
     */
    private String fetchWarningMessage(List<CartMessagesResponse> cartMessagesList) {
        return (cartMessagesList != null && cartMessagesList.size() > 0) ? cartMessagesList.get(0).getMessage() : null;
    }

    /**
     * A missing gift card response gives null; otherwise the used value, code and starting value
     * are passed in that order.
     */
    private Giftcard createGiftcard(CartGiftcardResponse cartGiftcardResponse) {
        return cartGiftcardResponse != null ? new Giftcard(cartGiftcardResponse.getUsedValue(),
                cartGiftcardResponse.getCode(), cartGiftcardResponse.getStartedValue()) : null;
    }

    /**
     * A cart-level discount has no per-unit amount here, so -1 is passed as the unit value and the
     * total comes from the response's discount value.
     */
    private Discount createGeneralDiscount(CartDiscountResponse cartDiscountResponse) {
        return new Discount(createGeneralDiscountList(cartDiscountResponse),
                -1,
                cartDiscountResponse.getDiscountValue().getTotalValue());
    }

    /**
     * Never returns null: a null or empty single-discount list gives an empty list. Each entry
     * maps its type string through fetchProperDiscountType, gets -1 as unit value, and takes the
     * response's discount value as its total.
     */
    private List<SingleDiscount> createGeneralDiscountList(CartDiscountResponse cartDiscountResponse) {
        List<SingleDiscount> list = new ArrayList<>();

        List<GeneralSingleDiscount> generalSingleDiscounts = cartDiscountResponse.getSingleDiscounts();
        if (generalSingleDiscounts != null && generalSingleDiscounts.size() > 0) {
            for (GeneralSingleDiscount item : generalSingleDiscounts) {
                SingleDiscount singleDiscount = new SingleDiscount(fetchProperDiscountType(item.getType()),
                        item.getName(),
                        -1,
                        item.getDiscountValue());
                list.add(singleDiscount);
            }
        }

        return list;
    }

    /**
     * Builds one BasketProduct per cart item, in list order. Product and variation ids arrive as
     * strings and are parsed with Integer.parseInt, so a non-numeric id throws
     * NumberFormatException. Brand, color, size, image and price objects are built from the item
     * or its variation. The item's discount component supplies the per-line discount list and its
     * unit and total values, so it must be present.
     */
    private List<BasketProduct> convertBasketProducts(List<CartItem> cartItemList) {
        ArrayList<BasketProduct> basketProducts = new ArrayList<>();

        for (CartItem item : cartItemList) {
            ItemVariation itemVariation = item.getItemVariation();

            BasketProduct basketProduct = new BasketProduct(
                    Integer.parseInt(item.getProductId()),
                    item.getQuantity(),
                    Integer.parseInt(itemVariation.getId()),
                    itemVariation.getName(),
                    itemVariation.getStock(),
                    itemVariation.isSale(),
                    itemVariation.getSku(),
                    new BrandModel(itemVariation),
                    new ColorAttribute(itemVariation),
                    new SizeAttribute(itemVariation),
                    new ImageModel(itemVariation, true),
                    new BasketPriceItem(item),
                    new Discount(createDiscountList(item.getDiscountComponent()),
                            item.getDiscountComponent().getDiscountValue().getUnitValue(),
                            item.getDiscountComponent().getDiscountValue().getTotalValue()),
                    new ArrayList<>(),
                    item.getCategory()
            );

            basketProducts.add(basketProduct);
        }

        return basketProducts;
    }

    /**
     * Same shape as createGeneralDiscountList, but each entry keeps both the unit and the total of
     * its own discount value. A null or empty component list gives an empty list.
     */
    private List<SingleDiscount> createDiscountList(DiscountComponent discountComponent) {
        List<SingleDiscount> list = new ArrayList<>();

        List<DiscountSingleComponent> singleDiscounts = discountComponent.getDiscountSingleComponents();
        if (singleDiscounts != null && singleDiscounts.size() > 0) {
            for (DiscountSingleComponent singleComponent : singleDiscounts) {
                SingleDiscount singleDiscount = new SingleDiscount(fetchProperDiscountType(singleComponent.getType()),
                        singleComponent.getName(),
                        singleComponent.getDiscountValue().getUnitValue(),
                        singleComponent.getDiscountValue().getTotalValue());

                list.add(singleDiscount);
            }
        }

        return list;
    }

    /**
     * Compares exactly and case-sensitively against the three constants, so "ac" gives ac while
     * "AC" or any other string falls through to client_discount. stringType must be non-null
     * because equals is called on it.
     */
    private DiscountType fetchProperDiscountType(String stringType) {
        if (stringType.equals(DISCOUNT_CODE)) {
            return DiscountType.discount_code;
        }

        if (stringType.equals(AC)) {
            return DiscountType.ac;
        }

        if (stringType.equals(DISCOUNT)) {
            return DiscountType.discount;
        }

        return DiscountType.client_discount;
    }

    /**
     * A missing payment model yields a null id instead of an exception.
     */
    private String getCartPayment(CartResponse cartResponse) {
        PaymentDeliveryModel paymentDeliveryModel = cartResponse.getPaymentDeliveryModel();
        return paymentDeliveryModel != null ? paymentDeliveryModel.getId() : null;
    }

    /**
     * This and getCartDeliveryPoint read the same delivery model, and a missing model yields null
     * for both the id and the point id.
     */
    private String getCartDelivery(CartResponse cartResponse) {
        CartDeliveryModel cartDeliveryModel = cartResponse.getDeliveryModel();
        return cartDeliveryModel != null ? cartDeliveryModel.getId() : null;
    }

    private String getCartDeliveryPoint(CartResponse cartResponse) {
        CartDeliveryModel cartDeliveryModel = cartResponse.getDeliveryModel();
        return cartDeliveryModel != null ? cartDeliveryModel.getPointId() : null;
    }

    /**
     * Never returns null. AddressConverter builds the address from the response and its API type.
     * Phone and email are then copied onto it here, and the want flag is taken from the response.
     */
    @NonNull
    private CartAddress convertAddress(CartAddressResponse addressResponse, AddressApiType type) {
        InvoiceAddress address = AddressConverter.convertUserInvoiceAddress(resourceProvider, addressResponse, type);
        address.setPhoneNumber(addressResponse.getPhoneNumber());
        address.setEmailAddress(addressResponse.getEmailAddress());
        return new CartAddress(address, addressResponse.want());
    }

    /**
     * Builds the guest cart form in two steps. Stored discount and gift card codes are added when
     * rbd is non-null, then a variation id and quantity pair for each product. An empty product
     * list adds no variation keys, but the list itself must be non-null. This path does not read
     * the static fields.
     */
    public static Map<String, String> createGuestCartObject(List<RealmBasketProduct> realmBasketProductList,
                                                            RealmBasketDiscounts rbd) {
        Map<String, String> fieldMap = new HashMap<>();

        if (rbd != null) {
            createDiscountsField(fieldMap, rbd);
        }

        if (realmBasketProductList.size() > 0) {
            createFieldMapFromVariant(fieldMap, realmBasketProductList);
        }

        return fieldMap;
    }

    /**
     * Each code is added independently, so a basket with only a gift card yields just the giftcard
     * key.
     */
    private static void createDiscountsField(Map<String, String> fieldMap, RealmBasketDiscounts rbd) {
        if (rbd.getDiscountCode() != null) {
            fieldMap.put("code", rbd.getDiscountCode());
        }

        if (rbd.getGiftcardCode() != null) {
            fieldMap.put("giftcard", rbd.getGiftcardCode());
        }
    }

    /**
     * Keys are indexed by list position and carry only the default variant id. Example: variants
     * 11 with count 2 and 40 with count 1 give variations[0][id]=11, variations[0][quantity]=2,
     * variations[1][id]=40 and variations[1][quantity]=1.
     */
    private static void createFieldMapFromVariant(Map<String, String> fieldMap, List<RealmBasketProduct> realmBasketProductList) {
        for (int i = 0; i < realmBasketProductList.size(); i++) {
            fieldMap.put(
                    "variations[" + i + "][id]",
                    String.valueOf(realmBasketProductList.get(i).getDefaultVariantId())
            );

            fieldMap.put(
                    "variations[" + i + "][quantity]",
                    String.valueOf(realmBasketProductList.get(i).getCount())
            );
        }
    }

    /**
     * Sends the candidate discount code under the code key in place of any stored codes, together
     * with the basket variations.
     */
    public static Map<String, String> createGuestCartObjectForCodeValidation(List<RealmBasketProduct> realmBasketProductList,
                                                                             String discountCode) {
        return createGuestCardObjectForProvidedCodeValidation(realmBasketProductList, "code", discountCode);
    }

    public static Map<String, String> createGuestCartObjectForGiftcardValidation(List<RealmBasketProduct> realmBasketProductList,
                                                                                 String giftcardCode) {
        return createGuestCardObjectForProvidedCodeValidation(realmBasketProductList, "giftcard", giftcardCode);
    }

    /**
     * Shared by both validation builders. The single key is added only when value is non-null,
     * then the variations are added as in createGuestCartObject.
     */
    private static Map<String, String> createGuestCardObjectForProvidedCodeValidation(List<RealmBasketProduct> realmBasketProductList,
                                                                                     String key, String value) {
        Map<String, String> fieldMap = new HashMap<>();

        if (value != null) {
            fieldMap.put(key, value);
        }

        if (realmBasketProductList.size() > 0) {
            createFieldMapFromVariant(fieldMap, realmBasketProductList);
        }

        return fieldMap;
    }

    /**
     * Each step writes under its own key prefix (billingData, shippingData, invoiceData,
     * specialInstruction, delivery, payment), so no step overwrites another. Billing uses the
     * model's default address and shipping its other address; both must be non-null because
     * hasAddressData is called on them. The invoice address may be null.
     */
    public static Map<String, String> createCartFieldMapFromCartModel(DeliveryCheckoutModel cart, String selectedPaymentId) {
        Map<String, String> fieldMap = new HashMap<>();

        saveBillingData(fieldMap, cart.getDefaultAddress());
        saveShippingData(fieldMap, cart.getOtherAddress(), cart.isOtherSelected());
        saveInvoiceData(fieldMap, cart.getInvoiceAddress(), cart.isInvoiceSelected());
        saveInfo(fieldMap, cart.getInfo());
        saveDeliveryMethod(fieldMap, cart.getSelectedDelivery(), cart.getDeliveryPointId());
        savePayment(fieldMap, selectedPaymentId);

        return fieldMap;
    }

    /**
     * payment[id] is added only when a payment id was chosen.
     */
    private static void savePayment(Map<String, String> fieldMap, String selectedPaymentId) {
        if (selectedPaymentId != null) {
            fieldMap.put("payment[" + CartData.ID + "]", selectedPaymentId);
        }
    }

    /**
     * The delivery item must be non-null, since its id is always written. delivery[pointId] is
     * added only when a point id exists.
     */
    private static void saveDeliveryMethod(Map<String, String> fieldMap, DeliveryItem item, String pointId) {
        fieldMap.put("delivery[" + CartData.ID + "]", item.getId());
        if (pointId != null) {
            fieldMap.put("delivery[" + CartData.POINT_ID + "]", pointId);
        }
    }

    private static void saveInfo(Map<String, String> fieldMap, String info) {
        if (info != null) {
            fieldMap.put("specialInstruction", info);
        }
    }

    /**
     * Nothing is written unless the address has data. Name, street, city, zip and email are always
     * put, and HashMap accepts them even when null. Street number, apartment, phone and region id
     * are added only when non-null. The country code comes from the saved locale, not from the
     * address.
     */
    private static void saveBillingData(Map<String, String> fieldMap, InvoiceAddress invoiceAddress) {
        if (invoiceAddress.hasAddressData()) {
            fieldMap.put("billingData[" + CartData.FIRTS_NAME + "]", invoiceAddress.getUserAddress().getName());
            fieldMap.put("billingData[" + CartData.LAST_NAME + "]", invoiceAddress.getUserAddress().getSurname());
            fieldMap.put("billingData[" + CartData.STREET + "]", invoiceAddress.getUserAddress().getStreetName());

            if (invoiceAddress.getUserAddress().getStreetNumber() != null) {
                fieldMap.put("billingData[" + CartData.NUMBER + "]", invoiceAddress.getUserAddress().getStreetNumber());
            }

            if (invoiceAddress.getUserAddress().getApartment() != null) {
                fieldMap.put("billingData[" + CartData.APARTMENT + "]", invoiceAddress.getUserAddress().getApartment());
            }
            fieldMap.put("billingData[" + CartData.CITY + "]", invoiceAddress.getUserAddress().getCity());
            fieldMap.put("billingData[" + CartData.ZIP + "]", invoiceAddress.getUserAddress().getPostCode());
            fieldMap.put("billingData[" + CartData.COUNTRY_CODE + "]", getCountryCode());

            if (invoiceAddress.getPhoneNumber() != null) {
                fieldMap.put("billingData[" + CartData.PHONE + "]", invoiceAddress.getPhoneNumber());
            }
            fieldMap.put("billingData[" + CartData.EMAIL + "]", invoiceAddress.getEmailAddress());

            // regionId is an Integer, so the null check must come before toString; for example, 7
            // becomes "7".
            Integer regionId = invoiceAddress.getUserAddress().getRegionId();
            if (regionId != null) {
                fieldMap.put("billingData[" + CartData.REGION_ID + "]", regionId.toString());
            }
        }
    }

    /**
     * Mirrors saveBillingData without phone or email, and adds a leading want flag written as "1"
     * or "0".
     */
    private static void saveShippingData(Map<String, String> fieldMap, InvoiceAddress invoiceAddress, boolean isWant) {
        if (invoiceAddress.hasAddressData()) {
            fieldMap.put("shippingData[" + CartData.WANT + "]", String.valueOf(isWant ? 1 : 0));
            fieldMap.put("shippingData[" + CartData.FIRTS_NAME + "]", invoiceAddress.getUserAddress().getName());
            fieldMap.put("shippingData[" + CartData.LAST_NAME + "]", invoiceAddress.getUserAddress().getSurname());
            fieldMap.put("shippingData[" + CartData.STREET + "]", invoiceAddress.getUserAddress().getStreetName());

            if (invoiceAddress.getUserAddress().getStreetNumber() != null) {
                fieldMap.put("shippingData[" + CartData.NUMBER + "]", invoiceAddress.getUserAddress().getStreetNumber());
            }

            if (invoiceAddress.getUserAddress().getApartment() != null) {
                fieldMap.put("shippingData[" + CartData.APARTMENT + "]", invoiceAddress.getUserAddress().getApartment());
            }

            fieldMap.put("shippingData[" + CartData.CITY + "]", invoiceAddress.getUserAddress().getCity());
            fieldMap.put("shippingData[" + CartData.ZIP + "]", invoiceAddress.getUserAddress().getPostCode());
            fieldMap.put("shippingData[" + CartData.COUNTRY_CODE + "]", getCountryCode());

            Integer regionId = invoiceAddress.getUserAddress().getRegionId();
            if (regionId != null) {
                fieldMap.put("shippingData[" + CartData.REGION_ID + "]", regionId.toString());
            }
        }
    }

    /**
     * Writes only when the invoice address is non-null and has data, and LocaleUtils.isUserPL
     * holds for the saved locale. It carries company and tax number instead of names, and sends no
     * country code.
     */
    private static void saveInvoiceData(Map<String, String> fieldMap, InvoiceAddress invoiceAddress, boolean isWant) {

        if (invoiceAddress != null && invoiceAddress.hasAddressData() && LocaleUtils.isUserPL(preferences.getSavedLocale())) {
            fieldMap.put("invoiceData[" + CartData.WANT + "]", String.valueOf(isWant ? 1 : 0));
            fieldMap.put("invoiceData[" + CartData.COMPANY + "]", invoiceAddress.getCompany());
            fieldMap.put("invoiceData[" + CartData.STREET + "]", invoiceAddress.getUserAddress().getStreetName());

            if (invoiceAddress.getUserAddress().getStreetNumber() != null) {
                fieldMap.put("invoiceData[" + CartData.NUMBER + "]", invoiceAddress.getUserAddress().getStreetNumber());
            }

            if (invoiceAddress.getUserAddress().getApartment() != null) {
                fieldMap.put("invoiceData[" + CartData.APARTMENT + "]", invoiceAddress.getUserAddress().getApartment());
            }

            fieldMap.put("invoiceData[" + CartData.CITY + "]", invoiceAddress.getUserAddress().getCity());
            fieldMap.put("invoiceData[" + CartData.ZIP + "]", invoiceAddress.getUserAddress().getPostCode());
            fieldMap.put("invoiceData[" + CartData.TAX_NO + "]", invoiceAddress.getTaxId());
        }
    }

    /**
     * Checks PL first, then CS; any other locale falls back to the RO country code resource.
     */
    private static String getCountryCode() {
        if (LocaleUtils.isUserPL(preferences.getSavedLocale())) {
            return resourceProvider.getString(R.string.country_code_pl);
        } else if (LocaleUtils.isUserCS(preferences.getSavedLocale())) {
            return resourceProvider.getString(R.string.country_code_cs);
        } else {
            return resourceProvider.getString(R.string.country_code_ro);
        }
    }

    /**
     * The status always starts as waiting. The description string is formatted with the order
     * number. The amount to pay and the user address both come from the passed cart, the address
     * through its billing slot, rather than from the order response.
     */
    public CheckoutResult convertOrderResult(CheckoutOrderResponse orderResponse, Cart cart) {
        return new CheckoutResult(orderResponse.getOrder().getOrderId(),
                orderResponse.getOrder().getOrderNumber(),
                OrderStatus.waiting,
                isInAnswearClub(orderResponse),
                fetchAcNewPoints(orderResponse),
                orderResponse.getPaymentResponse().getNotificationUrl(),
                orderResponse.getPaymentResponse().getUrl(),
                cart.getAmountToPay(),
                resourceProvider.getString(R.string.checkout_dotpay_description, orderResponse.getOrder().getOrderNumber()),
                cart.getBillingAddress().getInvoiceAddress().getUserAddress());
    }

    /**
     * AC points arrive as a string. Null gives -1; otherwise the string is parsed, so "12.5"
     * becomes 12.5. A non-numeric string throws NumberFormatException.
     */
    private Float fetchAcNewPoints(CheckoutOrderResponse orderResponse) {
        return orderResponse.getOrder().getAcSavedPoints() != null
                ? Float.valueOf(orderResponse.getOrder().getAcSavedPoints())
                : -1;
    }

    /**
     * True only when points are present and parse above zero, so "0" gives false and "3" gives
     * true.
     */
    private boolean isInAnswearClub(CheckoutOrderResponse orderResponse) {
        return orderResponse.getOrder().getAcSavedPoints() != null
                && Float.parseFloat(orderResponse.getOrder().getAcSavedPoints()) > 0;
    }

    /**
     * Field names placed inside the brackets of the form keys; for example, CITY under the
     * billingData prefix gives billingData[city].
     */
    interface CartData {
        String ID = "id";
        String POINT_ID = "pointId";
        String FIRTS_NAME = "firstname";
        String LAST_NAME = "lastname";
        String STREET = "street";
        String NUMBER = "number";
        String APARTMENT = "apartment";
        String CITY = "city";
        String ZIP = "zip";
        String COUNTRY_CODE = "countryCode";
        String PHONE = "phone";
        String EMAIL = "email";
        String WANT = "want";
        String COMPANY = "company";
        String TAX_NO = "taxNo";
        String REGION_ID = "regionId";
    }
}
