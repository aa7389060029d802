/*
 * Exercises app services and helpers beside the API layer. These are the Firebase messaging and
 * token services, the shop chooser, the articles screen, offline blocking, UserRepository, login
 * statistics, and payment data built from a checkout result. Services are built with Robolectric
 * and their callbacks called directly. Screens are polled with idle in 50 ms steps, up to 3
 * seconds, until their asynchronous data arrives. Notifications, started activities and WebView
 * content are read through Robolectric shadows, and the statistics the server recorded through
 * reflection on its private state. The push token is cleared after each test, so one test's token
 * cannot leak into the next.
 */
package pl.cysator.answer.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.R;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.common.NoInternetActivity;
import pl.cysator.answer.common.fcm.AnswearInstanceIDService;
import pl.cysator.answer.common.fcm.AnswearMessagingService;
import pl.cysator.answer.common.helpers.PaymentUtils;
import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.firstLaunch.shop.view.ShopCountryActivity;
import pl.cysator.answer.firstLaunch.splash.SplashActivity;
import pl.cysator.answer.firstLaunch.welcomeScreen.WelcomeActivity;
import pl.cysator.answer.staticArticles.view.ArticlesActivity;
import pl.mobiltek.paymentsmobile.dotpay.model.PaymentInformation;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push, token, shop choice, articles, offline block, user data, statistics and Dotpay data. */
public class CoreJobsTest extends AppTestBase {

    @After
    public void forgetToken() {
        FirebaseInstanceId.getInstance().setToken(null);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void deliverPush(Map<String, String> data, RemoteMessage.Notification notification) {
        // A new service is created for each push, and create() runs its onCreate before the
        // callback, as the system would. The RemoteMessage is built straight from the data map and
        // the optional notification part.
        Robolectric.buildService(AnswearMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data, notification));
    }

    @Test
    public void pushShowsNotificationThatOpensSplashWithIds() {
        Map<String, String> data = new HashMap<>();
        // Ids travel as strings in the data map and must come back unchanged as extras on the tap
        // intent.
        data.put("product_id", "10101");
        data.put("gender_id", "4");
        deliverPush(data, new RemoteMessage.Notification("Sale", "Dresses -30%"));

        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Sale", shadowOf(notification).getContentTitle().toString());
        assertEquals("Dresses -30%", shadowOf(notification).getContentText().toString());
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent, which is
        // what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so a tap starts splash in a cleared task.
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("10101", tap.getStringExtra("product_id"));
        assertEquals("4", tap.getStringExtra("gender_id"));
        // Only keys present in the push are copied, and category_id was not sent.
        assertFalse(tap.hasExtra("category_id"));
    }

