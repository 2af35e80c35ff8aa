/*
 * Models one SPU attribute: a name plus a list of sub-attribute values. Instances can be cloned,
 * sent through Parcels, and compared by value. createEmptySpuVo gives a starting instance with a
 * non-null empty list. Equality and hashing cover the name and the whole list, and they depend on
 * the sub-attribute type's own equals and hashCode.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.WmProductSpuSubAttrVo;

import java.util.ArrayList;
import java.util.List;

public class RetailWmProductSpuAttrVo implements Cloneable, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2500854560655767968L);
    }

    /**
     * 属性名称
     */
    public String name;

    /**
     * 属性值列表
     */
    public List<WmProductSpuSubAttrVo> wmProductSpuSubAttrVos;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same list object as the original, so adding or
        // removing a sub-attribute through either one changes both.
        return super.clone();
    }

    /**
     * The redirect check runs first. Without a redirect, this returns an instance whose name is
     * null and whose list is a new empty ArrayList, so callers can add to it without a null check.
     */
    public static RetailWmProductSpuAttrVo createEmptySpuVo() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "9292b784cbaf6d6e821ba52c4c1dfabe", 4611686018427387904L)) {
            return (RetailWmProductSpuAttrVo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "9292b784cbaf6d6e821ba52c4c1dfabe");
        }
        RetailWmProductSpuAttrVo defaultSku = new RetailWmProductSpuAttrVo();
        defaultSku.wmProductSpuSubAttrVos = new ArrayList<>();
        return defaultSku;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Each element is written through its own writeToParcel. A null list is written as -1 and
        // is read back as null.
        dest.writeTypedList(this.wmProductSpuSubAttrVos);
    }

    public RetailWmProductSpuAttrVo() {
    }

    public RetailWmProductSpuAttrVo(Parcel in) {
        this.name = in.readString();
        // Reads with WmProductSpuSubAttrVo.CREATOR, which must match what that type's
        // writeToParcel wrote. A non-null list comes back as a new ArrayList.
        this.wmProductSpuSubAttrVos = in.createTypedArrayList(WmProductSpuSubAttrVo.CREATOR);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RetailWmProductSpuAttrVo that = (RetailWmProductSpuAttrVo) o;
        String str = this.name;
        if (str != null) {
            if (!str.equals(that.name)) {
                return false;
            }
        } else if (that.name != null) {
            return false;
        }
        // List.equals compares the elements in order using each element's equals, so the same
        // values in a different order are not equal.
        List<WmProductSpuSubAttrVo> list = this.wmProductSpuSubAttrVos;
        if (list != null) {
            return list.equals(that.wmProductSpuSubAttrVos);
        }
        if (that.wmProductSpuSubAttrVos != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int result = 0;
        // The result is 31 times the name hash plus the list hash, with 0 for either part when it
        // is null. For an empty instance from createEmptySpuVo, the empty list hashes to 1, so the
        // result is 31*0+1 = 1.
        int result2 = 31 * (str != null ? str.hashCode() : 0);
        List<WmProductSpuSubAttrVo> list = this.wmProductSpuSubAttrVos;
        if (list != null) {
            result = list.hashCode();
        }
        return result2 + result;
    }

    public static final Parcelable.Creator<RetailWmProductSpuAttrVo> CREATOR = new Parcelable.Creator<RetailWmProductSpuAttrVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        public RetailWmProductSpuAttrVo createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Uses PatchProxy.accessDispatch when isSupport reports a redirect; otherwise it reads
            // a new instance from the parcel.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8047ebc2b3d32a0468ac87085eb6e2ce", 4611686018427387904L) ? (RetailWmProductSpuAttrVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8047ebc2b3d32a0468ac87085eb6e2ce") : new RetailWmProductSpuAttrVo(source);
        }

        @Override // android.os.Parcelable.Creator
        public RetailWmProductSpuAttrVo[] newArray(int size) {
            return new RetailWmProductSpuAttrVo[size];
        }
    };
}
