package com.meituan.android.mrn.horn;

import java.util.List;

/**
 * Switches and a whitelist that MRN reads through HornConfigHolder.getConfig.
 */
public interface HornConfig {
    /**
     * 是否启用preload
     *
     * @return enable
     */
    boolean isPreloadEnabled();

    /**
     * 模块级别的缓存策略
     *
     * @return enable
     */
    boolean isCacheEnabled();

    /**
     * 业务灾备级别开关
     *
     * @return enable
     */
    boolean isDowngradeEnabled();

    /**
     * crash保护级别开关
     *
     * @return enable
     */
    boolean isCrashProtectEnabled();

    /**
     * horn上配置的白名单配置
     *
     * @return white list
     */
    List<String> getWhiteList();

    /**
     * Whether MRNPageView hosts its page in an inner container; off unless a config turns it on.
     *
     * @return enable
     */
    default boolean isPageViewContainerEnabled() {
        return false;
    }
}
