/*
 * An empty serializable type with only a no-argument constructor and no fields, so an instance
 * carries no data of its own.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ShippingTimeXValue implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(223669825108982527L);
    }

    public ShippingTimeXValue() {
    }
}
