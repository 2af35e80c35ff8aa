/*
 * A serializable data holder for delivery pricing and discount details, made of public fields with
 * no behavior. @Keep stops code shrinking from removing or renaming these fields, which name-based
 * deserialization relies on.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class RetailZbDistributionInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6486931276758727154L);
    }

    public long activityId;
    public double activityAmount;
    public boolean activityDeprivied;
    public String activityExceptionMsg;
    public String activityName;
    public double shippingFee;
    public double shippingFeeBase;
    public double couponAmount;
    public double totalAmount;
    public int couponCount;
    public int bmCityId;
    public long couponViewId;
    public String couponViewStrId;
    public double extraFee;
    public String extraFeeReason;
    public int distance;
    public boolean couponDeprivied;
    public String couponExceptionMsg;
    //优惠券类型
    public int couponSource;
    public double totalCouponAmount;
    public double payAmount;
    public int zbType;
    /**
     * This class never initializes the list, so it stays null unless assigned. Amounts throughout
     * are doubles with no rounding applied here.
     */
    public List<Double> tipfees;
}
