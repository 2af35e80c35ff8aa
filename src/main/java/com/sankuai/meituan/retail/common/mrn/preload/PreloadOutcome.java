/*
 * Snapshot returned by requestPreload: the key's state when it was asked and whatever result was
 * cached for it; a null state means no run is known for the key.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import android.support.annotation.NonNull;

/**
 * 根据Request的key获取对应的预加载缓存的结果结构类
 */
public final class PreloadOutcome<T> {

    public PreloadResult<T> result;
    public PreState state;

    public static PreloadOutcome of(@NonNull PreloadResult result) {
        final PreloadOutcome outcome = new PreloadOutcome();
        outcome.state = null;
        outcome.result = result;
        return outcome;
    }
}
