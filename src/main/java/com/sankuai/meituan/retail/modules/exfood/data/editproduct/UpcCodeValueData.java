/*
 * Holds a UPC code string as a field value together with a tip text and its link, and round-trips
 * all three through a Parcel after the base-class fields. isShowSpTips decides whether the tip
 * applies, and getSpUseTips and getSpUseTipsUrl hand out the raw text and link. getValue turns a
 * missing code into an empty string without changing the stored field.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;

public class UpcCodeValueData extends BaseCharacterValueData<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rebuilds instances through the Parcel constructor. Each create path first lets PatchProxy
     * return a patched result.
     */
    public static final Parcelable.Creator<UpcCodeValueData> CREATOR;
    public String spUseAffirmDesc;
    public String spUseAffirmUrl;

    static {
        Paladin.record(8686054487791232451L);
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private UpcCodeValueData fromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0670fe122b7a3d74a24a7d53e989269f", 4611686018427387904L)) {
                    return (UpcCodeValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0670fe122b7a3d74a24a7d53e989269f");
                }
                return new UpcCodeValueData(parcel);
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0670fe122b7a3d74a24a7d53e989269f", 4611686018427387904L)) {
                    return (UpcCodeValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0670fe122b7a3d74a24a7d53e989269f");
                }
                return new UpcCodeValueData(parcel);
            }

            private UpcCodeValueData[] createArray(int i) {
                return new UpcCodeValueData[i];
            }

            @Override
            public Object[] newArray(int i) {
                return new UpcCodeValueData[i];
            }
        };
    }

    public UpcCodeValueData() {
    }

    /**
     * Reads value, spUseAffirmDesc and spUseAffirmUrl after super(parcel), the same order
     * writeToParcel uses. No patch check runs here.
     */
    public UpcCodeValueData(Parcel parcel) {
        super(parcel);
        this.value = parcel.readString();
        this.spUseAffirmDesc = parcel.readString();
        this.spUseAffirmUrl = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The base fields must come before the three strings so the constructor reads each one
        // back in place.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.value);
        parcel.writeString(this.spUseAffirmDesc);
        parcel.writeString(this.spUseAffirmUrl);
    }

    public boolean isShowSpTips() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean z = false;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6453babfc391fd9dca7e58a403b1469", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6453babfc391fd9dca7e58a403b1469")).booleanValue();
        }
        // Returns true only when TextStyleUtils.isEmptyOrNull is false for both strings. A
        // description with a null URL, or a URL with no description, yields false.
        if (!TextStyleUtils.isEmptyOrNull(this.spUseAffirmDesc) && !TextStyleUtils.isEmptyOrNull(this.spUseAffirmUrl)) {
            z = true;
        }
        return z;
    }

    /**
     * Returns the raw field, which may be null; isShowSpTips is the method that checks it together
     * with the URL.
     */
    public String getSpUseTips() {
        return this.spUseAffirmDesc;
    }

    public String getSpUseTipsUrl() {
        return this.spUseAffirmUrl;
    }

    @Override
    public String getValue() {
        // A null code reads as "", but value stays null, so it is still written to the Parcel as a
        // null string.
        if (this.value == null) {
            return "";
        }
        return this.value;
    }
}
