/*
 * An immutable pair of error code and message. The two constants are code strings, and
 * DefaultPrefetchProvider reports NO_PREFETCH for an invalid request.
 */
package com.dianping.prenetwork;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 错误对象
 */
@Keep
public class Error {
    public static final String NO_PREFETCH = "-1";
    public static final String REQUEST_FAIL = "-2";

    public final String code;
    public final String message;
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5542627996522505212L);
    }

    public Error(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
