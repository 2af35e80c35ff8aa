/*
 * Gson-mapped appeal settings: a minimum display interval in milliseconds (default 1000), a
 * trigger source, and model configs.
 */
package com.sankuai.wme.order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/***
 * 申诉配置数据
 */
public final class AppealConfig {

    /**
     * 最短呈现间隔buffer，单位ms
     */
    @SerializedName("interval")
    public long interval = 1000;

    /**
     * 弹窗类别
     */
    @SerializedName("triggerSource")
    public String triggerSource;

    /**
     * Starts as an empty list, so it stays non-null unless the JSON sets null.
     */
    @SerializedName("config")
    public List<ModelConfig> config = new ArrayList<>();


}
