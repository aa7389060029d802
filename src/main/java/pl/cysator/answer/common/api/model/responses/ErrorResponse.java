/*
 * Gson fills it from an answer, and the constructor also lets code build an error entry itself.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an answer's "errors" list.
 */
public class ErrorResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    /**
     * Takes the message before the code, the reverse of the field order.
     */
    public ErrorResponse(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
