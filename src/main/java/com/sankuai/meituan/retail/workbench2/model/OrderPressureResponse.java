/*
 * Carries a query duration, a per-order list of dispatch statuses and a per-order list of pressure
 * details, each entry keyed by orderViewId, plus a flag for the pressure explanation tip. It is
 * returned through the presenter's Response2 contract, and Gson maps every field from the JSON key
 * named in its annotation.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

import java.util.List;

/**
 * 订单压力值
 */
@Keep
public class OrderPressureResponse implements BasePresenter3.Response2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("queryDuration")
    public int queryDuration;
    @SerializedName("orderInfoList")
    public List<OrderInfoItem> orderInfoList;
    @SerializedName("takingPressureList")
    public List<PressureItem> takingPressureList;
    @SerializedName("showPressureExplainTip")
    public boolean showPressureExplainTip;// 压力值说明的tip

    static {
        Paladin.record(2193722642240512789L);
    }

    /**
     * Links an orderViewId to its integer dispatch status; this list and takingPressureList share
     * only orderViewId as a common key.
     */
    @Keep
    public static class OrderInfoItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("orderViewId")
        public long orderViewId;


        @SerializedName("dispatchStatus")
        public int dispatchStatus;
    }

    /**
     * Holds per-order pressure numbers and server-written descriptions; the string fields stay
     * null when absent, and the ints default to 0.
     */
    @Keep
    public static class PressureItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("orderViewId")
        public long orderViewId;

        @SerializedName("nearbyOrderNums")
        public int nearbyOrderNums;

        @SerializedName("rank")
        public int rank;

        @SerializedName("acceptOrderPressureDesc")
        public String acceptOrderPressureDesc;

        @SerializedName("acceptOrderDurationDesc")
        public String acceptOrderDurationDesc;

        @SerializedName("slowTakingReason")
        public String slowTakingReason;
    }
}
