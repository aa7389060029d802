/*
 * Stores one ordered product line in a Realm database, holding its id, name, price, url, count,
 * and size and color names, each read and written through a plain getter and setter pair.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmOrderProduct extends RealmObject {

    public static final String TAG = "RealmOrderProduct";

    /**
     * Realm keys rows by this id, so two products with the same id cannot be stored side by side,
     * and an update-style insert replaces the earlier row.
     */
    @PrimaryKey
    private int productId;

    private String name;

    private float price;

    private String url;

    /**
     * Stored exactly as given; nothing in this class multiplies the price by it.
     */
    private int productsCount;

    private String sizeName;

    private String colorName;

    /**
     * Realm creates instances through this public no-argument constructor when it reads stored
     * rows back, so it must remain.
     */
    public RealmOrderProduct() {
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
