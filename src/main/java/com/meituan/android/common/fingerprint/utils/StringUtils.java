package com.meituan.android.common.fingerprint.utils;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;

/**
 * Fingerprint helpers: errors go to the guard's Logan log.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static void setErrorLogan(Throwable t) {
        MTGuardLog.setErrorLogan(t);
    }
}
