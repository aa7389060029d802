/*
 * Basket screen view. It shows the basket's products in a RecyclerView, or an empty-basket panel
 * in their place, plus login and club prompts and a bottom panel of totals, discounts and
 * checkout. Injection supplies the presenter, analytics and preferences. onViewCreated builds the
 * adapter and wires every click to an analytics event and a presenter call. The presenter drives
 * display through the BasketMvp.BasketView callbacks. Navigation goes out as FragmentActions
 * through fragmentCommunicationListener. Basket reloads run on resume, on becoming visible, and on
 * a BASKET_CHANGED dashboard action.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.BundleBuilder;
import pl.cysator.answer.common.DashboardAction;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.helpers.AppsFlyerUtils;
import pl.cysator.answer.common.helpers.CustomTypefaceSpan;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpFragment;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.basket.mvp.BasketMvp;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;

public class BasketFragment extends MvpFragment implements BasketMvp.BasketView {

    public static final String TAG = BasketFragment.class.getSimpleName();
    private static final String PERCENT_SYMBOL = "%";
    /**
     * A one-digit class, so findValueBegin finds the first single digit of the text, not a whole
     * number.
     */
    private static final String PERCENT_VALUE_REGEX = "[0-9]";

    /**
     * Fetched on the first initInjections and reused on later calls for the same fragment
     * instance.
     */
    private AnswearActivityComponent component;
    /**
     * Only exists after onViewCreated. Callbacks that touch it (showBasketProducts, refresh, the
     * alert methods) depend on the view having been created.
     */
    private BasketAdapter basketAdapter;

    @BindView(R.id.empty_basket_container)
    LinearLayout emptyBasketContainer;

    @BindView(R.id.not_in_ac_container)
    LinearLayout notInAcContainer;

    @BindView(R.id.not_logged_container)
    LinearLayout notLoggedInContainer;

    @BindView(R.id.ac_incentive)
    TextView viewJoinAcIncentive;

    @BindView(R.id.log_in_btn)
    Button viewLogIn;

    @BindView(R.id.check_details_btn)
    Button viewCheckDetails;

    @BindView(R.id.products_recycler)
    RecyclerView productsRecycler;

    @BindView(R.id.empty_basket_header)
    TextView emptyBasketHeader;

    @BindView(R.id.shop_incentive)
    TextView shopIncentive;

    @BindView(R.id.have_account_header)
    TextView haveAccountHeader;

    @BindView(R.id.login_instruction)
    TextView loginInstruction;

    @BindView(R.id.bottom_discounts_container)
    BottomDiscountsView bottomDiscountsView;

    @BindView(R.id.container_basket)
    LinearLayout containerBasket;

    /**
     * Set by component.inject in initInjections, and also handed to the base class through
     * createPresenter.
     */
    @Inject
    BasketMvp.BasketPresenter presenter;

    @Inject
    AnalyticsUtils analyticsUtils;

    @Inject
    AnswearPreferences answearPreferences;

    public static BasketFragment getInstance() {
        return new BasketFragment();
    }

    @Override
    public void showBasketProducts(List<StorageProductListModel> basketProducts) {
        basketAdapter.setBasketProductObjects(basketProducts);
        boolean shouldShowBasketProducts = !basketProducts.isEmpty();
        setupViewAccordingToBasketContent(shouldShowBasketProducts);
    }

    @Override
    public void setupLoggedInState(boolean isUserLogged, boolean isUserInAC) {
        notInAcContainer.setVisibility(isUserInAC ? View.GONE : View.VISIBLE);
        viewCheckDetails.setOnClickListener(v -> {
            analyticsUtils.sendEvent("Basket",
                    AnalyticsEventActions.CLICK,
                    getString(R.string.basket_empty_ac));
            presenter.onCheckAnswearClubDetailsClick();
        });

        // Spans are only built when the club prompt is visible. getText().toString() drops earlier
        // spans, so repeated calls restyle plain text.
        if (!isUserInAC) {
            setupIncentiveTextSpannable();
        }

        notLoggedInContainer.setVisibility(isUserLogged ? View.GONE : View.VISIBLE);
        viewLogIn.setOnClickListener(v -> {
            analyticsUtils.sendEvent("Basket",
                    AnalyticsEventActions.CLICK,
                    getString(R.string.basket_log_in));
            presenter.onLogInClick();
        });
    }

    @Override
    public void refresh() {
        // Redraws every row. It is used when adapter items changed without a new list being set.
        basketAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the presenter to reload, so the basket is fresh after returning from
        // other screens.
        presenter.reloadData();
    }

    @Override
    public void showConfirmationDialog(String titleText, String connection, String yesButton, String noButton, Runnable callback) {
        DialogUtils.createConfirmationDialog(getContext(), titleText, connection, yesButton, noButton, callback).show();
    }

    @Override
    public void showEmptyScreen() {
        setupViewAccordingToBasketContent(false);
    }

    /**
     * Exactly one of the product container and the empty-basket container is visible at any time.
     */
    private void setupViewAccordingToBasketContent(boolean shouldShowBasketProducts) {
        containerBasket.setVisibility(shouldShowBasketProducts ? View.VISIBLE : View.GONE);
        emptyBasketContainer.setVisibility(shouldShowBasketProducts ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the whole incentive text in the regular face, then bolds and colours the run from the
     * first digit through the first '%'. For "get 15% back", start is 4 and end is 6+1=7, so "15%"
     * is highlighted. The text must contain a digit with a '%' after it for these bounds to hold.
     */
    private void setupIncentiveTextSpannable() {
        Typeface regularTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Exo2-Regular.otf");
        Typeface boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Exo2-Bold.otf");

        String acIncentiveText = viewJoinAcIncentive.getText().toString();
        SpannableString spannableStr = new SpannableString(acIncentiveText);
        spannableStr.setSpan(new CustomTypefaceSpan("", regularTypeface), 0, acIncentiveText.length(), 0);

        int startSpan = findValueBegin(acIncentiveText);
        // setSpan ends are exclusive, so the +1 keeps the '%' sign inside the highlighted run.
        int endSpan = findValueEnd(acIncentiveText) + 1;

        spannableStr.setSpan(new CustomTypefaceSpan("", boldTypeface), startSpan, endSpan, 0);
        spannableStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sandy_brown)), startSpan, endSpan, 0);
        viewJoinAcIncentive.setText(spannableStr);
    }

    private int findValueBegin(String acIncentiveText) {
        Pattern numbersInText = Pattern.compile(PERCENT_VALUE_REGEX);
        Matcher matcher = numbersInText.matcher(acIncentiveText);
        // The result of find is not checked. start() returns the index of the first digit only
        // when a match exists.
        matcher.find();
        return matcher.start();
    }

    private int findValueEnd(String acIncentiveText) {
        // Position of the first '%' sign, or -1 when the text has none.
        return acIncentiveText.indexOf(PERCENT_SYMBOL);
    }

    @Override
    protected void initInjections() {
        if (component == null) {
            component = AnswearApp.get(getActivity()).getDashboardComponent((BaseActivity) getActivity());
        }
        component.inject(this);
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returns the injected field, so it is only non-null once initInjections has run.
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_basket;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with an empty list. Rows arrive later through showBasketProducts.
        basketAdapter = new BasketAdapter(new ArrayList<>(), false);
        // Cancel and save go straight to the presenter. Delete, edit and favourite first send an
        // analytics event.
        basketAdapter.setCancelProductAction(presenter::onCancelAction);
        basketAdapter.setDeleteProductAction(productListModel -> {
            analyticsUtils.sendEvent("Basket", AnalyticsEventActions.CLICK, getString(R.string.basket_remove));
            presenter.onDeleteAction(productListModel);
        });
        basketAdapter.setEditProductAction(productListModel -> {
            analyticsUtils.sendEvent("Basket", AnalyticsEventActions.CLICK, getString(R.string.basket_edition));
            presenter.onEditAction(productListModel);
        });
        basketAdapter.setSaveProductAction(presenter::onSaveAction);
        basketAdapter.setFavoriteProductAction(productListModel -> {
            analyticsUtils.sendEvent("Basket", AnalyticsEventActions.CLICK, getString(R.string.basket_favourites));
            presenter.onFavoriteAction(productListModel);
        });
        // Here the presenter is called before the analytics event is sent, unlike the other row
        // actions.
        basketAdapter.setOpenDetailsAction(product -> {
            presenter.onProductClicked(product);
            analyticsUtils.sendEvent("Basket", AnalyticsEventActions.CLICK, getString(R.string.basket_product_details));

        });

        setBottomDiscountsViewListeners();
        // The layout manager is set before the adapter so the recycler can lay out rows as soon as
        // it has data.
        productsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        productsRecycler.setAdapter(basketAdapter);
        setupViewsWithLocale();
    }

    private void setupViewsWithLocale() {
        // The bottom panel formats its views for the locale saved in preferences, not the device
        // locale.
        bottomDiscountsView.setupViewsWithLocale(answearPreferences.getSavedLocale());
    }

    @Override
    public void reloadView(DashboardAction dashboardAction) {
        super.reloadView(dashboardAction);
        // Only basket changes trigger a refresh here, and they pass false where becoming visible
        // passes true. The null check covers calls arriving before injection.
        if (this.presenter != null && dashboardAction == DashboardAction.BASKET_CHANGED) {
            presenter.refreshBasket(false);
        }
    }

    private void setBottomDiscountsViewListeners() {
        // Checkout sends both a Google Analytics-style event and an AppsFlyer event before the
        // presenter handles navigation.
        bottomDiscountsView.setToCheckoutListener(view -> {
            analyticsUtils.sendEvent("Basket", AnalyticsEventActions.CLICK, getString(R.string.basket_go_checkout));
            AppsFlyerUtils.trackEvent(getContext(), R.string.appsflyer_basketcheckout_key, R.string.appsflyer_basketcheckout_value);
            presenter.onButtonGoToCheckoutClick();
        });

        // Only records an analytics event. No presenter call follows.
        bottomDiscountsView.setOnLowerPriceButtonListener(view -> {
            analyticsUtils.sendEvent("Basket", AnalyticsEventActions.CLICK, getString(R.string.basket_mark_down));
        });

        bottomDiscountsView.setOnApproveAcListener(view -> presenter.useAcPoints());
        bottomDiscountsView.setOnCancelAcPointsListener(view -> presenter.deleteAcPoints());
        // The code is read from the panel at click time, so it reflects what the user typed when
        // they tapped.
        bottomDiscountsView.setOnApproveCodeDiscountListener(view -> presenter.useDiscountCode(bottomDiscountsView.getProvidedCode()));
        bottomDiscountsView.setOnCancelCodeDiscountListener(view -> presenter.deleteDiscountCode());
        bottomDiscountsView.setOnApproveGiftcardListener(view -> presenter.useGiftcard(bottomDiscountsView.getProvidedGiftcard()));
        bottomDiscountsView.setOnCancelGiftcardListener(view -> presenter.deleteGiftcard());
    }

    @Override
    public void hideAcDiscount() {
        bottomDiscountsView.hideAcDiscountOption();
    }

    @Override
    public void showAcAvailableDiscount(float amount) {
        bottomDiscountsView.displayAcDiscountOptionWithPoints(amount);
    }

    @Override
    public void showAmountToPay(float amountToPay) {
        bottomDiscountsView.setAmountToPay(amountToPay);
    }

    @Override
    public void showDeliveryCostToPay(float deliveryAmountToPay) {
        bottomDiscountsView.setDeliveryAmountToPay(deliveryAmountToPay);
    }

    @Override
    public void showItemsTotalValue(float itemsTotalValue) {
        bottomDiscountsView.setItemsTotalValue(itemsTotalValue);
    }

    @Override
    public void showAcPointsUsedView() {
        bottomDiscountsView.displayAcPointsActivatedState();
    }

    @Override
    public void showDiscountCodeUsedView() {
        bottomDiscountsView.displayCodeActivatedState();
    }

    @Override
    public void showGiftcardUsedView() {
        bottomDiscountsView.displayGiftcardActivatedState();
    }

    @Override
    public void showAcDiscountNotActivatedState() {
        bottomDiscountsView.displayNotActivatedAcView();
    }

    @Override
    public void showDiscountCodeNotActivatedState() {
        bottomDiscountsView.displayNotActivatedCodeView();
    }

    @Override
    public void showGiftcardNotActivatedState() {
        bottomDiscountsView.displayNotActivatedGiftcard();
    }

    @Override
    public void showDiscountCodeUsedView(String code) {
        // Overload that also passes the applied code text to the panel. The no-argument version
        // only switches the state.
        bottomDiscountsView.displayCodeActivatedState(code);
    }

    @Override
    public void showGiftcardUsedView(String number) {
        bottomDiscountsView.displayGiftcardActivatedState(number);
    }

    @Override
    public void showLoginView(String analyticsScreenName, String screenCategoryName) {
        // Every navigation request is dropped silently when no fragmentCommunicationListener is
        // attached. These two keys carry the screen and category names for analytics on the login
        // screen.
        if (fragmentCommunicationListener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("analyticsScreenNameKey", analyticsScreenName);
            bundle.putString("analyticsCategoryName", screenCategoryName);
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_LOGIN, bundle);
        }
    }

    @Override
    public void openAnswearClubView() {
        if (fragmentCommunicationListener != null) {
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_ANSWEAR_CLUB, null);
        }
    }

    @Override
    public void showCheckoutView() {
        if (fragmentCommunicationListener != null) {
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_CHECKOUT, null);
        }
    }

    @Override
    public void showUserDataView() {
        if (fragmentCommunicationListener != null) {
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_USER_DATA, null);
        }
    }

    @Override
    public void showClosetView() {
        if (fragmentCommunicationListener != null) {
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_CLOSET, null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible forces a basket refresh with true. The presenter null check guards
        // calls made before injection.
        if (isVisibleToUser && this.presenter != null) {
            presenter.refreshBasket(true);
        }
    }

    @Override
    public void showProductDetails(
            int selectedId,
            int selectedVariantId,
            List<Integer> productIds,
            List<Integer> variantIds
    ) {
        if (fragmentCommunicationListener != null) {
            // The id lists are copied into ArrayLists because the bundle stores integer
            // ArrayLists. The source is sent as the ordinal of DetailsSource.BASKET.
            Bundle bundle = new BundleBuilder()
                    .putInt("selected_id", selectedId)
                    .putInt("selected_variant_id", selectedVariantId)
                    .putIntegerArrayList("product_ids", new ArrayList<>(productIds))
                    .putIntegerArrayList("variant_ids", new ArrayList<>(variantIds))
                    .putInt("add_to_basket_source", ProductDetailsContainerFragment.DetailsSource.BASKET.ordinal())
                    .build();
            fragmentCommunicationListener.onFragmentAction(FragmentActions.SHOW_PRODUCT_DETAILS, bundle);
        }
    }

    @Override
    public void showBasketAlert(String alert) {
        basketAdapter.setShouldDisplayBasketAlert(alert);
    }

    @Override
    public void hideBasketAlert() {
        basketAdapter.setShouldDisplayBasketAlert("");
    }

    @Override
    public void sendActionCheckoutBasketStepWithBasket(List<BasketProduct> basketContent) {
        // Both checkout-step reports send the same basket content and user data from the
        // presenter. They differ only in screen name and CheckoutStep value.
        analyticsUtils.sendScreenInfoWithCheckoutStep(
                getContext(),
                getString(R.string.basket_screen_name),
                presenter.isUserLoggedIn(),
                presenter.getUserId(),
                basketContent,
                AnalyticsUtils.CheckoutStep.BASKET.step);
    }

    @Override
    public void sendActionCheckoutLogInStepWithBasket(List<BasketProduct> basketContent) {
        analyticsUtils.sendScreenInfoWithCheckoutStep(
                getContext(),
                getString(R.string.login_basket_checkout_screen_name),
                presenter.isUserLoggedIn(),
                presenter.getUserId(),
                basketContent,
                AnalyticsUtils.CheckoutStep.LOG_IN.step);
    }
}
