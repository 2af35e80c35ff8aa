/*
 * Per-listener callback for a compose start: each() calls accept for every VideoComposeListener,
 * and accept forwards to onComposeStart with no payload.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.VideoComposeListener;

public final class ComposeStartNotifier implements EventConsumer<VideoComposeListener> {
    /**
     * Kept only as a reference; no field of the task is read here.
     */
    public final ComposeStartTask task;

    public ComposeStartNotifier(ComposeStartTask composeStartTask) {
        this.task = composeStartTask;
    }

    @Override
    public void accept(VideoComposeListener listener) {
        notifyComposeStarted(listener);
    }

    private void notifyComposeStarted(VideoComposeListener listener) {
        listener.onComposeStart();
    }
}
