/*
 * Checks the OkHttp pieces behind the API service, either alone in a client built for the test or
 * through component.apiService(). HeaderInterceptor must turn the METHOD_TYPE marker into bearer
 * headers. Authorizator must answer 401 responses, ErrorInterceptor must turn responses into
 * AnswearApiException texts, and the update screen must outrank the break screen. Clients built
 * here hold only the piece under test plus, at most, a recorder, so each assertion isolates one
 * behaviour; the service calls exercise the full chain. The setup selects pl and caches the
 * component and its preferences before each test.
 */
package pl.cysator.answer.common.api;

import android.app.Activity;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.login.LoginActivity;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.di.components.ApplicationComponent;
import pl.cysator.answer.update.UpdateRequiredActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The rules the API jobs rest on: which bearer headers each CUSTOM_HEADER_TYPE gets, how a 401 is
 * answered, how errors become AnswearApiException texts, and which version screen wins.
 */
public class ApiRulesTest extends AppTestBase {

    private ApplicationComponent component;
    private AnswearPreferences preferences;

    @Before
    public void choosePolishShop() {
        app().setLocaleById("pl");
        component = app().getApplicationComponent();
        preferences = component.preferences();
    }

    @Test
    public void headerTypeChoosesBearerTokens() throws Exception {
        // Logging in provides the user and refresh tokens the private and refresh types need.
        logIn();
        List<Request> sent = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(preferences))
                .addNetworkInterceptor(chain -> {
                    sent.add(chain.request());
                    return chain.proceed(chain.request());
                })
                .build();
        // One call per type, in this order, so sent indexes 0, 1 and 2 stand for public, private
        // and refresh.
        for (String type : new String[]{CustomHeaders.PUBLIC_METHOD, CustomHeaders.PRIVATE_METHOD,
                CustomHeaders.REFRESH_METHOD}) {
            // execute() runs synchronously and close() releases the response; the path only has to
            // reach the server.
            client.newCall(new Request.Builder().url(server.baseUrl() + "api/user")
                    .header(CustomHeaders.METHOD_TYPE, type).build()).execute().close();
        }

        // Every type carries the client token in the public header. They differ only in the
        // private header: none, the user token or the refresh token.
        String clientBearer = "Bearer " + preferences.getApiToken();
        assertEquals(clientBearer, sent.get(0).header(Authorizator.AUTHORIZATION_PUBLIC_HEADER_KEY));
        assertNull(sent.get(0).header(Authorizator.AUTHORIZATION_PRIVATE_HEADER_KEY));
        assertEquals(clientBearer, sent.get(1).header(Authorizator.AUTHORIZATION_PUBLIC_HEADER_KEY));
        assertEquals("Bearer " + preferences.getUserToken(), sent.get(1).header(Authorizator.AUTHORIZATION_PRIVATE_HEADER_KEY));
        assertEquals(clientBearer, sent.get(2).header(Authorizator.AUTHORIZATION_PUBLIC_HEADER_KEY));
        assertEquals("Bearer " + preferences.getRefreshToken(), sent.get(2).header(Authorizator.AUTHORIZATION_PRIVATE_HEADER_KEY));
        // The marker is removed before sending, so it never reaches the server.
        for (Request request : sent) {
            assertNull(request.header(CustomHeaders.METHOD_TYPE));
        }
    }

    @Test
    public void staleClientTokenIsReplacedAndCallRetried() {
        // A client token the server does not know, as after a restart.
        preferences.setApiToken("client-from-before-restart");

        // The call still returns data on the first subscribe, so the 401 led to a new client token
        // and a retry inside the chain.
        assertNotNull(component.apiService().getAppMessages().toBlocking().first().getData());
        assertTrue(preferences.getApiToken().startsWith("client-"));
        assertNotEquals("client-from-before-restart", preferences.getApiToken());
    }

    @Test
    public void clientTokenRenewedMeanwhileIsReusedWithoutNewAuthorization() throws Exception {
        // The first call makes sure a valid client token is stored; current stands for a token
        // another request has already renewed.
        component.apiService().getAppMessages().toBlocking().first();
        String current = preferences.getApiToken();
        // This Authorizator is wired to the auth service, so it could request new tokens; the test
        // checks that it does not.
        Authorizator authorizator = new Authorizator(preferences, component.configurationProvider());
        authorizator.withApiService(component.authService());
        OkHttpClient client = new OkHttpClient.Builder().authenticator(authorizator).build();

        // The request carries an older client token than the stored one. On the 401 the
        // authorizator retries with the stored token instead of fetching another, as the 200 and
        // the unchanged stored token show.
        try (Response response = client.newCall(new Request.Builder().url(server.baseUrl() + "api/messages")
                .header(Authorizator.AUTHORIZATION_PUBLIC_HEADER_KEY, "Bearer client-older").build()).execute()) {
            assertEquals(200, response.code());
        }
        assertEquals(current, preferences.getApiToken());
    }

    @Test
    public void unauthorizedAfterRetryGivesHttpErrorWithItsCode() {
        // Nobody is logged in: the retry with a fresh client token is still refused, once.
        try {
            component.apiService().getUser().toBlocking().first();
            fail();
        } catch (AnswearApiException e) {
            // The exception keeps the HTTP code and uses the generic http-error string from
            // resources, not the server's text.
            assertEquals(401, e.getCode());
            assertEquals(app().getString(R.string.general_http_error), e.getMessage());
        }
    }

    @Test
    public void nonJsonBodyGivesGeneralApiError() throws Exception {
        ErrorInterceptor errorInterceptor = new ErrorInterceptor(component.messagesProvider(), component.resourceProvider());
        // The Gson is given through a setter, separately from the constructor arguments.
        errorInterceptor.setGson(new Gson());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(errorInterceptor).build();

        try {
            // The image is served with status 200 but its body is not JSON. The interceptor still
            // throws, keeping 200 as the code and the general API error as the text.
            client.newCall(new Request.Builder().url(server.baseUrl() + "img/product-1.png").build()).execute();
            fail();
        } catch (AnswearApiException e) {
            assertEquals(200, e.getCode());
            assertEquals(app().getString(R.string.general_api_error), e.getMessage());
        }
    }

    @Test
    public void updateRequiredWinsOverTechnicalBreak() throws Exception {
        // Both conditions are switched on at once so that only their precedence decides the next
        // screen.
        server.setMinVersion("pl", 84);
        server.setTechnicalBreak("pl", true);

        Activity next = next(Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.getStartingIntent(app(), "Login", "Login")).setup().get(), 3000);

        assertTrue(String.valueOf(next), next instanceof UpdateRequiredActivity);
    }
}
