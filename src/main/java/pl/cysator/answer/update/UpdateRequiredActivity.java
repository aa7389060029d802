/*
 * Blocking screen that tells the user an update is needed and sends them to an app store page. The
 * starting intent carries a message and a store URL. setupView shows the message and keeps the
 * URL, falling back to a fixed store address when none was passed, and the button opens that URL
 * with a view intent. The back key does nothing, and no toolbar or back button is shown.
 */
package pl.cysator.answer.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseActivity;

public class UpdateRequiredActivity extends BaseActivity {

    public static final String UPDATE_STORE_URL_KEY = "updateStoreKeyUrl";
    public static final String UPDATE_MESSAGE_KEY = "updateMessageKey";

    /**
     * Set once in setupView and read only when the button is clicked; it is never null after
     * onCreate.
     */
    private String storeUrl;

    @BindView(R.id.update_btn) TextView updateBtn;
    @BindView(R.id.update_tv) TextView updateMessageTv;

    public static Intent getStartingIntent(Context context, String updateMessage, String updateUrl) {
        Intent intent = new Intent(context, UpdateRequiredActivity.class);
        intent.putExtra(UPDATE_MESSAGE_KEY, updateMessage);
        intent.putExtra(UPDATE_STORE_URL_KEY, updateUrl);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        // The listener reads storeUrl on click, not when it is registered, so it sees the value
        // setupView left there.
        updateBtn.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(storeUrl))));
    }

    private void setupView() {
        updateMessageTv.setText(getIntent().getStringExtra(UPDATE_MESSAGE_KEY));
        storeUrl = getIntent().getStringExtra(UPDATE_STORE_URL_KEY);
        // A null URL extra, including one that was never put, falls back to the fixed address, so
        // the button always has a target.
        if (storeUrl == null) {
            storeUrl = "https://play.google.com/store/apps/details?id=com.answear.app.new";
        }
    }

    /**
     * Without the super call, the default back handling that finishes the activity never runs.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_required;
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
