/*
 * Describes one size entry for display: its label and whether it is selected, last in its list or
 * unavailable. Only the selection flag can change after construction, through setSelected,
 * toggleSelected and deselect. toString leaves out the unavailable flag.
 */
package pl.cysator.answer.dashboard.products.model;

public class SizeViewModel {
    public static final String TAG = "SizeViewModel";
    private String name;
    private boolean isSelected;
    private boolean isLastItem;
    private boolean isUnavailable;

    public SizeViewModel(String name, boolean isSelected, boolean isLastItem, boolean isUnavailable) {
        this.name = name;
        this.isSelected = isSelected;
        this.isLastItem = isLastItem;
        this.isUnavailable = isUnavailable;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public boolean isUnavailable() {
        return isUnavailable;
    }

    /**
     * Flips the current state, so two calls in a row restore the original selection.
     */
    public void toggleSelected() {
        isSelected = !isSelected;
    }
    public void deselect(){
        isSelected = false;
    }


    @Override
    public String toString() {
        return "SizeViewModel{" +
                "id=16842960" +
                ", name='" + name + '\'' +
                ", isSelected=" + isSelected +
                ", isLastItem=" + isLastItem +
                '}';
    }
}
