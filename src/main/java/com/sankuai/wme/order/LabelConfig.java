package com.sankuai.wme.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/***
 * 标签配置
 */
public final class LabelConfig {
    /**
     * 标签标题
     */
    @SerializedName("key")
    public String key;

    /**
     * 延迟时间，默认2秒
     */
    public long delayMillis = 2 * 1000;

    /**
     * 标签内容
     */
    @SerializedName("labels")
    public List<String> labels;

    /**
     * 标签为空时展示
     */
    @SerializedName("empty")
    public String empty;

    /**
     * 标签为空展示阈值概率
     */
    @SerializedName("empty_threshold")
    public float emptyThreshold;
}
