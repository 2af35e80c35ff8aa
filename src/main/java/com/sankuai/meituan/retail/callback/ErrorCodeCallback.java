/*
 * Base class for lifecycle-bound callbacks that report failure as an int code. Subclasses
 * implement onError, and callers go through dispatchError, which forwards the code only while the
 * inherited isActive check passes. Completion is swallowed, because handleComplete is final and
 * empty.
 */
package com.sankuai.meituan.retail.callback;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 包含error_code，error_type
 *
 */
public abstract class ErrorCodeCallback<R> extends LifecycleCallback<R> {

    /**
     * Source-retained holder whose two int constants name the error kinds for use at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType {
        int ERROR_TYPE_NETWORK = 0;
        int ERROR_TYPE_SYSTEM = 1;
    }

    public ErrorCodeCallback(@NonNull Lifecycle lifecycle) {
        super(lifecycle);
    }

    public ErrorCodeCallback(@NonNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public final void handleComplete() {
        //ignore
    }

    public abstract void onError(int errorCode);

    /**
     * onError runs only while the callback is active. Otherwise onRejected is called and the code
     * is not delivered.
     */
    public final void dispatchError(int errorCode) {
        if (isActive()) {
            onError(errorCode);
        } else {
            onRejected();
        }
    }
}
