/*
 * Provides a brand search box covered by a tappable placeholder. Tapping it fades the placeholder
 * out, focuses the text field and opens the keyboard; losing focus closes the keyboard and brings
 * the placeholder back if the field is empty. Each text change is passed to an optional callback
 * as a string. The layout is inflated and bound before the listeners are attached, because they
 * use the bound fields.
 */
package pl.cysator.answer.dashboard.brands.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.Action;

public class BrandSearchView extends FrameLayout {

    public static final String TAG = BrandSearchView.class.getSimpleName();

    private InputMethodManager inputMethod;

    @BindView(R.id.edit_search_brand) EditText editSearchBrand;
    @BindView(R.id.image_search) ImageView imageSearch;
    @BindView(R.id.container_placeholder_search_brand) LinearLayout containerPlaceholderSearchBrand;
    /**
     * Receives the whole current text on each change; while null, changes are ignored.
     */
    private Action<String> actionCallback;

    public BrandSearchView(Context context) {
        this(context, null);
    }

    public BrandSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_brand_search, this);
        ButterKnife.bind(this);

        initListener();
        // Fetched after the listeners are set; they only use it later, when focus changes or
        // clicks happen.
        inputMethod = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Sets the same left and right margin on the text field and keeps top and bottom; the cast
     * assumes the field sits in a FrameLayout.
     */
    public void setSearchInputMargin(int padding) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editSearchBrand.getLayoutParams();
        params.setMargins(padding, params.topMargin, padding, params.bottomMargin);
        editSearchBrand.setLayoutParams(params);
    }

    private void initListener() {
        editSearchBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (actionCallback != null) {
                    actionCallback.onAction(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editSearchBrand.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // The placeholder returns only if nothing was typed, so entered search text stays
                // visible.
                if (TextUtils.isEmpty(editSearchBrand.getText())) {
                    setOverlayVisibility(VISIBLE);
                }

                inputMethod.hideSoftInputFromWindow(editSearchBrand.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        containerPlaceholderSearchBrand.setOnClickListener(v -> {
            setOverlayVisibility(GONE);

            editSearchBrand.requestFocus();
            inputMethod.showSoftInput(editSearchBrand, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    private void setOverlayVisibility(int visible) {
        // Animates the visibility change with a fade across this view.
        TransitionManager.beginDelayedTransition(BrandSearchView.this, new Fade());
        containerPlaceholderSearchBrand.setVisibility(visible);
    }

    public void setActionCallback(Action<String> actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void clearSearchLabel() {
        // Going through setText lets the text watcher report the cleared text to the callback; the
        // placeholder is shown at once, without the fade.
        editSearchBrand.setText("");
        containerPlaceholderSearchBrand.setVisibility(VISIBLE);
    }
}
