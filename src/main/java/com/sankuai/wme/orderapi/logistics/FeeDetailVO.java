/*
 * Serializable logistics fee breakdown that Gson fills from JSON through the SerializedName keys:
 * a list of shipping fees plus coupon, bml, activity and tip amounts.
 */
package com.sankuai.wme.orderapi.logistics;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class FeeDetailVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -2078529606990288873L;

    static {
        Paladin.record(2027745122804392661L);
    }

    /**
     * Left null when the JSON lacks the key.
     */
    @SerializedName("shippingFeeList")
    public List<ShippingFeeVO> shippingFeeList;
    /**
     * Primitive doubles stay 0.0 when their key is missing, so a zero amount cannot be told apart
     * from an absent one.
     */
    @SerializedName("couponAmount")
    public double couponAmount;
    @SerializedName("bmlAmount")
    public double bmlAmount;
    @SerializedName("activityAmount")
    public double activityAmount;
    @SerializedName("tipFee")
    public double tipFee;
}
