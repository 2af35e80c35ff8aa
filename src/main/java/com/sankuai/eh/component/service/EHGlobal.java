package com.sankuai.eh.component.service;

/**
 * Global switch of the EH container and the query key of the wrapped page url.
 */
public final class EHGlobal {
    /** Set by the host to turn EH routing off as a whole. */
    public static volatile boolean enabled = true;

    private EHGlobal() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Query key under which an EH router url carries the original page url. */
    public static String getUrlKey() {
        return "url";
    }
}
