/*
 * Delivers a parsed recording to RecordLifecycleHandler instances through onVideoRecorded. It is
 * an EventConsumer rather than a Runnable: notifyVideoData passes it straight to each, so handlers
 * run on the calling thread without a TaskRunner post.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.RecordLifecycleHandler;

class VideoDataDispatchTask implements EventConsumer {

    private final RecordViewfinderComponent component;

    private final VideoData data;

    public VideoDataDispatchTask(RecordViewfinderComponent component, VideoData data) {
        this.component = component;
        this.data = data;
    }

    @Override
    public void accept(Object obj) {
        handleVideoData((RecordLifecycleHandler) obj);
    }

    private void handleVideoData(RecordLifecycleHandler handler) {
        handler.onVideoRecorded(data);
    }
}
