/*
 * Holds one shop sign entry (id, status, rejection reason and url) that Gson fills by the
 * serialized names and that can travel through a Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order: rejectReason, url, status ordinal, then signId.
 */
package com.sankuai.meituan.retail.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailShopSignListMode implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<RetailShopSignListMode> CREATOR;
    @SerializedName("rejectReason")
    public String rejectReason;
    @SerializedName("signId")
    public Long signId;
    @SerializedName("status")
    public RetailShopSignStatusEnum status;
    @SerializedName("url")
    public String url;

    @Override
    public String toString() {
        return "Response{rejectReason = '" + this.rejectReason + "',url = '" + this.url + "',status = '" + this.status + "',signId = " + this.signId + "}";
    }

    static {
        Paladin.record(3946186625263439047L);
        // CREATOR rebuilds instances through the Parcel constructor unless PatchProxy supplies a
        // replacement result.
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "638d00991c1bd3e2b19439cbad19c5bc", 4611686018427387904L)) {
                    return (RetailShopSignListMode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "638d00991c1bd3e2b19439cbad19c5bc");
                }
                return new RetailShopSignListMode(parcel);
            }

            @Override
            public final Object[] newArray(int i) {
                return new RetailShopSignListMode[i];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written in the exact order the Parcel constructor reads them back; changing one side
        // alone misaligns every later field.
        parcel.writeString(this.rejectReason);
        parcel.writeString(this.url);
        // A null status is written as -1 and read back as null; any other status is stored as its
        // enum ordinal.
        parcel.writeInt(this.status == null ? -1 : this.status.ordinal());
        // writeValue records the value's type along with it, so a null signId survives the round
        // trip as null.
        parcel.writeValue(this.signId);
    }

    public RetailShopSignListMode() {
    }

    public RetailShopSignListMode(Parcel parcel) {
        this.rejectReason = parcel.readString();
        this.url = parcel.readString();
        int statusOrdinal = parcel.readInt();
        // The ordinal indexes values(), so reordering the enum constants changes which status an
        // ordinal maps to, and an ordinal outside the array throws ArrayIndexOutOfBoundsException.
        this.status = statusOrdinal == -1 ? null : RetailShopSignStatusEnum.values()[statusOrdinal];
        this.signId = (Long) parcel.readValue(Long.class.getClassLoader());
    }
}
