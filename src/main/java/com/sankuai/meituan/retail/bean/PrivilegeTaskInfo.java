package com.sankuai.meituan.retail.bean;

import android.support.annotation.Keep;

/**
 * One task of api/retail/sink/getTaskByPoi (the same answer TaskStatusBean reads): id, progress,
 * threshold and completion status. Read by Gson.
 */
@Keep
public class PrivilegeTaskInfo {
    public int taskId;
    public int completedNum;
    public int threshold;
    // 任务完成状态
    public int status;

    /**
     * Status 1 marks a finished task, as in TaskStatusBean.isTaskCompleted().
     */
    public boolean isTaskFinishedAndValid() {
        return status == 1;
    }
}
