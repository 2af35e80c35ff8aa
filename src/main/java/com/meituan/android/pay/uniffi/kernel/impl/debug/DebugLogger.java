/*
 * Adapts the kernel's LogSink callbacks to the app: structured finance events go to EventLogger,
 * and free-form messages go to Android's debug log.
 */
package com.meituan.android.pay.uniffi.kernel.impl.debug;

import android.util.Log;

import com.meituan.android.finance.logger.EventLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.FinLoggerLevel;
import com.meituan.android.pay.uniffi.kernel.LogSink;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class DebugLogger implements LogSink {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9176691135634556251L);
    }

    @Override
    public final void logFin(Long l, String str, String str2, FinLoggerLevel finLoggerLevel, String str3, Map<String, String> map) {
        // The second and third parameters reach EventLogger in swapped positions. The level enum
        // is passed as its constant name, so renaming a FinLoggerLevel constant changes the logged
        // string.
        EventLogger.log(l, str2, str, finLoggerLevel.name(), str3, map);
    }

    @Override
    public final void showToast(String str) {
    }

    @Override
    public final void log(String str) {
        Log.d("mtb_kernel", str);
    }
}
