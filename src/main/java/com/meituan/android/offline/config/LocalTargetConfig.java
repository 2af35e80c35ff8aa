/*
 * Target configuration: a version number plus a ConcurrentHashMap from channel key to
 * LocalTargetUnitConfig; that map type rejects null keys and null values, so callers must not
 * store either.
 */
package com.meituan.android.offline.config;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 目标配置
 */
@Keep
public class LocalTargetConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    //config版本号
    public int version;

    public Map<String, LocalTargetUnitConfig> channelConfigMap = new ConcurrentHashMap<>();

    static {
        Paladin.record(-4741738525282309838L);
    }
}
