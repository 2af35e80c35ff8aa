/*
 * Delivers one recording error code to a single handler; the dispatch task creates one consumer
 * per dispatch and passes each matched handler to accept.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.RecordLifecycleHandler;

class ErrorCodeConsumer implements EventConsumer {

    private final ErrorCodeDispatchTask task;

    public ErrorCodeConsumer(ErrorCodeDispatchTask task) {
        this.task = task;
    }

    @Override
    public void accept(Object obj) {
        handleErrorCode((RecordLifecycleHandler) obj);
    }

    private void handleErrorCode(RecordLifecycleHandler handler) {
        // The code is read from the task at call time and is final, so every handler in one
        // dispatch sees the same value.
        handler.onRecordError(task.errorCode);
    }
}
