/*
 * Flattens a ProductQueryModel into an Android Parcel and rebuilds it, so the model can be carried
 * wherever a Parcelable is accepted, using the Parceler library. write and read must walk the
 * fields in exactly the same order and with the same encoding. Nullable Integers are written as a
 * flag (-1 for null, 1 for present) followed by the value. Lists are written as a size (-1 for
 * null) followed by one flagged entry per element, booleans as 1 or 0, and strings through
 * writeString. An IdentityCollection passed through both sides maps each instance to an int key,
 * so an object already written in this pass is emitted as its key alone.
 */
package pl.cysator.answer.dashboard.products.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable holder around one ProductQueryModel; after CREATOR rebuilds the wrapper, getParcel
 * hands back the rebuilt model.
 */
public class ProductQueryModel$$Parcelable
        implements Parcelable, ParcelWrapper<ProductQueryModel> {

    public ProductQueryModel$$Parcelable(ProductQueryModel model) {
        productQueryModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with an empty identity collection, so keys are only shared
        // within this one pass over the parcel.
        write(productQueryModel, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int written is always the identity key; field data follows only when the model has
     * not yet been seen in this pass.
     */
    public static void write(ProductQueryModel model, Parcel parcel, int flags, IdentityCollection identity) {
        // getKey yields -1 when the model has no key yet.
        int key = identity.getKey(model);
        if (key != -1) {
            // A repeated instance is written as the key alone; read then finds the known key and
            // returns the instance it already built.
            parcel.writeInt(key);
        } else {
            key = identity.put(model);
            parcel.writeInt(key);
            // Nullable Integer encoding: -1 alone for null, otherwise 1 then the value; for
            // example priceMax 300 writes 1, 300.
            if (model.getPriceMax() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getPriceMax().intValue());
            }
            if (model.getBrands() == null) {
                parcel.writeInt(-1);
            } else {
                // List encoding: the size first, then each element flagged like a nullable
                // Integer, so brands [3, null] writes 2, 1, 3, -1, and an empty list writes just
                // 0.
                parcel.writeInt(model.getBrands().size());
                for (Integer integer : model.getBrands()) {
                    if (integer == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer.intValue());
                    }
                }
            }
            if (model.getPageToLoad() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getPageToLoad().intValue());
            }
            // Booleans go out as 1 or 0; read treats exactly 1 as true.
            parcel.writeInt(model.isOnlyNew() ? 1 : 0);
            parcel.writeInt(model.isRegularPrice() ? 1 : 0);
            if (model.getPageSize() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getPageSize().intValue());
            }
            parcel.writeString(model.getCategoryName());
            if (model.getColors() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.getColors().size());
                for (Integer integer1 : model.getColors()) {
                    if (integer1 == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer1.intValue());
                    }
                }
            }
            if (model.getPriceMin() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getPriceMin().intValue());
            }
            if (model.getPseudoCategories() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.getPseudoCategories().size());
                for (Integer integer2 : model.getPseudoCategories()) {
                    if (integer2 == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer2.intValue());
                    }
                }
            }
            if (model.getFeatures() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.getFeatures().size());
                for (Integer integer3 : model.getFeatures()) {
                    if (integer3 == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer3.intValue());
                    }
                }
            }
            parcel.writeInt(model.isSale() ? 1 : 0);
            // pagesCount is a primitive int, so it is written raw with no presence flag.
            parcel.writeInt(model.getPagesCount());
            if (model.getSizes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.getSizes().size());
                for (Integer integer4 : model.getSizes()) {
                    if (integer4 == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer4.intValue());
                    }
                }
            }
            // writeString accepts null itself, so no flag precedes sortType, searchQuery or
            // categoryName.
            parcel.writeString(model.getSortType());
            parcel.writeString(model.getSearchQuery());
            parcel.writeInt(model.isFromTile() ? 1 : 0);
            if (model.getCategories() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.getCategories().size());
                for (Integer integer5 : model.getCategories()) {
                    if (integer5 == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer5.intValue());
                    }
                }
            }
            parcel.writeInt(model.isOnlyOutlet() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the content bitmask is 0.
        return 0;
    }

    @Override
    public ProductQueryModel getParcel() {
        return productQueryModel;
    }

    public static final Creator<ProductQueryModel$$Parcelable> CREATOR = new Creator<ProductQueryModel$$Parcelable>() {
        @Override
        public ProductQueryModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each recreated wrapper reads with a fresh identity collection, matching the fresh
            // one used in writeToParcel.
            return new ProductQueryModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductQueryModel$$Parcelable[] newArray(int size) {
            return new ProductQueryModel$$Parcelable[size];
        }
    };
    private ProductQueryModel productQueryModel;

    /**
     * Reads fields in the exact order write emits them; adding, removing or reordering a field on
     * one side only shifts every later value out of place.
     */
    public static ProductQueryModel read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        // A key that is already known means the writer sent a back-reference instead of field
        // data.
        if (identity.containsKey(key)) {
            // A reserved key belongs to an instance that is still being read; meeting it again
            // means construction looped, so reading stops with an exception.
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductQueryModel) identity.get(key);
        }
        // The key is reserved and the empty model registered before any field is read, so a nested
        // reference back to this model can be resolved.
        int reservedKey = identity.reserve();
        ProductQueryModel model = new ProductQueryModel();
        identity.put(reservedKey, model);
        int priceMaxFlag = parcel.readInt();
        // Any negative flag means null; the value int is read only when the flag is non-negative,
        // mirroring write.
        model.setPriceMax(priceMaxFlag < 0 ? null : Integer.valueOf(parcel.readInt()));
        int brandsSize = parcel.readInt();
        // A negative size gives a null list rather than an empty one, so null and empty stay
        // distinct after the round trip.
        ArrayList<Integer> brands = brandsSize < 0 ? null : new ArrayList<Integer>(brandsSize);
        if (brandsSize >= 0) {
            for (int i = 0; i < brandsSize; i++) {
                int valueFlag = parcel.readInt();
                brands.add(valueFlag < 0 ? null : Integer.valueOf(parcel.readInt()));
            }
        }
        model.setBrands(brands);
        int pageToLoadFlag = parcel.readInt();
        model.setPageToLoad(pageToLoadFlag < 0 ? null : Integer.valueOf(parcel.readInt()));
        model.setOnlyNew(parcel.readInt() == 1);
        model.setRegularPrice(parcel.readInt() == 1);
        int pageSizeFlag = parcel.readInt();
        // A stored null page size is set as null here, replacing the default of 60 that the
        // constructor assigned.
        model.setPageSize(pageSizeFlag < 0 ? null : Integer.valueOf(parcel.readInt()));
        model.setCategoryName(parcel.readString());
        int colorsSize = parcel.readInt();
        ArrayList<Integer> colors = colorsSize < 0 ? null : new ArrayList<Integer>(colorsSize);
        if (colorsSize >= 0) {
            for (int i = 0; i < colorsSize; i++) {
                int valueFlag = parcel.readInt();
                colors.add(valueFlag < 0 ? null : Integer.valueOf(parcel.readInt()));
            }
        }
        model.setColors(colors);
        int priceMinFlag = parcel.readInt();
        model.setPriceMin(priceMinFlag < 0 ? null : Integer.valueOf(parcel.readInt()));
        int pseudoCategoriesSize = parcel.readInt();
        ArrayList<Integer> pseudoCategories = pseudoCategoriesSize < 0 ? null : new ArrayList<Integer>(pseudoCategoriesSize);
        if (pseudoCategoriesSize >= 0) {
            for (int i = 0; i < pseudoCategoriesSize; i++) {
                int valueFlag = parcel.readInt();
                pseudoCategories.add(valueFlag < 0 ? null : Integer.valueOf(parcel.readInt()));
            }
        }
        model.setPseudoCategories(pseudoCategories);
        int featuresSize = parcel.readInt();
        ArrayList<Integer> features = featuresSize < 0 ? null : new ArrayList<Integer>(featuresSize);
        if (featuresSize >= 0) {
            for (int i = 0; i < featuresSize; i++) {
                int valueFlag = parcel.readInt();
                features.add(valueFlag < 0 ? null : Integer.valueOf(parcel.readInt()));
            }
        }
        model.setFeatures(features);
        model.setSale(parcel.readInt() == 1);
        // Read without a flag, matching the raw int write of pagesCount.
        model.setPagesCount(parcel.readInt());
        int sizesSize = parcel.readInt();
        ArrayList<Integer> sizes = sizesSize < 0 ? null : new ArrayList<Integer>(sizesSize);
        if (sizesSize >= 0) {
            for (int i = 0; i < sizesSize; i++) {
                int valueFlag = parcel.readInt();
                sizes.add(valueFlag < 0 ? null : Integer.valueOf(parcel.readInt()));
            }
        }
        model.setSizes(sizes);
        model.setSortType(parcel.readString());
        model.setSearchQuery(parcel.readString());
        model.setFromTile(parcel.readInt() == 1);
        int categoriesSize = parcel.readInt();
        ArrayList<Integer> categories = categoriesSize < 0 ? null : new ArrayList<Integer>(categoriesSize);
        if (categoriesSize >= 0) {
            for (int i = 0; i < categoriesSize; i++) {
                int valueFlag = parcel.readInt();
                categories.add(valueFlag < 0 ? null : Integer.valueOf(parcel.readInt()));
            }
        }
        model.setCategories(categories);
        model.setOnlyOutlet(parcel.readInt() == 1);
        // Registers the finished model under the key read from the parcel, so later
        // back-references to that key return this instance.
        identity.put(key, model);
        return model;
    }

}
