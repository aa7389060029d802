package pl.cysator.answer;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import pl.cysator.answer.firstLaunch.splash.SplashActivity;

/**
 * The start (README): launches the launcher activity with the real AnswearApp under Robolectric,
 * with the shop's server stand-in running, runs the main looper as a phone would, follows each
 * started activity and prints each screen's activity class and the texts it shows.
 * Run with `mvn test -Dtest=AppStart`.
 */
public class AppStart extends AppTestBase {

    private static final int MAX_SCREENS = 5;

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < MAX_SCREENS && screen != null; i++) {
            System.out.println("SCREEN " + screen.getClass().getName() + texts(screen));
            screen = next(screen, 3000);
        }
    }
}
