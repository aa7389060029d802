/*
 * Writes a Tile into an Android Parcel and rebuilds it from one, as the Parcelable wrapper that
 * Parceler uses for Tile. writeToParcel and the CREATOR both delegate to the static write and read
 * methods, and each starts a fresh IdentityCollection. Nested wrappers such as
 * UrlParams$$Parcelable share that collection, so an object referenced twice is written only once.
 * read must consume the fields in exactly the order that write emits them.
 */
package pl.cysator.answer.dashboard.tiles.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import pl.cysator.answer.dashboard.products.model.entities.ImageModel;

public class Tile$$Parcelable implements Parcelable, ParcelWrapper<Tile> {

	private Tile tile$$0;
	public static final Parcelable.Creator<Tile$$Parcelable> CREATOR = new Parcelable.Creator<Tile$$Parcelable>() {
		@Override public Tile$$Parcelable createFromParcel(Parcel parcel) {
			return new Tile$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override public Tile$$Parcelable[] newArray(int size) {
			return new Tile$$Parcelable[size];
		}
	};

	public Tile$$Parcelable(Tile tile$$2) {
		tile$$0 = tile$$2;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		write(tile$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(Tile tile$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
		// An object already in the collection is written as its key alone. Otherwise a new key is
		// written, followed by every field, so the reader can tell the two cases apart by whether
		// it already knows the key.
		int identity = identityCollection.getKey(tile$$1);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityCollection.put(tile$$1));
			parcel.writeSerializable(tile$$1.getDiscountEndDate());
			// Booleans are written as 1 or 0 and read back as "equals 1".
			parcel.writeInt(tile$$1.isFiltersFetchedFromTile() ? 1 : 0);
			parcel.writeInt(tile$$1.getDiscountCodeEnabled() ? 1 : 0);
			UrlParams$$Parcelable.write(tile$$1.getUrlParams(), parcel, flags, identityCollection);
			SquarePosition square$Position$$0 = tile$$1.getDiscountDatePosition();
			// Enums are stored by constant name, or as null. Renaming a SquarePosition constant
			// makes Enum.valueOf fail when reading parcel contents written under the old name.
			parcel.writeString(square$Position$$0 == null ? null : square$Position$$0.name());
			parcel.writeInt(tile$$1.getDiscountDateEnabled() ? 1 : 0);
			parcel.writeString(tile$$1.getUrl());
			parcel.writeParcelable(tile$$1.getImageModel(), flags);
			parcel.writeString(tile$$1.getListTitle());
			parcel.writeString(tile$$1.getDiscountCode());
			parcel.writeString(tile$$1.getId());
			SquarePosition square$Position$$1 = tile$$1.getDiscountCodePosition();
			parcel.writeString(square$Position$$1 != null ? square$Position$$1.name() : null);
			parcel.writeSerializable(tile$$1.getDiscountStartDate());
		}
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public Tile getParcel() {
		return tile$$0;
	}

	public static Tile read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		// A key seen before returns the instance already built for it. If that key is still only
		// reserved, the object refers back to itself while it is being built, so reading stops
		// with ParcelerRuntimeException.
		if (identityCollection.containsKey(identity)) {
			if (identityCollection.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Tile) identityCollection.get(identity);
		} else {
			Tile tile$$0 = new Tile();
			// The new Tile is registered under a reserved key before its fields are read, so
			// nested reads that share this collection can find it. After all fields are read, it
			// is also stored under the key taken from the parcel.
			int key = identityCollection.reserve();
			identityCollection.put(key, tile$$0);
			tile$$0.setDiscountEndDate((DateTime) parcel.readSerializable());
			tile$$0.setFiltersFetchedFromTile(parcel.readInt() == 1);
			tile$$0.setDiscountCodeEnabled(parcel.readInt() == 1);
			tile$$0.setUrlParams(UrlParams$$Parcelable.read(parcel, identityCollection));
			String string = parcel.readString();
			tile$$0.setDiscountDatePosition(string == null ? null : (SquarePosition) Enum.valueOf(SquarePosition.class, string));
			tile$$0.setDiscountDateEnabled(parcel.readInt() == 1);
			tile$$0.setUrl(parcel.readString());
			// The class loader lets readParcelable find the ImageModel class.
			tile$$0.setImageModel((ImageModel) parcel.readParcelable(Tile$$Parcelable.class.getClassLoader()));
			tile$$0.setListTitle(parcel.readString());
			tile$$0.setDiscountCode(parcel.readString());
			tile$$0.setId(parcel.readString());
			String string$$0 = parcel.readString();
			tile$$0.setDiscountCodePosition(string$$0 != null ? (SquarePosition) Enum.valueOf(SquarePosition.class, string$$0) : null);
			tile$$0.setDiscountStartDate((DateTime) parcel.readSerializable());
			identityCollection.put(identity, tile$$0);
			return tile$$0;
		}
	}
}
