/*
 * Calls onRecordPause on each RecordLifecycleHandler that the PauseDispatchTask passes in; the
 * pause event carries no data, so only the cast and the call happen here.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.RecordLifecycleHandler;

class PauseConsumer implements EventConsumer {

    private final PauseDispatchTask task;

    public PauseConsumer(PauseDispatchTask task) {
        this.task = task;
    }

    @Override
    public void accept(Object obj) {
        pauseHandler((RecordLifecycleHandler) obj);
    }

    private void pauseHandler(RecordLifecycleHandler handler) {
        handler.onRecordPause();
    }
}
