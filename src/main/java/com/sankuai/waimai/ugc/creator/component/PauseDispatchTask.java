/*
 * Runnable posted by notifyPause, which RecorderCallback triggers when a saved file name is
 * non-empty; on run it notifies each RecordLifecycleHandler the component finds.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.handler.RecordLifecycleHandler;

class PauseDispatchTask implements Runnable {

    final RecordViewfinderComponent component;

    public PauseDispatchTask(RecordViewfinderComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        component.findHandlers(RecordLifecycleHandler.class).each(new PauseConsumer(this));
    }
}
