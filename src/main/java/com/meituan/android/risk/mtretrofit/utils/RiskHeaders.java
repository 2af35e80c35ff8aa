/*
 * Header constants: the forbidden and forbid-reason headers each come in a title-case and an
 * all-lowercase spelling. FORBIDDEN_VALUE holds the string "1", and SHARK_DURATION_HEADER names
 * one further header.
 */
package com.meituan.android.risk.mtretrofit.utils;

import com.meituan.android.paladin.Paladin;

public final class RiskHeaders {

    static {
        Paladin.record(-7959389941095428181L);
    }

    public static final String FORBIDDEN_HEADER_TITLE = "X-UFE-Forbidden";
    public static final String FORBIDDEN_HEADER = "x-ufe-forbidden";
    public static final String FORBID_REASON_HEADER_TITLE = "X-Forbid-Reason";
    public static final String FORBID_REASON_HEADER = "x-forbid-reason";
    public static final String FORBIDDEN_VALUE = "1";
    public static final String SHARK_DURATION_HEADER = "M-SHARK-DURATION";

}
