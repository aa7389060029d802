/*
 * Persists order summaries and per-order details in the default Realm and reads them back as plain
 * model objects, exposing each read and write as an RxJava 1 Observable. Every Observable opens
 * its own Realm instance when subscribed, does all its work inside one transaction, emits, and
 * closes the instance in a finally block, so nothing happens until subscribe and the work runs on
 * the subscribing thread. Saving details first gives id-less addresses order-derived ids, then
 * upserts addresses, delivery, payment and products before the details row that links them.
 * removeOrders clears both order tables synchronously.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model.realm;

import androidx.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.address.model.RealmAddress;
import pl.cysator.answer.address.model.UserAddress;
import pl.cysator.answer.checkout.model.CartAddress;
import pl.cysator.answer.common.errors.AnswearException;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.Order;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrderDetails;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrderProduct;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.model.delivery.RealmDeliveryType;
import pl.cysator.answer.paymentAndDelivery.model.payment.PaymentItem;
import pl.cysator.answer.paymentAndDelivery.model.payment.RealmPaymentType;

import rx.Emitter;
import rx.Observable;

/**
 * Keeps no mutable state; each method obtains and closes its own Realm instance, so calls do not
 * depend on each other's order.
 */
@PerUser
public class RealmDataStore {

    public static final String TAG = "RealmDataStore";
    /**
     * Must match the name of the orderId field in RealmOrderDetails, because Realm queries by
     * field name; renaming that field breaks getOrderDetails.
     */
    public static final String ORDER_ID_KEY = "orderId";

    @Inject
    public RealmDataStore() {
    }

