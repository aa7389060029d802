/*
 * String constants used as analytics event category labels. The class holds only static final
 * fields and has no behaviour; each value is sent verbatim as the category name. Spelling, spacing
 * and letter case must therefore stay exactly as written for reports to keep grouping events under
 * the same category.
 */
package pl.cysator.answer.common.helpers;

public class AnalyticsEventsCategories {

    /**
     * Values mix styles: most use spaced words, while some, such as SELECT_REGION or ADD_ADDRESS,
     * use joined words. Keep a value's existing form when it is reused.
     */
    public static final String FIRST_BOOT = "First boot";
    public static final String DASHBOARD = "Dashboard";
    public static final String BACK = "Back";
    public static final String TAB_BAR = "Tab Bar";
    public static final String MY_ACCOUNT = "My Account";
    public static final String FAVORITES = "Favorites";
    public static final String BASKET = "Basket";
    public static final String SETTINGS = "Settings";
    public static final String USER_DATA_EDIT = "User Data Edit";
    public static final String USER_DATA_SAVE = "User Data Save";
    /**
     * The delivery-address values use "Deliver address", not "Delivery", regardless of the
     * constant names.
     */
    public static final String DELIVERY_ADDRESS = "Deliver address";
    public static final String DELIVERY_ADDRESS_SET_FV = "Deliver address Set FV";
    public static final String DELIVER_ADDRESS_ADD = "Deliver address Add";
    public static final String OTHER_DELIVERY_ADDRESS = "Other Deliver address";
    /**
     * "Addres" here and in a few other values is part of the exact category string.
     */
    public static final String DEFAULT_DELIVERY_ADDRESS_CHANGE = "Default Deliver Addres Change";
    public static final String DEFAULT_DELIVERY_ADDRESS_EDIT = "Default Deliver Address Edit";
    public static final String OTHER_DELIVERY_ADDRESS_ADD = "Other Deliver address Add";
    /**
     * OTHER_DELIVERY_ADDRESS_EDIT_SET_FV and OTHER_DELIVERY_ADDRESS_SET_FV hold the same string,
     * so events tagged with either one fall into one category.
     */
    public static final String OTHER_DELIVERY_ADDRESS_EDIT_SET_FV = "Other Deliver Address Edit Set FV";
    public static final String INVOICE_DATA = "Invoice Data";
    public static final String DEFAULT_DELIVERY_ADDRESS_EDIT_SAVE = "Default Deliver Addres Edit Save";
    public static final String DEFAULT_DELIVERY_ADDRESS_EDIT_SET_FV = "Default Deliver Address Edit Set FV";
    public static final String OTHER_DELIVERY_ADDRESS_SET_FV = "Other Deliver Address Edit Set FV";
    public static final String DEFAULT_PAYMENT_METHOD = "Default Payment Method";
    public static final String DEFAULT_PAYMENT_METHOD_ADD = "Default Payment Method Add";
    public static final String DEFAULT_PAYMENT_METHOD_EDIT = "Default Payment Method Edit";
    public static final String DEFAULT_DELIVERY_METHOD = "Default Deliver Method";
    public static final String DEFAULT_DELIVERY_METHOD_ADD = "Default Deliver Method Add";
    public static final String DEFAULT_DELIVERY_METHOD_EDIT = "Default Deliver Method Edit";
    public static final String DEFAULT_DELIVERY_METHOD_SAVE = "Default Deliver Method Save";
    public static final String INVOICE_DATA_ADD = "Invoice Data Add";
    /**
     * Unlike its neighbours, this value is written as one joined word.
     */
    public static final String ADD_INVOICE_DATA_SUCCESS = "AddInvoiceDataSuccess";
    public static final String DEFAULT_PAYMENT_METHOD_SAVE = "Default Payment Method Save";
    public static final String MY_ORDERS = "My Orders";
    public static final String AGREEMENT_CONDITIONS = "Agreement Conditions";
    public static final String CONDITIONS_VIEW = "Conditions View";
    public static final String RETURN_CONDITIONS_VIEW = "Return Condition View";
    public static final String SHOP_RETURN = "Shop Return";
    public static final String RETURN_FORM = "Return Form";
    public static final String USEFUL_INFO = "Useful Information";
    public static final String CONTACT_US = "Contact Us";
    public static final String LOG_OUT = "Log out";
    public static final String PRODUCTS_LIST = "Products List";
    public static final String PRODUCT_DETAILS = "Product Details";
    /**
     * The value ends with a trailing space, which becomes part of the category name.
     */
    public static final String PRODUCT_REMOVE = "Product Remove ";
    public static final String PLACE_ORDER = "Place Order";
    public static final String REGISTRATION = "Registration";
    public static final String LOG_IN = "Log in";
    public static final String CATEGORY = "Category";

