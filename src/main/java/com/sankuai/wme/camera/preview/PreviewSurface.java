/*
 * Abstracts the preview target so camera code can use either a SurfaceView or a TextureView. The
 * two implementations return null from whichever of getSurfaceTexture or getSurfaceHolder does not
 * apply.
 */
package com.sankuai.wme.camera.preview;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.enums.PreviewType;

/**
 * 相机预览surface， 区分Tv/Sv
 */
public interface PreviewSurface {
    void setCallback(PreviewSurfaceCallback callback);

    boolean isReady();

    PreviewType getPreviewType();

    /**
     * 获取当前预览 Surface 的宽高
     */
    CameraSize getPreviewSize();

    Surface getSurface();

    SurfaceTexture getSurfaceTexture();

    SurfaceHolder getSurfaceHolder();

    View getView();

}
