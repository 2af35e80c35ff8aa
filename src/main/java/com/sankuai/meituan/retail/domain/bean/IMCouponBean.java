/*
 * Serializable coupon record holding int stock, validity and grab status values. The channel URL
 * key, the coupon amount and the order amount limit are kept as strings rather than numbers.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class IMCouponBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int totalStock;
    public int leftStock;
    public int validity;
    public int grabStatus;
    public String channelUrlKey;
    public String couponAmount;
    public String orderAmountLimit;

    static {
        Paladin.record(-4574121026368201887L);
    }
}
