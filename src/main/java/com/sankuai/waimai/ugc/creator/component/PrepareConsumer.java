/*
 * Calls onPrepare on one ImageHandler; PrepareDispatchTask uses it, and takePicture posts that
 * task before asking the camera for a frame.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.ImageHandler;

class PrepareConsumer implements EventConsumer {

    final PrepareDispatchTask task;

    public PrepareConsumer(PrepareDispatchTask task) {
        this.task = task;
    }

    @Override
    public void accept(Object obj) {
        prepareHandler((ImageHandler) obj);
    }

    private void prepareHandler(ImageHandler handler) {
        handler.onPrepare();
    }
}
