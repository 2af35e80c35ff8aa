/*
 * Gson-mapped reminder for an online activity that implements TaskItem like ExpireRemind. The id
 * becomes the task id, and the name and description are read from "taskName" and "taskDesc".
 * RemindTask holds lists of both kinds.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.home.taskcenter2.dialog.TaskItem;

@Keep
public class OnLineRemind implements TaskItem{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * id : 1
     * taskName : 买1送1活动
     * taskDesc : 满20减5，多个赠品
     */

    @SerializedName("id")
    private int id;
    @SerializedName("taskName")
    private String taskName;
    @SerializedName("taskDesc")
    private String taskDesc;

    static {
        com.meituan.android.paladin.b.a("6c287655a22e327fafcde18f4a6dc9e2");
    }

    /**
     * id is an int parsed from JSON and defaults to 0 when the key is missing.
     */
    @Override
    public int getTaskId() {
        return id;
    }

    @Override
    public String getTaskName() {
        return taskName;
    }

    @Override
    public String getTaskDesc() {
        return taskDesc;
    }
}
