/*
 * Parcelable model that adds no fields of its own to DynamicAttrBean. Its Creator rebuilds it
 * through the parcel constructor, which hands the whole stream to the base class, and writing
 * falls to the inherited writeToParcel, so the base class alone fixes the parcel layout.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class SplitAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1879919239277798916L);
    }

    public static final Parcelable.Creator<SplitAttrBean> CREATOR = new Parcelable.Creator<SplitAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Returns the PatchProxy dispatch result when isSupport reports a replacement for this
        // method; otherwise it builds the bean from the parcel.
        @Override
        public final SplitAttrBean createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61a1ad1c9629f1120e456926370d09d2", 4611686018427387904L)) {
                return (SplitAttrBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61a1ad1c9629f1120e456926370d09d2");
            }
            return new SplitAttrBean(source);
        }

        @Override
        public final SplitAttrBean[] newArray(int size) {
            return new SplitAttrBean[size];
        }
    };

    public SplitAttrBean() {
        // 切分属性
    }

    /**
     * Reads nothing itself; the base constructor consumes every value that the inherited
     * writeToParcel wrote.
     */
    public SplitAttrBean(Parcel source) {
        super(source);
    }
}
