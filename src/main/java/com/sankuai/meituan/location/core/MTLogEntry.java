/*
 * Mutable record of fields describing one location log event, with a toString that prints every
 * field for logging.
 */
package com.sankuai.meituan.location.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MTLogEntry {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String token;
    public String permission;
    /**
     * Starts at -1 rather than 0, so toString shows cacheTime=-1 until a value is assigned.
     */
    public long cacheTime = -1L;
    /**
     * Both hasPermission and needMonitor default to true, while the other booleans default to
     * false.
     */
    public boolean hasPermission = true;
    public boolean isBackground;
    public boolean isCache;
    public boolean isNull;
    public boolean triggerSystemApi;
    public boolean needMonitor = true;
    public String apiAuthorization;

    public String desc;
    public int mode;

    static {
        Paladin.record(1903415129649769915L);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and null prints as 'null'; for example, with
        // only token "a" set, the output begins MTLogEntry{token='a', permission='null',
        // cacheTime=-1.
        return "MTLogEntry{" +
            "token='" + token + '\'' +
            ", permission='" + permission + '\'' +
            ", cacheTime=" + cacheTime +
            ", hasPermission=" + hasPermission +
            ", isBackground=" + isBackground +
            ", isCache=" + isCache +
            ", isNull=" + isNull +
            ", triggerSystemApi=" + triggerSystemApi +
            ", needMonitor=" + needMonitor +
            ", apiAuthorization='" + apiAuthorization + '\'' +
            ", desc='" + desc + '\'' +
            ", mode=" + mode +
            '}';
    }
}
