/*
 * Runnable posted by notifyRelease; on run it passes each RecordLifecycleHandler of the component
 * to a ReleaseConsumer, which calls onRecordRelease.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.handler.RecordLifecycleHandler;

class ReleaseDispatchTask implements Runnable {

    final RecordViewfinderComponent component;

    public ReleaseDispatchTask(RecordViewfinderComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        component.findHandlers(RecordLifecycleHandler.class).each(new ReleaseConsumer(this));
    }
}
