/*
 * Carries pickup time data for an order: current, minimum and maximum pick times, plus
 * delivery-type flags, and PickGoodsTimeResponse is the typed network wrapper around it. isQiKe
 * and isDeliveryAfferPick have no @SerializedName and start as false.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

@Keep
public class RetailPickGoodsTimeInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("currentPickTime")
    public int currentPickTime = 0;
    @SerializedName("minPickTime")
    public int minPickTime;
    @SerializedName("maxPickTime")
    public int maxPickTime;

    //是否专送
    @SerializedName("isZB")
    public int isZB;

    //是否骑客配送
    public boolean isQiKe = false;

    //是否是基于即时物流规则的预计取货时间
    public boolean isDeliveryAfferPick = false;

    static {
        Paladin.record(-6164717300433480677L);
    }

    /**
     * Integer division truncates, so a currentPickTime of 150 gives 2, and any value under 60
     * gives 0.
     */
    public int getPickTimeMinutes() {
        return currentPickTime / 60;
    }

    /**
     * True only when isZB is exactly 1; 0, a missing key or any other number gives false.
     */
    public boolean isMeiTuanDelivery() {
        return isZB == 1;
    }

    public static class PickGoodsTimeResponse extends BaseResponse<RetailPickGoodsTimeInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
