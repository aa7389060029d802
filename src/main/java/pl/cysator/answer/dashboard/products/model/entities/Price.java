package pl.cysator.answer.dashboard.products.model.entities;

/**
 * Holds the regular and sale prices. onSale is stored separately and is not derived from the two
 * amounts.
 */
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
    public String toString() {
        return "Price{" +
                "priceRegular=" + priceRegular +
                ", priceSale=" + priceSale +
                ", isSale=" + onSale +
                '}';
    }
}
