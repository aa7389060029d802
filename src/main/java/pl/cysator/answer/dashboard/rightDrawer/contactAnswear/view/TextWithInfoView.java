/*
 * Compound view that shows a title text next to an info image button. The three-argument
 * constructor inflates its layout into itself, binds the two child views, applies the optional
 * title attribute from XML and wires the button so clicks go to whatever listener is set when the
 * click happens.
 */
package pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class TextWithInfoView extends LinearLayout {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.info_btn)
    ImageView infoBtn;

    View.OnClickListener listener;

    public TextWithInfoView(Context context) {
        this(context, null);
    }

    public TextWithInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextWithInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_text_with_info_btn, this);
        // Binding must follow the inflate, and readAndSetupAttrs and setupInfoBtnListener must
        // follow binding, since both use the bound fields.
        ButterKnife.bind(this);

        readAndSetupAttrs(context, attrs);
        setupInfoBtnListener();
    }

    private void readAndSetupAttrs(Context context, AttributeSet attrs) {
        // With the one-argument constructor attrs is null, so getString returns null and title
        // keeps the text the layout gave it.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TextWithInfoView, 0, 0);

        String title;

        try {
            // first (and only) attribute of the styleable: the title text
            title = a.getString(0);
        } finally {
            a.recycle();
        }

        if (title != null) {
            this.title.setText(title);
        }
    }

    private void setupInfoBtnListener() {
        // listener is read at click time, so setListener can be called at any point after
        // construction, and a null listener makes clicks do nothing.
        infoBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
