package com.sankuai.waimai.mach.manager_new;

/** The disk manager's delete run: it starts once its condition holds, that is when the IO queue is idle. */
public final class DiskTask {
    public final Condition condition = new Condition();

    public void start() {
        MachManager.getInstance().ioQueue.startDeleteTask();
    }

    public static final class Condition {
        public boolean isReady() {
            return MachManager.getInstance().ioQueue.executor.isIdle();
        }
    }
}
