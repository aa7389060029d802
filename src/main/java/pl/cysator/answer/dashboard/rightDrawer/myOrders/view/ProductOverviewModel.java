/*
 * Holds the values one ProductOverView row displays, set once in the constructor and read only
 * through getters, since there are no setters. ProductOverView.withProductModel reads every field:
 * url feeds the image load, brand may be null or empty to hide the brand label, and canBeRemoved
 * decides whether the remove button shows.
 */
package pl.cysator.answer.dashboard.rightDrawer.myOrders.view;

public class ProductOverviewModel {

    public static final String TAG = ProductOverviewModel.class.getSimpleName();

    private String url;
    private int count;
    private float price;
    private String brand;
    private String size;
    private String color;
    private String name;
    private boolean canBeRemoved;

    public ProductOverviewModel(String url, int count, float price, String brand, String size, String color, String name, boolean canBeRemoved) {
        this.url = url;
        this.count = count;
        this.price = price;
        this.brand = brand;
        this.size = size;
        this.color = color;
        this.name = name;
        this.canBeRemoved = canBeRemoved;
    }

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }

    public float getPrice() {
        return price;
    }

    public String getBrand() {
        return brand;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public boolean canBeRemoved() {
        return canBeRemoved;
    }
}
