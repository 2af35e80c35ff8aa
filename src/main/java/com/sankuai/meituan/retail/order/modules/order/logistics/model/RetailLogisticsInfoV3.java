/*
 * Holds a store's delivery settings as parsed from JSON: name, coordinates, several int flags, the
 * list of delivery methods and one PlanModeEntity per delivery kind. Each PlanModeEntity splits
 * its ranges into normal and special lists of RetailPeriodEntity, and each period carries
 * RetailPlanEntity ranges, so the data nests as info, then plan mode, then period, then plan.
 * Fields are public and are filled through their @SerializedName keys; the class has no logic of
 * its own.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 物流信息实体
 */
@Keep
public class RetailLogisticsInfoV3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("name")
    public String name;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("allowModify")
    public int allowModify;
    @SerializedName("timeout")
    public long timeout;

    //自动推荐配送服务 1：开启，0：关闭
    @SerializedName("auto_push")
    public int autoPush;

    @SerializedName("auto_tips")
    public String autoTips;

    @SerializedName("canModifySpArea")
    public int canModifySpArea;
    @SerializedName("canAuditSpArea")
    public int canAuditSpArea;

    //配送方式
    @SerializedName("logistics")
    public List<LogisticsEntity> logistics;

    //自配送配送范围
    @SerializedName("selfPlan")
    public PlanModeEntity selfPlan;

    /**
     * Like every plan field here, this stays null when its key is missing from the JSON, so
     * readers must null-check it before reaching normalPeriod or specialPeriod.
     */
    @SerializedName("wholeCityPlan")
    public PlanModeEntity wholeCityPlan;

    @SerializedName("qiKePlan")
    public PlanModeEntity qiKePlan;

    //专送配送范围
    @SerializedName("zsPlan")
    public PlanModeEntity zsPlan;

    //快送配送范围
    @SerializedName("ksPlan")
    public PlanModeEntity ksPlan;

    //众包配送范围
    @SerializedName("crowdPlan")
    public PlanModeEntity crowdPlan;

    //混合配送
    @SerializedName("hybirdPlan")
    public PlanModeEntity hybirdPlan;

    //骑客全城配
    @SerializedName("qiKeWholeCityPlan")
    public PlanModeEntity qiKeWholeCityPlan;

    static {
        Paladin.record(8301417588031725725L);
    }

    /**
     * One entry of the logistics list. canDowngrade and canUpgrade are ints rather than booleans,
     * so they read as 0 when their keys are absent and callers compare them as numbers.
     */
    @Keep
    public static class LogisticsEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public int type;
        @SerializedName("icon")
        public String icon;
        @SerializedName("upgradeUrl")
        public String upgradeUrl;
        @SerializedName("canDowngrade")
        public int canDowngrade;
        @SerializedName("canUpgrade")
        public int canUpgrade;
        @SerializedName("code")
        public String code;
    }

    // 配送范围模式实体
    @Keep
    public static class PlanModeEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        //正常配送时段
        @SerializedName("normalPeriod")
        public List<RetailPeriodEntity> normalPeriod;

        //特殊配送时段
        @SerializedName("specialPeriod")
        public List<RetailPeriodEntity> specialPeriod;
    }
}
