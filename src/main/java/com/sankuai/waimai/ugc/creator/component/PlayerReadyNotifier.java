/*
 * Per-listener callback that tells each VideoComposeListener the preview player is ready;
 * VideoEditorPreviewBlock checks and sets its playerReady flag before passing it to each(), so
 * listeners hear this once per block.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.VideoComposeListener;

public final class PlayerReadyNotifier implements EventConsumer<VideoComposeListener> {
    /**
     * Stored, but the notify path does not read it.
     */
    public final VideoEditorPreviewBlock block;

    public PlayerReadyNotifier(VideoEditorPreviewBlock videoEditorPreviewBlock) {
        this.block = videoEditorPreviewBlock;
    }

    @Override
    public void accept(VideoComposeListener listener) {
        notifyPlayerReady(listener);
    }

    private void notifyPlayerReady(VideoComposeListener listener) {
        listener.onPlayerReady();
    }
}
