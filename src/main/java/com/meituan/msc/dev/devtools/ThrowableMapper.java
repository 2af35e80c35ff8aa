/*
 * Shared stateless Function that casts its argument to Throwable and returns the result of
 * DebugIntentHandler.onBusinessPackageCacheFailed for it.
 */
package com.meituan.msc.dev.devtools;

import com.meituan.msc.common.support.java.util.function.Function;
import com.meituan.robust.ChangeQuickRedirect;

public final class ThrowableMapper implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ThrowableMapper INSTANCE = new ThrowableMapper();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object obj) {
        // An argument that is not a Throwable fails this cast with a ClassCastException; null
        // passes through the cast unchanged.
        return DebugIntentHandler.onBusinessPackageCacheFailed((Throwable) obj);
    }
}
