/*
 * Shows the basket's bottom summary: amounts to pay, a checkout button and a collapsible panel
 * with three discount options (club points, discount code and gift card), each a
 * SingleDiscountView. Callers register approve and remove callbacks, then move each option between
 * states with the display methods. Opening one option's input closes the others. The three
 * separator lines are shown or hidden according to which options are activated. Club points and a
 * code exclude each other: activating one dims the other and swaps its tap handler for
 * inactiveViewListener.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.LocaleUtils;

public class BottomDiscountsView extends RelativeLayout {

    /**
     * Installed on the code or club option while the other of the two is activated, so tapping the
     * blocked option never opens its input. It only closes an open gift card input and recomputes
     * the separators, showing the club line only when neither club nor code is activated.
     */
    View.OnClickListener inactiveViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            BottomDiscountsView.this.deactivateGiftcard();
            setupSeparatorsVisibilities(!acDiscount.isFieldActivated() && !codeDiscount.isFieldActivated(),
                    !codeDiscount.isFieldActivated(),
                    !giftCardDiscount.isFieldActivated());
        }
    };

    @BindView(R.id.discount_methods_container)
    RelativeLayout discountMethodsContainer;

    @BindView(R.id.discount_label)
    PercentRelativeLayout discountLabel;

    @BindView(R.id.container_lower_price)
    FrameLayout lowerPriceContainer;

    @BindView(R.id.text_basket_to_pay)
    TextView basketToPayTv;

    @BindView(R.id.text_delivery_to_pay)
    TextView deliveryToPayTv;

    @BindView(R.id.text_product_value_count)
    TextView itemsTotalValueTv;

    @BindView(R.id.button_to_checkout)
    Button toCheckoutBtn;

    @BindView(R.id.reduce_price_view_icon)
    ImageView reducePriceViewIcon;

    @BindView(R.id.ac_discount_cointaner)
    RelativeLayout acDiscountContainer;

    @BindView(R.id.ac_discount)
    SingleDiscountView acDiscount;

    @BindView(R.id.code_discount)
    SingleDiscountView codeDiscount;

    @BindView(R.id.giftcard_discount)
    SingleDiscountView giftCardDiscount;

    @BindView(R.id.ac_separator)
    View acSeparator;

    @BindView(R.id.code_separator)
    View codeSeparator;

    @BindView(R.id.giftcard_separator)
    View giftCardSeparator;

    /**
     * Runs only when the panel opens, not when it closes; it is null until
     * setOnLowerPriceButtonListener is called.
     */
    private View.OnClickListener lowerPriceClickListener;

    /**
     * Whether the discount panel is expanded; it starts collapsed and each tap on the lower price
     * container flips it.
     */
    private boolean isDiscountViewEnable = false;


    public BottomDiscountsView(Context context) {
        this(context, null);
    }

    public BottomDiscountsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflate must come before ButterKnife.bind, and bind before setupListeners, because the
     * listeners dereference the bound fields.
     */
    public BottomDiscountsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_bottom_discounts, this);
        ButterKnife.bind(this);
        setupListeners();
    }


    public void setupViewsWithLocale(String locale) {
        // The gift card option is hidden when LocaleUtils.isUserRO reports the locale, and shown
        // otherwise.
        giftCardDiscount.setVisibility(LocaleUtils.isUserRO(locale) ? GONE : VISIBLE);
        giftCardDiscount.setVisibility(!LocaleUtils.isUserRO(locale) ? VISIBLE : GONE);
    }


    public void setToCheckoutListener(OnClickListener listener) {
        toCheckoutBtn.setOnClickListener(listener);
    }

    /**
     * Callbacks are only forwarded to the matching SingleDiscountView; this view changes discount
     * state only when a display method is later called.
     */
    public void setOnApproveAcListener(OnClickListener listener) {
        acDiscount.setOnApproveCodeListener(listener);
    }

    public void setOnCancelAcPointsListener(OnClickListener listener) {
        acDiscount.setOnRemoveCodeListener(listener);
    }

    public void setOnApproveCodeDiscountListener(OnClickListener listener) {
        codeDiscount.setOnApproveCodeListener(listener);
    }

    public void setOnCancelCodeDiscountListener(OnClickListener listener) {
        codeDiscount.setOnRemoveCodeListener(listener);
    }

    public void setOnApproveGiftcardListener(OnClickListener listener) {
        giftCardDiscount.setOnApproveCodeListener(listener);
    }

    public void setOnCancelGiftcardListener(OnClickListener listener) {
        giftCardDiscount.setOnRemoveCodeListener(listener);
    }

    public void setOnLowerPriceButtonListener(OnClickListener listener) {
        this.lowerPriceClickListener = listener;
    }

    private void setupListeners() {
        // Example: the first tap flips false to true, shows the panel, sets the arrow icon and
        // calls the extra listener; the second tap hides the panel, restores the info icon and
        // skips the listener.
        lowerPriceContainer.setOnClickListener(v -> {
            isDiscountViewEnable = !isDiscountViewEnable;
            discountMethodsContainer.setVisibility(isDiscountViewEnable ? VISIBLE : GONE);
            reducePriceViewIcon.setImageResource(isDiscountViewEnable ? R.drawable.arrow_down_dgrey : R.drawable.info_small);
            if (isDiscountViewEnable && lowerPriceClickListener != null) {
                lowerPriceClickListener.onClick(v);
            }
        });

        setupNotActiveStatesListeners();
    }

    private void setupNotActiveStatesListeners() {
        setupAcDiscountViewListener();
        setupCodeDiscountViewListener();
        // Tapping the gift card option closes open club and code inputs before opening its own,
        // and hides the code and gift card separators around it.
        giftCardDiscount.setOnNotActiveViewListener(v -> {
            deactivateAc();
            deactivateCode();
            giftCardDiscount.onNotActiveClick();
            setupSeparatorsVisibilities(!acDiscount.isFieldActivated() && !codeDiscount.isFieldActivated(),
                    false,
                    false);
        });
    }

    private void setupSeparatorsVisibilities(boolean displayAcSeparatorLine, boolean displayCodeSeparatorLine, boolean displayGiftCardSeparatorLine) {
        acSeparator.setVisibility(displayAcSeparatorLine ? VISIBLE : GONE);
        codeSeparator.setVisibility(displayCodeSeparatorLine ? VISIBLE : GONE);
        giftCardSeparator.setVisibility(displayGiftCardSeparatorLine ? VISIBLE : GONE);
    }

    private void deactivateAc() {
        // Only an option whose input state is active is reset; otherwise it is left untouched.
        if (acDiscount.isInputStateActive()) {
            acDiscount.showNotActiveView();
        }
    }

    private void deactivateCode() {
        if (codeDiscount.isInputStateActive()) {
            codeDiscount.showNotActiveView();
        }
    }

    private void deactivateGiftcard() {
        if (giftCardDiscount.isInputStateActive()) {
            giftCardDiscount.showNotActiveView();
        }
    }

    public void displayAcDiscountOptionWithPoints(float points) {
        // The points value fills a format placeholder in the string resource.
        String acDiscountName = getResources().getString(R.string.answear_club_discount_with_points, points);
        acDiscount.setDiscountName(acDiscountName);

        acDiscountContainer.setVisibility(VISIBLE);
        acDiscount.setAcDiscountPoints(points);
        acDiscount.refreshInfo(points);

        // An exact float comparison: only a balance of exactly zero disables the option and
        // removes its tap handler. The separators are then recomputed from the code and gift card
        // states alone.
        if (points == 0) {
            acDiscount.setDiscountAvailable(false);
            acDiscount.setOnNotActiveViewListener(null);
            setupSeparatorsVisibilities(!codeDiscount.isFieldActivated(),
                    !codeDiscount.isFieldActivated() && !giftCardDiscount.isFieldActivated(),
                    !giftCardDiscount.isFieldActivated());
        } else {
            acDiscount.setDiscountAvailable(true);
            // Re-installs the open-input handler, which may replace inactiveViewListener set while
            // a code was active.
            setupAcDiscountViewListener();
        }
    }

    public void displayAcPointsActivatedState() {
        String acCode = getResources().getString(R.string.used_answear_club_points);
        // highlight the part of the label after the colon
        int colorBeginPos = acCode.indexOf(":") + 1;
        // With no colon, indexOf returns -1, so the range starts at 0 and the whole label is
        // highlighted. For a hypothetical label "Points: used" the colon is at 6, so the range is
        // 7 to 12.
        int colorEndPos = acCode.length();
        acDiscount.setActivatedCode(acCode, colorBeginPos, colorEndPos);
        acSeparator.setVisibility(GONE);
        // Points and a code exclude each other, so the code option is dimmed and answers taps only
        // through inactiveViewListener.
        changeCodeDiscountStateToInactive();
    }

    private void changeCodeDiscountStateToInactive() {
        codeDiscount.setOnNotActiveViewListener(inactiveViewListener);
        codeDiscount.changeDiscountNameColorToNotActive();
        codeSeparator.setBackgroundColor(getResources().getColor(R.color.warm_grey_two_alpha));
    }

    private void changeCodeDiscountStateToActive() {
        codeDiscount.changeDiscountNameColorToActive();
        codeSeparator.setBackgroundColor(getResources().getColor(R.color.pinkish_grey));
    }

    public void displayCodeActivatedState() {
        displayCodeActivatedState(codeDiscount.getProvidedCode());
    }

    /**
     * The highlighted range starts at the prefix length, which is the index of the joining space.
     * For a 6-character prefix and code ABC, the label has 10 characters and the range is 6 to 10,
     * covering the space and the code.
     */
    public void displayCodeActivatedState(String code) {
        String codePrefix = getResources().getString(R.string.used_code);
        String codeActivatedName = codePrefix + " " + code;
        codeDiscount.setActivatedCode(codeActivatedName, codePrefix.length(), codeActivatedName.length());
        codeSeparator.setVisibility(GONE);
        acSeparator.setVisibility(GONE);
        // A code blocks the club option, the mirror image of displayAcPointsActivatedState.
        changeAcStateToInactive();
    }

    private void changeAcStateToInactive() {
        acDiscount.setOnNotActiveViewListener(inactiveViewListener);
        acDiscount.changeDiscountNameColorToNotActive();
        acSeparator.setBackgroundColor(getResources().getColor(R.color.warm_grey_two_alpha));
    }

    private void changeAcStateToActive() {
        acDiscount.changeDiscountNameColorToActive();
        acSeparator.setBackgroundColor(getResources().getColor(R.color.pinkish_grey));
    }

    /**
     * Unlike the code and club states, applying a gift card dims no other option; it only hides
     * the gift card and code separators.
     */
    public void displayGiftcardActivatedState(String code) {
        String codePrefix = getResources().getString(R.string.used_giftcard);
        String codeActivatedName = codePrefix + " " + code;
        giftCardDiscount.setActivatedCode(codeActivatedName, codePrefix.length(), codeActivatedName.length());
        giftCardSeparator.setVisibility(GONE);
        codeSeparator.setVisibility(GONE);
    }

    public void displayGiftcardActivatedState() {
        displayGiftcardActivatedState(giftCardDiscount.getProvidedCode());
    }

    /**
     * Undoes displayAcPointsActivatedState: restores the code option's color and open-input
     * handler, and shows the club separator unless a code is activated.
     */
    public void displayNotActivatedAcView() {
        acDiscount.showNotActiveView();
        changeCodeDiscountStateToActive();
        setupCodeDiscountViewListener();
        if (!codeDiscount.isFieldActivated()) {
            acSeparator.setVisibility(VISIBLE);
        }
    }

    /**
     * Opening the code input closes the other two inputs and hides the club and code separators
     * next to it.
     */
    private void setupCodeDiscountViewListener() {
        codeDiscount.setOnNotActiveViewListener(v -> {
            deactivateAc();
            deactivateGiftcard();
            codeDiscount.onNotActiveClick();
            setupSeparatorsVisibilities(false,
                    false,
                    !giftCardDiscount.isFieldActivated());
        });
    }


    /**
     * Undoes displayCodeActivatedState. The club handler is installed again only if points are
     * available.
     */
    public void displayNotActivatedCodeView() {
        codeDiscount.showNotActiveView();
        changeAcStateToActive();
        setupAcDiscountViewListener();
        if (!giftCardDiscount.isFieldActivated()) {
            codeSeparator.setVisibility(VISIBLE);
        }
        if (!acDiscount.isFieldActivated()) {
            acSeparator.setVisibility(VISIBLE);
        }
    }

    private void setupAcDiscountViewListener() {
        // With no points available nothing is installed, so the option keeps its current handler,
        // which is null after a zero-points display.
        if (acDiscount.isDiscountAvailable()) {
            acDiscount.setOnNotActiveViewListener(v -> {
                deactivateCode();
                deactivateGiftcard();
                acDiscount.onNotActiveClick();
                setupSeparatorsVisibilities(false,
                        !codeDiscount.isFieldActivated(),
                        !giftCardDiscount.isFieldActivated());
            });
        }
    }

    /**
     * The gift card separator is always shown here, while the code separator also needs the code
     * option to be not activated.
     */
    public void displayNotActivatedGiftcard() {
        giftCardDiscount.showNotActiveView();
        if (!codeDiscount.isFieldActivated()) {
            codeSeparator.setVisibility(VISIBLE);
        }
        giftCardSeparator.setVisibility(VISIBLE);
    }

    public String getProvidedCode() {
        return codeDiscount.getProvidedCode();
    }

    public String getProvidedGiftcard() {
        return giftCardDiscount.getProvidedCode();
    }

    public void hideAcDiscountOption() {
        acDiscountContainer.setVisibility(GONE);
    }

    /**
     * The amount is a float passed to the format string, so its rounding and layout come from that
     * resource.
     */
    public void setAmountToPay(float amount) {
        basketToPayTv.setText(getResources().getString(R.string.amount_to_pay, amount));
    }

    public void setDeliveryAmountToPay(float deliveryPrice) {
        deliveryToPayTv.setText(getResources().getString(R.string.delivery_to_pay, deliveryPrice));
    }

    public void setItemsTotalValue(float totalItemsValue) {
        itemsTotalValueTv.setText(getResources().getString(R.string.products_value_price, totalItemsValue));
    }

}
