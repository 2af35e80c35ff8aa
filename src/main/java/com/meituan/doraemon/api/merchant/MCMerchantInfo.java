/*
 * Wraps one merchant's poi id, name and an extra JSON string so they can cross Android process or
 * component boundaries as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * three strings in the same order, and CREATOR ties that constructor to the framework's
 * unparcelling. Each of those methods first asks PatchProxy whether a patched body should run
 * instead.
 */
package com.meituan.doraemon.api.merchant;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MCMerchantInfo implements Parcelable {
    /**
     * Static hook that PatchProxy inspects in every guarded method; while it is null, the guarded
     * methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("0b7d813b4dad57582a813e83d124bf92");
    }

    /**
     * The three public fields may be read or set directly as well as through the accessors, and
     * any of them may be null.
     */
    public String poiId;
    public String merchantName;
    public String expandJSONStr;

    public MCMerchantInfo() {
        //do nothing
    }

    /**
     * get poiId
     *
     * @return poiId
     */
    public String getPoiId() {
        return poiId;
    }

    /**
     * set poiId
     *
     * @param poiId poiId
     */
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    /**
     * get merchantName
     *
     * @return merchant name
     */
    public String getMerchantName() {
        return merchantName;
    }

    /**
     * set merchant name
     *
     * @param merchantName merchant name
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * get ext params
     *
     * @return ext JSONStr
     */
    public String getExpandJSONStr() {
        return expandJSONStr;
    }

    /**
     * More information could be passed in via expandJSONStr.
     *
     * @param expandJSONStr expand JSON Str
     */
    public void setExpandJSONStr(String expandJSONStr) {
        this.expandJSONStr = expandJSONStr;
    }

    /**
     * Used by Android to rebuild instances from a Parcel; newArray only allocates an empty array
     * of the given size.
     */
    public static final Creator<MCMerchantInfo> CREATOR = new Creator<MCMerchantInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MCMerchantInfo createFromParcel(final Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Unless a patched body is reported, delegates to the Parcel constructor, so field
            // order is defined there.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2403378d71056c2d91b06b831038cec", 4611686018427387904L) ? (MCMerchantInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2403378d71056c2d91b06b831038cec") : new MCMerchantInfo(source);
        }

        @Override
        public MCMerchantInfo[] newArray(final int size) {
            return new MCMerchantInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        Object[] objArr = {dest, new Integer(flags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd9e695a18f8510c139b78edede69dac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd9e695a18f8510c139b78edede69dac");
            return;
        }
        // Order is poiId, merchantName, expandJSONStr; the Parcel constructor reads in this same
        // order, so reordering either side shifts every value into the wrong field. Null strings
        // are written and read back as null.
        dest.writeString(this.poiId);
        dest.writeString(this.merchantName);
        dest.writeString(this.expandJSONStr);
    }

    public MCMerchantInfo(final Parcel in) {
        Object[] objArr = {in};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "490bf6aef037fe012a522fa55a1566ac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "490bf6aef037fe012a522fa55a1566ac");
            return;
        }
        // Must mirror the write order in writeToParcel exactly.
        this.poiId = in.readString();
        this.merchantName = in.readString();
        this.expandJSONStr = in.readString();
    }
}
