package com.dianping.shield.monitor;

/** Helpers for Shield monitoring keys. */
public final class ShieldMonitorUtil {

    private ShieldMonitorUtil() {
    }

    /**
     * The module key as reported. No formatting rule is given in the sources, so the key is returned as it is;
     * callers cut it further themselves ("@" container prefixes, "#" suffixes, length).
     */
    public static String formatModuleKey(String key) {
        return key;
    }
}
