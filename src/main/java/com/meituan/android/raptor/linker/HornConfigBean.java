package com.meituan.android.raptor.linker;

import java.util.Map;

/**
 * The linker's remote (Horn) config, read with Gson: whether the linker runs at all, and sample
 * rates per project and tag.
 */
public final class HornConfigBean {
    public boolean enableCompo;
    public Map<String, Map<String, Double>> projectSamplerMap;

    /**
     * Used when no config could be read: the linker stays off and nothing is sampled away.
     */
    public static HornConfigBean createDefaultConfig() {
        return new HornConfigBean();
    }

    public boolean isEnableCompo() {
        return enableCompo;
    }

    public Map<String, Map<String, Double>> getProjectSamplerMap() {
        return projectSamplerMap;
    }
}
