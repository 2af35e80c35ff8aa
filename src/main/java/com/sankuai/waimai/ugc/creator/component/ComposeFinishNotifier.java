/*
 * Turns a finished compose into one listener call: for each VideoComposeListener that each()
 * passes in, it forwards the result VideoData held by its ComposeFinishTask to onComposeFinished.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.VideoComposeListener;

public final class ComposeFinishNotifier implements EventConsumer<VideoComposeListener> {
    public final ComposeFinishTask task;

    public ComposeFinishNotifier(ComposeFinishTask composeFinishTask) {
        this.task = composeFinishTask;
    }

    @Override
    public void accept(VideoComposeListener listener) {
        notifyComposeFinished(listener);
    }

    private void notifyComposeFinished(VideoComposeListener listener) {
        // The data is read through the task, so every listener gets the same VideoData instance.
        listener.onComposeFinished(this.task.data);
    }
}
