/*
 * Mutable row model used by the adapters; one class covers both header rows, with isSection true,
 * and selectable priced items. All public constructors chain down to the single private one. The
 * two-argument constructor makes an enabled, unchecked header with price 0, and the others make
 * items. The checked, enabled, error and default flags are changed in place by the UI code.
 */
package pl.cysator.answer.paymentAndDelivery.view;

public class SectionModel {
    public static final String TAG = "SectionModel";

    private String id;
    private float price;
    private boolean isSection;
    private String title;
    private String subtitle;
    private boolean isChecked;
    private boolean isEnabled;
    /**
     * Starts false and changes only through setAsDefault.
     */
    private boolean shouldSetAsDefault = false;
    private boolean hasAdditionalInfo = false;
    /**
     * Starts false; HeaderRecyclerAdapter clears it on every model except the tapped one.
     */
    private boolean inErrorState;

    private SectionModel(String id, float price, boolean isSection, String title, String subtitle, boolean isChecked, boolean isEnabled, boolean hasAdditionalInfo) {
        this.id = id;
        this.price = price;
        this.isSection = isSection;
        this.title = title;
        this.subtitle = subtitle;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.hasAdditionalInfo = hasAdditionalInfo;
    }

    public SectionModel(String id, String title) {
        // A header is always enabled and unchecked, with price 0 and no subtitle.
        this(id, 0f, true, title, null, false, true, false);
    }

    public SectionModel(String id, String title, String subtitle, boolean isChecked) {
        // An enabled item with price -1 and no additional info.
        this(id, title, subtitle, -1f, isChecked, true, false);
    }

    public SectionModel(String id, String title, float price, boolean isChecked, boolean isEnabled, boolean hasAdditionalInfo) {
        // An item with no subtitle.
        this(id, title, null, price, isChecked ,isEnabled, hasAdditionalInfo);
    }

    public SectionModel(String id, String title, String subtitle, float price, boolean isChecked, boolean isEnabled, boolean hasAdditionalInfo) {
        this(id, price, false, title, subtitle, isChecked, isEnabled, hasAdditionalInfo);
    }

    public String getId() {
        return id;
    }

    public boolean isSection() {
        return isSection;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean hasAdditionalInfo() {
        return hasAdditionalInfo;
    }

    public float getPrice() {
        return price;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean shouldSetAsDefault() {
        return shouldSetAsDefault;
    }

    public void setAsDefault(boolean shouldSetAsDefault) {
        this.shouldSetAsDefault = shouldSetAsDefault;
    }

    public boolean isInErrorState() {
        return inErrorState;
    }

    public void setInErrorState(boolean inErrorState) {
        this.inErrorState = inErrorState;
    }
}
