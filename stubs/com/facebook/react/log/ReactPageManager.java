// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide counters of the nodes React pages create, from JS and natively.
 */
public class ReactPageManager {
    private static final ReactPageManager INSTANCE = new ReactPageManager();

    private final AtomicInteger jsNodeCreatedCount = new AtomicInteger();
    private final AtomicInteger nativeNodeCreatedCount = new AtomicInteger();

    public static ReactPageManager sharedInstance() {
        return INSTANCE;
    }

    public void incJSNodeCreatedCount() {
        jsNodeCreatedCount.incrementAndGet();
    }

    public void incNativeNodeCreatedCount() {
        nativeNodeCreatedCount.incrementAndGet();
    }

    public int getJSNodeCreatedCount() {
        return jsNodeCreatedCount.get();
    }

    public int getNativeNodeCreatedCount() {
        return nativeNodeCreatedCount.get();
    }
}
