/*
 * Defines the filter renderer on top of RenderBase: it adds and removes effect items with a result
 * callback, sets crop, orientation, RGB gain, GL view and image source, and runs a start, pause,
 * stop and destroy lifecycle.
 */
package com.meituan.elsa.effect.render;

import android.graphics.Rect;

import com.meituan.elsa.effect.constants.CropMode;
import com.meituan.elsa.effect.glview.EffectGLView;
import com.meituan.elsa.effect.render.impl.EffectRendererImpl;
import com.meituan.elsa.effect.resource.EffectItem;

/**
 * 滤镜渲染接口
 */
public interface EffectRenderer extends RenderBase {
    /**
     * 添加新的滤镜
     */
    int addEffectItem(EffectItem effectItem, EffectRendererImpl.ResultCallback callback);

    /**
     * 移除指定滤镜
     */
    void removeEffectItem(EffectItem effectItem);

    /**
     * 清空所有滤镜
     */
    void clearEffects();
    /**
     * 暂停渲染
     */
    void pauseRendering();

    void setRgbGain(float r, float g, float b);

    void setOrientation(int orientation);

    void setGLView(EffectGLView glView);

    void setCropRect(Rect rect);

    void setCropMode(CropMode mode);

    void setImageBufferReadyListener(EffectGLView.ImageBufferReadyListener imageBufferReadyListener);

    /**
     * Takes an ImageInput, whose setters accept a Bitmap, an EglVersion or a SurfaceTexture.
     */
    void setImageSource(ImageInput imageInput);

    /**
     * 开始渲染
     */
    void startRendering();

    /**
     * 停止渲染
     */
    void stopRendering();

    /**
     * 销毁资源
     */
    void destroy();
}
