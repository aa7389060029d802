/*
 * Region entry with id, name and an unaccented name. The two names let a caller match input typed
 * without diacritics.
 */
package pl.cysator.answer.common.api.model.responses.address;

public class Region {

    private int id;
    private String name;
    private String nameUnaccented;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameUnaccented() {
        return nameUnaccented;
    }
}
