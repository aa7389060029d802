package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views;

/**
 * One row of the application info list: a title and its details text.
 */
public class AppInfoDataModel {

    private String name;

    private String details;

    public AppInfoDataModel(String name, String details) {
        this.name = name;
        this.details = details;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }
}
