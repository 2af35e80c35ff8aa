package com.meituan.android.common.dfingerprint;

import com.meituan.android.common.dfingerprint.network.ContentType;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;

/**
 * Settings of the device fingerprint component.
 */
public final class DFPConfigs {

    /** The MIME text of a content type, e.g. "application/json". */
    public static String getContentType(ContentType type) {
        switch (type) {
            case application_json:
                return "application/json";
            default:
                return "";
        }
    }

    /** Logs an outcome code of the guard under tag, with its two values and the time it took. */
    public static void report(String tag, int code, int value1, int value2, long cost) {
        MTGuardLog.debug(tag, "code=" + code + " v1=" + value1 + " v2=" + value2 + " cost=" + cost);
    }
}
