/*
 * Unchecked exception type whose constructors forward a message, a cause or both unchanged to
 * RuntimeException, so callers need no throws clause.
 */
package com.meituan.msc.modules.manager;

import com.meituan.android.paladin.Paladin;

public class MSCTypeException extends RuntimeException {

    static {
        Paladin.record(8719396256029142691L);
    }

    public MSCTypeException(String detailMessage) {
        super(detailMessage);
    }

    public MSCTypeException(Throwable throwable) {
        super(throwable);
    }

    public MSCTypeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
