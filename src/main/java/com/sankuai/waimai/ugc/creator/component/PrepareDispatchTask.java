/*
 * Runnable posted by notifyPrepare at the start of takePicture; on run it calls onPrepare on each
 * ImageHandler the component finds.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.handler.ImageHandler;

class PrepareDispatchTask implements Runnable {

    final RecordViewfinderComponent component;

    public PrepareDispatchTask(RecordViewfinderComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        component.findHandlers(ImageHandler.class).each(new PrepareConsumer(this));
    }

}
