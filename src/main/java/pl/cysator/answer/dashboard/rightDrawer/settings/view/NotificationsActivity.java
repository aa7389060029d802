/*
 * Notification settings screen that gives the base activity its layout, toolbar, title and back
 * button, and holds the text and switch views bound from that layout. This class attaches no
 * listener to the switch.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseActivity;

public class NotificationsActivity extends BaseActivity {

    public static final String TAG = "NotificationsActivity";

    @BindView(R.id.logo_toolbar) ImageView logoToolbar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.text_notification_settings) TextView textNotificationSettings;
    @BindView(R.id.switch_notification_settings) SwitchCompat switchNotificationSettings;

    /**
     * A plain explicit intent with no extras; SettingsActivity opens this screen through it.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, NotificationsActivity.class);
    }

    @Override
    protected Toolbar getToolbar() {
        // toolbar is a bound field, so this returns null until binding has run.
        return toolbar;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notification_settings;
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.settings_notification_title;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }
}
