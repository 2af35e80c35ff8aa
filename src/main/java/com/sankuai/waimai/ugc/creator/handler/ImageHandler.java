package com.sankuai.waimai.ugc.creator.handler;

import com.sankuai.waimai.ugc.creator.entity.inner.ImageData;
import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

/**
 * Picture capture events reported by the viewfinder.
 */
public interface ImageHandler extends UGCEvent {

    void onPrepare();

    void onImageCaptured(ImageData data);

    void onImageError(int errorCode);
}
