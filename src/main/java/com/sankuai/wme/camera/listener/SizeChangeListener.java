/*
 * Callback with separate notifications for new preview and picture sizes.
 */
package com.sankuai.wme.camera.listener;

import com.sankuai.wme.camera.config.size.CameraSize;

public interface SizeChangeListener {
    void onPreviewSizeChanged(CameraSize size);

    void onPictureSizeChanged(CameraSize size);
}
