package com.meituan.msc.jse.bridge;

/**
 * One-time set-up of the bridge before native arrays and maps are used. The bridge's native
 * library is not part of these sources, so nothing is loaded here; the set-up only runs once.
 */
public final class ReactBridge {

    private static volatile boolean sDidInit = false;

    private ReactBridge() {
    }

    public static synchronized void staticInit() {
        if (sDidInit) {
            return;
        }
        sDidInit = true;
    }
}
