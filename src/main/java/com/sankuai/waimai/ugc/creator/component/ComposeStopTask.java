/*
 * Runnable posted when composing is cancelled: it clears the composing flag first, then calls
 * onComposeStop on each listener through a ComposeStopNotifier.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.handler.VideoComposeListener;

public final class ComposeStopTask implements Runnable {
    public final VideoEditorPreviewBlock block;

    public ComposeStopTask(VideoEditorPreviewBlock block) {
        this.block = block;
    }

    @Override
    public void run() {
        VideoEditorPreviewBlock.setComposing(this.block, false);
        block.getEventHandlers(VideoComposeListener.class)
                .each(new ComposeStopNotifier(this));
    }
}
