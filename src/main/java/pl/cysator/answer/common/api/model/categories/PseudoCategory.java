/*
 * Mutable holder of a category's two ids, name and disabled text.
 */
package pl.cysator.answer.common.api.model.categories;

public class PseudoCategory {

    public int categoryId;
    public int id;
    public String name;
    public String disabled;

}
