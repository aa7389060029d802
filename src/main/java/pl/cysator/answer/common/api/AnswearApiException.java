/*
 * Unchecked exception that carries an API error's message and numeric code. It is built either
 * directly or from an ErrorResponse.
 */
package pl.cysator.answer.common.api;

import java.util.Locale;

import pl.cysator.answer.common.api.model.responses.ErrorResponse;

public class AnswearApiException extends RuntimeException {

    public static final String TAG = "AnswearApiException";

    private final String message;
    private final int code;

    public AnswearApiException(String message, int code) {
        super(message);
        this.message = message;
        this.code = code;
    }

    public AnswearApiException(ErrorResponse response) {
        this(response.getMessage(), response.getCode());
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        // Puts the code before the message. For example, 404 and "Not found" give "404 - Not
        // found". Digits are formatted for the default locale.
        return String.format(Locale.getDefault(), "%d - %s", code, message);
    }

    public int getCode() {
        return code;
    }
}
