/*
 * Calls onRecordStop on one RecordLifecycleHandler; StopDispatchTask builds it when run, after the
 * recorder reports finishing through RecorderCallback.onFinish.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.RecordLifecycleHandler;

class StopConsumer implements EventConsumer {

    private final StopDispatchTask task;

    public StopConsumer(StopDispatchTask task) {
        this.task = task;
    }

    @Override
    public void accept(Object obj) {
        handleStop((RecordLifecycleHandler) obj);
    }

    private void handleStop(RecordLifecycleHandler handler) {
        handler.onRecordStop();
    }
}
