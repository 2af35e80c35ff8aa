/*
 * Gson-mapped task record read from the task status response in the auto-accept settings screen.
 * Each field is bound to the JSON key of the same name.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public final class AutoAcceptTask {

    static {
        Paladin.record(1566747203674878300L);
    }

    @SerializedName("taskId")
    public long taskId;

    @SerializedName("taskName")
    public String taskName;

    @SerializedName("taskCategoryCode")
    public String taskCategoryCode;

    @SerializedName("taskStatus")
    public int taskStatus;

    /**
     * True only when taskStatus is exactly 2. The settings activity makes the same comparison
     * inline.
     */
    private boolean isTaskFinished() {
        return taskStatus == 2;
    }
}
