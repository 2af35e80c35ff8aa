/*
 * Gson model for the body that getLogisticsInfo in LogisticsService returns. It carries a name, an
 * autoPush flag, a list of LogisticsEntity rows, a latitude/longitude pair and six PlanModeEntity
 * groups. Each PlanModeEntity holds normal and special PeriodEntity lists, and each PeriodEntity
 * holds its PlanEntity areas, so the data forms a tree that starts here.
 */
package com.sankuai.wme.me.logistics.data;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class LogisticsInfoV3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("name")
    public String name;

    @SerializedName("auto_push")
    public int autoPush;

    /**
     * Gson leaves a reference field null when its key is missing, so this list and each plan group
     * below may be null.
     */
    @SerializedName("logistics")
    public List<LogisticsEntity> logistics;
    @SerializedName("crowdPlan")
    public PlanModeEntity crowdPlan;
    @SerializedName("selfPlan")
    public PlanModeEntity selfPlan;
    @SerializedName("zsPlan")
    public PlanModeEntity zsPlan;
    @SerializedName("ksPlan")
    public PlanModeEntity ksPlan;
    @SerializedName("hybirdPlan")
    public PlanModeEntity hybirdPlan;
    @SerializedName("wholeCityPlan")
    public PlanModeEntity wholeCityPlan;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("allowModify")
    public int allowModify;
    @SerializedName("canAuditSpArea")
    public int canAuditSpArea;
    @SerializedName("timeout")
    public long timeout;

    static {
        com.meituan.android.paladin.b.a("6ef62607e3a7d205fbb66086bb6d503d");
    }

    /**
     * Groups PeriodEntity lists under the keys normalPeriod and specialPeriod. Either list is null
     * when its key is absent from the JSON.
     */
    @Keep
    public static class PlanModeEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("normalPeriod")
        public List<PeriodEntity> normalPeriod;
        @SerializedName("specialPeriod")
        public List<PeriodEntity> specialPeriod;
    }

    /**
     * One row of the logistics list. Unlike PeriodEntity and PlanEntity, this class does not
     * implement Parcelable.
     */
    @Keep
    public static class LogisticsEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 配送方式id
         */
        @SerializedName("id")
        public int id;
        /**
         * 配送方式名称
         */
        @SerializedName("name")
        public String name;
        /**
         * 配送方式图标
         */
        @SerializedName("icon")
        public String icon;
        /**
         * 是否可降级
         */
        @SerializedName("canDowngrade")
        public int canDowngrade;
        /**
         * 是否可升级
         */
        @SerializedName("canUpgrade")
        public int canUpgrade;
        @SerializedName("upgradeUrl")
        public String upgradeUrl;
        /**
         * 运力对应的logistics_code
         */
        @SerializedName("code")
        public String code;

        @SerializedName("type")
        public int type;
    }
}
