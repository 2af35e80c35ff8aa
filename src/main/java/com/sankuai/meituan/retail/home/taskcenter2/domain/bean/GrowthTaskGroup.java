/*
 * Gson-mapped first-level goal group inside a GrowthTask, holding its id, name, icon, status,
 * progress as completeNum out of threshold, an expiry flag and a countdown.
 * GrowthTask.calculateTaskTotalAndComplete reads threshold and completeNum from each group to
 * build the activity totals. getTaskStatus turns the status code into a label.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class GrowthTaskGroup {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * taskGroupId : 37777771
     * taskGroupName : "七天新品"
     */

    @SerializedName("taskGroupId")
    private long taskGroupId;
    @SerializedName("taskGroupName")
    private String taskGroupName;

    @SerializedName("taskGroupIcon")
    private String taskGroupIcon;

    @SerializedName("taskGroupStatus")
    private int taskGroupStatus;

    /**
     * Progress values are kept as parsed. Nothing here clamps completeNum to threshold, so
     * GrowthTask's sums use the raw numbers.
     */
    @SerializedName("completeNum")
    private int completeNum;

    @SerializedName("threshold")
    private int threshold;

    @SerializedName("willExpired")
    private boolean willExpired;

    @SerializedName("countdown")
    private long countdown;

    static {
        com.meituan.android.paladin.b.a("6641e260a497f2549de24e7cc2dada25");
    }

    public long getTaskGroupId() {
        return taskGroupId;
    }

    public String getTaskGroupName() {
        return taskGroupName;
    }

    public String getTaskGroupIcon() {
        return taskGroupIcon;
    }

    public int getTaskGroupStatus() {
        return taskGroupStatus;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getThreshold() {
        return threshold;
    }

    public boolean isWillExpired() {
        return willExpired;
    }

    public long getCountdown() {
        return countdown;
    }

    /**
     * Uses the same GrowthTask.Status codes and labels as GrowthTask.getActivityStatusTxt: 1
     * pending unlock, 2 to 4 in progress, 5 completed, and 6 and 7 expired. Any other value,
     * including 0, gives an empty string.
     */
    public String getTaskStatus() {
        switch (taskGroupStatus) {
            case GrowthTask.Status.PENDING_UNLOCK:
                return "待解锁";
            case GrowthTask.Status.IN_PROGRESS:
            case GrowthTask.Status.IN_PROGRESS_SECOND:
            case GrowthTask.Status.IN_PROGRESS_THIRD:
                return "进行中";
            case GrowthTask.Status.COMPLETED:
                return "已完成";
            case GrowthTask.Status.EXPIRED:
            case 7:
                return "已过期";
            default:
                return "";
        }
    }


}
