package com.meituan.msc.uimanager.wxs;

import com.meituan.msc.jse.bridge.ReadableArray;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The child tags of each view as the wxs side last saw them, kept by view tag
 * (WxsCacheManager writes them on every children change).
 */
public final class WxsChildrenCache {

    private final Map<Integer, ReadableArray> childrenByTag = new ConcurrentHashMap<>();

    /** Replaces the cached children of viewTag; null drops the entry. */
    public void updateChildren(int viewTag, ReadableArray children) {
        if (children == null) {
            childrenByTag.remove(viewTag);
        } else {
            childrenByTag.put(viewTag, children);
        }
    }
}
