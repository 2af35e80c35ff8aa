/*
 * Calls onRecordRelease on one RecordLifecycleHandler; ReleaseDispatchTask creates it per release
 * event, which RecorderCallback raises each time a video file is reported saved.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.RecordLifecycleHandler;

class ReleaseConsumer implements EventConsumer {

    private final ReleaseDispatchTask task;

    public ReleaseConsumer(ReleaseDispatchTask task) {
        this.task = task;
    }

    @Override
    public void accept(Object obj) {
        releaseHandler((RecordLifecycleHandler) obj);
    }

    private void releaseHandler(RecordLifecycleHandler handler) {
        handler.onRecordRelease();
    }

}
