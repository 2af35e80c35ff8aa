/*
 * Base for queued sync tasks: it holds the sequence id the executor assigns on enqueue, the ASG id
 * that progress is reported against, and whether its UI must be cleared before the next task.
 */
package com.sankuai.wme.asg.task;

public abstract class BaseSyncTask implements SyncTask {
    public int id;
    public String asgId;
    public boolean needClearUI;

    public BaseSyncTask() {
    }

    public BaseSyncTask(String asgId, boolean needClearUI) {
        this.asgId = asgId;
        this.needClearUI = needClearUI;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAsgId() {
        return asgId;
    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException on unboxing.
     */
    public void setNeedClearUI(Boolean b) {
        needClearUI = b;
    }

    public boolean needClearUI() {
        return needClearUI;
    }
}
