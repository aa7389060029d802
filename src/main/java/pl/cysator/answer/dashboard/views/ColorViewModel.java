/*
 * Holds one color item's name, its color value (which ColorView loads as an image location when
 * not empty) and a mutable selection flag that ColorView toggles or clears on clicks.
 */
package pl.cysator.answer.dashboard.views;

public class ColorViewModel {
    public static final String TAG = "ColorViewModel";
    private String name;
    private String color;
    private boolean isSelected;

    public ColorViewModel(String name, String color, boolean isSelected) {
        this.name = name;
        this.color = color;
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public void toggleSelection() {
        isSelected = !isSelected;
    }

    public void clearSelection() {
        isSelected = false;
    }
}
