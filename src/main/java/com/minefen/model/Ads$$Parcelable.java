package com.minefen.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Ads$$Parcelable implements Parcelable, ParcelWrapper<Ads> {

  private Ads ads$$0;

  public static final Parcelable.Creator<Ads$$Parcelable> CREATOR = new Creator<Ads$$Parcelable>() {
    @Override
    public Ads$$Parcelable createFromParcel(Parcel parcel) {
      return new Ads$$Parcelable(Ads$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Ads$$Parcelable[] newArray(int size) {
      return new Ads$$Parcelable[size];
    }
  };

  public Ads$$Parcelable(Ads ads$$2) {
    ads$$0 = ads$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(ads$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Ads ads$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int key = identityMap.getKey(ads$$1);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityMap.put(ads$$1));
      parcel.writeString(ads$$1.jalaliDate);
      parcel.writeString(ads$$1.featuredImage);
      parcel.writeLong(ads$$1.price);
      parcel.writeString(ads$$1.adStatus);
      parcel.writeString(ads$$1._id);
      parcel.writeString(ads$$1.title);
    }
  }

  @Override
  public Ads getParcel() {
    return ads$$0;
  }

  public static Ads read(Parcel parcel, IdentityCollection identityMap) {
    int key = parcel.readInt();
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Ads) identityMap.get(key);
    }
    Ads ads$$0 = new Ads();
    int key$$0 = identityMap.reserve();
    identityMap.put(key$$0, ads$$0);
    ads$$0.jalaliDate = parcel.readString();
    ads$$0.featuredImage = parcel.readString();
    ads$$0.price = parcel.readLong();
    ads$$0.adStatus = parcel.readString();
    ads$$0._id = parcel.readString();
    ads$$0.title = parcel.readString();
    identityMap.put(key, ads$$0);
    return ads$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
