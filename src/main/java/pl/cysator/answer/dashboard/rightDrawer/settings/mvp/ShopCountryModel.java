package pl.cysator.answer.dashboard.rightDrawer.settings.mvp;

/**
 * One shop version on the change-shop list: its country name, its url and whether it is the
 * checked row. A new model starts unchecked.
 */
public class ShopCountryModel {

    private String name;

    private String url;

    private boolean checked;

    public ShopCountryModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
