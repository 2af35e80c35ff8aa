package com.sankuai.wme.camera.enums;

/**
 * Which view shows the camera preview: a SurfaceView (the preview gives a SurfaceHolder) or a
 * TextureView (the preview gives a SurfaceTexture).
 */
public enum PreviewType {
    SURFACE_VIEW,
    TEXTURE_VIEW
}
