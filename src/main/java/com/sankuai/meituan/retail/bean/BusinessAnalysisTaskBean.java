/*
 * Gson-mapped bean holding an activity id and a task id. @Keep stops code shrinking from stripping
 * the fields that Gson fills by name.
 */
package com.sankuai.meituan.retail.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 经营指标终端服务奖励任务信息
 */
@Keep
public class BusinessAnalysisTaskBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String INTENT_KEY_FROM_BUSINESS_ANALYSIS = "awardCode";

    /**
     * SerializedName ties each field to the JSON key of the same spelling.
     */
    @SerializedName("activityId")
    public long activityId;

    @SerializedName("taskId")
    public long taskId;

    static {
        Paladin.record(3312251253918987728L);
    }

    public long getActivityId() {
        return activityId;
    }

    public long getTaskId() {
        return taskId;
    }
}
