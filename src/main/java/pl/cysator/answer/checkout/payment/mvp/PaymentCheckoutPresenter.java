/*
 * Drives the checkout payment step. On attach it loads the cart's payment types and marks the one
 * matching the stored selection; if none matched, it fetches a list with a default and saves that
 * default into the checkout. Items are converted to sections for the view. On save, the checked
 * section's id is written to the checkout, the cart is saved and the navigator moves on. The
 * isPaymentSelected flag, shared by all these steps, sets the view's modal flag and decides
 * whether saving also updates the default method.
 */
package pl.cysator.answer.checkout.payment.mvp;

import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.checkout.model.CheckoutRepository;
import pl.cysator.answer.checkout.navigation.CheckoutNavigator;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItemConverter;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class PaymentCheckoutPresenter extends MvpPresenterImp<CheckoutPaymentMvp.PaymentCheckoutView> implements CheckoutPaymentMvp.PaymentCheckoutPresenter {

    public static final String TAG = "PaymentCheckoutPresenter";
    public List<PaymentItem> paymentItems;
    /**
     * Sections last shown to the view; onSaveClick reads the checked one here, so this stays null
     * until a list has been shown to an attached view.
     */
    public List<SectionModel> paymentList;
    /**
     * Set when a stored selection matched a loaded item or a save of a checked default was
     * started; while false, a save also updates the default payment method.
     */
    private boolean isPaymentSelected = false;
    private ResourceProvider resourceProvider;
    private PaymentRepository paymentRepository;
    private CheckoutNavigator navigator;
    private CheckoutRepository checkoutRepository;
    private UserRepository userRepository;

    @Inject
    public PaymentCheckoutPresenter(ResourceProvider resourceProvider,
                                    PaymentRepository paymentRepository,
                                    CheckoutNavigator navigator,
                                    CheckoutRepository checkoutRepository,
                                    UserRepository userRepository) {
        this.resourceProvider = resourceProvider;
        this.paymentRepository = paymentRepository;
        this.navigator = navigator;
        this.checkoutRepository = checkoutRepository;
        this.userRepository = userRepository;
    }

    @Override
    public String getUserId() {
        return userRepository.getUserId();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // checkSelectedItem runs inside the zip, so isPaymentSelected is already set before
        // onPaymentsLoaded picks its branch.
        paymentRepository.getCartPaymentTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .zipWith(checkoutRepository.getSelectedPaymentMethodId(), (list, s) -> {
                    checkSelectedItem(list, s);
                    return list;
                })
                .subscribe((this::onPaymentsLoaded), this::onError);
    }

    @Override
    public void onResumed() {
        // Runs on every resume only to pass the cart's basket products to the view; a failed load
        // does nothing.
        checkoutRepository.getCart().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCartLoaded, throwable -> {

        });
    }

    private void onCartLoaded(Cart cart) {
        if (isViewAttached()) {
            view.sendActionCheckoutPaymentStepWithBasket(cart.getBasketProducts());
        }
    }

    /**
     * Checks every item whose id equals the stored id; a null or unmatched id leaves all items
     * unchecked and the flag unchanged.
     */
    private void checkSelectedItem(List<PaymentItem> list, String s) {
        if (s != null) {
            for (PaymentItem item : list) {
                if (item.getId().equals(s)) {
                    item.setChecked(true);
                    isPaymentSelected = true;
                }
            }
        }
    }

    /**
     * Without a stored selection this list is discarded and the with-default list is fetched
     * instead.
     */
    private void onPaymentsLoaded(List<PaymentItem> paymentItems) {
        if (isPaymentSelected) {
            this.paymentItems = paymentItems;
            displayPaymentSelection();
        } else {
            loadPaymentWithDefaultMethod();
        }
    }

    private void loadPaymentWithDefaultMethod() {
        paymentRepository.getCartPaymentTypesWithDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPaymentsWithDefaultLoaded, this::onError);
    }

    /**
     * The first item that arrives checked is saved and sets the flag, so the view gets
     * chooseByModal true.
     */
    private void onPaymentsWithDefaultLoaded(List<PaymentItem> paymentItems) {
        PaymentItem selectedItem = findSelectedItem(paymentItems);
        this.paymentItems = paymentItems;

        if (selectedItem != null) {
            saveDefaultPaymentMethod(selectedItem);
        }

        selectMethodIfSingleChoice();
        displayPaymentSelection();
    }

    /**
     * With exactly one item, it is checked and saved into the checkout, but this step does not set
     * isPaymentSelected; zero or several items are left alone.
     */
    private void selectMethodIfSingleChoice() {
        if (paymentItems.size() == 1) {
            paymentItems.get(0).setChecked(true);
            saveDefaultPaymentMethodOnlyInCheckout(paymentItems.get(0));
        }
    }

    private PaymentItem findSelectedItem(List<PaymentItem> paymentItems) {
        for (PaymentItem item : paymentItems) {
            if (item.isChecked()) {
                return item;
            }
        }

        return null;
    }

    /**
     * The flag is set right after subscribing, before the save finishes, and stays true if the
     * save fails.
     */
    private void saveDefaultPaymentMethod(PaymentItem selectedItem) {
        savePaymentModel(selectedItem).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(cart -> {

        }, Throwable::printStackTrace);

        isPaymentSelected = true;
    }

    private void saveDefaultPaymentMethodOnlyInCheckout(PaymentItem selectedItem) {
        savePaymentModel(selectedItem).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(cart -> {

        }, Throwable::printStackTrace);
    }

    /**
     * Skipped while detached, so paymentList then keeps its previous value.
     */
    private void displayPaymentSelection() {
        if (isViewAttached()) {
            paymentList = PaymentItemConverter.createPaymentList(resourceProvider, paymentItems);
            view.showPayments(paymentList, isPaymentSelected);
        }
    }

    @Override
    public void onSaveClick() {
        String selectedItemId = getSelectedItemId();
        if (selectedItemId != null) {
            savePaymentMethodAndContinue(selectedItemId);
        }
    }

    /**
     * Reads the check state from the view's sections, not from paymentItems, and returns the first
     * checked id; it returns null if nothing is checked or no list was shown.
     */
    @Nullable
    private String getSelectedItemId() {
        if (paymentList == null) {
            return null;
        }
        for (int i = 0; i < paymentList.size(); i++) {
            if (paymentList.get(i).isChecked()) {
                return paymentList.get(i).getId();
            }
        }

        return null;
    }

    /**
     * The default update runs on its own and is not awaited. The main chain resolves the id to a
     * payment item, stores it in the checkout, saves the cart and only then navigates.
     */
    private void savePaymentMethodAndContinue(String selectedItemId) {
        savePaymentAsDefaultIfNeeded(selectedItemId);

        paymentRepository.getPaymentForId(selectedItemId)
                .flatMap(this::savePaymentModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cart -> saveCart(), Throwable::printStackTrace);
    }

    private void saveCart() {
        checkoutRepository.saveCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cart -> {
                    navigator.goNext(TAG);
                }, Throwable::printStackTrace);
    }

    private void savePaymentAsDefaultIfNeeded(String selectedItemId) {
        // Skipped when a payment was preselected or the id is "gc"; the result is ignored.
        if (!isPaymentSelected && !selectedItemId.equals("gc")) {
            paymentRepository.updatePaymentMethod(selectedItemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {

            }, Throwable::printStackTrace);
        }
    }

    private Observable<Cart> savePaymentModel(PaymentItem paymentItem) {
        return checkoutRepository.savePaymentMethod(paymentItem);
    }
}
