/*
 * Drives the payment-type screen through the single-choice list contract. Loading starts in
 * withSelectedId, not on attach: a non-null id loads the cart's payment types, and a null id loads
 * the types with their default. The result becomes section rows, is shown, and the row matching
 * selectedId is checked. On save the checked row is kept in checkedModel and a save event is sent.
 * The view then closes with the row's id, either at once or after the repository stores it as the
 * default.
 */
package pl.cysator.answer.paymentAndDelivery.mvp;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItemConverter;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentRepository;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerUser
public class PaymentTypePresenter extends MvpPresenterImp<HeaderTypeMvp.HeaderTypeView> implements HeaderTypeMvp.HeaderTypePresenter {

    public static final String TAG = "PaymentTypePresenter";
    private ResourceProvider resourceProvider;
    private PaymentRepository repository;
    private List<SectionModel> list;
    private String selectedId;
    private SectionModel checkedModel;

    @Inject
    public PaymentTypePresenter(ResourceProvider resourceProvider, PaymentRepository repository) {
        this.resourceProvider = resourceProvider;
        this.repository = repository;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
    }

    /**
     * The list is shown before selectItem checks a row, so the check reaches the screen through
     * its refreshList call.
     */
    private void onPaymentListLoaded(List<PaymentItem> paymentItems) {
        this.list = PaymentItemConverter.createPaymentList(resourceProvider, paymentItems);
        view.showItemList(list);
        selectItem();
    }

    @Override
    public void onSaveClick(boolean saveAsDefault) {
        // Kept in a field so onDefaultPaymentSuccess can still read the id once the asynchronous
        // update returns.
        checkedModel = getSelectedItem();
        if (checkedModel != null) {
            view.sendEventPaymentMethodSave();
            if (saveAsDefault) {
                repository.updatePaymentMethod(checkedModel.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onDefaultPaymentSuccess, this::onError);
            } else {
                view.closeWithSuccess(checkedModel.getId());
            }
        } else {
            view.showErrorForNoSelection();
        }
    }

    /**
     * Closes with the checked row's id whatever Boolean the update emits; errors go to onError
     * instead.
     */
    private void onDefaultPaymentSuccess(Boolean isDefaultSet) {
        view.closeWithSuccess(checkedModel.getId());
    }

    @Override
    public void withSelectedId(String selectedId) {
        // Stored before the request so selectItem can match it when the list arrives.
        this.selectedId = selectedId;
        if(selectedId != null) {
            repository.getCartPaymentTypes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPaymentListLoaded, this::onError);
        } else {
            repository.getPaymentTypesWithDefault()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPaymentListLoaded, this::onError);
        }
    }

    /**
     * Checks the first row whose id equals selectedId and refreshes the view; with a null
     * selectedId no row matches here.
     */
    private void selectItem() {
        if (list != null && list.size() > 0) {
            for (SectionModel model : list) {
                if (model.getId().equals(selectedId)) {
                    model.setChecked(true);
                    view.refreshList();
                    break;
                }
            }
        }
    }

    private SectionModel getSelectedItem() {
        // Returns the first checked row, or null if the list is not loaded yet or none is
        // checked.
        if (list == null) {
            return null;
        }
        for (SectionModel model : list) {
            if (model.isChecked()) {
                return model;
            }
        }
        return null;
    }
}
