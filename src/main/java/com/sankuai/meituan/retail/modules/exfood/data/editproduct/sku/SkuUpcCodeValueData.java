/*
 * Holds a SKU's UPC code as a string on top of BaseCharacterValueData, with a needCheck flag
 * beside it. Only the code string goes into the parcel, after the base fields. Because needCheck
 * is not written, an instance rebuilt from a parcel gets the field's initial value, true.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

public class SkuUpcCodeValueData extends BaseCharacterValueData<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8075592168635380722L);
    }

    public static final Parcelable.Creator<SkuUpcCodeValueData> CREATOR = new Parcelable.Creator<SkuUpcCodeValueData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        public SkuUpcCodeValueData createFromParcel(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "938d793a987b9d79dfd88297ee2c9b80", 4611686018427387904L)) {
                return (SkuUpcCodeValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "938d793a987b9d79dfd88297ee2c9b80");
            }
            return new SkuUpcCodeValueData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SkuUpcCodeValueData[] newArray(int i) {
            return new SkuUpcCodeValueData[i];
        }
    };

    /**
     * Callers read this flag through needCheck(). Nothing in this class reads it itself.
     */
    public boolean needCheck = true;

    public SkuUpcCodeValueData() {
        // Starts as an empty string instead of null.
        setValue("");
    }

    public SkuUpcCodeValueData(Parcel parcel) {
        super(parcel);
        this.value = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // writeString accepts null, and readString in the parcel constructor returns it as null.
        parcel.writeString(this.value);
    }

    public boolean needCheck() {
        return this.needCheck;
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }
}
