/*
 * Parcelable holder for a picked geographic location with its address parts, display texts, tokens
 * and long coordinates. It has no logic beyond copying its fields to and from a Parcel in one
 * fixed order.
 */
package com.sankuai.wme.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PickGeoData implements Parcelable {
    public String province;
    public String city;
    public String district;
    public String address;
    public String cityCode;
    public String districtCode;
    public boolean enableGeoCheck;
    public String title;
    public String handlerId;
    public String subTitle;
    public String sceneToken;
    /**
     * The coordinates are longs, unlike the int points in AreaData, and this class applies no
     * scaling to them.
     */
    public long latitude;
    public long longitude;

    static {
        Paladin.record(-6290427211711784865L);
    }

    public static final Creator<PickGeoData> CREATOR = new Creator<PickGeoData>() {

        private PickGeoData parseParcel(Parcel in) {
            return new PickGeoData(in);
        }

        private PickGeoData[] allocateArray(int size) {
            return new PickGeoData[size];
        }

        @Override
        public PickGeoData createFromParcel(Parcel source) {
            // When a PatchProxy redirect is installed, its result replaces the parcel constructor.
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "64af3bba4472bfded0193242129cadd3", 4611686018427387904L)) {
                return (PickGeoData) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "64af3bba4472bfded0193242129cadd3");
            }
            return parseParcel(source);
        }

        @Override
        public PickGeoData[] newArray(int size) {
            return allocateArray(size);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // String fields may be null: writeString accepts null and readString returns it as null.
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.cityCode);
        dest.writeString(this.districtCode);
        // The flag travels as one byte, and the constructor treats any nonzero byte as true.
        dest.writeByte(this.enableGeoCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.handlerId);
        dest.writeString(this.subTitle);
        dest.writeString(this.sceneToken);
        dest.writeLong(this.latitude);
        dest.writeLong(this.longitude);
    }

    public PickGeoData() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, from province through longitude; any
     * mismatch shifts every later field.
     */
    public PickGeoData(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.cityCode = in.readString();
        this.districtCode = in.readString();
        this.enableGeoCheck = in.readByte() != 0;
        this.title = in.readString();
        this.handlerId = in.readString();
        this.subTitle = in.readString();
        this.sceneToken = in.readString();
        this.latitude = in.readLong();
        this.longitude = in.readLong();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
