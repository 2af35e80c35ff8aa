/*
 * Runnable posted when the clipper reports a compose start: it sets the block's composing flag,
 * then tells each listener through a ComposeStartNotifier.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.handler.VideoComposeListener;

public final class ComposeStartTask implements Runnable {
    public final VideoEditorPreviewBlock block;

    public ComposeStartTask(VideoEditorPreviewBlock block) {
        this.block = block;
    }

    @Override
    public void run() {
        // The flag is set first, so a listener that calls stopCompose from onComposeStart does
        // release the editor.
        VideoEditorPreviewBlock.setComposing(this.block, true);
        block.getEventHandlers(VideoComposeListener.class)
                .each(new ComposeStartNotifier(this));
    }
}
