/*
 * Keep-annotated plain data record for a delivery update option, holding an id, name and type plus
 * a coupon source and coupon view id; it has no logic.
 */
package com.sankuai.meituan.retail.card.logistics.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RetailUpdateDeliveryData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int couponSource;
    public String couponViewId;
    public long id;
    public String name;
    public String type;

    static {
        Paladin.record(5087474586533439756L);
    }
}
