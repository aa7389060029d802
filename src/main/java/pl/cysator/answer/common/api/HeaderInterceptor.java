package pl.cysator.answer.common.api;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import pl.cysator.answer.common.AnswearPreferences;

/**
 * Turns the CUSTOM_HEADER_TYPE marker of AnswearApiService / AnswearAuthorizationService into
 * bearer headers. PUBLIC gets the application token, PRIVATE also the user token and REFRESH the
 * refresh token in place of the user token. The marker itself is never sent, and a token not yet
 * saved is left out, so Authorizator fetches it on the 401.
 */
public class HeaderInterceptor implements Interceptor {

    private AnswearPreferences preferences;

    @Inject
    public HeaderInterceptor(AnswearPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String methodType = request.header(CustomHeaders.METHOD_TYPE);
        if (methodType == null) {
            return chain.proceed(request);
        }

        Request.Builder builder = request.newBuilder().removeHeader(CustomHeaders.METHOD_TYPE);
        addBearer(builder, Authorizator.AUTHORIZATION_PUBLIC_HEADER_KEY, preferences.getApiToken());
        if (CustomHeaders.PRIVATE_METHOD.equals(methodType)) {
            addBearer(builder, Authorizator.AUTHORIZATION_PRIVATE_HEADER_KEY, preferences.getUserToken());
        } else if (CustomHeaders.REFRESH_METHOD.equals(methodType)) {
            addBearer(builder, Authorizator.AUTHORIZATION_PRIVATE_HEADER_KEY, preferences.getRefreshToken());
        }
        return chain.proceed(builder.build());
    }

    private void addBearer(Request.Builder builder, String key, String token) {
        if (token != null) {
            builder.header(key, String.format(Authorizator.AUTHORIZATION_BEARER, token));
        }
    }
}
