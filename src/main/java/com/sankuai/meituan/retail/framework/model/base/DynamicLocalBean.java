/*
 * Adds no fields or behaviour to DynamicAttrBean; its Parcel constructor just reads the parent's
 * four values in the parent's order.
 */
package com.sankuai.meituan.retail.framework.model.base;

import android.os.Parcel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DynamicLocalBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2505603095657829208L);
    }

    public DynamicLocalBean() {
    }

    public DynamicLocalBean(Parcel in) {
        super(in);
    }
}
