/*
 * Holds an immutable id, name and Price for a product, compared by all three values. equals treats
 * a null name or price as equal only to another null, and hashCode mixes the same three fields, so
 * equal instances hash alike.
 */
package pl.cysator.answer.dashboard.products.model.entities;

public class ProductInfo {
    public static final String TAG = "ProductInfo";
    private String name;
    private Price price;
    private int id;

    public ProductInfo(int id, String name, Price price) {
        this.name = name;
        this.price = price;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public Price getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductInfo)) return false;

        ProductInfo that = (ProductInfo) o;

        if (id != that.id) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return price != null ? price.equals(that.price) : that.price == null;

    }

    @Override
    public int hashCode() {
        // A null field contributes 0, e.g. null name, null price and id 7 give (0*31+0)*31+7 = 7.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + id;
        return result;
    }

    @Override
    public String toString() {
        return "ProductInfo{" +
                "name='" + name + '\'' +
                ", price=" + price +
                ", id=" + id +
                '}';
    }
}