    public Observable<List<Order>> getOrders() {
        // The lambda runs once per subscription, so subscribing twice reads the database twice;
        // BUFFER mode queues emitted lists until the subscriber requests them.
        return Observable.fromEmitter(subscriber -> {
            Realm realm = Realm.getDefaultInstance();

            try {
            // A write transaction is used even for this read; rows are copied into plain Order
            // objects inside it because managed RealmOrder objects cannot be read once the Realm
            // is closed below.
            realm.executeTransaction(realm1 -> {
                final RealmResults<RealmOrder> realmResults = realm1.where(RealmOrder.class).findAll();

                List<Order> orders = new ArrayList<>();
                for (RealmOrder realmOrder : realmResults) {
                    orders.add(new Order(
                            realmOrder.getOrderId(),
                            realmOrder.getOrderNumber(),
                            realmOrder.getTime(),
                            realmOrder.getOrderAmount(),
                            realmOrder.getOrderStatusName(),
                            realmOrder.getOrderStatus(),
                            realmOrder.getProductsCount(),
                            realmOrder.getUrl()));
                }

                // An empty table produces no onNext, only onCompleted, so subscribers see an empty
                // stream rather than an empty list.
                if (orders.size() > 0)
                    subscriber.onNext(orders);

                subscriber.onCompleted();
            });

            } finally {
                // Runs even if the transaction throws; executeTransaction cancels the transaction
                // before rethrowing, so no partial write is committed.
                realm.close();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    public Observable<Order> saveOrder(Order order) {
        return Observable.fromEmitter(subscriber -> {

            Realm realm = Realm.getDefaultInstance();
            try {
            realm.executeTransaction(realm1 -> {
                // Upsert keyed by orderId: saving an order that is already stored replaces its row
                // instead of adding a second one.
                realm1.copyToRealmOrUpdate(createRealmOrder(order));
                // Emits the caller's own Order object, not a copy read back from the database.
                subscriber.onNext(order);
                subscriber.onCompleted();
            });

            } finally {
                realm.close();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    public Observable<OrderDetails> saveOrderDetails(OrderDetails orderDetails) {
        return Observable.fromEmitter(subscriber -> {

            Realm realm = Realm.getDefaultInstance();

            try {
            realm.executeTransaction(realm1 -> {
                // Built unmanaged and filled completely before the single upsert at the end, which
                // also copies the linked addresses, types and products it references.
                RealmOrderDetails realmOrderDetails = new RealmOrderDetails();
                realmOrderDetails.setOrderId(orderDetails.getOrderId());
                realmOrderDetails.setOrderNumber(orderDetails.getOrderNumber());

                RealmDeliveryType realmDeliveryType = createDeliveryType(realm1, orderDetails.getDeliveryType());
                RealmPaymentType realmPaymentType = createPaymentType(realm1, orderDetails.getPaymentType());
                // Must run before the createAddress calls: it mutates the OrderDetails argument so
                // addresses with id 0 get order-derived ids; otherwise every id-less address would
                // carry the same id 0.
                createRealmOrderAddressedId(orderDetails);
                // The billing address is stored as the recipient address; it must be non-null,
                // since its id is read unconditionally above.
                RealmAddress recipientAddress = createAddress(realm1, orderDetails.getBillingAddress());

                // Shipping is optional; when absent, the details row keeps a null shipping address
                // and wantUseShipping stays false.
                if (orderDetails.getShippingAddress() != null) {
                    realmOrderDetails.setShippingAddress(createAddress(realm1, orderDetails.getShippingAddress().getInvoiceAddress().getUserAddress()));
                    realmOrderDetails.setWantUseShipping(orderDetails.getShippingAddress().isWant());
                }

                realmOrderDetails.setDeliveryType(realmDeliveryType);
                realmOrderDetails.setPaymentType(realmPaymentType);
                realmOrderDetails.setRecipientAddress(recipientAddress);
                realmOrderDetails.setWantInvoice(orderDetails.wantInvoice());
                realmOrderDetails.setFinishPaymentUrl(orderDetails.getFinishPaymentUrl());
                realmOrderDetails.setReturnFormUrl(orderDetails.getReturnFormUrl());
                realmOrderDetails.setOrderStatusName(orderDetails.getOrderStatusName());
                realmOrderDetails.setOrderStatus(orderDetails.getOrderStatus());
                // Gives the row a fresh product list, so saving details again replaces the stored
                // products rather than appending to them.
                createProductsList(realm1, realmOrderDetails, orderDetails.getOrderProducts());

                // Upsert keyed by orderId, so saving details for an order already stored
                // overwrites its row and its links.
                realm1.copyToRealmOrUpdate(realmOrderDetails);

                // Emits the argument itself, which by now may carry the address ids assigned
                // above.
                subscriber.onNext(orderDetails);
                subscriber.onCompleted();

            });

            } finally {
                realm.close();
            }

        }, Emitter.BackpressureMode.BUFFER);
    }

    // Addresses without an id get one derived from the order id (billing: *10+1, shipping: *10+2)
    private void createRealmOrderAddressedId(OrderDetails orderDetails) {
        // For orderId "42", an id-less billing address becomes 421 and an id-less shipping address
        // 422, so an order's two addresses never share an id; addresses that already have an id
        // keep it. Integer.valueOf throws NumberFormatException for a non-numeric orderId, and the
        // int arithmetic wraps for order ids above roughly 214 million.
        if (orderDetails.getBillingAddress().getId() == 0) {
            int id = Integer.valueOf(orderDetails.getOrderId());
            orderDetails.getBillingAddress().setId(id * 10 + 1);
        }

        if (orderDetails.getShippingAddress() != null) {
            // Reaches the shipping UserAddress through the same CartAddress to InvoiceAddress
            // chain that saveOrderDetails stores.
            if (orderDetails.getShippingAddress().getInvoiceAddress().getUserAddress().getId() == 0) {
                int id = Integer.valueOf(orderDetails.getOrderId());
                orderDetails.getShippingAddress().getInvoiceAddress().getUserAddress().setId(id * 10 + 2);
            }
        }
    }

    private void createProductsList(Realm realm, RealmOrderDetails realmOrderDetails, List<OrderProduct> products) {
        // A new list on every call: the unmanaged details object starts with a null list, and the
        // add below needs one.
        realmOrderDetails.setProducts(new RealmList<>());
        for (OrderProduct product : products) {
            RealmOrderProduct realmProduct = new RealmOrderProduct();
            realmProduct.setName(product.getName());
            realmProduct.setProductId(product.getProductId());
            realmProduct.setColorName(product.getColorName());
            realmProduct.setSizeName(product.getSizeName());
            realmProduct.setUrl(product.getUrl());
            realmProduct.setPrice(product.getPrice());
            realmProduct.setProductsCount(product.getProductsCount());

            // Each product row is upserted separately; an empty products list leaves the order
            // with an empty list, while a null list throws in the loop.
            realm.copyToRealmOrUpdate(realmProduct);
            // Adds the unmanaged instance, not the managed copy returned above; the final upsert
            // of the details copies it again.
            realmOrderDetails.getProducts().add(realmProduct);
        }
    }

    /**
     * Copies a UserAddress into a RealmAddress, writes it, and returns the unmanaged object for
     * linking into the details row.
     */
    private RealmAddress createAddress(Realm realm, UserAddress address) {
        RealmAddress realmAddress = new RealmAddress();
        realmAddress.setId(address.getId());
        realmAddress.setName(address.getName());
        realmAddress.setApartment(address.getApartment());
        realmAddress.setRegionId(address.getRegionId());
        realmAddress.setCity(address.getCity());
        realmAddress.setCountry(address.getCountry());
        realmAddress.setPostCode(address.getPostCode());
        realmAddress.setStreetName(address.getStreetName());
        realmAddress.setStreetNumber(address.getStreetNumber());
        realmAddress.setSurname(address.getSurname());

        // First write stores the identity and postal fields.
        realm.copyToRealmOrUpdate(realmAddress);

        // These fields are set on the same unmanaged object after the first write, so the second
        // copyToRealmOrUpdate below stores the complete address.
        realmAddress.setFlagAsInvoice(address.getFlagAsInvoice());

        // A null type leaves addressType at the object's default; otherwise the enum ordinal is
        // stored, so reordering that enum changes what stored values mean.
        if (address.getType() != null)
            realmAddress.setAddressType(address.getType().ordinal());

        realmAddress.setIsDefault(address.getIsDefault());
        realmAddress.setPhoneNumber(address.getPhoneNumber());
        realmAddress.setEmail(address.getEmail());
        realm.copyToRealmOrUpdate(realmAddress);
        // Returns the unmanaged object; the caller attaches it to the details row, whose upsert
        // writes it again along with the row.
        return realmAddress;
    }

    @NonNull
    private RealmDeliveryType createDeliveryType(Realm realm1, DeliveryItem deliveryItem) {
        RealmDeliveryType realmDeliveryType = new RealmDeliveryType();
        realmDeliveryType.setId(deliveryItem.getId());
        realmDeliveryType.setAdditionalInfo(deliveryItem.getAdditionalInfo());
        realmDeliveryType.setDeliveryType(deliveryItem.getDeliveryType());
        realmDeliveryType.setName(deliveryItem.getName());
        realmDeliveryType.setPrice(deliveryItem.getPrice());
        realmDeliveryType.setChecked(deliveryItem.isChecked());
        realmDeliveryType.setEnabled(deliveryItem.isEnabled());
        realmDeliveryType.setDeliveryTimeInfo(deliveryItem.getDeliveryTimeInfo());
        realmDeliveryType.setAlternativeTitle(deliveryItem.getAlternativeTitle());

        realm1.copyToRealmOrUpdate(realmDeliveryType);
        return realmDeliveryType;
    }

    @NonNull
    private RealmPaymentType createPaymentType(Realm realm1, PaymentItem paymentItem) {
        RealmPaymentType realmPaymentType = new RealmPaymentType();
        realmPaymentType.setId(paymentItem.getId());
        realmPaymentType.setAdditionalInfo(paymentItem.getAdditionalInfo());
        realmPaymentType.setPaymentType(paymentItem.getPaymentType());
        realmPaymentType.setName(paymentItem.getName());

        realm1.copyToRealmOrUpdate(realmPaymentType);
        return realmPaymentType;
    }

    @NonNull
    private RealmOrder createRealmOrder(Order order) {
        RealmOrder realmOder = new RealmOrder();
        realmOder.setOrderAmount(order.getOrderAmount());
        realmOder.setOrderId(order.getOrderId());
        realmOder.setOrderNumber(order.getOrderNumber());
        realmOder.setUrl(order.getUrl());
        realmOder.setProductsCount(order.getProductsCount());
        realmOder.setTime(order.getOrderDate());
        realmOder.setOrderStatus(order.getOrderStatus());
        realmOder.setOrderStatusName(order.getOrderStatusName());
        return realmOder;
    }

    /**
     * Looks up details by orderId; a miss ends the stream with onError carrying an
     * AnswearException and no onNext.
     */
    public Observable<OrderDetails> getOrderDetails(String id) {
        return Observable.fromEmitter(subscriber -> {

            Realm realm = Realm.getDefaultInstance();
            try {
            realm.executeTransaction(realm1 -> {

                RealmOrderDetails realmResults = realm1.where(RealmOrderDetails.class).equalTo(ORDER_ID_KEY, id).findFirst();

                if (realmResults != null) {
                    // Conversion happens inside the transaction because the managed row and its
                    // links are only readable while this Realm is open.
                    subscriber.onNext(createOrderDetails(realmResults));
                    subscriber.onCompleted();
                } else
                    subscriber.onError(new AnswearException());

            });

            } finally {
                realm.close();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Rebuilds the model from a managed row: the stored shipping address is wrapped back into the
     * InvoiceAddress and CartAddress shape that saveOrderDetails unwrapped, with the stored
     * wantUseShipping flag, and the recipient address, saved from the billing address, is passed
     * back alongside.
     */
    private OrderDetails createOrderDetails(RealmOrderDetails orderDetails) {

        RealmDeliveryType realmDeliveryType = orderDetails.getDeliveryType();
        DeliveryItem deliveryType = new DeliveryItem(realmDeliveryType);
        UserAddress userAddress = new UserAddress(orderDetails.getShippingAddress());
        final CartAddress addresses = new CartAddress(new InvoiceAddress(userAddress), orderDetails.isWantUseShipping());
        final UserAddress userAdress2 = new UserAddress(orderDetails.getRecipientAddress());
        final PaymentItem paymentType = new PaymentItem(orderDetails.getPaymentType());
        final List<OrderProduct> products = createProducts(orderDetails.getProducts());

        return new OrderDetails(orderDetails.getOrderId(),
                orderDetails.getOrderNumber(),
                deliveryType,
                paymentType,
                addresses,
                products,
                userAdress2,
                orderDetails.isWantInvoice(),
                orderDetails.getFinishPaymentUrl(),
                orderDetails.getReturnFormUrl(),
                orderDetails.getOrderStatusName(),
                orderDetails.getOrderStatus());

    }

    /**
     * Copies each managed product into a plain OrderProduct in list order; an empty list gives an
     * empty result.
     */
    private List<OrderProduct> createProducts(RealmList<RealmOrderProduct> orderDetails) {
        final ArrayList<OrderProduct> realmOrderProducts = new ArrayList<>();

        for (RealmOrderProduct realmOrderProduct : orderDetails) {
            realmOrderProducts.add(new OrderProduct(realmOrderProduct));
        }

        return realmOrderProducts;
    }

    /**
     * Runs synchronously on the calling thread, unlike the other methods. Two separate
     * transactions are used, so if the second fails the summaries are already gone while the
     * details remain. Only these two tables are cleared; the address, delivery, payment and
     * product rows written by saveOrderDetails stay.
     */
    public void removeOrders() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(realm1 -> {
                realm1.where(RealmOrder.class).findAll().deleteAllFromRealm();
            });

            realm.executeTransaction(realm1 -> {
                realm1.where(RealmOrderDetails.class).findAll().deleteAllFromRealm();
            });
        } finally {
            realm.close();
        }
    }
}
