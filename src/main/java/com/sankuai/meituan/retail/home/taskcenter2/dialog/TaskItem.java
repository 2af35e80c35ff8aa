package com.sankuai.meituan.retail.home.taskcenter2.dialog;

/**
 * One task shown in the task remind dialog (online and expiring reminders).
 */
public interface TaskItem {
    int getTaskId();

    String getTaskName();

    String getTaskDesc();
}
