/*
 * Carries one shop sign record: a rejection reason, an image URL, a review status and an id. Gson
 * reads it from JSON through the SerializedName keys, and Android components pass it as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same four values in the
 * same order: two strings, an int for the status, then a tagged Long. The status travels as its
 * enum ordinal, so the parcel form depends on the order of the ShopSignStatusEnum constants.
 */
package com.sankuai.meituan.retail.health.view;

import com.sankuai.wme.decoration.ShopSignStatusEnum;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailHealthShopSignListMode implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(103231923330964072L);
    }

    @SerializedName("rejectReason")
    public String rejectReason;

    @SerializedName("url")
    public String url;

    @SerializedName("status")
    public ShopSignStatusEnum status;

    @SerializedName("signId")
    public Long signId;

    @Override
    public String toString() {
        // The text starts with "Response{" rather than the class name, and signId is printed
        // without the quotes the other fields get.
        return
                "Response{" +
                        "rejectReason = '" + rejectReason + '\'' +
                        ",url = '" + url + '\'' +
                        ",status = '" + status + '\'' +
                        ",signId = " + signId +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rejectReason);
        dest.writeString(this.url);
        // Ordinal 0 is a real constant, so null is written as -1, which the Parcel constructor
        // maps back to null.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        // writeValue tags the value with its type, so a null signId comes back as null, which a
        // plain writeLong could not carry.
        dest.writeValue(this.signId);
    }

    /**
     * Leaves every field null, which is what a record with no keys set looks like.
     */
    public RetailHealthShopSignListMode() {
    }

    public RetailHealthShopSignListMode(Parcel in) {
        this.rejectReason = in.readString();
        this.url = in.readString();
        int tmpStatus = in.readInt();
        // Any value other than -1 indexes values() directly, so it must be a valid ordinal; for
        // example, 1 gives the second constant.
        this.status = tmpStatus == -1 ? null : ShopSignStatusEnum.values()[tmpStatus];
        // Read fifth to match writeToParcel, and the class loader lets readValue rebuild the
        // tagged Long.
        this.signId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<RetailHealthShopSignListMode> CREATOR = new Parcelable.Creator() {
        @Override
        public RetailHealthShopSignListMode createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect = RetailHealthShopSignListMode.changeQuickRedirect;
            // When PatchProxy.isSupport reports a patch, accessDispatch supplies the object;
            // otherwise the Parcel constructor builds it.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5e24eececbc34443558b8b192b9ebb04", 4611686018427387904L) ? (RetailHealthShopSignListMode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5e24eececbc34443558b8b192b9ebb04") : new RetailHealthShopSignListMode(source);
        }

        @Override
        public RetailHealthShopSignListMode[] newArray(int size) {
            return new RetailHealthShopSignListMode[size];
        }
    };
}
