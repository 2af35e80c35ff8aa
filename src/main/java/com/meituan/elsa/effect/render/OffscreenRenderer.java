/*
 * Extends RenderBase for offscreen work: renderFrame draws, and the results are read as indexed
 * EglVersion textures.
 */
package com.meituan.elsa.effect.render;

import com.meituan.elsa.bean.egl.EglVersion;

public interface OffscreenRenderer extends RenderBase {
    /**
     * 改变输出分辨率
     */
    int resizeOutput(int width, int height);

    /**
     * 获取输出纹理
     */
    EglVersion getOutputTexture(int index);

    /**
     * 渲染一帧数据
     */
    void renderFrame();
}
