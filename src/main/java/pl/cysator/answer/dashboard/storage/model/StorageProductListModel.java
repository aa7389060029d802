/*
 * Row model for a list of stored products, built from either a basket product or a closet product,
 * with a ProductVariantModel that can be attached afterwards. Basket rows carry price, sale and
 * discount data and are always available. Closet rows carry availability and count 1 and have no
 * price. The edit and click flags can be toggled after construction.
 */
package pl.cysator.answer.dashboard.storage.model;

import pl.cysator.answer.dashboard.storage.basket.model.BasketPriceItem;
import pl.cysator.answer.dashboard.storage.basket.model.BasketProduct;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetProductModel;

public class StorageProductListModel {

    public static final String TAG = "StorageProductListModel";
    private ProductVariantModel productVariantModel;
    private BasketPriceItem basketPriceItem;
    private boolean isClickable;
    private boolean isEdited;
    /**
     * Defaults to true; only the eight-argument constructor can set it to false.
     */
    private boolean isAvailable = true;
    private String name;
    private String brand;
    private boolean sale;
    private boolean discount;
    private int productId;
    private int count;
    /**
     * In both source constructors this holds the variation id, while productId holds the product's
     * id.
     */
    private int id;


    /**
     * Used for basket rows; isAvailable keeps its default of true.
     */
    public StorageProductListModel(int id, int productId, String name, String brand, int count, boolean isEdited, boolean isClickable, BasketPriceItem basketPriceItem, boolean sale, boolean discount) {
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.brand = brand;
        this.count = count;
        this.isEdited = isEdited;
        this.isClickable = isClickable;
        this.basketPriceItem = basketPriceItem;
        this.sale = sale;
        this.discount = discount;
    }

    /**
     * Used for closet rows; basketPriceItem stays null and sale and discount stay false.
     */
    public StorageProductListModel(int id, int productId, String name, String brand, int count, boolean isEdited, boolean isClickable, boolean isAvailable) {
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.brand = brand;
        this.count = count;
        this.isEdited = isEdited;
        this.isClickable = isClickable;
        this.isAvailable = isAvailable;
    }

    public StorageProductListModel(BasketProduct basketProduct) {
        // Starts not edited and clickable, with the brand reduced to its name string.
        this(basketProduct.getVariationId(), basketProduct.getProductId(), basketProduct.getName(), basketProduct.getBrand().getBrandName(), basketProduct.getCount(), false, true, basketProduct.getPrice(),
                basketProduct.isSale(), basketProduct.usedDiscount());
    }

    public StorageProductListModel(ClosetProductModel closetProductModel) {
        // Count is fixed at 1 whatever the closet product holds.
        this(closetProductModel.getVariationId(), closetProductModel.getProductId(), closetProductModel.getName(), closetProductModel.getBrand(), 1, false, true, closetProductModel.isProductAvailable());
    }


    /**
     * Must be called before getSelectedVariant, which dereferences this field.
     */
    public void setProductVariantModel(ProductVariantModel productVariantModel) {
        this.productVariantModel = productVariantModel;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getProductId() {
        return productId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public String getBrand() {
        return brand;
    }


    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }


    /**
     * Throws NullPointerException if no ProductVariantModel has been set.
     */
    public SimpleVariantModel getSelectedVariant() {
        return productVariantModel.getSelectedVariantModel();
    }

    public ProductVariantModel getProductVariantModel() {
        return productVariantModel;
    }

    public BasketPriceItem getBasketPriceItem() {
        return basketPriceItem;
    }

    public boolean isSale() {
        return sale;
    }

    public boolean isDiscount() {
        return discount;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
