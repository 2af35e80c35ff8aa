package com.meituan.met.mercury.load.core;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Result of loading several resources together (DDLoader.load).
 */
public interface DDLoadCallback {
    void onSuccess(@Nullable List<DDResource> resources);

    void onFail(Exception e);
}
