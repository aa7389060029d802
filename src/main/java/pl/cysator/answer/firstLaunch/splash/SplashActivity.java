/*
 * Decides where the app starts. A launch that carries push-notification ids goes straight to
 * IndexedAppActivity. Any other launch waits one second and then opens the dashboard, or the
 * welcome screen if first launch is not yet done. onCreate injects preferences and localeManager
 * before handleStartIntent because the delayed branch reads both. Every path finishes the splash,
 * and onDestroy drops a delayed start that is still pending.
 */
package pl.cysator.answer.firstLaunch.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.messages.AnswearMessages;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.firstLaunch.welcomeScreen.WelcomeActivity;
import pl.cysator.answer.indexing.IndexedAppActivity;

public class SplashActivity extends BaseActivity {

    public static final String TAG = "SplashActivity";

    /**
     * Delay in milliseconds before the normal-flow routing runs.
     */
    private static final int SPLASH_DELAY_MS = 1000;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity, which is the main thread.
     */
    private final Handler handler = new Handler();

    @Inject
    AnswearPreferences preferences;
    @Inject
    LocaleManager localeManager;

    @Override
    protected boolean shouldBlockWhenNoInternet() {
        return false;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected int getToolbarTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        handleStartIntent();
    }

    private void handleStartIntent() {
        // A push launch skips both the delay and the first-launch check.
        if (isPushNotificationIntent(getIntent())) {
            startIndexingActivity(getIntent().getExtras());
        } else {
            startNormalFlow();
        }
    }

    private boolean isPushNotificationIntent(Intent intent) {
        // A launch with no extras at all always takes the normal flow; otherwise one matching key
        // out of the four is enough.
        if (intent.getExtras() == null) {
            return false;
        }
        return intent.getExtras().containsKey("brand_id")
                || intent.getExtras().containsKey("category_id")
                || intent.getExtras().containsKey("product_id")
                || intent.getExtras().containsKey("gender_id");
    }

    private void startIndexingActivity(Bundle extras) {
        // Only the keys that are present are copied, so a push with just product_id yields an
        // intent with one int extra. finish() keeps back navigation from returning to the splash.
        Intent intent = new Intent(this, IndexedAppActivity.class);
        putExtraInteger("product_id", extras, intent);
        putExtraInteger("category_id", extras, intent);
        putExtraInteger("brand_id", extras, intent);
        putExtraInteger("gender_id", extras, intent);
        startActivity(intent);
        finish();
    }

    // Push extras carry ids as strings; they are forwarded as integers.
    private void putExtraInteger(String key, Bundle sourceBundle, Intent destinationIntent) {
        // The value must be a numeric string, so "42" becomes the Integer 42. A non-numeric or
        // non-string value makes Integer.valueOf throw NumberFormatException.
        if (sourceBundle.containsKey(key)) {
            destinationIntent.putExtra(key, Integer.valueOf(sourceBundle.getString(key)));
        }
    }

    private void startNormalFlow() {
        // Routing runs after SPLASH_DELAY_MS, and onDestroy cancels it if the activity goes away
        // first.
        handler.postDelayed(
                () -> {
                    // Returning users go to the dashboard. All others get the welcome screen, and
                    // the locale id "pl" is set first when no locale was saved.
                    if (preferences.isFirstLaunchDone()) {
                        startActivity(DashboardActivity.getStartingIntent(SplashActivity.this));
                    } else {
                        if (preferences.getSavedLocale() != null) {
                            startActivity(WelcomeActivity.getStartingIntent(SplashActivity.this));
                        } else {
                            localeManager.setLocaleById("pl");
                            startActivity(WelcomeActivity.getStartingIntent(SplashActivity.this));
                        }
                    }
                    // Runs on every branch, so the splash never stays in the back stack.
                    finish();
                },
                SPLASH_DELAY_MS
        );
    }

    private void onMessagesLoaded(AnswearMessages messages) {

    }

    private void onError(Throwable throwable) {
        Log.e(TAG, "Error: " + throwable.getMessage());
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message on this handler, so the delayed routing
        // cannot start an activity after the splash is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
