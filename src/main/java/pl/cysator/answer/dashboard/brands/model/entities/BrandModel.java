/*
 * Holds a brand's display name and numeric id, built directly, from a cart item variation's brand,
 * or from a name alone with id -1.
 */
package pl.cysator.answer.dashboard.brands.model.entities;

import pl.cysator.answer.common.api.model.cart.cartItem.ItemVariation;

public class BrandModel {

    public static final String TAG = BrandModel.class.getSimpleName();

    private String brandName;
    private int id;

    public BrandModel(String brandName, int id) {
        this.brandName = brandName;
        this.id = id;
    }
    /**
     * The id is parsed as an int, so a non-numeric brand id throws NumberFormatException.
     */
    public BrandModel(ItemVariation itemVariation) {
        this.brandName = itemVariation.getBrandCartItem().getName();
        this.id = Integer.parseInt(itemVariation.getBrandCartItem().getId());
    }

    public BrandModel(String brandName) {
        this(brandName, -1);
    }

    public int getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }
}
