/*
 * Generic envelope for API replies: Gson fills the status flag, message, error list and a data
 * payload of type T. T is resolved only when Gson is given the full parameterized type; parsed
 * with the raw class, data comes back as a generic map.
 */
package pl.cysator.answer.common.api.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneralResponse<T> {

    public static final String TAG = "GeneralResponse";

    @SerializedName("action_status")
    boolean actionStatus;
    @SerializedName("message")
    String message;
    @SerializedName("errors")
    List<ErrorResponse> errorResponse;
    @SerializedName("data")
    T data;

    public List<ErrorResponse> getErrorResponse() {
        return errorResponse;
    }

    public String getMessage() {
        return message;
    }

    public boolean isActionSuccess() {
        return actionStatus;
    }

    public T getData() {
        return data;
    }
}
