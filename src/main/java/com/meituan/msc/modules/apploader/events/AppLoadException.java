/*
 * An unchecked exception for a failed app load that carries a numeric error code; when it wraps an
 * MSCLoadExeption, it takes that exception's code and exposes its load-phase data.
 */
package com.meituan.msc.modules.apploader.events;

import com.meituan.android.mercury.msc.adaptor.core.MSCLoadExeption;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.bean.DDLoadPhaseData;

/**
 * 小程序加载的异常
 */
public class AppLoadException extends RuntimeException {

    static {
        Paladin.record(-2748247526851175923L);
    }

    /**
     * This field is public and mutable, and it stays 0 when the exception is built from a
     * Throwable that is not an MSCLoadExeption.
     */
    public int errorCode;

    public AppLoadException(int errorCode, String m, Throwable cause) {
        super(m, cause);
        this.errorCode = errorCode;
    }

    public AppLoadException(int errorCode, Exception cause) {
        // The cause is turned into the message text (empty for null) rather than attached, so
        // getCause() is null and getDDPhaseData() returns null for this constructor.
        super(cause == null ? "" : cause.toString());
        this.errorCode = errorCode;
    }

    public AppLoadException(int errorCode, String m) {
        super(m);
        this.errorCode = errorCode;
    }

    public AppLoadException(Throwable cause) {
        super(cause);
        if (cause instanceof MSCLoadExeption) {
            errorCode = ((MSCLoadExeption) cause).getErrCode();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public DDLoadPhaseData getDDPhaseData() {
        return getCause() instanceof MSCLoadExeption ? ((MSCLoadExeption) getCause()).getLoadPhaseData() : null;
    }
}
