/*
 * Sends QUIC module logs to the tunnel kit Logger and to Logan, prefixing caller tags with
 * "QUIC/". debugLog and sharkLog emit only while the static debugEnabled flag is true, and that
 * flag starts false. writeLogan ignores the flag and writes a Logan entry of type 44 that carries
 * the Java thread id. sharkLog sends the native thread id under the fixed tag "QUIC-NET".
 */
package com.sankuai.meituan.mquic;

import com.dianping.networklog.Logan;
import com.dianping.nvtunnelkit.logger.Logger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuicLog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 用这个debugEnabled来控制 debugLog 和 sharkLog 的执行
     * */
    public static boolean debugEnabled;

    public static final int QUIC_LOG_TYPE = 44;
    static {
        Paladin.record(-3427811711845442479L);
        debugEnabled = false;
    }
    private static String prefixTag(String tag) {
        // When a patch registered through changeQuickRedirect supports this method, its dispatched
        // result is returned and the body is skipped; the same guard appears in every method here
        // except debugLog.
        if (PatchProxy.isSupport(new Object[]{tag}, null, changeQuickRedirect, true, "27fead858d24e9eaf62544d66edbbc26", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{tag}, null, changeQuickRedirect, true, "27fead858d24e9eaf62544d66edbbc26");
        }
        // For example, tag "conn" becomes "QUIC/conn".
        return "QUIC/" + tag;
    }

    public static void debugLog(String tag, String log) {
        if (! debugEnabled) {
            return;
        }
        Logger.d(prefixTag(tag), log);
    }

    public static void writeLogan(String tag, String log) {
        if (PatchProxy.isSupport(new Object[]{tag, log}, null, changeQuickRedirect, true, "c7a69c47f6f10284fbdac36a6bee5e33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, log}, null, changeQuickRedirect, true, "c7a69c47f6f10284fbdac36a6bee5e33");
            return;
        }

        // Any exception from formatting or from either logger is swallowed, so a logging call
        // never fails its caller.
        try {
            tag = prefixTag(tag);
            // Console output also needs Logger.isLoggable(), but the Logan write below runs
            // whether or not that holds.
            if (Logger.isLoggable()) {
                Logger.d(tag, log);
            }
            // With tag "conn", log "open" and thread id 12, the entry is "QUIC/conn [tid: 12] -->
            // open".
            Logan.w(String.format("%s %s", tag, formatThreadMessage(log)), QUIC_LOG_TYPE);
        } catch (Exception ignored) {
        }
    }

    private static String formatThreadMessage(String log) {
        if (PatchProxy.isSupport(new Object[]{log}, null, changeQuickRedirect, true, "6c03d9e0f56ea98715ebf716d0f7affb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{log}, null, changeQuickRedirect, true, "6c03d9e0f56ea98715ebf716d0f7affb");
        }
        final String threadMsg = "tid: " + Thread.currentThread().getId();
        return "[" + threadMsg + "] --> " + log;
    }

    private static String formatNativeTidMessage(String log) {
        if (PatchProxy.isSupport(new Object[]{log}, null, changeQuickRedirect, true, "cb65746504d4249cb9216b5e9c228391", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{log}, null, changeQuickRedirect, true, "cb65746504d4249cb9216b5e9c228391");
        }
        // Process.myTid is the kernel thread id, not the Java Thread.getId that writeLogan uses;
        // with tid 4321, "x" becomes "[nTid: 4321]: x".
        final String threadMsg = "nTid: " + android.os.Process.myTid();
        return "[" + threadMsg + "]: " + log;
    }

    public static void sharkLog(String log) {

        if (PatchProxy.isSupport(new Object[]{log}, null, changeQuickRedirect, true,
                "06b3c3006236e132ed5c70aa1427568c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{log}, null,
                    changeQuickRedirect, true, "06b3c3006236e132ed5c70aa1427568c");
            return;
        }
        // The flag is checked after the patch guard, so a patch still runs while debugging is off.
        if (! debugEnabled) {
            return;
        }
        Logger.shark("QUIC-NET", QuicLog.formatNativeTidMessage(log));
    }
}
