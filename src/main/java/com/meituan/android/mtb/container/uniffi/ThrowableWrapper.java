/*
 * Wraps a Throwable as an ErrorInfo2 for the Recce core, passing on its message and a stack trace
 * text built by ErrorUtils.
 */
package com.meituan.android.mtb.container.uniffi;

import com.meituan.android.mtb.container.ErrorUtils;
import com.meituan.android.paladin.Paladin;

import uniffi.mtb_container_recce_core.ErrorInfo2;

public final class ThrowableWrapper implements ErrorInfo2 {
    static {
        Paladin.record(2916020779335844009L);
    }

    public final Throwable cause;

    public ThrowableWrapper(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String getMessage() {
        // Returns the Throwable's own message, which can be null.
        return cause.getMessage();
    }

    @Override
    public final String getStack() {
        return ErrorUtils.stackTraceToString(cause);
    }
}
