/*
 * Pairs a row label with the InfoActionModel value that identifies the row's action. The info
 * activities build lists of these, and InfoActivity hands each list to UsefulInfoAdapter.
 */
package pl.cysator.answer.dashboard.rightDrawer.usefulInfo.model;

import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.InfoActionModel;

public class InfoModel {

    private String name;
    /**
     * The activity listeners compare this value by ordinal to decide which navigator call a chosen
     * row triggers; the name only sets the label text.
     */
    private InfoActionModel infoActionModel;

    public InfoModel(String name, InfoActionModel infoActionModel) {
        this.name = name;
        this.infoActionModel = infoActionModel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public InfoActionModel getInfoActionModel() {
        return infoActionModel;
    }

    public void setInfoActionModel(InfoActionModel infoActionModel) {
        this.infoActionModel = infoActionModel;
    }
}
