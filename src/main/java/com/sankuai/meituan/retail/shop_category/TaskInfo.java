/*
 * Immutable description of one polled task: its id, tag and the delay between status requests.
 * Equality and hashing use only taskId and tag, so tasks that differ only in sleepTime count as
 * equal, and a null tag makes both equals and hashCode throw.
 */
package com.sankuai.meituan.retail.shop_category;

public final class TaskInfo {

    public final int taskId;
    public final String tag;
    public final long sleepTime;

    public TaskInfo(int taskId, long sleepTime, String tag) {
        this.taskId = taskId;
        this.sleepTime = sleepTime;
        this.tag = tag;
    }

    private int getTaskId() {
        return taskId;
    }

    private String getTag() {
        return tag;
    }

    private long getSleepTime() {
        return sleepTime;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TaskInfo taskInfo = (TaskInfo) o;
        if (taskId != taskInfo.taskId)
            return false;
        return tag.equals(taskInfo.tag);
    }

    @Override
    public final int hashCode() {
        // For example, taskId 2 with tag "a" hashes to 2 * 31 + 97 = 159.
        return taskId * 31 + tag.hashCode();
    }

    @Override
    public final String toString() {
        return "taskId: " + taskId + " sleepTime: " + sleepTime + " tag: " + tag;
    }
}
