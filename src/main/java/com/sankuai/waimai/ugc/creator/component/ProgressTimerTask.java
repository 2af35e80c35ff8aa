/*
 * Scheduled every 50 ms on the component's executor by startProgressTimer; each tick only posts a
 * ProgressUpdateTask through TaskRunner, which does the time computation.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.utils.task.TaskRunner;

class ProgressTimerTask implements Runnable {
    RecordViewfinderComponent component;

    public ProgressTimerTask(RecordViewfinderComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        TaskRunner.post(new ProgressUpdateTask(this));
    }
}
