/*
 * Lets OkHttp retry a request that the server rejected for missing or stale credentials, by
 * fetching new tokens and sending the request again with new headers. authenticate checks the
 * failing request's headers and picks one of three paths: refresh the user session (Authorization
 * header), fetch a new app token (X-Client-Authorization), or reattach an app token that another
 * thread has already renewed. Token calls are subscribed on the calling thread and store their
 * results in AnswearPreferences, which the same method then reads back, so the preferences are the
 * shared state between the steps. withApiService must be called before any authentication happens,
 * because the constructor leaves authService unset. Returning null makes OkHttp stop retrying and
 * hand the failed response to the caller.
 */
package pl.cysator.answer.common.api;

import android.text.TextUtils;

import eu.inloop.localmessagemanager.LocalMessageManager;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationInfo;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.model.requests.AuthorizeRequest;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class Authorizator implements Authenticator {

    public static final String TAG = "Authorizator";
    public static final String AUTHORIZATION_PUBLIC_HEADER_KEY = "X-Client-Authorization";
    public static final String AUTHORIZATION_PRIVATE_HEADER_KEY = "Authorization";
    public static final String AUTHORIZATION_BEARER = "Bearer %s";

    private AnswearAuthorizationService authService;
    private AnswearPreferences preferences;
    private AnswearAPIConfigurationProvider configurationProvider;

    @Inject
    public Authorizator(AnswearPreferences preferences, AnswearAPIConfigurationProvider configurationProvider) {
        this.preferences = preferences;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // A non-null priorResponse means this response already came from a retry. URLs ending in
        // "auth" or "refresh" are the token calls themselves, so a failing refresh never triggers
        // another refresh.
        if (response.priorResponse() != null || response.request().url().toString().endsWith("auth") || response.request().url().toString().endsWith("refresh")) {
            return null; // Already retried once, or the failing call was itself an auth/refresh call.
        }
        // Serialises concurrent failures so only one thread renews a token at a time; threads that
        // waited then see the new token in preferences and take the cheaper reattach branch.
        synchronized (this) {
            Request request = response.request();
            String authorizationKeyPrivate = request.header(AUTHORIZATION_PRIVATE_HEADER_KEY);
            // The private check wins: any request that carried an Authorization header while a
            // refresh token is stored gets a session refresh, even if its public token is also
            // stale.
            if (needsNewPrivateToken(authorizationKeyPrivate)) {
                Timber.i("AUTH PRIVATE HEADER KEY");
                return getResponseWithPrivateAuthorization(request);
            } else {
                String authorizationKeyPublic = request.header(AUTHORIZATION_PUBLIC_HEADER_KEY);
                // Example: a request sent "Bearer abc" with "abc" still stored means that token is
                // stale, so a new one is fetched; if "xyz" is stored, another thread already
                // renewed it and it is just reattached.
                if(needsNewApiToken(authorizationKeyPublic)){
                    Timber.i("AUTH PUBLIC HEADER KEY");
                    return getResponseWithPublicAuthorization(request);
                } else {
                    Timber.i("AUTH ALREADY REFRESHED - REPEAT");
                    return getResponseAfterAlreadyDonePublicAuthorization(request);
                }

            }
        }
    }

    /**
     * Makes no network call; it only copies the currently stored API token into the public header.
     */
    private Request getResponseAfterAlreadyDonePublicAuthorization(Request request) {
        String apiToken = preferences.getApiToken();
        Timber.i("API TOKEN AFTER PUBLIC AUTHORIZATION");
        return request.newBuilder()
                .header(AUTHORIZATION_PUBLIC_HEADER_KEY, String.format(this.AUTHORIZATION_BEARER, apiToken))
                .build();
    }

    /**
     * refreshSession must finish before the token is read; on failure onRefreshError has cleared
     * the user token, so the null check ends the session and stops the retry.
     */
    private Request getResponseWithPrivateAuthorization(Request request) {
        refreshSession();
        String userToken = preferences.getUserToken();
        if (userToken == null) {
            sendLocalLogoutBroadcast();
            return null;
        }
        return request.newBuilder()
                .header(AUTHORIZATION_PRIVATE_HEADER_KEY, String.format(AUTHORIZATION_BEARER, userToken))
                .build();
    }

    private void sendLocalLogoutBroadcast() {
        LocalMessageManager.getInstance().send(R.string.invalid_session_local_broadcast_id);
    }

    /**
     * Clearing the token first means a failed authorizeApp, whose error is only printed, leaves it
     * empty, so null is returned instead of retrying with the rejected token.
     */
    private Request getResponseWithPublicAuthorization(Request request) {
        preferences.setApiToken(null);
        authorizeApp();
        String apiToken = preferences.getApiToken();
        if (TextUtils.isEmpty(apiToken)) {
            return null;
        }
        Timber.i("FETCHED TOKEN");
        return request.newBuilder()
                .header(AUTHORIZATION_PUBLIC_HEADER_KEY, String.format(AUTHORIZATION_BEARER, apiToken))
                .build();
    }

    /**
     * With no public header on the request (key null), only an empty stored token counts as
     * needing renewal.
     */
    private boolean needsNewApiToken(final String key) {
        String apiToken = preferences.getApiToken();
        Timber.i("API TOKEN CHECK");
        return TextUtils.isEmpty(apiToken) || (key != null && tokenHasExpired(key, apiToken));
    }

    /**
     * Uses contains rather than equals because the header value is the token wrapped in the
     * "Bearer %s" format.
     */
    private boolean tokenHasExpired(String key, String token) {
        return key.contains(token);
    }

    /**
     * Credentials come from the configuration for the saved locale; the new token reaches callers
     * only through preferences, not through a return value.
     */
    private void authorizeApp() {
        AuthorizeRequest request = new AuthorizeRequest();
        AnswearAPIConfigurationInfo configurationInfo = configurationProvider.getConfiguration(preferences.getSavedLocale(), true);

        Timber.i("data for authorizeRequest: id - " + request.getId());

        authService.authorizeApp(String.valueOf(configurationInfo.getId()), configurationInfo.getPassword())
                .subscribeOn(Schedulers.immediate())
                .subscribe(authorizationResponse -> {
                    preferences.setApiToken(authorizationResponse.getAccessToken());
                }, Throwable::printStackTrace);
    }

    /**
     * True only when the failed request carried an Authorization header and a non-empty refresh
     * token is stored.
     */
    private boolean needsNewPrivateToken(final String key) {
        return key != null && !TextUtils.isEmpty(preferences.getRefreshToken());
    }

    /**
     * On success the refresh token is rotated along with the user token, so the old refresh token
     * is not reused.
     */
    private void refreshSession() {
        authService.refreshToken()
                .subscribeOn(Schedulers.immediate())
                .subscribe(authorizationResponse -> {
                    preferences.setUserToken(authorizationResponse.getAccessToken());
                    preferences.setRefreshToken(authorizationResponse.getRefreshToken());
                }, this::onRefreshError);
    }

    /**
     * Clearing all three values logs the user out locally; the empty API token also forces a new
     * app token on the next public retry.
     */
    private void onRefreshError(Throwable error) {
        preferences.setUserToken(null);
        preferences.setApiToken(null);
        preferences.setUserId(null);
    }

    /**
     * Must run before OkHttp can call authenticate, since authorizeApp and refreshSession
     * dereference authService.
     */
    public void withApiService(AnswearAuthorizationService authService) {
        this.authService = authService;
    }
}
