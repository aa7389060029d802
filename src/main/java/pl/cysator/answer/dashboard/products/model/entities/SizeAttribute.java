/*
 * A size value paired with a name, both handed to the Attribute base constructor. The second
 * constructor takes both from the size item of a cart ItemVariation.
 */
package pl.cysator.answer.dashboard.products.model.entities;

import pl.cysator.answer.common.api.model.cart.cartItem.ItemVariation;

public class SizeAttribute extends Attribute {
    public static final String TAG = "SizeAttribute";

    public SizeAttribute(int value, String name) {
        super(value, name);
    }

    public SizeAttribute(ItemVariation itemVariation) {
        this(itemVariation.getSizeCartItem().getValue(),
                itemVariation.getSizeCartItem().getName());
    }
}
