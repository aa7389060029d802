package pl.cysator.answer.dashboard.products.model.entities;

/**
 * A category the product belongs to. The id picks the size table on the details screen.
 */
public class CategoryAttribute {

    private int id;
    private String name;
    private String slug;

    public CategoryAttribute(int id, String name, String slug) {
        this.id = id;
        this.name = name;
        this.slug = slug;
    }

    public int getId() {
        return id;
    }
}
