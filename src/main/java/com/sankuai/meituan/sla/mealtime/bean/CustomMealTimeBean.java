/*
 * Holds one merchant-defined preparation range, which Gson maps through the SerializedName keys.
 * It exposes its begin and end offsets to MealTimeUtils through the MealTimeRange getters.
 */
package com.sankuai.meituan.sla.mealtime.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.sla.mealtime.MealTimeRange;

/**
 * 单个时间段的完整描述
 */
public final class CustomMealTimeBean implements MealTimeRange {

    static {
        Paladin.record(-3946647107030102554L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 该备餐时间段的起始时间, 距离零点的偏移量, 单位: 秒
     */
    @SerializedName("beginOffsetSecond")
    public int beginOffsetSecond;

    /**
     * 该备餐时间段的结束时间, 距离零点的偏移量, 单位: 秒
     */
    @SerializedName("endOffsetSecond")
    public int endOffsetSecond;

    /**
     * 该备餐时间段的出餐时间, 单位: 秒
     */
    @SerializedName("sendoutSecond")
    public int sendoutSecond;

    private int getBeginOffsetSecond() {
        return beginOffsetSecond;
    }

    private void setBeginOffsetSecond(int beginOffsetSecond) {
        this.beginOffsetSecond = beginOffsetSecond;
    }

    private int getEndOffsetSecond() {
        return endOffsetSecond;
    }

    private void setEndOffsetSecond(int endOffsetSecond) {
        this.endOffsetSecond = endOffsetSecond;
    }

    private int getSendoutSecond() {
        return sendoutSecond;
    }

    private void setSendoutSecond(int sendoutSecond) {
        this.sendoutSecond = sendoutSecond;
    }

    @Override
    public String toString() {
        return "CustomMealTimeBean{" +
                "beginOffset=" + beginOffsetSecond +
                ", endOffset=" + endOffsetSecond +
                ", sendoutTime=" + sendoutSecond +
                '}';
    }

    /**
     * getStart and getEnd return the raw second offsets, so hasOverlap treats each bean as the
     * half-open range [beginOffsetSecond, endOffsetSecond). isValidSchedule reads the same public
     * fields directly. sendoutSecond plays no part in either check.
     */
    @Override
    public int getStart() {
        return beginOffsetSecond;
    }

    @Override
    public int getEnd() {
        return endOffsetSecond;
    }
}
