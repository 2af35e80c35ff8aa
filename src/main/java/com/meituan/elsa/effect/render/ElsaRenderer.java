/*
 * Extends RenderBase for renderers that return each frame as an EglVersion, with or without a
 * frame index. It adds resizing, log and face callback setup, user config, face counts, average
 * effect timings and an effect config listener.
 */
package com.meituan.elsa.effect.render;

import com.meituan.elsa.bean.egl.EglVersion;
import com.meituan.elsa.effect.common.EffectListener;
import com.meituan.elsa.statistics.StatisticsType;

public interface ElsaRenderer extends RenderBase {
    /**
     * 渲染
     */
    EglVersion render();

    /**
     * 渲染
     */
    EglVersion render(int frameIndex);

    /**
     * 改变分辨率
     */
    int resize(int newWidth, int newHeight);

    /**
     * 配置算法库日志回调
     */
    int configLogCallback();

    /**
     * 配置人脸回调
     */
    int configFaceCallback();

    /**
     * 设置用户配置
     */
    int setUserConfig(String configName);

    /**
     * @return 返回检测到的人脸数
     */
    int getFaceCount();

    /**
     * 获取指定统计类型的平均耗时
     */
    long getAvgEffectTime(StatisticsType type, boolean isLogMultiFaceTime);

    /**
     * 设置特效配置的回调监听
     */
    void setEffectConfigListener(EffectListener effectListener);
}
