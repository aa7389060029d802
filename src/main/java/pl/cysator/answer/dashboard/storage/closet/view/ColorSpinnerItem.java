package pl.cysator.answer.dashboard.storage.closet.view;

/**
 * One row of the colour spinner: a colour name with its swatch URL. A hint row has an empty URL.
 */
public class ColorSpinnerItem {

    private String name;
    private String url;

    public ColorSpinnerItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public ColorSpinnerItem(String hint) {
        this(hint, "");
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
