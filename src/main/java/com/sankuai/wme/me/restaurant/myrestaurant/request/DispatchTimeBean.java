/*
 * Gson model of the dispatch duration settings returned by IDeliveryTimeApi.getDispatchDuration.
 * The int flags useSelfDuration, status and platformAdjust are read through isSwitchOpen, isLock
 * and isPlatformAdjust. Each of those returns true only for the value 1, so 0, 2 or a missing key
 * all read false. DispatchDuration groups the durations: a normal value, a per-kilometre step with
 * its base distance, and a list of special time windows, each a SpecialTimeBean.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class DispatchTimeBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("adjustReason")
    public String adjustReason;
    @SerializedName("useSelfDuration")
    public int useSelfDuration;
    @SerializedName("proposal")
    public String proposal;
    @SerializedName("status")
    public int status;
    @SerializedName("rule")
    public String rule;
    @SerializedName("tips")
    public String tips;
    @SerializedName("punishment")
    public String punishment;
    @SerializedName("dispatchDuration")
    public DispatchDuration dispatchDuration;
    /**
     * Read through isPlatformAdjust rather than compared directly.
     */
    @SerializedName("platformAdjust")
    public int platformAdjust;

    static {
        b.a("d4a3992305eb14471e3a0fb12c41254f");
    }

    @Keep
    public static class DispatchDuration {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("normal")
        public int normal;
        @SerializedName("deliveryTimeStepPerKm")
        public int deliveryTimeStepPerKm;
        @SerializedName("baseDistance")
        public int baseDistance;
        /**
         * May be null when the reply has no special key; callers iterating it must check first.
         */
        @SerializedName("special")
        public ArrayList<SpecialTimeBean> special;

    }

    /**
     * A clock window from startHour:startMinute to endHour:endMinute with its own deliveryTime.
     * For example, 11, 0, 13, 30 covers 11:00 to 13:30. Nothing here checks the ranges or that the
     * start comes before the end.
     */
    @Keep
    public static class SpecialTimeBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("deliveryTime")
        public int deliveryTime;
        @SerializedName("endHour")
        public int endHour;
        @SerializedName("endMinute")
        public int endMinute;
        @SerializedName("startHour")
        public int startHour;
        @SerializedName("startMinute")
        public int startMinute;
    }

    /**
     * 默认  为0 代表 平台根据商家运营数据智能调整，不可自行设置。
     * 1 代表 商家可设置。
     */
    public boolean isSwitchOpen(){
        // Values other than 0 and 1 also read as false, since only an exact 1 passes.
        return useSelfDuration == 1;
    }

    public boolean isLock() {
        // Only status 1 counts as locked; every other value, including the default 0, returns
        // false.
        return status == 1;
    }

    public boolean isPlatformAdjust() {
        // Exactly 1 returns true; a missing key left at 0 returns false.
        return platformAdjust == 1;
    }
}
