/*
 * A base set of login defaults that subclasses can override: at most 6 retries, no retry flags, a
 * 5000 ms timeout and caching on, with auto login, fallback and legacy behaviour off.
 */
package com.meituan.passport.plugins;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LoginOptions {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(77516018165602440L);
    }

    public int getMaxRetryCount() {
        return 6;
    }

    public int getRetryFlags() {
        return 0;
    }

    /**
     * The value is in milliseconds, so 5000 means five seconds.
     */
    public int getTimeoutMillis() {
        return 5000;
    }

    public boolean isAutoLogin() {
        return false;
    }

    public boolean isFallbackEnabled() {
        return false;
    }

    public boolean isCacheEnabled() {
        return true;
    }

    @Deprecated
    public boolean isLegacyEnabled() {
        return false;
    }

    /**
     * Because these methods are private, subclasses cannot override them, and they keep returning
     * false.
     */
    @Deprecated
    private boolean isLegacyMode() {
        return false;
    }

    @Deprecated
    private boolean isLegacyPolicy() {
        return false;
    }

    private boolean isPrivilegedMode() {
        return false;
    }
}