    @Test
    public void dataOnlyPushShowsNothing() {
        // With no notification part nothing is shown, even though the data carries a category id.
        deliverPush(Map.of("category_id", "2031"), null);
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void refreshedPushTokenIsStored() {
        FirebaseInstanceId.getInstance().setToken("push-token-1");
        // onTokenRefresh reads the current token from FirebaseInstanceId and stores it in
        // preferences as the FCM token.
        Robolectric.buildService(AnswearInstanceIDService.class).create().get().onTokenRefresh();
        assertEquals("push-token-1", app().getApplicationComponent().preferences().getFCMToken());
    }

    @Test
    public void shopChoiceSetsLocaleAndOpensWelcome() throws Exception {
        ShopCountryActivity screen = Robolectric.buildActivity(ShopCountryActivity.class,
                ShopCountryActivity.getStartingIntent(app())).setup().get();
        Spinner shops = screen.findViewById(R.id.spinner_shops);
        // Polls in 50 ms steps for up to 3000 ms until the shop list has loaded and the adapter is
        // set.
        for (int waited = 0; waited < 3000 && shops.getAdapter() == null; waited += 50) {
            idle(50);
        }
        // Three shops, with Czech at position 1; selecting that position must map to the cs
        // locale.
        assertEquals(3, shops.getAdapter().getCount());
        assertEquals(app().getString(R.string.czech), shops.getAdapter().getItem(1));
        shops.setSelection(1);
        screen.findViewById(R.id.button_next).performClick();

        // Both the saved preference and the app's current locale change on the click, checked
        // before the next screen is read.
        assertEquals("cs", app().getApplicationComponent().preferences().getSavedLocale());
        assertEquals("cs", app().getSelectedLocale());
        Activity next = next(screen, 1000);
        assertTrue(next instanceof WelcomeActivity);
    }

    @Test
    public void articleShowsTitleAndHtmlFromServer() throws Exception {
        // ARTICLE_KEY chooses which article the screen loads, here the privacy policy.
        Intent intent = ArticlesActivity.getStartingIntent(app())
                .putExtra(ArticlesActivity.ARTICLE_KEY, ArticlesActivity.PRIVACY_POLICY);
        ArticlesActivity screen = Robolectric.buildActivity(ArticlesActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.toolbar_text);
        // The title is filled only once the server answers, so poll until it has text.
        for (int waited = 0; waited < 3000 && title.getText().length() == 0; waited += 50) {
            idle(50);
        }
        assertEquals("Privacy policy", title.getText().toString());
        // The body is read from the WebView's last loadDataWithBaseURL call. The asserted fragment
        // shows the server's paragraph is loaded inside a body element.
        String html = shadowOf((android.webkit.WebView) screen.findViewById(R.id.web_view))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<body><p>We keep your data safe.</p></body>"));
    }

    @Test
    public void lostNetworkBlocksScreenUntilItReturns() throws Exception {
        Activity screen = Robolectric.buildActivity(ShopCountryActivity.class,
                ShopCountryActivity.getStartingIntent(app())).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same network can be restored afterwards.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network followed by the CONNECTIVITY_ACTION broadcast simulates losing
        // connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Activity blocked = next(screen, 500);
        assertTrue(blocked instanceof NoInternetActivity);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        // Restoring the network finishes the blocking screen, and the screen beneath starts
        // nothing new.
        assertTrue(blocked.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void userIsLoadedFromServerAfterLogin() throws Exception {
        logIn();
        UserRepository users = app().getApplicationComponent().userRepository();
        assertTrue(users.isUserLoggedIn());
        // clearUser drops only the held user; the tokens from logIn remain, which is why loadUser
        // can fetch the user again.
        users.clearUser();
        assertFalse(users.isUserLoggedIn());

        User user = users.loadUser().toBlocking().first();
        assertEquals("Anna", user.getFirstName());
        assertEquals(SEEDED_EMAIL, user.getEmail());
        assertEquals(Gender.WOMAN, user.getGender());
        // loadUser keeps the fetched user, so the logged-in check turns true again.
        assertTrue(users.isUserLoggedIn());
    }

    @Test
    public void loginSendsDeviceStatistics() throws Exception {
        logIn();
        // Statistics are sent in the background, so give them a moment to reach the server.
        idle(300);
        Map<String, String> login = null;
        // Keeps the last entry whose kind is login, if there are several.
        for (Map<String, String> entry : stats()) {
            if ("login".equals(entry.get("kind"))) {
                login = entry;
            }
        }
        assertNotNull(stats().toString(), login);
        assertEquals(app().getString(R.string.android_system), login.get("deviceSystem"));
        assertEquals(Build.MODEL, login.get("deviceModel"));
        // The reported app version is 83, the same version the update checks compare against.
        assertEquals("83", login.get("appVersion"));
    }

    @Test
    public void dotpayDataCarriesSenderAndNotificationUrl() {
        // No second street number is given, yet street_n2 must come back as an empty string.
        UserAddress address = new UserAddress("Anna", "Nowak", "Długa", "5", null, "00-238", null, "Warszawa",
                "PL", "500600700", SEEDED_EMAIL);
        CheckoutResult result = new CheckoutResult("7", "A-7", null, false, 0f, "https://shop.example/urlc",
                null, 19.99f, "Order A-7", address);

        // The amount argument is a double, while the result holds its amount as a float.
        PaymentInformation payment = PaymentUtils.createPaymentProcessData(19.99, result);
        assertEquals(PaymentUtils.MERCHANT_ID, payment.getMerchantId());
        // A delta of 0 demands exact equality.
        assertEquals(19.99, payment.getAmount(), 0);
        assertEquals("Order A-7", payment.getDescription());
        assertEquals("https://shop.example/urlc", payment.getUrlc());
        Map<String, String> sender = payment.getSenderInformation();
        assertEquals("Anna", sender.get("firstname"));
        assertEquals("Nowak", sender.get("lastname"));
        assertEquals(SEEDED_EMAIL, sender.get("email"));
        assertEquals("500600700", sender.get("phone"));
        assertEquals("Długa", sender.get("street"));
        assertEquals("5", sender.get("street_n1"));
        assertEquals("", sender.get("street_n2"));
        assertEquals("Warszawa", sender.get("city"));
        assertEquals("00-238", sender.get("postcode"));
    }

    /** The statistics the shop's server stand-in has recorded, read from its state. */
    @SuppressWarnings("unchecked")
    private List<Map<String, String>> stats() throws Exception {
        // Reflection reaches ShopServer's private state field and then its stats list; if either
        // name is not a declared field, getDeclaredField throws NoSuchFieldException.
        Field stateField = ShopServer.class.getDeclaredField("state");
        stateField.setAccessible(true);
        Object state = stateField.get(server);
        Field statsField = state.getClass().getDeclaredField("stats");
        statsField.setAccessible(true);
        // The copy is made while holding the state object's monitor, and callers iterate the copy
        // rather than the live list.
        synchronized (state) {
            return new ArrayList<>((List<Map<String, String>>) statsField.get(state));
        }
    }
}
