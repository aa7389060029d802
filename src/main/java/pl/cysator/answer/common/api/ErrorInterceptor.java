/*
 * Checks every HTTP response and turns API failures into AnswearApiException. intercept lets the
 * request proceed, then reads a copy of the body, parses it as a JSON object into GeneralResponse,
 * and throws when the status is 300 or higher or when the body reports a failed action with
 * errors. Bodies that are not a JSON object are turned into an exception built from the HTTP
 * status code. setGson must be called before the first response, because parsing uses that
 * instance.
 */
package pl.cysator.answer.common.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.Charset;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import pl.cysator.answer.R;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.api.model.responses.ErrorResponse;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.helpers.ResourceProvider;

@Singleton
public class ErrorInterceptor implements Interceptor {

    public static final String TAG = "ErrorInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Gson gson;

    private AnswearMessagesProvider messagesProvider;
    private ResourceProvider resourceProvider;

    @Inject
    public ErrorInterceptor(AnswearMessagesProvider messagesProvider, ResourceProvider resourceProvider) {
        this.messagesProvider = messagesProvider;
        this.resourceProvider = resourceProvider;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        Log.d("Error interceptor", "response for: " + request.url().toString());
        // Parsing happens before the status check, so even a 2xx response must have a JSON-object
        // body. An empty body parses to JsonNull, getAsJsonObject then throws
        // IllegalStateException, and the catch below turns it into an exception.
        String bodyString = "";
        try {
            bodyString = getBodyFromResponse(response);
            JsonElement jsonElement = new JsonParser().parse(bodyString);
            JsonObject jsonObject = jsonElement.getAsJsonObject();

            GeneralResponse generalResponse = gson.fromJson(jsonObject, GeneralResponse.class);

            // Reached only when the body is a JSON object; a 502 with an HTML body ends up in the
            // catch instead and gets a message for code 502.
            if (response.code() >= 300) {
                throw new AnswearApiException(resourceProvider.getString(R.string.general_http_error), response.code());
            }

            if (generalResponse != null && !generalResponse.isActionSuccess() && generalResponse.getErrorResponse() != null) {
                // The code is the first API error code when the error list is non-empty, otherwise
                // the HTTP status.
                AnswearApiException exception = new AnswearApiException(getMessage(getCode(generalResponse, response)), getCode(generalResponse, response));
                Log.d("Error interceptor", "Api error: " + exception.getMessage() + "  code: " + exception.getCode() + "  body: " + bodyString);
                throw exception;
            }

        } catch (JsonSyntaxException | IllegalStateException e) {
            Log.d(TAG,"RESPONSE CODE: "  + response.code() + " message: " + response.message());
            throw new AnswearApiException(getMessage(response.code()), response.code());
        }
        return response;
    }

    private String getBodyFromResponse(Response response) throws IOException {
        BufferedSource source = response.body().source();
        // Buffers the whole body; reading a clone leaves the original buffer unread, so later
        // stages can still consume the body.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        return buffer.clone().readString(UTF8);
    }

    private int getCode(GeneralResponse generalResponse, Response response) {
        if (generalResponse.getErrorResponse() != null && generalResponse.getErrorResponse().size() > 0) {
            ErrorResponse errorResponse = (ErrorResponse) generalResponse.getErrorResponse().get(0);
            return errorResponse.getCode();
        }
        else{
            return  response.code();
        }
    }

    /**
     * Falls back to the generic API error text when the messages provider has nothing, or only
     * empty text, for the code.
     */
    private String getMessage(int code){
        String message = messagesProvider.getErrorMessage(code);
        if (message == null || message.length() <= 0){
            message = resourceProvider.getString(R.string.general_api_error);
        }
        return message;
    }

}
