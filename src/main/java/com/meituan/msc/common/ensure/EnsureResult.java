/*
 * Carries the outcome of one ensure run; a non-empty errorMessage marks failure, and runtime may
 * be null.
 */
package com.meituan.msc.common.ensure;

import android.support.annotation.Nullable;

import com.meituan.msc.modules.manager.Consumer2;

public final class EnsureResult {
    public String errorMessage;

    public Exception exception;

    @Nullable
    public Consumer2 runtime;

    public EnsureResult(Consumer2 runtime) {
        errorMessage = null;
        exception = null;
        this.runtime = runtime;
    }
}
