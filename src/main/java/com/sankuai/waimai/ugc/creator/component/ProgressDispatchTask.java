/*
 * Runnable posted by notifyProgress that fans one elapsed-milliseconds value out to each
 * ProgressHandler of the component, for example 1500 for a recording begun 1.5 seconds earlier.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.handler.ProgressHandler;

class ProgressDispatchTask implements Runnable {

    final RecordViewfinderComponent component;

    final long progress;

    public ProgressDispatchTask(RecordViewfinderComponent component, long progress) {
        this.component = component;
        this.progress = progress;
    }

    @Override
    public void run() {
        component.findHandlers(ProgressHandler.class).each(new ProgressConsumer(this));
    }
}
