/*
 * Per-listener callback for a cancelled compose: each() passes every VideoComposeListener to
 * accept, which calls onComposeStop.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.VideoComposeListener;

public final class ComposeStopNotifier implements EventConsumer<VideoComposeListener> {
    /**
     * Kept only as a reference; no field of the task is read here.
     */
    public final ComposeStopTask task;

    public ComposeStopNotifier(ComposeStopTask composeStopTask) {
        this.task = composeStopTask;
    }

    @Override
    public void accept(VideoComposeListener listener) {
        notifyComposeStopped(listener);
    }

    private void notifyComposeStopped(VideoComposeListener listener) {
        listener.onComposeStop();
    }
}
