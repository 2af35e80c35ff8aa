/*
 * Holds one shop sign entry: its url, audit status, reject reason and audit id. Gson fills it from
 * JSON through the SerializedName keys, and it is passed in bundles as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order: rejectReason, url, status, auditId.
 */
package com.sankuai.wme.decoration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ShopSignListMode implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3294531223500586361L);
    }

    public String toString() {
        return "Response{"
                + "rejectReason = '" + rejectReason + '\''
                + ",url = '" + url + '\''
                + ",status = '" + status + '\''
                + ",auditId = '" + auditId + '\''
                + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rejectReason);
        dest.writeString(this.url);
        // Status is stored as its enum ordinal, with -1 for null. For example, the constant at
        // ordinal 2 is written as 2 and read back as values()[2], so reordering the enum constants
        // changes how parcels decode.
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeLong(this.auditId);
    }

    public ShopSignListMode() {
    }

    public ShopSignListMode(Parcel in) {
        this.rejectReason = in.readString();
        this.url = in.readString();
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : ShopSignStatusEnum.values()[tmpStatus];
        this.auditId = in.readLong();
    }

    /**
     * getParcelableArrayList in the fragment's onCreate uses this to rebuild each entry from the
     * arguments bundle.
     */
    public static final Parcelable.Creator<ShopSignListMode> CREATOR = new Parcelable.Creator<ShopSignListMode>() {
        @Override
        public ShopSignListMode createFromParcel(Parcel source) {
            return new ShopSignListMode(source);
        }

        @Override
        public ShopSignListMode[] newArray(int size) {
            return new ShopSignListMode[size];
        }
    };

    @SerializedName("rejectReason")
    public String rejectReason;

    @SerializedName("url")
    public String url;

    @SerializedName("status")
    public ShopSignStatusEnum status;

    /**
     * If the JSON has no auditId, this keeps the primitive default of 0.
     */
    @SerializedName("auditId")
    public long auditId;
}
