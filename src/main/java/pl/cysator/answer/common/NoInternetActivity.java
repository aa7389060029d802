package pl.cysator.answer.common;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseActivity;

/**
 * Full-screen "no connection" notice started by BaseActivity. It closes itself as soon as the
 * connection is back, returning to the screen that started it.
 */
public class NoInternetActivity extends BaseActivity {

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, NoInternetActivity.class);
    }

    @Override
    protected boolean shouldBlockWhenNoInternet() {
        return false;
    }

    @Override
    protected void onConnectionEstablished() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_no_internet;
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
    protected boolean shouldDisplayBackButton() {
        return false;
    }
}
