/*
 * Runnable posted by notifyStop that delivers the recorder's finish signal to each
 * RecordLifecycleHandler the component finds, through a StopConsumer.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.handler.RecordLifecycleHandler;

class StopDispatchTask implements Runnable {

    final RecordViewfinderComponent component;

    public StopDispatchTask(RecordViewfinderComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        component.findHandlers(RecordLifecycleHandler.class).each(new StopConsumer(this));
    }
}
