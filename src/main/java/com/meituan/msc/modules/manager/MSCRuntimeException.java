/*
 * General unchecked exception for this module layer. Each constructor passes its message, cause or
 * both unchanged to RuntimeException.
 */
package com.meituan.msc.modules.manager;

import com.meituan.android.paladin.Paladin;

public class MSCRuntimeException extends RuntimeException {
    static {
        Paladin.record(-6725337011727827285L);
    }

    public MSCRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public MSCRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public MSCRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
