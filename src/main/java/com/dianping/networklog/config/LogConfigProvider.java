/*
 * Returns the dynamic log config: the Horn remote value when it is non-empty, otherwise the local
 * provider's config. Each call builds a new controller and a new provider.
 */
package com.dianping.networklog.config;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

/**
 * 用于获取动态配置信息, 优先使用 Horn 远程配置, 为空时使用本地配置
 */
public class LogConfigProvider {

    static {
        Paladin.record(2884072036787428354L);
    }

    /**
     * @return 动态配置内容
     */
    public static String getLogConfig() {
        String remoteConfig = new HornConfigController().fetchConfig();
        // isEmpty treats null and "" alike, so both fall back to the local config.
        if (TextUtils.isEmpty(remoteConfig)) {
            return new LocalConfigProvider().getConfig();
        }
        return remoteConfig;
    }
}
