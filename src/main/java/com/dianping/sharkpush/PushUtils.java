package com.dianping.sharkpush;

import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.util.Log;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class PushUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Random start keeps ids from separate launches apart; getAndIncrement wraps past
     * Integer.MAX_VALUE, so ids may be negative.
     */
    public static final AtomicInteger reqId = new AtomicInteger(new Random(System.nanoTime()).nextInt());

    /**
     * @return 返回本次请求的reqId
     */
    public static int generateRequestId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Atomic, so concurrent callers get distinct ids unless a patch supplies the value.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8af8078e6e0fd4562cd69cd66a9ac1e9",
                4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                "8af8078e6e0fd4562cd69cd66a9ac1e9")).intValue() : reqId.getAndIncrement();
    }

    public static void log(String str, String str2) {
        // Console only when DEBUG is set; Logan always records it.
        if (SharkPush.DEBUG) {
            Log.d(str + ":" + str2);
        }
        Logan.w(str + ":" + str2, 11);
    }

    /**
     * Logs the outcome of a push step (login, register, ...): its code and time in milliseconds.
     */
    public static void logcat(String command, int code, int timeCost) {
        log(command, "code:" + code + " time:" + timeCost);
    }

    public static void logcat(String command, int code, String message, int timeCost) {
        log(command, "code:" + code + " " + message + " time:" + timeCost);
    }

    public static void logReceivePush(String cmd) {
        log("sharkpush/receive", "cmd:" + cmd);
    }

    /**
     * The wire fields are big-endian (network order).
     */
    public static char bytes2char(byte[] bytes) {
        return (char) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    public static int bytes2int(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static long bytes2long(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static byte[] long2bytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    /**
     * 16-bit hash of the push token, compared with the one a push carries. The server's hash is
     * not known here: this takes the low 16 bits of String.hashCode (0 for null).
     */
    public static char hash16(String str) {
        return str == null ? 0 : (char) (str.hashCode() & 0xFFFF);
    }
}
