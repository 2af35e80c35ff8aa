/*
 * Local configuration record: a version number plus a ConcurrentHashMap from channel key to
 * LocalUnitConfig, which allows concurrent updates but rejects null keys and null values.
 */
package com.meituan.android.offline.config;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地配置
 */
@Keep
public class LocalConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    //本地配置版本
    public int version;

    //各通道的本地配置
    public Map<String, LocalUnitConfig> channelConfigMap = new ConcurrentHashMap<>();

    static {
        Paladin.record(419647988620041934L);
    }
}
