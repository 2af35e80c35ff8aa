/*
 * Computes elapsed recording time as current wall-clock milliseconds minus the component's
 * startTime, then dispatches it, which posts a ProgressDispatchTask to reach the handlers.
 */
package com.sankuai.waimai.ugc.creator.component;

class ProgressUpdateTask implements Runnable {
    private final ProgressTimerTask task;

    public ProgressUpdateTask(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        long progress = System.currentTimeMillis() - RecordViewfinderComponent.getStartTime(task.component);
        RecordViewfinderComponent.dispatchProgress(task.component, progress);
    }
}
