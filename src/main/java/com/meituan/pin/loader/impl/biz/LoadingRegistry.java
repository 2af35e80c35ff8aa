/*
 * Process-wide map from string keys to Boolean states, shared through a static field.
 */
package com.meituan.pin.loader.impl.biz;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LoadingRegistry {
    static {
        Paladin.record(-1261419292295147047L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ConcurrentHashMap allows concurrent updates but rejects null keys and values.
     */
    public static final Map<String, Boolean> loadingStates = new ConcurrentHashMap<>();
}
