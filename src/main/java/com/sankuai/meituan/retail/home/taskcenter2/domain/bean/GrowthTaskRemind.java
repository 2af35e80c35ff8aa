/*
 * Gson-mapped progress reminder held in a GrowthTask's taskReminds list. It carries the task id, a
 * full progress sentence and the part to highlight. In the sample the highlight "进行了2次" is a
 * leading substring of the description "进行了2次店铺装修".
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class GrowthTaskRemind {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * taskId : 1
     * progressDescribe : 进行了2次店铺装修
     * progressHighlight : 进行了2次
     */

    @SerializedName("taskId")
    private long taskId;
    /**
     * Both text fields are public as well as having getters, so callers can change them directly.
     */
    @SerializedName("progressDescribe")
    public String progressDescribe;
    @SerializedName("progressHighlight")
    public String progressHighlight;

    static {
        com.meituan.android.paladin.b.a("fbf9e7f7a8030ce4647dbf97f411ae4b");
    }

    public long getTaskId() {
        return taskId;
    }

    public String getProgressDescribe() {
        return progressDescribe;
    }

    public String getProgressHighlight() {
        return progressHighlight;
    }

}
