/*
 * One food inside a cycle of the refund preview, read by Gson: box count and box price, food,
 * refund and original prices as doubles, quantity, ids, name and image URL.
 */
package com.sankuai.meituan.retail.card2.cycle.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class RefundFoodDetailVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("boxNum")
    public int boxNum;

    @SerializedName("boxPrice")
    public double boxPrice;

    @SerializedName("foodPrice")
    public double foodPrice;

    @SerializedName("count")
    public int count;

    @SerializedName("refundPrice")
    public double refundPrice;

    @SerializedName("originFoodPrice")
    public double originFoodPrice;

    @SerializedName("itemId")
    public long itemId;

    @SerializedName("wmFoodId")
    public long wmFoodId;

    @SerializedName("foodName")
    public String foodName;

    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * Has no SerializedName, so Gson fills it only from a JSON key named checked. Otherwise it
     * stays false after reading until code sets it.
     */
    public boolean checked;

    static {
        Paladin.record(3373681066774631494L);
    }

}
