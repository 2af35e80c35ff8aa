package com.sankuai.waimai.ugc.creator.handler;

import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

/**
 * Camera controls offered by the record viewfinder.
 */
public interface ComponentHandler extends UGCEvent {

    void switchCamera();

    void startRecord();

    void stopRecord();

    void cancelRecord();

    boolean isRecording();

    void takePicture();
}
