/*
 * Keeps a persistent failure count under a key from AbiUtil, stored through
 * MTWebViewConfigManager, and reports when that count has passed five. A static flag limits
 * counting to one stretch per process: it starts on, and it turns off after a reset or when
 * LocalPackageCleaner is not in state 2. forceResetCounter zeroes the stored count regardless of
 * that flag.
 */
package com.meituan.mtwebkit.internal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WebViewFailureCounter {
    public static final String COUNTER_KEY;
    public static final int FAILURE_THRESHOLD = 5;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only affects incrementCounter and resetCounter. Once it is false, both do nothing until
     * enableCounting sets it back.
     */
    public static boolean isCounting;

    static {
        Paladin.record(-3970263548573799847L);
        COUNTER_KEY = AbiUtil.getStorageKey();
        isCounting = true;
    }

    public static boolean exceedsThreshold() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WebViewFailureCounter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2704745e662a7e9ba7b9913406873909", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2704745e662a7e9ba7b9913406873909")).booleanValue();
        }
        // The comparison is strictly greater than 5, so a stored count of 5 gives false and 6
        // gives true.
        return MTWebViewConfigManager.getInt(COUNTER_KEY) > 5;
    }

    /**
     * Adds one to the stored count by reading and then writing it back.
     */
    public static void incrementCounter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WebViewFailureCounter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4a9fb5ceb70d975ca8b5d2d74e0c9e6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4a9fb5ceb70d975ca8b5d2d74e0c9e6f");
            return;
        }
        if (isCounting) {
            // In any state other than 2, the count is left untouched and counting stops, so later
            // calls in this process do nothing.
            if (LocalPackageCleaner.getState() != 2) {
                isCounting = false;
            } else {
                MTWebViewConfigManager.putInt(COUNTER_KEY, MTWebViewConfigManager.getInt(COUNTER_KEY) + 1);
            }
        }
    }

    /**
     * Zeroes the count and ends counting for this process, but only if counting is still on.
     */
    public static void resetCounter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WebViewFailureCounter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "04a4e58358491b89041abe5451a8749a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "04a4e58358491b89041abe5451a8749a");
            return;
        }
        if (isCounting) {
            MTWebViewConfigManager.putInt(COUNTER_KEY, 0);
            isCounting = false;
        }
    }

    /**
     * Zeroes the stored count even when counting is off, and leaves the flag unchanged.
     */
    public static void forceResetCounter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WebViewFailureCounter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6552515b2800310ea93246cca39202d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6552515b2800310ea93246cca39202d1");
        } else {
            MTWebViewConfigManager.putInt(COUNTER_KEY, 0);
        }
    }

    /**
     * Turns counting back on, so later increments and resets take effect again.
     */
    private static void enableCounting() {
        isCounting = true;
    }
}
