/*
 * Wraps a list of SkuAttrValue entries as the value of a BaseCharacterValueData and moves it
 * through Android Parcels. After the base class's fields, the list is written with writeTypedList
 * and read back with createTypedArrayList using SkuAttrValue.CREATOR, so each entry goes through
 * SkuAttrValue's own parcel code. getValue replaces a null list with a new empty one, so callers
 * can add entries without a null check. The no-argument constructor leaves the value unset until
 * that happens.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

import java.util.ArrayList;

public class SkuAttrValueData extends BaseCharacterValueData<ArrayList<SkuAttrValue>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7610602207241435959L);
    }

    public static final Parcelable.Creator<SkuAttrValueData> CREATOR =
            new Parcelable.Creator<SkuAttrValueData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SkuAttrValueData createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a78f7dcfff8ec3239e1ad35cd6bbe62c", 4611686018427387904L) ? (SkuAttrValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a78f7dcfff8ec3239e1ad35cd6bbe62c") : new SkuAttrValueData(in);
        }

        @Override
        public SkuAttrValueData[] newArray(int size) {
            return new SkuAttrValueData[size];
        }
    };

    public SkuAttrValueData() {
    }

    public SkuAttrValueData(Parcel in) {
        super(in);
        Object[] objArr = {in};
        ChangeQuickRedirect changeQuickRedirect = SkuAttrValueData.changeQuickRedirect;
        // super(in) has already consumed the base fields before this check. If a patch takes over,
        // reading the list is left to the patch.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "830587d32a1c564ad9b67f525c898dbf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "830587d32a1c564ad9b67f525c898dbf");
            return;
        }
        // A null list written by writeTypedList comes back here as null, and getValue later turns
        // it into an empty list.
        this.value = in.createTypedArrayList(SkuAttrValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] objArr = {dest, new Integer(flags)};
        ChangeQuickRedirect changeQuickRedirect = SkuAttrValueData.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ed77e06ef2f41eebf4c263b31727f4d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ed77e06ef2f41eebf4c263b31727f4d4");
            return;
        }
        // Base fields go first, matching the parcel constructor, which calls super(in) before
        // reading the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.value);
    }

    @Override
    public ArrayList<SkuAttrValue> getValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SkuAttrValueData.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e0be91bf24e80296b3565f4370cd812", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e0be91bf24e80296b3565f4370cd812");
        }
        if (this.value == null) {
            // The new list is stored in the field, so later calls return the same instance and
            // changes made to it stay in this object.
            this.value = new ArrayList<>();
        }
        return this.value;
    }
}
