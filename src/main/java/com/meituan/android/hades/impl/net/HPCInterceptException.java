/*
 * Reports a request blocked by the URL control interceptor; because it is an IOException, it
 * reaches callers through the same failure path as a network error.
 */
package com.meituan.android.hades.impl.net;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.IOException;

@Keep
public class HPCInterceptException extends IOException {
    static {
        Paladin.record(8838241669534328663L);
    }

    public HPCInterceptException() {
    }

    public HPCInterceptException(String message) {
        super(message);
    }

    public HPCInterceptException(String msg, Throwable t) {
        super(msg, t);
    }

    public HPCInterceptException(Throwable cause) {
        super(cause);
    }
}
