package pl.cysator.answer.common;

/**
 * Requests a fragment sends to its host through FragmentCommunicationListener.
 */
public enum FragmentActions {
    FRAGMENT_BACK_STACK_CHANGED,
    SHOW_ANSWEAR_CLUB,
    SHOW_BASKET,
    SHOW_BRANDS,
    SHOW_CHECKOUT,
    SHOW_CLOSET,
    SHOW_LOGIN,
    SHOW_PRODUCTS_DETAILS_VIDEO,
    SHOW_PRODUCTS_FROM_BRANDS,
    SHOW_PRODUCTS_FROM_CATEGORIES,
    SHOW_PRODUCTS_FROM_TILE,
    SHOW_PRODUCT_DETAILS,
    SHOW_REGISTER,
    SHOW_USER_DATA
}
