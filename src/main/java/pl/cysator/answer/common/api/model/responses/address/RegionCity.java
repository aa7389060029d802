package pl.cysator.answer.common.api.model.responses.address;

import com.google.gson.annotations.SerializedName;

/**
 * A city of a region; nameUnaccented is the name without diacritics.
 */
public class RegionCity {

    @SerializedName("name")
    private String name;

    @SerializedName("nameUnaccented")
    private String nameUnaccented;

    public String getName() {
        return name;
    }

    public String getNameUnaccented() {
        return nameUnaccented;
    }
}
