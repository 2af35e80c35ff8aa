/*
 * Gson-mapped holder for a default value, a temporary value, a state code and the list of
 * CustomMealTimeBean ranges, each under its SerializedName key.
 */
package com.sankuai.meituan.sla.mealtime.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class SaveMealTimeBean {

    static {
        Paladin.record(2297292802880561197L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("defaultSecond")
    public int defaultSecond;
    /**
     * Each element is a MealTimeRange, so the list can go straight to
     * MealTimeUtils.isValidSchedule, which throws NullPointerException if the list is null.
     */
    @SerializedName("customTimes")
    public List<CustomMealTimeBean> customTimes;
    @SerializedName("tempSecond")
    public int tempSecond;
    @SerializedName("state")
    public int state;

    private void setDefaultSecond(int defaultSecond) {
        this.defaultSecond = defaultSecond;
    }

    private int getDefaultSecond() {
        return defaultSecond;
    }

    private void setCustomTimes(List<CustomMealTimeBean> customTimes) {
        this.customTimes = customTimes;
    }

    private List<CustomMealTimeBean> getCustomTimes() {
        return customTimes;
    }

    private void setTempSecond(int tempSecond) {
        this.tempSecond = tempSecond;
    }

    private int getTempSecond() {
        return tempSecond;
    }

    private void setState(int state) {
        this.state = state;
    }

    private int getState() {
        return state;
    }

    @Override
    public String toString() {
        // customTimes is embedded through the list's own toString, which calls
        // CustomMealTimeBean.toString for each range.
        return "SaveMealTimeBean{" +
                "defaultSecond = '" + defaultSecond + '\'' +
                ",customTimes = '" + customTimes + '\'' +
                ",tempSecond = '" + tempSecond + '\'' +
                ",state = '" + state + '\'' +
                "}";
    }
}
