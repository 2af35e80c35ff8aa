/*
 * Carries one picked location between Android components through a Parcel: region names and codes,
 * an address, display strings, a flag and a coordinate pair. writeToParcel and PickGeoData(Parcel)
 * must handle the twelve fields in the same order, and CREATOR is what Android calls to rebuild an
 * instance. writeToParcel, both constructors and createFromParcel first let PatchProxy dispatch to
 * a registered replacement, and they skip their own body when one exists.
 */
package com.sankuai.wme.iknb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PickGeoData implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String province;
    public String city;
    public String district;
    public String address;
    public String cityCode;
    public String districtCode;
    /**
     * Sent as a single byte, 1 for true and 0 for false.
     */
    public boolean enableGeoCheck;
    public String title;
    public String handlerId;
    public String subTitle;
    /**
     * Kept as long and passed through writeLong and readLong unchanged; this class does no scaling
     * or conversion.
     */
    public long latitude;
    public long longitude;

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                "c17e544c806bd1c45bbdc771598c91cd", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                    "c17e544c806bd1c45bbdc771598c91cd", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // writeString and readString keep null strings as null, so any of these text fields may be
        // unset. The order here must match the constructor that reads the parcel.
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.cityCode);
        dest.writeString(this.districtCode);
        dest.writeByte(this.enableGeoCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.handlerId);
        dest.writeString(this.subTitle);
        dest.writeLong(this.latitude);
        dest.writeLong(this.longitude);
    }

    /**
     * Leaves all fields at their defaults (null strings, false, zero) for the caller to fill.
     */
    public PickGeoData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3942440e26627fac226411725c1f5e7c",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3942440e26627fac226411725c1f5e7c", new Class[0], Void.TYPE);
        }
    }

    public PickGeoData(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false,
                "290fdc7d7a5957e65526a1be6d6691ce", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false,
                    "290fdc7d7a5957e65526a1be6d6691ce", new Class[]{Parcel.class}, Void.TYPE);
            // Returning here skips all the reads below, so any setup of this object is left to the
            // dispatched code.
            return;
        }
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.cityCode = in.readString();
        this.districtCode = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for enableGeoCheck.
        this.enableGeoCheck = in.readByte() != 0;
        this.title = in.readString();
        this.handlerId = in.readString();
        this.subTitle = in.readString();
        this.latitude = in.readLong();
        this.longitude = in.readLong();
    }

    public static final Creator<PickGeoData> CREATOR = new Creator<PickGeoData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PickGeoData createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false,
                    "f4ff80f3c97f5826bec944602da91b27", 4611686018427387904L, new Class[]{Parcel.class}, PickGeoData.class)) {
                return (PickGeoData)PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false,
                        "f4ff80f3c97f5826bec944602da91b27", new Class[]{Parcel.class}, PickGeoData.class);
            }
            // Android calls this with a parcel positioned at data written by writeToParcel.
            return new PickGeoData(source);
        }

        @Override
        public PickGeoData[] newArray(int size) {
            // The returned slots are all null until filled.
            return new PickGeoData[size];
        }
    };
}
