/*
 * Holds the header names that ShortLinkInterceptor reads and writes: request markers it checks and
 * adds, and response markers it inspects before deciding on logout.
 */
package com.meituan.passport.standard;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class HeaderKeys {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3999334559780791661L);
    }

    public static final String VERSION = "mtcp-version";
    public static final String STATUS = "mtcp-status";
    public static final String CT_HANDLE = "mtcp-ct-handle";

    /**
     * TN carries the name of another request header whose value is the token, sent instead of
     * TOKEN.
     */
    public static final String TN = "mtcp-tn";
    public static final String TOKEN = "mtcp-token";

    public static final String ERROR_CODE = "mtcp-error-code";
    public static final String REACTION = "mtcp-reaction";
}
