package com.meituan.mmp.lib;

/**
 * Whether the mini-program runtime runs in debug mode.
 */
public final class DebugHelper {

    public static volatile boolean debugEnabled = false;

    private DebugHelper() {
    }
}
