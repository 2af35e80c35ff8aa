/*
 * Carries an update flag (updateInfo) and three strings (buType, params, extraInfo) across Android
 * Parcels. writeToParcel and the Parcel constructor form a pair that must read and write the
 * fields in the same order. CREATOR is the entry point Android uses to rebuild instances from a
 * Parcel and to size arrays of them. extraInfo has no accessor, so code reaches it only through
 * the public field.
 */
package com.sankuai.android.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpdateItemConfig implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int updateInfo;
    public String buType;
    public String params;
    public String extraInfo;

    static {
        Paladin.record(6117630798614422474L);
    }

    public UpdateItemConfig() {
    }

    /**
     * Zero declares no special contents, such as file descriptors, in the flattened form.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The order is int, then buType, params and extraInfo; the Parcel constructor depends on
     * exactly this sequence.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(updateInfo);
        parcel.writeString(buType);
        parcel.writeString(params);
        parcel.writeString(extraInfo);
    }

    /**
     * Reads must mirror writeToParcel exactly. Swapping the first two readString calls, for
     * example, would put the written buType into params and params into buType.
     */
    public UpdateItemConfig(Parcel parcel) {
        this.updateInfo = parcel.readInt();
        this.buType = parcel.readString();
        this.params = parcel.readString();
        this.extraInfo = parcel.readString();
    }

    public void setBuType(String str) {
        this.buType = str;
    }

    public void setParams(String str) {
        this.params = str;
    }

    public String getBuType() {
        return this.buType;
    }

    public String getParams() {
        return this.params;
    }

    public int getUpdateInfo() {
        return this.updateInfo;
    }

    public void setUpdateInfo(int i) {
        this.updateInfo = i;
    }

    /**
     * Android requires this exact static field name to find the factory when it unparcels the
     * class.
     */
    public static final Creator<UpdateItemConfig> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Unless PatchProxy claims the call, this delegates to the Parcel constructor, which
        // consumes the fields in write order.
        public final UpdateItemConfig createFromParcel(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92ca161f52eb1bf6765ad92530ddbcba", 4611686018427387904L)
                    ? (UpdateItemConfig) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92ca161f52eb1bf6765ad92530ddbcba")
                    : new UpdateItemConfig(parcel);
        }

        // Builds an instance the same way as createFromParcel, with the identical redirect check
        // and key.
        private UpdateItemConfig parse(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92ca161f52eb1bf6765ad92530ddbcba", 4611686018427387904L)
                    ? (UpdateItemConfig) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92ca161f52eb1bf6765ad92530ddbcba")
                    : new UpdateItemConfig(parcel);
        }

        private UpdateItemConfig[] createArray(int i) {
            return new UpdateItemConfig[i];
        }

        // Returns a new array of length i whose slots are all null, for Parcel code to fill.
        public final UpdateItemConfig[] newArray(int i) {
            return createArray(i);
        }
    };
}
