/*
 * Holds an immutable regular price, sale price and sale flag, compared by value. Floats are
 * compared with Float.compare and hashed through floatToIntBits, so NaN equals NaN while 0.0f and
 * -0.0f differ, which keeps equals and hashCode consistent.
 */
package pl.cysator.answer.dashboard.products.model.entities;

public class Price {
    public static final String TAG = "Price";
    private float priceRegular;
    private float priceSale;
    private boolean onSale;

    public Price(float priceRegular, float priceSale, boolean onSale) {
        this.priceRegular = priceRegular;
        this.priceSale = priceSale;
        this.onSale = onSale;
    }

    public float getPriceRegular() {
        return priceRegular;
    }

    public float getPriceSale() {
        return priceSale;
    }

    public boolean isOnSale() {
        return onSale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Price)) return false;

        Price that = (Price) o;

        // Float.compare is used instead of == so that equality agrees with the floatToIntBits
        // values used in hashCode.
        if (Float.compare(that.priceRegular, priceRegular) != 0) return false;
        if (Float.compare(that.priceSale, priceSale) != 0) return false;
        return onSale == that.onSale;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(priceRegular);
        result = 31 * result + Float.floatToIntBits(priceSale);
        result = 31 * result + (onSale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Price{" +
                "priceRegular=" + priceRegular +
                ", priceSale=" + priceSale +
                ", isSale=" + onSale +
                '}';
    }
}
