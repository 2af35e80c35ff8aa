/*
 * Defines header-name constants for a forbidden marker and a forbid reason, each in its given
 * capitalisation and in lower case, plus the string flag value "1"; the static block records the
 * class with Paladin.
 */
package com.meituan.android.risk.mapi.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 风控拦截header
 */
public final class ForbiddenHeaders {
    public static final String FORBIDDEN_HEADER = "X-UFE-Forbidden";
    public static final String FORBIDDEN_HEADER_LOWER = "x-ufe-forbidden";

    public static final String FORBIDDEN_FLAG_VALUE = "1";

    public static final String FORBID_REASON_HEADER = "X-Forbid-Reason";
    public static final String FORBID_REASON_HEADER_LOWER = "x-forbid-reason";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7718762702144384793L);
    }
}
