/*
 * Converts API payment responses into PaymentItems, and PaymentItems into the flat row list of
 * SectionModels a sectioned list shows. Rows are sorted by payment type, and a header row is
 * inserted before each run of one type.
 */
package pl.cysator.answer.paymentAndDelivery.model.payment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.api.model.responses.cart.PaymentResponse;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.paymentAndDelivery.view.SectionModel;

public class PaymentItemConverter {

    public static final String TAG = "PaymentItemConverter";
    /**
     * Id given to every header row, so headers can be told apart from payment rows, which carry
     * the payment's own id.
     */
    public static final String HEADER_ID = "section header";
    public static final String FLAG_TYPE_COD = "cod";
    public static final String FLAG_TYPE_PREPAID = "prepaid";

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private PaymentItemConverter(){}

    /**
     * @return list of payment methods combined with section headers
     */
    public static List<SectionModel> createPaymentList(ResourceProvider resourceProvider, List<PaymentItem> paymentList) {
        List<SectionModel> dataList = new ArrayList<>();
        // Sorts the caller's list in place; Collections.sort is stable, so items of one type keep
        // their incoming order.
        Collections.sort(paymentList);
        PaymentItem paymentItem;
        int paymentListSize = paymentList.size();

        // The first item always opens a header, so the list must not be empty; get(0) on an empty
        // list throws IndexOutOfBoundsException.
        paymentItem = paymentList.get(0);
        dataList.add(new SectionModel(HEADER_ID, getHeaderForType(resourceProvider, paymentItem.getPaymentType())));
        dataList.add(new SectionModel(paymentItem.getId(), paymentItem.getName(), paymentItem.getAdditionalInfo(), paymentItem.isChecked()));

        for (int i = 1; i < paymentListSize; i++) {
            paymentItem = paymentList.get(i);
            // A header is added whenever the type changes from the previous item; for [online A,
            // online B, on_delivery C] the rows are online header, A, B, on-delivery header, C.
            if (paymentItem.getPaymentType() != paymentList.get(i - 1).getPaymentType()) {
                dataList.add(new SectionModel(HEADER_ID, getHeaderForType(resourceProvider, paymentItem.getPaymentType())));
            }

            dataList.add(new SectionModel(paymentItem.getId(), paymentItem.getName(), paymentItem.getAdditionalInfo(), paymentItem.isChecked()));
        }
        return dataList;
    }

    @NonNull
    public static List<PaymentItem> createPaymentItems(List<PaymentResponse> paymentResponseList) {
        List<PaymentItem> paymentItemList = new ArrayList<>();
        for (PaymentResponse paymentResponse : paymentResponseList) {
            if (paymentResponse.isActive()) {
                paymentItemList.add(createPaymentItem(paymentResponse));
            }
        }
        return paymentItemList;
    }

    @NonNull
    public static List<PaymentItem> createPaymentItemsWithEnabledFlag(List<PaymentResponse> paymentResponseList) {
        List<PaymentItem> paymentItemList = new ArrayList<>();
        for (PaymentResponse paymentResponse : paymentResponseList) {
            if (paymentResponse.isActive()) {
                if (!paymentResponse.isDisabled())
                    paymentItemList.add(createPaymentItem(paymentResponse));
            }
        }
        return paymentItemList;
    }

    private static PaymentItem createPaymentItem(PaymentResponse paymentResponse) {
        // Any type string other than "prepaid", including "cod" or an unknown value, maps to
        // on_delivery; a null type throws NullPointerException.
        PaymentType paymentType = paymentResponse.getType()
                                                 .equals(FLAG_TYPE_PREPAID) ?
            PaymentType.online :
            PaymentType.on_delivery;

        // Extra info is not taken from the response, so API-built items have null additionalInfo
        // and start unchecked.
        return new PaymentItem(paymentType, paymentResponse.getId(), paymentResponse.getName());
    }

    private static String getHeaderForType(ResourceProvider resourceProvider, PaymentType paymentType) {
        switch (paymentType) {
            case online:
                return resourceProvider.getString(R.string.payment_header_online);
            case on_delivery:
                return resourceProvider.getString(R.string.payment_header_on_delivery);
        }
        // Reached only for a type with no case above; the header text is then empty.
        return "";
    }
}
