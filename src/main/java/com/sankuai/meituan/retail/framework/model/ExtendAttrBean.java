/*
 * Adds no fields of its own to DynamicAttrBean, so its parcel form is exactly the superclass's.
 * writeToParcel and the Parcel constructor only delegate, and CREATOR lets Android rebuild the
 * concrete subtype rather than the base class.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class ExtendAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1580683487829369592L);
    }

    public ExtendAttrBean() {
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
    }

    public ExtendAttrBean(final Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        // Reports 0 flags, so no special contents such as file descriptors are declared for this
        // bean.
        return 0;
    }

    public static final Parcelable.Creator<ExtendAttrBean> CREATOR = new Parcelable.Creator<ExtendAttrBean>() {
        @Override
        public ExtendAttrBean createFromParcel(final Parcel source) {
            // Defers to a PatchProxy patch when one is registered; otherwise reads the superclass
            // fields into a new instance.
            if (PatchProxy.isSupport(new Object[] {source}, this, changeQuickRedirect, false, "3a412ab67db5688420ec59f5986cc5d3", 4611686018427387904L)) {
                return (ExtendAttrBean) PatchProxy.accessDispatch(new Object[] {source}, this, changeQuickRedirect, false, "3a412ab67db5688420ec59f5986cc5d3");
            }
            return new ExtendAttrBean(source);
        }

        @Override
        public ExtendAttrBean[] newArray(final int size) {
            return new ExtendAttrBean[size];
        }
    };
}
