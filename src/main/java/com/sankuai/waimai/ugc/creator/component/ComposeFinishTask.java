/*
 * Runnable posted when composing succeeds: it clears the block's composing flag, then hands the
 * result VideoData to every registered VideoComposeListener through a ComposeFinishNotifier.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.handler.VideoComposeListener;

public final class ComposeFinishTask implements Runnable {
    public final VideoEditorPreviewBlock block;
    public final VideoData data;

    public ComposeFinishTask(VideoEditorPreviewBlock block, VideoData videoData) {
        this.block = block;
        this.data = videoData;
    }

    @Override
    public void run() {
        // The flag is cleared before listeners run, so a listener that calls stopCompose sees
        // composing as false and nothing is released.
        VideoEditorPreviewBlock.setComposing(this.block, false);
        block.getEventHandlers(VideoComposeListener.class)
                .each(new ComposeFinishNotifier(this));
    }
}
