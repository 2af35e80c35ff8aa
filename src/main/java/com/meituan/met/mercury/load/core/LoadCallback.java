package com.meituan.met.mercury.load.core;

import android.support.annotation.Nullable;

/**
 * Result of loading one resource.
 */
public interface LoadCallback {
    void onSuccess(@Nullable DDResource resource);

    void onFail(Exception e);
}
