/*
 * Gson-mapped expiry reminder that implements TaskItem, so it can be handled through the same type
 * as OnLineRemind. Its id becomes the task id, taskName the name, and the "taskRemindInfo" text
 * the description.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.home.taskcenter2.dialog.TaskItem;

@Keep
public class ExpireRemind implements TaskItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * id : 1
     * taskName : 近历史高额抽样检测不合格商品
     * taskRemindInfo : 3月第1周，高抽不合格商品已下架！
     */

    @SerializedName("id")
    private int id;
    @SerializedName("taskName")
    private String taskName;
    @SerializedName("taskRemindInfo")
    private String taskRemindInfo;

    static {
        com.meituan.android.paladin.b.a("9f32bd6a8123ed4383c695c2493a15ba");
    }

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
        // The description is read from "taskRemindInfo", not from a "taskDesc" key as in
        // OnLineRemind.
        return taskRemindInfo;
    }
}
