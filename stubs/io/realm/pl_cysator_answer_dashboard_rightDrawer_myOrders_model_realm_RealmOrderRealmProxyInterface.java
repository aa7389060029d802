// Stand-in for the Realm SDK (native code, cannot run on the JVM): the accessor interface made
// by Realm's annotation processor for RealmOrder.
package io.realm;

public interface pl_cysator_answer_dashboard_rightDrawer_myOrders_model_realm_RealmOrderRealmProxyInterface {

    float realmGet$orderAmount();

    String realmGet$orderId();

    String realmGet$orderNumber();

    int realmGet$orderStatus();

    String realmGet$orderStatusName();

    int realmGet$productsCount();

    long realmGet$timeStamp();

    String realmGet$url();

    void realmSet$orderAmount(float orderAmount);

    void realmSet$orderId(String orderId);

    void realmSet$orderNumber(String orderNumber);

    void realmSet$orderStatus(int orderStatus);

    void realmSet$orderStatusName(String orderStatusName);

    void realmSet$productsCount(int productsCount);

    void realmSet$timeStamp(long timeStamp);

    void realmSet$url(String url);
}
