package com.meituan.msc.modules.manager;

import com.meituan.android.paladin.Paladin;

/**
 * Unchecked exception for failures in invoking a module method. Each constructor passes its
 * message, cause or both straight to RuntimeException, so no throws clause is needed.
 */
public class MSCMethodInvocationException extends RuntimeException {
    static {
        Paladin.record(-9081550995769934399L);
    }

    public MSCMethodInvocationException(String detailMessage) {
        super(detailMessage);
    }

    public MSCMethodInvocationException(Throwable throwable) {
        super(throwable);
    }

    public MSCMethodInvocationException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
