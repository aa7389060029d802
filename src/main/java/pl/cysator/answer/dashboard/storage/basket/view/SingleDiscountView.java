/*
 * Renders one discount entry that moves between three exclusive containers. The not-active row is
 * what the user taps. The active row is for typing a code, or it shows a styled points message
 * when points have been set. The activated row shows the applied code's message. Callers attach
 * listeners for the tap, the OK button and the remove icon, then drive the changes with
 * onNotActiveClick, setActivatedCode, showNotActiveView and refreshInfo. The title and icon come
 * from XML attributes at construction, and acDiscountPoints decides both what the active row shows
 * and whether the soft keyboard opens.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.TextUtils;

public class SingleDiscountView extends RelativeLayout {
    @BindView(R.id.not_active_discount_container)
    RelativeLayout notActiveDiscountContainer;
    @BindView(R.id.active_discount_container)
    RelativeLayout activeDiscountContainer;
    @BindView(R.id.activated_discount_container)
    RelativeLayout activatedDiscountContainer;
    @BindView(R.id.discount_et)
    EditText discountInput;

    @BindView(R.id.discount_name)
    TextView discountName;
    @BindView(R.id.discount_icon)
    ImageView discountIcon;
    @BindView(R.id.discount_tv)
    TextView discountTv;

    @BindView(R.id.ac_discount_info)
    TextView acDiscountInfo;
    @BindView(R.id.remove_btn)
    ImageView removeBtn;

    @BindView(R.id.ok_button)
    Button okBtn;

    private String discountTitle;
    private int discountIconRes;
    /**
     * -1 means no point amount has been set; showActiveView and manageKeyboardVisibility compare
     * against exactly this value.
     */
    private float acDiscountPoints = -1;
    /**
     * Only stored and read back; nothing in this class changes the view based on it.
     */
    private boolean discountAvailable = true;

    public SingleDiscountView(Context context) {
        this(context, null);
    }

    public SingleDiscountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleDiscountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout must be inflated into this view before binding, because binding looks the
        // child views up in it. Binding must come before init, because setupView writes to the
        // bound fields.
        inflate(context, R.layout.view_single_discount, this);
        ButterKnife.bind(this);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SingleDiscountView);
        try {
            // Reads index 1 of the SingleDiscountView styleable as the title (null when absent)
            // and index 0 as the icon, falling back to R.drawable.ac. The finally block recycles
            // the TypedArray even if a read throws.
            discountTitle = arr.getString(1);
            discountIconRes = arr.getResourceId(0, R.drawable.ac);
        } finally {
            arr.recycle();
        }

        setupView();
    }

    private void setupView() {
        discountName.setText(discountTitle);
        discountIcon.setImageResource(discountIconRes);
        // The title doubles as the input's hint.
        discountInput.setHint(discountTitle);
    }

    public void setOnNotActiveViewListener(OnClickListener listener) {
        notActiveDiscountContainer.setOnClickListener(listener);
    }

    public void changeDiscountNameColorToNotActive() {
        discountName.setTextColor(getResources().getColor(R.color.warm_grey_two_alpha));
    }

    public void changeDiscountNameColorToActive() {
        discountName.setTextColor(getResources().getColor(R.color.warm_grey_two));
    }

    public void onNotActiveClick() {
        hideNotActiveView();
        showActiveView();
    }

    public void setOnApproveCodeListener(OnClickListener listener) {
        okBtn.setOnClickListener(listener);
    }

    public void setOnRemoveCodeListener(OnClickListener listener) {
        // The caller's listener runs first and sees the views before they are cleared; only then
        // does the view fall back to the not-active row.
        removeBtn.setOnClickListener(view -> {
            listener.onClick(view);
            showRefreshedActiveView();
        });
    }

    /**
     * Despite the name, this ends in the not-active state: it hides the activated row, and
     * showNotActiveView also clears both texts and hides the active row.
     */
    public void showRefreshedActiveView() {
        activatedDiscountContainer.setVisibility(GONE);
        showNotActiveView();
    }

    /**
     * The containers' visibility is the only record of which state the view is in; this one and
     * isFieldActivated read it directly.
     */
    public boolean isInputStateActive() {
        return activeDiscountContainer.getVisibility() == VISIBLE;
    }

    public boolean isFieldActivated() {
        return activatedDiscountContainer.getVisibility() == VISIBLE;
    }

    private void clearInputs() {
        discountInput.setText("");
        discountTv.setText("");
    }

    public void showNotActiveView() {
        clearInputs();
        notActiveDiscountContainer.setVisibility(VISIBLE);
        activeDiscountContainer.setVisibility(GONE);
        activatedDiscountContainer.setVisibility(GONE);
    }

    private void showActiveView() {
        // With points set, the code input is hidden and the formatted points message is shown in
        // its place.
        if(acDiscountPoints != -1) {
            discountInput.setVisibility(GONE);
            acDiscountInfo.setText(createStyledAcInfo());
            acDiscountInfo.setVisibility(VISIBLE);
        }
        activeDiscountContainer.setVisibility(VISIBLE);
        discountInput.requestFocus();
        manageKeyboardVisibility();
    }

    private void manageKeyboardVisibility() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the keyboard for the input only when no points are set. Otherwise it hides any
        // keyboard attached to this view's window, since the input is hidden in that case.
        if (acDiscountPoints == -1) {
            imm.showSoftInput(discountInput, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private SpannableString createStyledAcInfo() {
        String text = getResources().getString(R.string.i_want_use_ac_points_info, acDiscountPoints);
        SpannableString textStyled = new SpannableString(text);

        // Colours from the first number in the formatted text to its end. For example, if the
        // number starts at index 10 of a 30-character message, characters 10 through 29 turn sandy
        // brown.
        int startTextPosition = TextUtils.findFirstNumberPosition(text);
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.sandy_brown));
        textStyled.setSpan(fcs, startTextPosition, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return textStyled;
    }

    public void hideNotActiveView() {
        notActiveDiscountContainer.setVisibility(GONE);
    }

    public void setDiscountName(String text) {
        discountName.setText(text);
    }

    public void setAcDiscountPoints(float acDiscountPoints) {
        this.acDiscountPoints = acDiscountPoints;
    }

    public void setErrorState() {
        discountInput.setTextColor(getResources().getColor(R.color.red));
    }

    /**
     * Swaps the active row for the activated one. startIx and endIx mark the highlighted range
     * with the end exclusive; they must lie within the message, with startIx not greater than
     * endIx, or setSpan throws.
     */
    public void setActivatedCode(String message, int startIx, int endIx) {
        activeDiscountContainer.setVisibility(GONE);
        discountTv.setText(createSpannedString(message, startIx, endIx));
        activatedDiscountContainer.setVisibility(VISIBLE);
    }

    public SpannableString createSpannedString(String message, int startIx, int endIx) {
        SpannableString spannableString= new SpannableString(message);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the coloured
        // range.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.sandy_brown)), startIx, endIx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public String getProvidedCode() {
        return discountInput.getText().toString();
    }

    public void setDiscountAvailable(boolean discountAvailable) {
        this.discountAvailable = discountAvailable;
    }

    public boolean isDiscountAvailable() {
        return discountAvailable;
    }

    public void refreshInfo(float remaining) {
        // Re-running showActiveView rebuilds the points message from the current acDiscountPoints,
        // so a value set before this call is shown.
        if(isInputStateActive()) {
            showActiveView();
        }
        // Only an exact zero sends the view back to the not-active state, even if the step above
        // just showed the active row. Any other value, including a tiny positive float, leaves the
        // state as it is.
        if (remaining == 0) {
            showRefreshedActiveView();
        }
    }
}
