/*
 * Declares what a texture-based renderer exposes: the SurfaceTexture it draws into and its
 * listener, a render mode, bitmap capture at a requested size, event reporting, and a frame rate.
 */
package com.sankuai.meituan.animplayer;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.Map;

public interface TextureRenderer {

    /**
     * 设置SurfaceTexture
     *
     * @param surfaceTexture
     */
    public abstract void setSurfaceTexture(SurfaceTexture surfaceTexture);

    /**
     * 设置SurfaceTextureListener
     *
     * @param listener
     */
    public abstract void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener);

    public abstract void setRenderMode(int renderMode);

    /**
     * 截图
     *
     * @param width
     * @param height
     * @return
     */
    public abstract Bitmap captureBitmap(int width, int height);

    /**
     * 上报事件
     *
     * @param event
     */
    public abstract void reportEvent(Map<String, Object> event);

    /**
     * This differs from reportEvent only by passing a boolean result along with the event map.
     */
    public abstract void reportEventState(boolean result, Map<String, Object> event);

    /**
     * 设置帧率
     *
     * @param fps
     */
    public abstract void setFrameRate(int fps);
}
