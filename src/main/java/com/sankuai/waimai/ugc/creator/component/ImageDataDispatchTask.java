/*
 * Runnable posted by notifyImageData after a captured bitmap is saved; on run it hands the
 * ImageData, whose knbUri is already set, to each ImageHandler of the component through an
 * ImageDataConsumer.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.entity.inner.ImageData;
import com.sankuai.waimai.ugc.creator.handler.ImageHandler;

class ImageDataDispatchTask implements Runnable {

    final RecordViewfinderComponent component;

    final ImageData data;

    public ImageDataDispatchTask(RecordViewfinderComponent component, ImageData data) {
        this.component = component;
        this.data = data;
    }

    @Override
    public void run() {
        component.findHandlers(ImageHandler.class).each(new ImageDataConsumer(this));
    }
}
