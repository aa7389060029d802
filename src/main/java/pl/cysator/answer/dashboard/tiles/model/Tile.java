/*
 * Holds one dashboard tile: its identifiers, link data and image, plus an optional discount code
 * and an optional countdown, each with a corner position. TilesRepository fills it through the
 * full constructor. Tile$$Parcelable restores it through the empty constructor and setters, so
 * every field written to a parcel needs a getter and setter pair. The two availability checks each
 * combine a flag with the data that flag enables.
 */
package pl.cysator.answer.dashboard.tiles.model;

import org.joda.time.DateTime;
import org.parceler.Parcel;

import pl.cysator.answer.dashboard.products.model.entities.ImageModel;

/**
 * Simple POJO model
 */
@Parcel(Parcel.Serialization.BEAN)
public class Tile {

    public static final String TAG = Tile.class.getSimpleName();

    private String id;
    private String listTitle;
    private UrlParams urlParams;
    private ImageModel imageModel;
    private String url;
    /**
     * Neither constructor sets this field, so it starts false and only setFiltersFetchedFromTile
     * changes it. It is still carried through parcels.
     */
    private boolean filtersFetchedFromTile = false;

    /**
     * The enabled flags are stored separately from the data they gate, so a tile can carry a code
     * or dates that are switched off.
     */
    private boolean discountCodeEnabled;
    private String discountCode;
    private SquarePosition discountCodePosition;

    private boolean discountDateEnabled;
    private DateTime discountStartDate;
    private DateTime discountEndDate;
    private SquarePosition discountDatePosition;

    /**
     * Tile$$Parcelable.read needs this constructor, because it creates an empty Tile and fills it
     * field by field.
     */
    public Tile() {
    }

    /**
     * Takes every field except filtersFetchedFromTile. Positions are expected to be decoded
     * already, and null positions or dates are kept as given.
     */
    public Tile(String id,
                String listTitle,
                UrlParams urlParams,
                ImageModel imageModel,
                String url,
                boolean discountCodeEnabled,
                String discountCode,
                SquarePosition discountCodePosition,
                boolean discountDateEnabled,
                DateTime discountStartDate,
                DateTime discountEndDate,
                SquarePosition discountDatePosition) {
        this.id = id;
        this.listTitle = listTitle;
        this.urlParams = urlParams;
        this.imageModel = imageModel;
        this.url = url;
        this.discountCodeEnabled = discountCodeEnabled;
        this.discountCode = discountCode;
        this.discountCodePosition = discountCodePosition;
        this.discountDateEnabled = discountDateEnabled;
        this.discountStartDate = discountStartDate;
        this.discountEndDate = discountEndDate;
        this.discountDatePosition = discountDatePosition;
    }

    public String getId() {
        return id;
    }

    public String getListTitle() {
        return listTitle;
    }

    public UrlParams getUrlParams() {
        return urlParams;
    }

    public ImageModel getImageModel() {
        return imageModel;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFiltersFetchedFromTile() {
        return filtersFetchedFromTile;
    }

    public void setFiltersFetchedFromTile(boolean filtersFetchedFromTile) {
        this.filtersFetchedFromTile = filtersFetchedFromTile;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public SquarePosition getDiscountCodePosition() {
        return discountCodePosition;
    }

    public DateTime getDiscountStartDate() {
        return discountStartDate;
    }

    public DateTime getDiscountEndDate() {
        return discountEndDate;
    }

    public SquarePosition getDiscountDatePosition() {
        return discountDatePosition;
    }

    /**
     * True only when the code is non-null, non-empty and enabled. An empty string counts as no
     * code even when the flag is on.
     */
    public boolean isDiscountCodeAvailable() {
        return discountCode != null && !discountCode.isEmpty() && discountCodeEnabled;
    }

    /**
     * Compares with the current time on every call, so the same tile turns false once its end date
     * passes. The start date is not checked, so a tile whose start lies in the future still
     * returns true.
     */
    public boolean isDiscountTimerAvailable() {
        return discountEndDate != null && discountEndDate.isAfter(DateTime.now()) && discountDateEnabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public void setUrlParams(UrlParams urlParams) {
        this.urlParams = urlParams;
    }

    public void setImageModel(ImageModel imageModel) {
        this.imageModel = imageModel;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setDiscountCodePosition(SquarePosition discountCodePosition) {
        this.discountCodePosition = discountCodePosition;
    }

    public void setDiscountStartDate(DateTime discountStartDate) {
        this.discountStartDate = discountStartDate;
    }

    public void setDiscountEndDate(DateTime discountEndDate) {
        this.discountEndDate = discountEndDate;
    }

    public void setDiscountDatePosition(SquarePosition discountDatePosition) {
        this.discountDatePosition = discountDatePosition;
    }

    public boolean getDiscountCodeEnabled() {
        return discountCodeEnabled;
    }

    public void setDiscountCodeEnabled(boolean discountCodeEnabled) {
        this.discountCodeEnabled = discountCodeEnabled;
    }

    public boolean getDiscountDateEnabled() {
        return discountDateEnabled;
    }

    public void setDiscountDateEnabled(boolean discountDateEnabled) {
        this.discountDateEnabled = discountDateEnabled;
    }
}
