/*
 * Keeps the size and callback shared by preview implementations. Subclasses call setSize from view
 * events and then notifyCallback. Readiness means both dimensions are positive, so a destroyed
 * surface set to 0×0 reads as not ready.
 */
package com.sankuai.wme.camera.preview.impl;

import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.preview.PreviewSurface;
import com.sankuai.wme.camera.preview.PreviewSurfaceCallback;

/**
 * 所有预览类的基类
 */
public abstract class BasePreview implements PreviewSurface {
    public PreviewSurfaceCallback callback;
    public int width = 0;
    public int height = 0;

    @Override
    public final void setCallback(PreviewSurfaceCallback callback) {
        this.callback = callback;
    }

    public final void notifyCallback() {
        if (callback != null) {
            callback.onSurfaceReady(this);
        }
    }

    @Override
    public final boolean isReady() {
        // For example, 1080×0 counts as not ready.
        return width > 0 && height > 0;
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final CameraSize getPreviewSize() {
        return CameraSize.create(width, height);
    }
}
