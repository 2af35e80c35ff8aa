/*
 * Runnable posted by notifyErrorCode that, when run, looks up the component's
 * RecordLifecycleHandler instances and hands each to one ErrorCodeConsumer carrying this task's
 * code.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.handler.RecordLifecycleHandler;

class ErrorCodeDispatchTask implements Runnable {

    private final RecordViewfinderComponent component;

    final int errorCode;

    public ErrorCodeDispatchTask(RecordViewfinderComponent component, int errorCode) {
        this.component = component;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        component.findHandlers(RecordLifecycleHandler.class).each(new ErrorCodeConsumer(this));
    }
}
