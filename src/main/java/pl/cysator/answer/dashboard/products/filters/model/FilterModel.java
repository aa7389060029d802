package pl.cysator.answer.dashboard.products.filters.model;

/**
 * One selectable entry of a filter list (gender, category, size, colour, brand...). Two models are
 * equal when their ids are equal, so copies of an entry find the original in a list.
 */
public class FilterModel {

    private int id;
    private String name;
    private int productsCount;
    private boolean selected;
    private String imageUrl;

    public FilterModel(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public FilterModel(int id, String name, int productsCount, boolean selected) {
        this(id, name, selected);
        this.productsCount = productsCount;
    }

    public FilterModel(int id, String name, int productsCount, boolean selected, String imageUrl) {
        this(id, name, productsCount, selected);
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Only colour entries carry an image URL; others return null.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterModel)) return false;
        return id == ((FilterModel) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
