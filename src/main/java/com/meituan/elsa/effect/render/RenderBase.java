/*
 * Base contract that ElsaRenderer, EffectRenderer and OffscreenRenderer all extend. It covers init
 * from an ElsaInitConfig, model and effect management, reset and release, Bitmap, named buffer,
 * buffer and texture inputs, a RenderSize config and a face-detection callback.
 */
package com.meituan.elsa.effect.render;

import android.graphics.Bitmap;

import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaImageBuffer;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.egl.EglVersion;

public interface RenderBase {

    /**
     * 初始化
     */
    int init(ElsaInitConfig effectConfig);

    /**
     * 释放资源
     */
    void release();

    /**
     * 设置模型
     */
    int setModel(ElsaModel model);

    /**
     * 添加渲染对象
     */
    int addEffect(ElsaEffectInfo effect);

    /**
     * 更新渲染对象参数
     */
    int updateParam(ElsaEffectInfo effect);

    /**
     * 删除渲染对象
     */
    void deleteFilter(ElsaEffectInfo effect);

    /**
     * 重置渲染器
     */
    void reset();

    /**
     * 按名称设置图片
     */
    void setImageWithName(String name,ElsaImageBuffer image);

    /**
     * 设置图片
     */
    void setImage(Bitmap bitmap);

    /**
     * 设置图片缓冲
     */
    void setImageBuffer(ElsaImageBuffer buffer);

    /**
     * 设置输入纹理
     */
    void setTexture(EglVersion textureId);

    int setRenderConfig(RenderSize renderSize);

    void setFaceCallback(IFaceDetectCallback faceDetectCallback);
}
