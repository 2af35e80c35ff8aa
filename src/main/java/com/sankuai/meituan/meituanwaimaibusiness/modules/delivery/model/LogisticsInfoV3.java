/*
 * Holds delivery settings that Gson parses from JSON: several int settings, six PlanModeEntity
 * plans, a timeout, a list of LogisticsEntity records, and a latitude, longitude and name. Each
 * PlanModeEntity splits its PeriodEntity items into normal and special lists, and each period
 * holds PlanEntity areas. The data therefore nests from response to plan to period to area.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class LogisticsInfoV3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("allowModify")
    public int allowModify;
    /**
     * The JSON key is snake_case "auto_push" while the field is camelCase; the annotation, not the
     * field name, ties them together, so keep it when renaming.
     */
    @SerializedName("auto_push")
    public int autoPush;
    @SerializedName("canAuditSpArea")
    public int canAuditSpArea;
    @SerializedName("wholeCityPlan")
    public PlanModeEntity wholeCityPlan;
    @SerializedName("zsPlan")
    public PlanModeEntity zsPlan;
    @SerializedName("crowdPlan")
    public PlanModeEntity crowdPlan;
    @SerializedName("selfPlan")
    public PlanModeEntity selfPlan;
    @SerializedName("ksPlan")
    public PlanModeEntity ksPlan;
    @SerializedName("hybirdPlan")
    public PlanModeEntity hybirdPlan;
    @SerializedName("timeout")
    public int timeout;
    @SerializedName("logistics")
    public List<LogisticsEntity> logistics;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("name")
    public String name;

    public static class LogisticsEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("code")
        public String code;
        @SerializedName("icon")
        public String icon;
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public int type;
    }

    /**
     * Groups one plan's periods; a missing key leaves its list null rather than empty.
     */
    public static class PlanModeEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 普通配送时段
         */
        @SerializedName("normalPeriod")
        public List<PeriodEntity> normalPeriod;
        /**
         * 特殊配送时段
         */
        @SerializedName("specialPeriod")
        public List<PeriodEntity> specialPeriod;
    }
}
