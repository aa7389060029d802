/*
 * Converts a SelectedFilterModel to and from an Android Parcel using Parceler's wrapper and
 * identity tracking. write() emits an identity key first; an object already seen in the same
 * IdentityCollection is written as that key alone, otherwise its fields follow in a fixed order
 * that read() consumes in the same order. read() reserves a key before filling a new instance, so
 * data that refers back to an object still being built raises ParcelerRuntimeException.
 * writeToParcel and CREATOR each start with a fresh IdentityCollection, so repeated references are
 * only tracked within one parcel operation.
 */
package pl.cysator.answer.dashboard.products.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import pl.cysator.answer.dashboard.tiles.model.Tile$$Parcelable;

public class SelectedFilterModel$$Parcelable
    implements Parcelable, ParcelWrapper<SelectedFilterModel>
{

  /**
   * The wrapped model, returned unchanged by getParcel().
   */
  private SelectedFilterModel selectedFilterModel$$0;

  public SelectedFilterModel$$Parcelable(SelectedFilterModel selectedFilterModel$$2) {
    selectedFilterModel$$0 = selectedFilterModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(selectedFilterModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Field order here (identity, category ids, tile, name, brand, flag) must match read() exactly;
   * the same identity map is passed to Tile$$Parcelable so identities stay consistent across
   * nested objects.
   */
  public static void write(SelectedFilterModel selectedFilterModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(selectedFilterModel$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(selectedFilterModel$$1));
      // A null list is written as length -1 so read() can restore null rather than an empty list;
      // each element gets a presence marker first, e.g. [5, null] is written as 2, 1, 5, -1.
      if (selectedFilterModel$$1 .getCategoriesIds() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(selectedFilterModel$$1 .getCategoriesIds().size());
        for (Integer integer : selectedFilterModel$$1 .getCategoriesIds()) {
          if (integer == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(integer);
          }
        }
      }
      Tile$$Parcelable.write(selectedFilterModel$$1 .getTile(), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeString(selectedFilterModel$$1 .getCategoryName());
      parcel$$1 .writeInt(selectedFilterModel$$1 .getBrand());
      // The boolean is written as an int, 1 for true and 0 for false; read() treats only 1 as
      // true.
      parcel$$1 .writeInt(selectedFilterModel$$1 .isProductsLoadedFromTile() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SelectedFilterModel getParcel() {
    return selectedFilterModel$$0;
  }

  @SuppressWarnings("unchecked")
  public static SelectedFilterModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    SelectedFilterModel selectedFilterModel$$3;
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key means that object is still being filled in, so resolving it here would
      // return an incomplete instance.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SelectedFilterModel) identityMap$$1 .get(identity$$1);
    }
    // Reserving the key before reading any fields is what lets a nested read detect a reference
    // back to this object.
    int key$$0 = identityMap$$1.reserve();
    selectedFilterModel$$3 = new SelectedFilterModel();
    identityMap$$1 .put(key$$0, selectedFilterModel$$3);
    int int$$3 = parcel$$3 .readInt();
    List<Integer> list$$0 = null;
    if (int$$3 >= 0) {
      list$$0 = new ArrayList<Integer>(int$$3);
      for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
        // Reads the presence marker and then reads the value only when the marker is non-negative,
        // mirroring the 1/-1 markers in write().
        list$$0 .add((parcel$$3 .readInt() < 0) ? null : parcel$$3 .readInt());
      }
    }
    selectedFilterModel$$3 .setCategoriesIds((List<Integer>) list$$0);
    selectedFilterModel$$3 .setTile(Tile$$Parcelable.read(parcel$$3, identityMap$$1));
    selectedFilterModel$$3 .setCategoryName(parcel$$3 .readString());
    selectedFilterModel$$3 .setBrand(parcel$$3 .readInt());
    selectedFilterModel$$3 .setProductsLoadedFromTile((parcel$$3 .readInt() == 1));
    // Registers the finished object under the identity read from the stream, so later references
    // to that identity return this same instance.
    identityMap$$1 .put(identity$$1, selectedFilterModel$$3);
    return selectedFilterModel$$3;
  }

  public static final Parcelable.Creator<SelectedFilterModel$$Parcelable> CREATOR = new Parcelable.Creator<SelectedFilterModel$$Parcelable>() {


    @Override
    public SelectedFilterModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level read gets its own identity map, so identities from other parcels cannot
      // collide.
      return new SelectedFilterModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public SelectedFilterModel$$Parcelable[] newArray(int size) {
      return new SelectedFilterModel$$Parcelable[size];
    }

  }
  ;
}
