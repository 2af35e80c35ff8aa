// Stand-in for Snare's NativeCrashHandler (the native crash catcher is not available here; not the original): only the figures its callers read, taken from the Java-visible runtime.
package com.meituan.snare;

import android.os.Build;
import android.os.Debug;

public final class NativeCrashHandler {

    private NativeCrashHandler() {
    }

    /**
     * Bytes the native allocator has handed out (mallinfo's uordblks).
     */
    public static long mallinfo() {
        return Debug.getNativeHeapAllocatedSize();
    }

    /**
     * The process ABI, e.g. "arm64-v8a"; empty when the device names none.
     */
    public static String aarch() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : "";
    }
}
