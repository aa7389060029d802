/*
 * Lets a UrlParams travel in an Android Parcel through the Parceler runtime: writeToParcel and
 * CREATOR delegate to the static write and read, which move the thirteen fields in one fixed
 * order. A per-operation IdentityCollection maps instances to int keys, so an instance already
 * written is sent as its key only.
 */
package pl.cysator.answer.dashboard.tiles.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UrlParams$$Parcelable implements Parcelable, ParcelWrapper<UrlParams> {

	private UrlParams urlParams$$0;
	public static final Parcelable.Creator<UrlParams$$Parcelable> CREATOR = new Parcelable.Creator<UrlParams$$Parcelable>() {
		@Override public UrlParams$$Parcelable createFromParcel(Parcel parcel) {
			// A fresh IdentityCollection per top-level read, matching the fresh one in
			// writeToParcel.
			return new UrlParams$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override public UrlParams$$Parcelable[] newArray(int size) {
			return new UrlParams$$Parcelable[size];
		}
	};

	public UrlParams$$Parcelable(UrlParams urlParams$$2) {
		urlParams$$0 = urlParams$$2;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		write(urlParams$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * Write order must match read() field by field. A null UrlParams is written as the identity key
	 * of null, so it reads back as null.
	 */
	public static void write(UrlParams urlParams$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
		int identity = identityCollection.getKey(urlParams$$1);
		// -1 means not yet written; any other key refers back to an earlier write, and only that
		// int goes out.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The key from put goes out before the fields; it is the int that read looks up first.
			parcel.writeInt(identityCollection.put(urlParams$$1));
			parcel.writeString(urlParams$$1.getPage());
			parcel.writeString(urlParams$$1.getPageSize());
			parcel.writeString(urlParams$$1.getOrder());
			writeStringList(urlParams$$1.getCategories(), parcel);
			writeStringList(urlParams$$1.getPseudoCategories(), parcel);
			writeStringList(urlParams$$1.getFeatures(), parcel);
			writeStringList(urlParams$$1.getSizes(), parcel);
			writeStringList(urlParams$$1.getColors(), parcel);
			parcel.writeString(urlParams$$1.getPriceMin());
			parcel.writeString(urlParams$$1.getPriceMax());
			// Sale uses a flag: -1 alone for null, or 1 followed by the value, e.g. sale 30 is
			// written as 1, 30.
			if (urlParams$$1.getSale() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(urlParams$$1.getSale());
			}
			writeStringList(urlParams$$1.getBrands(), parcel);
			parcel.writeString(urlParams$$1.getQuery());
		}
	}

	/**
	 * A list goes out as its size (-1 for null) followed by its strings.
	 */
	private static void writeStringList(List<String> list, Parcel parcel) {
		if (list == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(list.size());
			for (String string : list) {
				parcel.writeString(string);
			}
		}
	}

	private static List<String> readStringList(Parcel parcel) {
		int size = parcel.readInt();
		// Any negative size reads as null, matching the -1 from writeStringList; size 0 gives an
		// empty list, not null.
		if (size < 0) {
			return null;
		}
		List<String> list = new ArrayList<String>(size);
		for (int i = 0; i < size; i++) {
			list.add(parcel.readString());
		}
		return list;
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public UrlParams getParcel() {
		return urlParams$$0;
	}

	public static UrlParams read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		// A reserved key means that instance is still being built; otherwise the stored instance
		// is reused, so shared references stay shared.
		if (identityCollection.containsKey(identity)) {
			if (identityCollection.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (UrlParams) identityCollection.get(identity);
		} else {
			UrlParams urlParams$$0 = new UrlParams();
			// The half-built object is stored under a reserved key before its fields are read, so
			// a loop back to it can be detected.
			int key = identityCollection.reserve();
			identityCollection.put(key, urlParams$$0);
			urlParams$$0.setPage(parcel.readString());
			urlParams$$0.setPageSize(parcel.readString());
			urlParams$$0.setOrder(parcel.readString());
			urlParams$$0.setCategories(readStringList(parcel));
			urlParams$$0.setPseudoCategories(readStringList(parcel));
			urlParams$$0.setFeatures(readStringList(parcel));
			urlParams$$0.setSizes(readStringList(parcel));
			urlParams$$0.setColors(readStringList(parcel));
			urlParams$$0.setPriceMin(parcel.readString());
			urlParams$$0.setPriceMax(parcel.readString());
			// The first readInt is the flag; the second, read only when the flag is not negative,
			// is the value, so the order of the two calls matters.
			urlParams$$0.setSale(parcel.readInt() < 0 ? null : parcel.readInt());
			urlParams$$0.setBrands(readStringList(parcel));
			urlParams$$0.setQuery(parcel.readString());
			// Registers the finished object under the key read from the parcel, so later
			// references by that key resolve to it.
			identityCollection.put(identity, urlParams$$0);
			return urlParams$$0;
		}
	}
}
