/*
 * Gson-mapped growth-plan activity holding its id, name, description, status, countdown and expiry
 * flag, plus its first-level goal groups and progress reminders. Gson fills the annotated fields.
 * The public counters taskComplete and taskTotal carry no SerializedName and are zeroed in the
 * constructor. calculateTaskTotalAndComplete adds each group's threshold and completeNum onto
 * those counters, so it has to run once after parsing, or after setTaskGroups, before
 * getTaskComplete or getTaskTotal is read. canReceiveReward and getActivityStatusTxt derive
 * display state from the parsed fields.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

@Keep
public class GrowthTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source-retained int codes shared by activityStatus here and taskGroupStatus in
     * GrowthTaskGroup. The codes 2, 3 and 4 all mean in progress. Both status-text methods also
     * treat the unlisted code 7 like EXPIRED.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    public @interface Status {

        int NONE = 0;
        //待解锁
        int PENDING_UNLOCK = 1;
        //进行中
        int IN_PROGRESS = 2;
        //进行中
        int IN_PROGRESS_SECOND = 3;
        //进行中
        int IN_PROGRESS_THIRD = 4;
        //已完成
        int COMPLETED = 5;
        //已过期
        int EXPIRED = 6;
    }


    //活动id
    @SerializedName("activityId")
    private long activityId;
    //活动名称
    @SerializedName("activityName")
    private String activityName;
    //活动描述
    @SerializedName("activityDesc")
    private String activityDesc;
    //活动状态
    @SerializedName("activityStatus")
    private int activityStatus;
    //尚未领奖的阶段次数
    @SerializedName("unAcquireAwardNum")
    private int unAcquireAwardNum;
    //剩余时间
    @SerializedName("countdown")
    private long countdown;

    //是否即将到期
    @SerializedName("willExpired")
    private boolean willExpired;

    // 一级分组目标类型
    @SerializedName("type")
    private int type;

    // 一级分组目标
    @SerializedName("taskGroups")
    private List<GrowthTaskGroup> taskGroups;

    /**
     * Progress reminders for this activity. They can be replaced through setTaskReminds, which
     * affects no other field.
     */
    @SerializedName("taskReminds")
    private List<GrowthTaskRemind> taskReminds;

    /**
     * The activity-level completeNum and threshold are parsed as given. They are separate from the
     * per-group sums that fill taskComplete and taskTotal.
     */
    @SerializedName("completeNum")
    private int completeNum;

    @SerializedName("threshold")
    private int threshold;

    //外部任务完成数
    public int taskComplete;
    //外部任务总目标
    public int taskTotal;

    static {
        com.meituan.android.paladin.b.a("a6c75111e9a708b5286b4e7a59aa366e");
    }

    /**
     * When PatchProxy reports support for this constructor, construction is dispatched through
     * changeQuickRedirect and the reset below is skipped. Otherwise both counters start at zero,
     * which calculateTaskTotalAndComplete builds on because it adds rather than assigns.
     */
    public GrowthTask() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "127e0de496801e633708be2d1d4c913f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "127e0de496801e633708be2d1d4c913f");
            return;
        }
        taskComplete = 0;
        taskTotal = 0;
    }

    public long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getUnAcquireAwardNum() {
        return unAcquireAwardNum;
    }

    public long getCountdown() {
        return countdown;
    }

    public boolean isWillExpired() {
        return willExpired;
    }

    public int getType() {
        return type;
    }

    public List<GrowthTaskGroup> getTaskGroups() {
        return taskGroups;
    }

    public List<GrowthTaskRemind> getTaskReminds() {
        return taskReminds;
    }

    /**
     * Replacing taskGroups leaves taskComplete and taskTotal unchanged. They only follow the new
     * groups after calculateTaskTotalAndComplete runs, and that method adds onto whatever the
     * counters already hold.
     */
    public void setTaskGroups(List<GrowthTaskGroup> taskGroups) {
        this.taskGroups = taskGroups;
    }

    public void setTaskReminds(List<GrowthTaskRemind> taskReminds) {
        this.taskReminds = taskReminds;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getThreshold() {
        return threshold;
    }


    /**
     * Returns true only when CollectionUtils reports taskGroups non-empty and unAcquireAwardNum is
     * above zero. For example, two unclaimed stages with no groups give false, and one group with
     * zero unclaimed stages also gives false.
     */
    public boolean canReceiveReward() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "60a0ec3e7972c12142696c7c972685e1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "60a0ec3e7972c12142696c7c972685e1");
        }
        if (CollectionUtils.isEmpty(taskGroups)) {
            return false;
        }
        if (unAcquireAwardNum > 0) {
            return true;
        }
        return false;
    }

    /**
     * Adds every group's threshold into taskTotal and its completeNum into taskComplete. For
     * example, groups with thresholds 3 and 5 and completions 1 and 5 give a total of 8 and a
     * complete count of 6. Because the counters are not reset first, call it once per parsed
     * object. With empty groups it returns and leaves the counters as they are.
     */
    public void calculateTaskTotalAndComplete() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6fba5f542072129f5d31c77443fc508a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6fba5f542072129f5d31c77443fc508a");
            return;
        }
        if (CollectionUtils.isEmpty(taskGroups)) {
            return;
        }
        // size is read once before the loop. Each element is dereferenced for getThreshold, so a
        // null group would throw a NullPointerException here.
        for (int i = 0, size = taskGroups.size(); i < size; i++) {
            GrowthTaskGroup growthTaskGroup = taskGroups.get(i);
            taskTotal += growthTaskGroup.getThreshold();
            taskComplete += growthTaskGroup.getCompleteNum();
        }
    }

    public int getTaskComplete() {
        return taskComplete;
    }

    public int getTaskTotal() {
        return taskTotal;
    }


    /**
     * Maps activityStatus to its display label: 1 pending unlock, 2 to 4 in progress, 5 completed,
     * 6 and 7 expired. NONE (0) and any other value give an empty string.
     */
    public String getActivityStatusTxt() {
        switch (activityStatus) {
            case Status.PENDING_UNLOCK:
                return "待解锁";
            case Status.IN_PROGRESS:
            case Status.IN_PROGRESS_SECOND:
            case Status.IN_PROGRESS_THIRD:
                return "进行中";

            case Status.COMPLETED:
                return "已完成";
            case Status.EXPIRED:
            case 7:
                return "已过期";
            default:
                return "";
        }
    }


}
