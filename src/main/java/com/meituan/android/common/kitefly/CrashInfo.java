package com.meituan.android.common.kitefly;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes a caught throwable sent through Babel.log(Throwable, CrashInfo): which component
 * reports it, that component's version and extra fields.
 */
public class CrashInfo {
    public final String category;
    public final String version;
    public final Map<String, Object> extra;

    private CrashInfo(String category, String version, Map<String, Object> extra) {
        this.category = category;
        this.version = version;
        this.extra = extra;
    }

    public static CrashInfo newCrashInfo(String category, String version, Map<String, ?> extra) {
        return new CrashInfo(category, version, extra == null ? new HashMap<String, Object>() : new HashMap<String, Object>(extra));
    }
}
