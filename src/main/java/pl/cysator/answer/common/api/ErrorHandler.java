/*
 * Turns failures into user-facing text taken from string resources. The Throwable overload singles
 * out only HTTP 401; every other error gets a generic message. The list overload uses the first
 * API error code, mapping known codes to resources and otherwise using the server's own message;
 * an empty list falls back to the HTTP reason phrase. The int constants are the API's business
 * error codes plus the 401 status.
 */
package pl.cysator.answer.common.api;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Response;

import pl.cysator.answer.R;
import pl.cysator.answer.common.api.model.responses.ErrorResponse;
import pl.cysator.answer.common.helpers.ResourceProvider;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorHandler {

    public static final String TAG = "ErrorHandler";

    public static final int ERROR_CODE_UNAUTHORIZED = 401;

    //SHOPPING CART
    public static final int EMPTY_CART = 604;
    /**
     * 605, 606 and 607 have no case in getErrorMessageFromResponse, so for them the server's
     * message text is shown.
     */
    public static final int CART_NO_DELIVERY_METHOD = 605;
    public static final int CART_NO_PAYMENT_METHOD = 606;
    public static final int CART_NO_ADDRESS_DATA = 607;

    //GIFT CARDS
    public static final int GIFT_CARD_NOT_EXIST = 610;
    public static final int GIFT_CARD_EXPIRED = 611;
    public static final int GIFT_CARD_NOT_ACTIVE = 612;
    public static final int GIFT_CARD_EMPTY = 613;

    //PROMO CODES
    public static final int CODE_NOT_EXIST = 620;
    public static final int CODE_FOR_LOGGED_IN = 621;
    public static final int CODE_FOR_SUBSCRIBERS = 622;
    public static final int CODE_NOT_ACTIVE = 623;
    public static final int CODE_EXPIRED = 624;
    public static final int CODE_ONLY_FOR_SALES = 625;
    public static final int CODE_NOT_FOR_SALES = 626;
    public static final int CODE_NOT_ENOUGH_PRODUCTS = 627;
    public static final int CODE_PRICE_TO_SMALL = 628;
    public static final int CODE_PRODUCTS_COUNT_OR_PRICE_ERROR = 629;
    public static final int CODE_USAGE_LIMIT = 630;
    public static final int CODE_USAGE_LIMIT_FOR_USER = 631;
    public static final int CODE_OTHER_ERROR = 632;

    //VALIDATION
    public static final int INVALID_VARIANT = 660;
    public static final int VARIANT_WITH_NO_VALIDATION_FLAG = 661;

    public static final int NO_PRODUCTS_TO_ADD_CART = 662;
    public static final int VARIANT_NOT_IN_CART = 663;

    //OTHERS
    public static final int LOGIN_ALREADY_REGISTERED = 703;

    /**
     * 680, 682 and 683 are declared out of numeric order and are also not mapped, so they use the
     * server message.
     */
    public static final int ERROR_CREATING_PACKAGE = 683;
    public static final int INVALID_DELIVERY_METHOD = 680;
    public static final int INVALID_DELIVERY_POINT = 682;

    public static final int USER_NOT_IN_AC = 690;
    public static final int NO_AC_POINTS_IN_CART = 691;

    public static final int VALIDATION_ERROR = 700;
    public static final int NO_FIELD = 701;

    private ResourceProvider provider;

    @Inject
    public ErrorHandler(ResourceProvider provider) {
        this.provider = provider;
    }

    /**
     * Example: an HttpException with code 401 gives the unauthorized text; code 500, or a non-HTTP
     * error such as a timeout, gives the unknown-error text.
     */
    public String getErrorMessage(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            if (httpException.code() == ERROR_CODE_UNAUTHORIZED) {
                return provider.getString(R.string.unauthorized);
            }
        }
        return provider.getString(R.string.unknown_error);
    }

    /**
     * The list must not be null; only its first entry is read. Example: an empty list with an HTTP
     * 404 returns that response's reason phrase, such as "Not Found".
     */
    public String getErrorMessage(List<ErrorResponse> errorResponseList, Response rawResponse) {
        if (errorResponseList.size() > 0) {
            return getErrorMessageFromResponse(errorResponseList.get(0)); // return first element only
        } else {
            return rawResponse.message();
        }
    }

    /**
     * Codes are the API's own numbers from ErrorResponse, not HTTP statuses, so 401 here would
     * reach the default branch.
     */
    private String getErrorMessageFromResponse(ErrorResponse errorResponse) {
        switch (errorResponse.getCode()) {
            case VALIDATION_ERROR:
                return provider.getString(R.string.error_validation_error);
            case NO_FIELD:
                return provider.getString(R.string.error_code_empty_field);
            case EMPTY_CART:
                return provider.getString(R.string.error_empty_cart);
            case LOGIN_ALREADY_REGISTERED:
                return provider.getString(R.string.error_login_registered);
            case GIFT_CARD_NOT_EXIST:
                return provider.getString(R.string.error_gift_cart_not_exist);
            case GIFT_CARD_EXPIRED:
                return provider.getString(R.string.error_gift_cart_expired);
            case GIFT_CARD_NOT_ACTIVE:
                return provider.getString(R.string.error_gift_cart_not_active);
            case GIFT_CARD_EMPTY:
                return provider.getString(R.string.error_gift_card_empty);
            case CODE_NOT_FOR_SALES:
                return provider.getString(R.string.error_code_not_for_sales);
            case CODE_ONLY_FOR_SALES:
                return provider.getString(R.string.error_code_only_for_sales);
            case CODE_NOT_ACTIVE:
                return provider.getString(R.string.error_code_not_active);
            case CODE_NOT_EXIST:
                return provider.getString(R.string.error_code_not_exist);
            case CODE_FOR_LOGGED_IN:
                return provider.getString(R.string.error_code_for_logged_in);
            case CODE_FOR_SUBSCRIBERS:
                return provider.getString(R.string.error_code_for_subscribers);
            case CODE_EXPIRED:
                return provider.getString(R.string.error_code_expired);
            case CODE_USAGE_LIMIT:
                return provider.getString(R.string.error_code_usage_limit);
            case CODE_USAGE_LIMIT_FOR_USER:
                return provider.getString(R.string.error_code_usage_limit_for_user);
            // 627, 628 and 629 share one message because the user is shown the same remedy for all
            // three.
            case CODE_NOT_ENOUGH_PRODUCTS:
            case CODE_PRICE_TO_SMALL:
            case CODE_PRODUCTS_COUNT_OR_PRICE_ERROR:
                return provider.getString(R.string.error_code_products_count_or_price_to_small);
            case CODE_OTHER_ERROR:
                return provider.getString(R.string.error_code_other_error);
            case USER_NOT_IN_AC:
                return provider.getString(R.string.error_user_not_in_ac);
            case NO_AC_POINTS_IN_CART:
                return provider.getString(R.string.error_cart_not_ac);
            case NO_PRODUCTS_TO_ADD_CART:
                return provider.getString(R.string.error_no_products_to_add_to_cart);
            case VARIANT_NOT_IN_CART:
                return provider.getString(R.string.error_variant_not_in_cart);

            // Unlisted codes return the server-supplied message, which may be in whatever language
            // the server uses rather than from app resources.
            default:
                return errorResponse.getMessage();
        }
    }
}
