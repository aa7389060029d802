/*
 * Full-screen notice shown during a technical break. The message passed in through the starting
 * intent is put into a text view. The screen has no toolbar and no back button, and the back key
 * does nothing, so pressing back does not close it.
 */
package pl.cysator.answer.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseActivity;

public class TechnicalBreakActivity extends BaseActivity {

    public static final String TECHNICAL_BREAK_MESSAGE_KEY = "updateMessageKey";

    @BindView(R.id.technical_break_tv)
    TextView messageTv;

    public static Intent getStartingIntent(Context context, String technicalBreakMessage) {
        Intent intent = new Intent(context, TechnicalBreakActivity.class);
        // The message travels as a plain string extra; a null message reaches setText as null,
        // which shows empty text.
        intent.putExtra(TECHNICAL_BREAK_MESSAGE_KEY, technicalBreakMessage);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    private void setupView() {
        messageTv.setText(getIntent().getStringExtra(TECHNICAL_BREAK_MESSAGE_KEY));
    }

    /**
     * The super call is left out, which keeps the default finish on back from running.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_technical_break;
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
