/*
 * Holds one statistics period in StatisticsDataBean.periods, parsed by Gson, with the rate and the
 * begin and end times kept as strings.
 */
package com.sankuai.meituan.sla.mealtime.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PeriodsItemBean {
    static {
        Paladin.record(-770205465741142516L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("rateType")
    public int rateType;
    @SerializedName("rate")
    public String rate;
    @SerializedName("beginTime")
    public String beginTime;
    @SerializedName("endTime")
    public String endTime;
    /**
     * The JSON key "id" maps onto periodId, so the Java field can be renamed but the annotation
     * value must stay "id". toString also prints this field under the label id.
     */
    @SerializedName("id")
    public String periodId;
    @SerializedName("period")
    public String period;
    @SerializedName("rateRemark")
    public String rateRemark;

    @Override
    public String toString() {
        return "PeriodsItemBean{" +
                "rateType=" + rateType +
                ", rate='" + rate + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", id=" + periodId +
                ", period='" + period + '\'' +
                ", rateRemark='" + rateRemark + '\'' +
                '}';
    }
}
