/*
 * Extends Attribute with an optional image URL that serves as the color value; instances built
 * from a cart ItemVariation take their id and name from its color item and have no URL.
 */
package pl.cysator.answer.dashboard.products.model.entities;

import pl.cysator.answer.common.api.model.cart.cartItem.ItemVariation;

public class ColorAttribute extends Attribute {

    public static final String TAG = "ColorAttribute";
    private String imageUrl;

    public ColorAttribute(int id, String name, String imageUrl) {
        super(id, name);
        this.imageUrl = imageUrl;
    }

    public ColorAttribute(int id, String name) {
        super(id, name);
    }

    /**
     * Uses the color item's value as the id and its name as the name; no image URL is set.
     */
    public ColorAttribute(ItemVariation itemVariation) {
        this(itemVariation.getColorCartItem().getValue(), itemVariation.getColorCartItem().getName());
    }

    /**
     * Returns "" when no URL was given, so equals can compare colors without a null check.
     */
    public String getColor() {
        return this.imageUrl == null ? "" : this.imageUrl;
    }

    /**
     * Equality requires Attribute's own check, the same id and name, and the same color, where a
     * missing URL and an empty one count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ColorAttribute)) return false;

        if (!super.equals(o)) return false;

        ColorAttribute that = (ColorAttribute) o;

        if (getId() != that.getId()) return false;
        if (!getName().equals(that.getName())) return false;
        return getColor().equals(that.getColor());

    }

    @Override
    public String toString() {
        return "ColorAttribute{" +
                "color=" + imageUrl +
                "super=" + super.toString() +
                "}";
    }
}
