package com.sankuai.waimai.ugc.creator.handler;

import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

/**
 * Video compose progress of the editor preview. The editor reports through the onCompose*
 * methods, which hand over to the onVideoCompose* methods listeners implement.
 */
public interface VideoComposeListener extends UGCEvent {

    void onVideoComposeStarted();

    void onVideoComposeFinished(VideoData videoData);

    void onVideoComposeCanceled();

    void onVideoComposeError(int code);

    default void onComposeStart() {
        onVideoComposeStarted();
    }

    default void onComposeFinished(VideoData videoData) {
        onVideoComposeFinished(videoData);
    }

    default void onComposeStop() {
        onVideoComposeCanceled();
    }

    default void onComposeError(int code) {
        onVideoComposeError(code);
    }

    /**
     * The editor's player has prepared the video.
     */
    default void onPlayerReady() {
    }
}
