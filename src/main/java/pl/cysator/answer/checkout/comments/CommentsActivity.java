/*
 * Screen for writing or editing one order comment. The text arrives as a string extra from
 * getStartingIntent and pre-fills the field. On save, the text goes back to the caller in a
 * RESULT_OK intent under the same key, which getComment reads. Whether that extra is absent
 * decides the add or edit wording of both the title and the button.
 */
package pl.cysator.answer.checkout.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.rengwuxian.materialedittext.MaterialEditText;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseActivity;

public class CommentsActivity extends BaseActivity {

    public static final String TAG = "CommentsActivity";
    private static final String KEY_COMMENT = "COMMENT";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_comment)
    MaterialEditText editComment;
    @BindView(R.id.button_comments_save)
    Button buttonSave;

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, CommentsActivity.class);
    }

    /**
     * Passing null here still gives the add wording, because getStringExtra then returns null.
     */
    public static Intent getStartingIntent(Context context, String comment) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra(KEY_COMMENT, comment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initInjections();

        editComment.setText(getComment(getIntent()));
        // Puts the cursor after any existing text; with no extra the field is empty and the length
        // is 0.
        editComment.setSelection(editComment.getText().length());

        buttonSave.setText(getString(isNewComment() ? R.string.order_comments_add : R.string.order_comments_save));
        // Leaving with the back button never calls setResult, so the caller gets RESULT_CANCELED
        // and no comment.
        buttonSave.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra(KEY_COMMENT, editComment.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void initInjections() {
        AnswearApp.get(this).getCheckoutActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comments;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getToolbarTitleRes() {
        return isNewComment() ? R.string.order_comments_title_add : R.string.order_comments_title_edit;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    /**
     * Checked on every call against the launching intent, not against the field's current text.
     */
    private boolean isNewComment() {
        return getIntent().getStringExtra(KEY_COMMENT) == null;
    }

    public static String getComment(Intent intent) {
        return intent.getStringExtra(KEY_COMMENT);
    }
}
