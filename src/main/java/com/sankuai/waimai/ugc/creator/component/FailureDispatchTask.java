/*
 * Runnable posted by notifyFailure; on run it finds the component's ImageHandler instances and
 * feeds each to one shared FailureConsumer built from this task.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.handler.ImageHandler;

class FailureDispatchTask implements Runnable {

    final RecordViewfinderComponent component;

    final int errorCode;

    public FailureDispatchTask(RecordViewfinderComponent component, int errorCode) {
        this.component = component;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        component.findHandlers(ImageHandler.class).each(new FailureConsumer(this));
    }
}
