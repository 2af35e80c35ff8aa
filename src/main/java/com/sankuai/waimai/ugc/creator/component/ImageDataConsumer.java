/*
 * Passes a saved picture to one ImageHandler through onImageCaptured; the ImageData comes from the
 * dispatch task, so every handler in one dispatch gets the same instance.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.ImageHandler;

class ImageDataConsumer implements EventConsumer {

    final ImageDataDispatchTask task;

    public ImageDataConsumer(ImageDataDispatchTask task) {
        this.task = task;
    }

    @Override
    public void accept(Object obj) {
        handleImageData((ImageHandler) obj);
    }

    private void handleImageData(ImageHandler handler) {
        handler.onImageCaptured(task.data);
    }
}
