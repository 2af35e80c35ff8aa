/*
 * Forwards a picture failure code to one ImageHandler through onImageError, reading the code from
 * the FailureDispatchTask that created this consumer.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.ImageHandler;

class FailureConsumer implements EventConsumer {

    private final FailureDispatchTask task;

    public FailureConsumer(FailureDispatchTask task) {
        this.task = task;
    }

    @Override
    public void accept(Object obj) {
        handleFailure((ImageHandler) obj);
    }

    private void handleFailure(ImageHandler handler) {
        // For example, -210 arrives here when a captured bitmap could not be saved.
        handler.onImageError(task.errorCode);
    }
}
