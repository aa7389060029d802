/*
 * Value object for one ordered product line; both constructors end in the same seven-field
 * assignment, so the API and Realm paths give the same kind of object, and no setter changes it
 * afterwards.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model;

import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.realm.RealmOrderProduct;

/**
 * One product line of an order: the unit price, the quantity and the chosen size and colour. It is
 * built from the API response or from its cached Realm copy.
 */
public class OrderProduct {

    private int productId;

    private String name;

    /**
     * Unit price as float, so sums of many prices can pick up binary rounding error.
     */
    private float price;

    private String url;

    /**
     * Quantity of this product in the order.
     */
    private int productsCount;

    private String sizeName;

    private String colorName;

    public OrderProduct(int productId, String name, float price, String url, int productsCount, String sizeName, String colorName) {
        this.productId = productId;
        this.name = name;
        this.price = price;
        this.url = url;
        this.productsCount = productsCount;
        this.sizeName = sizeName;
        this.colorName = colorName;
    }

    /**
     * Reads each field once from the Realm object; later changes to that object do not reach this
     * copy.
     */
    public OrderProduct(RealmOrderProduct realmOrderProduct) {
        this(realmOrderProduct.getProductId(), realmOrderProduct.getName(), realmOrderProduct.getPrice(),
                realmOrderProduct.getUrl(), realmOrderProduct.getProductsCount(), realmOrderProduct.getSizeName(),
                realmOrderProduct.getColorName());
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public String getSizeName() {
        return sizeName;
    }

    public String getColorName() {
        return colorName;
    }
}
