package com.sankuai.waimai.ugc.creator.handler;

import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

/**
 * Recording state changes reported by the viewfinder.
 */
public interface RecordLifecycleHandler extends UGCEvent {

    void onRecordStop();

    void onRecordPause();

    void onRecordRelease();

    void onRecordError(int errorCode);

    void onVideoRecorded(VideoData data);
}
