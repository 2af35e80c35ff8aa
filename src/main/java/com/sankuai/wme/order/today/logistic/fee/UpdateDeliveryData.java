/*
 * Holds the selection parsed from the broadcast's "data" extra; type decides whether id (activity)
 * or couponViewId (coupon) applies.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class UpdateDeliveryData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int couponSource;
    public String couponViewId;
    public long id;
    public String name;
    public String type;

    static {
        com.meituan.android.paladin.b.a("fd8a5a356d919bb61f063640c5c0aad6");
    }
}
