/*
 * Holds one product image's id, size and URL, plus primary and video flags and an optional video
 * URL, and implements Android Parcelable by hand. Every constructor chains to the four-argument
 * one, so the flags stay false unless a wider constructor sets them; the ItemVariation constructor
 * reads all of its values from the cart item's image. writeToParcel and the Parcel constructor
 * share one field order. equals and hashCode look only at width, height, URL and the primary flag.
 */
package pl.cysator.answer.dashboard.products.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import pl.cysator.answer.common.api.model.cart.cartItem.ItemVariation;

public class ImageModel implements Parcelable {
    public static final String TAG = "ImageModel";
    int width;
    int height;
    String id;
    String url;
    private boolean isPrimary;
    private boolean isVideo;
    private String videoUrl;

    /**
     * Sets only the video fields on top of the basic ones; isPrimary stays false.
     */
    public ImageModel(String id, int width, int height, String url, boolean isVideo, String videoUrl) {
        this(id, width, height, url);
        this.isVideo = isVideo;
        this.videoUrl = videoUrl;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public ImageModel(String id, int width, int height, String url) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public ImageModel(String id, int width, int height, String url, boolean isPrimary) {
        this(id, width, height, url);
        this.isPrimary = isPrimary;
    }

    public ImageModel(ItemVariation itemVariation, boolean isPrimaryImage) {
        this(itemVariation.getImageCartItem().getId(),
                itemVariation.getImageCartItem().getWidth(),
                itemVariation.getImageCartItem().getHeight(),
                itemVariation.getImageCartItem().getUrl(),
                isPrimaryImage);
    }

    /**
     * Must read fields in the same order as writeToParcel().
     */
    protected ImageModel(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        url = in.readString();
        // Booleans are stored as one byte, 1 for true and 0 for false, matching writeToParcel.
        isPrimary = in.readByte() != 0;
        id = in.readString();
        isVideo = in.readByte() != 0;
        videoUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(url);
        dest.writeByte((byte) (isPrimary ? 1 : 0));
        dest.writeString(id);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeString(videoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild ImageModel instances from a parcel.
     */
    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String toString() {
        return "ImageModel{" +
                "width=" + width +
                ", height=" + height +
                ", url='" + url + '\'' +
                ", isPrimary=" + isPrimary +
                '}' +
                '\n';
    }

    /**
     * id, isVideo and videoUrl are not compared, so two entries with the same size, URL and
     * primary flag are equal even if one is a video.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageModel)) return false;

        ImageModel that = (ImageModel) o;

        if (width != that.width) return false;
        if (height != that.height) return false;
        if (isPrimary != that.isPrimary) return false;
        return url != null ? url.equals(that.url) : that.url == null;

    }

    /**
     * Mixes the same four fields as equals so equal objects hash alike; e.g. width 2, height 3,
     * null url and primary true give ((2*31+3)*31+0)*31+1 = 62466.
     */
    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (isPrimary ? 1 : 0);
        return result;
    }
}
