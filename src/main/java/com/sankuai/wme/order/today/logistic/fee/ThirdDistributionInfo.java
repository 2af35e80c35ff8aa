/*
 * Serializable response body for the third-party distribution queries in ThirdDistributionService:
 * fee, distance, estimated time, tip amount and options, plus itemized shipping fees. @Keep keeps
 * the classes and field names through code shrinking, since the response is filled by field name.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class ThirdDistributionInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID keeps serialized copies readable after the class changes in
     * compatible ways.
     */
    private static final long serialVersionUID = 7669397249042891958L;
    public int bmCityId;
    public int distance;
    public String estimatedDeliveryTime;
    public double shippingFee;
    public ArrayList<ShippingFeeDetail> shippingFeeDetail;
    public double tipAmount;
    public ArrayList<Double> tipfees;

    static {
        com.meituan.android.paladin.b.a("9a87352c1e0b13a3d24c20b18f305057");
    }

    @Keep
    public static class ShippingFeeDetail implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 5347499152040366977L;
        public double amount;
        public String shippingFeeDesc;
    }
}
