/*
 * Mutable holder for detector settings: every field is public with no logic, defaults or checks,
 * so each starts as zero, false or null until a caller assigns it.
 */
package com.lansalix.vadsdk.nativelib.data;

/**
 * 配置类(Config)
 */
public final class VadParams {
    /**
     * 模型名称
     */
    public String modelName;

    /**
     * 音频处理的窗口大小
     */
    public int windowSize;

    /**
     * 音频处理时帧长度
     */
    public int frameSize;

    /**
     * 最大静音时长
     */
    public int maxSilence;

    /**
     * 最小人声持续时间
     */
    public int minSpeech;

    /**
     * 人声判决的缓冲
     */
    public int hangover;

    /**
     * 阈值
     */
    public int threshold;

    /**
     * padding值
     */
    public int padding;

    /**
     * 增益值
     */
    public float gain;

    /**
     * 比例
     */
    public float ratio;
    /**
     * No bound or ordering between lowCut and highCut is enforced here; both are stored exactly as
     * given.
     */
    public float lowCut;
    public float highCut;

    /**
     * 限制值
     */
    public int limit;

    /**
     * 阶数
     */
    public int order;

    /**
     * 是否开启
     */
    public boolean enabled;
}
