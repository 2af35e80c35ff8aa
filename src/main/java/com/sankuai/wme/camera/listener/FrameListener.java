package com.sankuai.wme.camera.listener;

import com.sankuai.wme.camera.config.size.CameraSize;

/**
 * 用于 Frame 处理
 */
public interface FrameListener {
    /**
     * 当一帧数据解析完毕， 可以调用 {@link ActionListener#onAction()}
     */
    void onFrame(byte[] bytes, CameraSize previewSize, int rotation, ActionListener action);
}
