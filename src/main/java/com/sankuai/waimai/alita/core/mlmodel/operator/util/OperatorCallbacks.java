package com.sankuai.waimai.alita.core.mlmodel.operator.util;

import android.support.annotation.Nullable;

import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorCallback;
import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorListener;

/**
 * Null-safe delivery of operator results: a null callback or listener is skipped.
 */
public final class OperatorCallbacks {

    private OperatorCallbacks() {
    }

    public static void notifySuccess(@Nullable OperatorCallback callback, @Nullable Object result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static void notifyError(@Nullable OperatorCallback callback, @Nullable Exception e) {
        if (callback != null) {
            callback.onError(e);
        }
    }

    public static void notifySuccess(@Nullable OperatorListener listener, @Nullable Object result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    public static void notifyError(@Nullable OperatorListener listener, @Nullable Exception e) {
        if (listener != null) {
            listener.onError(e);
        }
    }
}
