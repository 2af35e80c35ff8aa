/*
 * Carries a brand choice for the product create/edit screen as a Parcelable wrapper around one
 * BrandValue, layered on BaseCharacterValueData. Parcel reads and writes first hand off to the
 * base class and then handle the BrandValue, so both sides must keep that order. Each method first
 * asks PatchProxy whether a replacement is available; if so, the call is dispatched there and the
 * local body is skipped.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 品牌对象
 */
public class BrandValueData extends BaseCharacterValueData<BrandValue> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3461332562288432832L);
    }

    public BrandValueData() {
    }

    /**
     * super(in) must run first and consume the base fields, so the BrandValue is read from the
     * position after them; this mirrors writeToParcel.
     */
    public BrandValueData(Parcel in) {
        super(in);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "6d4c551a105d6e6a3b647a2446ca369d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "6d4c551a105d6e6a3b647a2446ca369d");
            return;
        }
        value = in.readParcelable(BrandValue.class.getClassLoader());
    }


    /**
     * Base fields go first and the BrandValue after them, the order the Parcel constructor reads;
     * value may be null here because the field is written directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "bf3ef7874cd15ca02291b9ae02486b2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "bf3ef7874cd15ca02291b9ae02486b2c");
            return;
        }
        super.writeToParcel(dest, flags);
        dest.writeParcelable(value, flags);
    }


    public static final Creator<BrandValueData> CREATOR = new Creator<BrandValueData>() {
        @Override
        public BrandValueData createFromParcel(Parcel in) {
            return !PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "aae96898ebcb6d158efe8fbbddc8a778", 4611686018427387904L) ? new BrandValueData(in) : (BrandValueData) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "aae96898ebcb6d158efe8fbbddc8a778");

        }

        @Override
        public BrandValueData[] newArray(int size) {
            return new BrandValueData[size];
        }
    };

    /**
     * Creates and stores an empty BrandValue when none is set, so callers never get null from the
     * local path and the created object is parcelled later.
     */
    @Override
    public BrandValue getValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2aaad87164dc86a0922f1713ed4ebb87", 4611686018427387904L)) {
            return (BrandValue) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2aaad87164dc86a0922f1713ed4ebb87");
        }
        if (value == null) {
            value = new BrandValue();
        }
        return value;
    }
}
