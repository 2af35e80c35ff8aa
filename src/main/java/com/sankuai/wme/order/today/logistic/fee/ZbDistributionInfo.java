/*
 * Holds the zb delivery fee breakdown for an order and the activity and coupon applied to it, as
 * returned by ZbDistributionService. SendLogisticsBuilder copies the shipping fee, coupon,
 * activity and extra fee into its commit request, and the receiver reads the activity and coupon.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class ZbDistributionInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public double activityAmount;
    public boolean activityDeprivied;
    public String activityExceptionMsg;
    /**
     * SendLogisticsBuilder treats a value of 0 or less as no activity.
     */
    public long activityId;
    public String activityName;
    public int bmCityId;
    public double couponAmount;
    public int couponCount;
    public boolean couponDeprivied;
    public String couponExceptionMsg;
    public int couponSource;
    public String couponViewStrId;
    public int distance;
    public double extraFee;
    public String extraFeeReason;
    public double payAmount;
    public double shippingFee;
    public double shippingFeeBase;
    public List<Double> tipfees;
    public double totalAmount;
    public double totalCouponAmount;
    public int zbType;

    static {
        com.meituan.android.paladin.b.a("981d39c7d4eac5863da596555c3e35a1");
    }
}
