package com.meituan.android.recce.views.base.uimanager;

import com.facebook.yoga.YogaNode;

/** Process-wide pool of released YogaNodes, reused by new shadow nodes; clear() empties it. */
public class YogaNodePool {

    private static final Object sInitLock = new Object();
    private static YogaNodePool sPool;

    private final Object[] mPool = new Object[1024];
    private int mSize;

    public static YogaNodePool get() {
        synchronized (sInitLock) {
            if (sPool == null) {
                sPool = new YogaNodePool();
            }
            return sPool;
        }
    }

    public synchronized Object acquire() {
        if (mSize == 0) {
            return null;
        }
        mSize--;
        Object node = mPool[mSize];
        mPool[mSize] = null;
        return node;
    }

    public synchronized boolean release(YogaNode node) {
        if (mSize == mPool.length) {
            return false;
        }
        mPool[mSize++] = node;
        return true;
    }

    public synchronized void clear() {
        for (int i = 0; i < mSize; i++) {
            mPool[i] = null;
        }
        mSize = 0;
    }
}
