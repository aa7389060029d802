package pl.cysator.answer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import io.realm.Realm;
import pl.cysator.answer.authorization.login.LoginActivity;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test with the real AnswearApp and a fresh shop's server stand-in on the port that the
 * app's API configuration names; the in-memory Realm store is emptied between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String SEEDED_EMAIL = "anna@example.com";
    protected static final String SEEDED_PASSWORD = "secret123";

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer(ShopServer.DEFAULT_PORT);
        server.start();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
        forgetShownSnackbar();
    }

    /**
     * Robolectric empties the main looper between tests but not Material's SnackbarManager
     * singleton, whose snackbar left from an earlier test would never time out and would hold
     * back every later one.
     */
    private static void forgetShownSnackbar() throws Exception {
        Class<?> type = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        java.lang.reflect.Method getInstance = type.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Object manager = getInstance.invoke(null);
        for (String name : new String[]{"currentSnackbar", "nextSnackbar"}) {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(manager, null);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static AnswearApp app() {
        return (AnswearApp) org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Logs the catalog's seeded user in through the login screen, as a user would. */
    protected static void logIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.getStartingIntent(app(), "Login", "Login")).setup().get();
        ((TextView) login.findViewById(R.id.edit_login)).setText(SEEDED_EMAIL);
        ((TextView) login.findViewById(R.id.edit_password)).setText(SEEDED_PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        for (int waited = 0; waited < 5000 && !login.isFinishing(); waited += 50) {
            idle(50);
        }
    }

    /** Runs the main looper for up to the given time while background work (Rx, OkHttp) posts back. */
    public static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** Runs the main looper until the activity starts another one, which is then created; null if none. */
    public static Activity next(Activity screen, long millis) throws Exception {
        for (long waited = 0; waited < millis; waited += 50) {
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null) {
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, intent).setup().get();
            }
            idle(50);
        }
        return null;
    }

    /** Runs the main looper (up to 10 s of its time) until the screen shows the text, as a queued snackbar. */
    public static boolean shows(Activity screen, String text) throws InterruptedException {
        for (int waited = 0; waited < 10000 && !texts(screen).contains(text); waited += 100) {
            idle(100);
        }
        return texts(screen).contains(text);
    }

    /** The texts a screen shows, one a line, in view order. */
    public static String texts(Activity screen) {
        return textsOf(screen.getWindow().getDecorView());
    }

    /** The texts a view and its children show, one a line, in view order. */
    public static String textsOf(View view) {
        StringBuilder texts = new StringBuilder();
        collectTexts(view, texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
