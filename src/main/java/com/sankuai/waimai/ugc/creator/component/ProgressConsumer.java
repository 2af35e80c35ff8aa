/*
 * Sends the elapsed recording time in milliseconds to one ProgressHandler; the value is the
 * ProgressDispatchTask's, computed by ProgressUpdateTask as now minus the component's start time.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.ProgressHandler;

class ProgressConsumer implements EventConsumer {

    final ProgressDispatchTask task;

    public ProgressConsumer(ProgressDispatchTask task) {
        this.task = task;
    }

    @Override
    public void accept(Object obj) {
        handleProgress((ProgressHandler) obj);
    }

    private void handleProgress(ProgressHandler handler) {
        handler.onProgress(task.progress);
    }
}
