/*
 * Named attribute group holding a name and a list of WmProductSpuSubAttrVo values. It can be
 * cloned and sent through a Parcel. createEmptySpuVo returns an object whose list is non-null and
 * empty, while the no-arg constructor leaves the list null, so code using the plain constructor
 * must check for null. Parceling writes the name and then the typed list, and the Parcel
 * constructor reads them in the same order, using the element type's CREATOR. equals and hashCode
 * are both built from the name and the list.
 */
package com.sankuai.meituan.retail.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.WmProductSpuSubAttrVo;

import java.util.ArrayList;
import java.util.List;

public class RetailWmProductSpuAttrVo implements Cloneable, Parcelable  {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3648140063049909117L);
    }

    /**
     * Object.clone gives a shallow copy: the clone shares the same list instance, so adding or
     * removing items through either object changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static RetailWmProductSpuAttrVo createEmptySpuVo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports this static call, its dispatched result is returned instead of
        // a fresh empty object.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3808dda1b04275b0fc9f78ff845b6f92", 4611686018427387904L)) {
            return (RetailWmProductSpuAttrVo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3808dda1b04275b0fc9f78ff845b6f92");
        }
        RetailWmProductSpuAttrVo retailWmProductSpuAttrVo = new RetailWmProductSpuAttrVo();
        // A raw ArrayList stands in for List<WmProductSpuSubAttrVo>, so callers can add items
        // right away without a null check.
        retailWmProductSpuAttrVo.wmProductSpuSubAttrVos = new ArrayList();
        return retailWmProductSpuAttrVo;
    }

    //标签名
    public String name;
    //标签值
    public List<WmProductSpuSubAttrVo> wmProductSpuSubAttrVos;

    public RetailWmProductSpuAttrVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedList writes a marker for a null list, and createTypedArrayList then returns
        // null, so a null list comes back as null rather than empty.
        dest.writeTypedList(this.wmProductSpuSubAttrVos);
    }

    public RetailWmProductSpuAttrVo(Parcel in) {
        this.name = in.readString();
        // The element CREATOR must read each item the same way WmProductSpuSubAttrVo writes it, or
        // the list decodes wrongly.
        this.wmProductSpuSubAttrVos = in.createTypedArrayList(WmProductSpuSubAttrVo.CREATOR);
    }

    public static final Parcelable.Creator<RetailWmProductSpuAttrVo> CREATOR = new Parcelable.Creator<RetailWmProductSpuAttrVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailWmProductSpuAttrVo createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // If PatchProxy supports this call, the dispatched object is returned instead of one
            // built from the parcel.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac66e3216528219d680556b338b65acd", 4611686018427387904L) ? (RetailWmProductSpuAttrVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac66e3216528219d680556b338b65acd") : new RetailWmProductSpuAttrVo(source);
        }

        @Override
        public RetailWmProductSpuAttrVo[] newArray(int size) {
            return new RetailWmProductSpuAttrVo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RetailWmProductSpuAttrVo that = (RetailWmProductSpuAttrVo) o;

        // Null-safe name comparison: two null names match, while a null and a non-null name do
        // not.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // List.equals compares the lists item by item in order, so the same values in a different
        // order make the objects unequal.
        return wmProductSpuSubAttrVos != null ? wmProductSpuSubAttrVos.equals(that.wmProductSpuSubAttrVos) : that.wmProductSpuSubAttrVos == null;
    }

    @Override
    public int hashCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports this call, its Integer result is unboxed and returned in place
        // of the hash computed below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4ed58f123acffc77fca6a9bb072dc43", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4ed58f123acffc77fca6a9bb072dc43")).intValue();
        }

        // Uses the same fields as equals, so equal objects get equal hashes. With a null name and
        // a null list the result is 0; with name "a" and a null list it is 31 * "a".hashCode().
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (wmProductSpuSubAttrVos != null ? wmProductSpuSubAttrVos.hashCode() : 0);
        return result;
    }
}
