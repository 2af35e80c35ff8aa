package com.sankuai.waimai.alita.core.engine;

import android.support.annotation.Nullable;

import com.sankuai.waimai.alita.core.jsexecutor.AlitaJSValue;

/**
 * Result of one Alita script-engine call (loading a script or running a task).
 */
public interface EngineCallback {
    void onSuccess(@Nullable String taskKey, @Nullable AlitaJSValue result);

    void onFailed(@Nullable Exception e);
}
