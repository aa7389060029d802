/*
 * Lays out a yes/no prompt with a title, a message and two buttons, letting the owner set the
 * texts and click handlers after construction. The constructor inflates the layout and binds the
 * four child fields, which every setter then uses directly.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class DialogYesNoView extends RelativeLayout {

    @BindView(R.id.info_title)
    TextView viewInfoTitle;

    @BindView(R.id.text_info_content)
    TextView viewInfoContent;

    @BindView(R.id.button_yes)
    Button viewAccept;

    @BindView(R.id.button_no)
    Button viewCancel;

    public DialogYesNoView(Context context) {
        this(context, null);
    }

    public DialogYesNoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogYesNoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.dialog_yes_no, this);
        ButterKnife.bind(this);
    }

    /**
     * Handlers go on the buttons only. Closing whatever hosts this view is left to the listener.
     */
    public void setupAcceptClickListener(OnClickListener onClickListener) {
        viewAccept.setOnClickListener(onClickListener);
    }

    public void setupCancelClickListener(OnClickListener onCancelListener) {
        viewCancel.setOnClickListener(onCancelListener);
    }

    public void setPositiveButtonText(String text) {
        viewAccept.setText(text);
    }

    public void setNegativeButtonText(String text) {
        viewCancel.setText(text);
    }

    /**
     * The resource overload always sets text and never changes visibility.
     */
    public void setDialogTitle(@StringRes int title) {
        viewInfoTitle.setText(title);
    }

    /**
     * A null or empty title hides the title view instead of setting text. The non-empty branch
     * sets only text, not visibility, so a title hidden earlier stays GONE.
     */
    public void setDialogTitle(String title) {
        if(!TextUtils.isEmpty(title)){
            viewInfoTitle.setText(title);
        } else {
            viewInfoTitle.setVisibility(GONE);
        }
    }

    public void setDialogContent(String dialogContent) {
        viewInfoContent.setText(dialogContent);
    }

    public void setDialogContent(@StringRes int dialogContent) {
        viewInfoContent.setText(dialogContent);
    }
}
