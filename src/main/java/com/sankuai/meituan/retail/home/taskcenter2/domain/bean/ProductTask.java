/*
 * Gson-mapped product task, as listed under CenterTask's "productTaskList", with a numeric task
 * type, a name and a description. The sample pairs type 4 with a short name and a description
 * stating the count of new products and the day window.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ProductTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * taskType : 4
     * taskName : 上新不足
     * taskDesc : 3天内上新品不足3个
     */

    @SerializedName("taskType")
    private int taskType;
    @SerializedName("taskName")
    private String taskName;
    @SerializedName("taskDesc")
    private String taskDesc;

    static {
        com.meituan.android.paladin.b.a("d54506e9e5e8804a306b4444fce7b789");
    }

    /**
     * The type is passed through as a raw int, and no constants for its values are defined here.
     */
    public int getTaskType() {
        return taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

}