    //OTHER
    public static final String ERROR_MESSAGE = "Error Message";
    /**
     * The constants from here down are a second group; several mirror earlier ones with different
     * wording, e.g. PAYMENT_METHOD beside DEFAULT_PAYMENT_METHOD.
     */
    public static final String PRODUCTS_LIST_SIZE = "Products List Size";
    public static final String SELECT_REGION = "SelectRegion";
    public static final String SELECT_CITY = "SelectCity";
    public static final String PAYMENT_METHOD = "Payment Method";
    public static final String DELIVER_METHOD = "Deliver Method";
    public static final String PAYMENT_METHOD_DEFAULT_SET = "Payment Method Default Set";
    public static final String DELIVER_METHOD_DEFAULT_SET = "Deliver Method Default Set";
    public static final String PAYMENT_METHOD_SAVE = "Payment Method Save";
    public static final String DELIVER_METHOD_SAVE = "Deliver Method Save";
    public static final String OTHER_ADDRESS_EDIT = "Other Address Edit";
    public static final String OTHER_ADDRESS_EDIT_SAVE = "Other Address Edit Save";
    /**
     * "Addres" is kept as-is in this value too.
     */
    public static final String OTHER_ADDRESS_EDIT_CLEAN_DATA = "Other Addres Edit Clean Data";
    public static final String OTHER_ADDRESS_DELETE = "Other Address Delete";
    public static final String DELIVER_METHOD_EDIT = "Deliver Method Edit";
    public static final String FILTERS = "Filters";
    public static final String FILTERS_CATEGORY = "FiltersCategory";
    public static final String SEARCH = "Search";
    public static final String JOIN_AC = "Join AC";
    public static final String JOIN_AC_SUCCESS = "Join AC Success";
    public static final String ADD_ORDER_COMMENT = "AddOrderComment";
    public static final String PASSWORD_EDIT = "Password Edit";
    /**
     * Despite the constant name, the value is "Password Edit Save", matching the "Edit Save"
     * pattern of OTHER_ADDRESS_EDIT_SAVE.
     */
    public static final String PASSWORD_SAVE = "Password Edit Save";
    public static final String ADD_ADDRESS = "AddAddress";
    public static final String ADD_ADDRESS_SUCCESS = "AddAddressSuccess";
    public static final String ADD_INVOICE = "AddInvoice";

    public static final String DELIVER_AREA = "Deliver Area";
    public static final String ANSWEAR_CLUB = "Answear Club";
    public static final String ADD_OTHER_ADDRESS = "AddOtherAddress";
    public static final String ADD_OTHER_ADDRESS_SUCCESS = "AddOtherAddressSuccess";
    /**
     * The " / " separator divides the club category from its form and info sub-screens;
     * "Formularz" is part of the value.
     */
    public static final String ANSWEAR_CLUB_FORM = "Answear Club / Formularz";
    public static final String ANSWEAR_CLUB_INFO = "Answear Club / Info";
    /**
     * The log-in and registration variants below name the entry point in parentheses, so one
     * action can be split by where it started.
     */
    public static final String LOG_IN_FIRST_BOOT = "Log in (First Boot)";
    public static final String LOG_IN_RIGHT_MENU = "Log in (Right Menu)";
    public static final String REGISTRATION_LOG_IN = "Registration (Log in)";
    /**
     * "EmptyFavorites" uses the spelling "Favorites" in the value, while the constant name says
     * FAVOURITES.
     */
    public static final String REGISTRATION_EMPTY_FAVOURITES = "Registration (EmptyFavorites)";
    public static final String REGISTRATION_FIRST_BOOT = "Registration (First Boot)";
    public static final String REGISTRATION_RIGHT_MENU = "Registration (Right Menu)";
    public static final String AC_REGISTRATION = "AC Registration";
    public static final String LOG_IN_EMPTY_BASKET = "Log in (EmptyBasket)";
    public static final String LOG_IN_BASKET_CHECKOUT = "Log in (BasketCheckout)";
    public static final String LOG_IN_EMPTY_FAVOURITES = "Log in (EmptyFavorites)";
    /**
     * "AC" here matches the "Join AC" and "AC Registration" values above.
     */
    public static final String LOG_IN_AC = "Log in (AC)";
}
