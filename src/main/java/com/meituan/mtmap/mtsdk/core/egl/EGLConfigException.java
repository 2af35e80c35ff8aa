/*
 * Unchecked exception that offers the four usual RuntimeException constructors, each only passing
 * its message, its cause or both to the superclass, and adds no fields or behaviour of its own.
 */
package com.meituan.mtmap.mtsdk.core.egl;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

public class EGLConfigException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EGLConfigException() {
    }

    public EGLConfigException(String message) {
        super(message);
    }

    public EGLConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    public EGLConfigException(Throwable cause) {
        super(cause);
    }

    static {
        PaladinResolver.register("4d9c20fe60ecf20d865215335417d6a8");
    }
}
