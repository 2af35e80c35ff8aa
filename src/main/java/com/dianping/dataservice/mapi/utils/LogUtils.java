/*
 * Writes MApi SDK log lines under the tag MAPI-SDK and times each request across its lifecycle.
 * logRequestStart stores a start time per reqId in reqStartTimeMap. logRequestStep reports the
 * time since that start plus a step cost given in nanoseconds. logRequestEnd reports the total and
 * removes the entry. The level helpers can copy a message to Logan, loge also records to
 * NovaCodeLog, and all numbers are formatted through one shared DecimalFormat.
 */
package com.dianping.dataservice.mapi.utils;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.dataservice.mapi.impl.BaseDefaultMApiService;
import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.Request;
import com.dianping.util.Log;
import com.dianping.util.exception.ExceptionUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class LogUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1300664126971892514L);
    }

    /**
     * The pattern prints at most two decimals and drops trailing zeros, so 2.0 gives "2" and
     * 3.14159 gives "3.14". Symbols follow the default locale when the class is loaded.
     */
    public static final DecimalFormat TIME_DECIMAL = new DecimalFormat("#.##");
    /**
     * Shared across threads. An entry lives from logRequestStart until logRequestEnd for the same
     * reqId, and a second start with that reqId overwrites the first time.
     */
    public static final ConcurrentHashMap<String, Long> reqStartTimeMap = new ConcurrentHashMap<>();
    public static final String TAG = "MAPI-SDK";

    public static String formatPercent(float f) {
        Object[] args = {new Float(f)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, redirect, true, "2c2c4f9006333e7f0608f3a67f0c1ffc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, (Object) null, redirect, true, "2c2c4f9006333e7f0608f3a67f0c1ffc");
        }
        // Uses the same two-decimal pattern as the times, so 0.756f gives "0.76".
        return formatTime((double) f);
    }

    private static String formatTime(double value) {
        // DecimalFormat is not thread-safe, so every use of the shared instance locks on it.
        synchronized (TIME_DECIMAL) {
            return TIME_DECIMAL.format(value);
        }
    }

    public static void logRequestStart(String source, Request request) {
        Object[] args = {source, request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // As in every method here, a redirect that PatchProxy supports handles the call, and the
        // method then returns.
        if (PatchProxy.isSupport(args, (Object) null, redirect, true, "83ae6e96825832ae0734bf88c3e3d71c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object) null, redirect, true, "83ae6e96825832ae0734bf88c3e3d71c");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String reqId = request.reqId();
        // Stored before logging so that later step and end calls for this reqId measure from here.
        reqStartTimeMap.put(reqId, Long.valueOf(currentTimeMillis));
        Log.i("MAPI-SDK", String.format(Locale.getDefault(), "(%s)[%s] 请求开始(%s) : %s", new Object[]{reqId, Thread.currentThread().getName(), source, request.url()}));
    }

    public static void logRequestStep(String step, Request request, long costNanos) {
        Object[] args = {step, request, new Long(costNanos)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, redirect, true, "8be90069371bd837f43072b6b1ea29fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object) null, redirect, true, "8be90069371bd837f43072b6b1ea29fb");
            return;
        }
        String reqId = request.reqId();
        long currentTimeMillis = System.currentTimeMillis();
        Long startTime = reqStartTimeMap.get(reqId);
        // With no start entry, the start falls back to now, so the elapsed time prints as about
        // 0ms instead of failing.
        if (startTime == null) {
            startTime = Long.valueOf(currentTimeMillis);
        }
        Long start = startTime;
        // Elapsed is wall-clock ms since the start, while costNanos is the step's own cost. A
        // start 1000 ms ago with costNanos 2,500,000 prints [->1000ms][+2.5ms].
        long elapsedMillis = System.currentTimeMillis() - start.longValue();
        Log.i("MAPI-SDK", String.format(Locale.getDefault(), "(%s)[%s][->%sms][+%sms] %s : %s", new Object[]{reqId, Thread.currentThread().getName(), elapsedMillis + "", LogUtils.nano2Ms(costNanos), step, request.url()}));
    }

    public static void logRequestEnd(String source, Request request) {
        Object[] args = {source, request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, redirect, true, "0e24d5bf34b5ab32c4d6b99ae0c317f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object) null, redirect, true, "0e24d5bf34b5ab32c4d6b99ae0c317f7");
            return;
        }
        String reqId = request.reqId();
        long currentTimeMillis = System.currentTimeMillis();
        Long startTime = reqStartTimeMap.get(reqId);
        if (startTime == null) {
            startTime = Long.valueOf(currentTimeMillis);
        }
        Long start = startTime;
        long elapsedMillis = System.currentTimeMillis() - start.longValue();
        Log.i("MAPI-SDK", String.format(Locale.getDefault(), "(%s)[%s][总用时 %sms] 请求结束(%s) : %s", new Object[]{reqId, Thread.currentThread().getName(), elapsedMillis + "", source, request.url()}));
        // Removed only after logging, so the total can still be computed. A later step for this
        // reqId then falls back to about 0ms elapsed.
        reqStartTimeMap.remove(reqId);
    }

    public static void logi(String message, boolean toLogan) {
        Object[] args = {message, new Byte(toLogan ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, redirect, true, "45fb838fc34cb1c04cbf96169baeafc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object) null, redirect, true, "45fb838fc34cb1c04cbf96169baeafc5");
            return;
        }
        Log.i("MAPI-SDK", message);
        // When toLogan is set, the same message is also written through Logan.w with the SDK tag.
        if (toLogan) {
            Logan.w(message, 3, new String[]{"MAPI-SDK"});
        }
    }

    public static void logd(String message, boolean toLogan) {
        Object[] args = {message, new Byte(toLogan ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, redirect, true, "faedfc342fb6979a1b50e42e25d8f0af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object) null, redirect, true, "faedfc342fb6979a1b50e42e25d8f0af");
            return;
        }
        Log.d("MAPI-SDK", message);
        // Even debug messages reach Logan through Logan.w when toLogan is set.
        if (toLogan) {
            Logan.w(message, 3, new String[]{"MAPI-SDK"});
        }
    }

    public static void logw(String message, boolean toLogan) {
        Object[] args = {message, new Byte(toLogan ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, redirect, true, "193842e1820bf4e9e0d65148463de36d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object) null, redirect, true, "193842e1820bf4e9e0d65148463de36d");
            return;
        }
        Log.w("MAPI-SDK", message);
        if (toLogan) {
            Logan.w(message, 3, new String[]{"MAPI-SDK"});
        }
    }

    public static void loge(String tag, String message, Throwable throwable, boolean toLogan) {
        Object[] args = {tag, message, throwable, new Byte(toLogan ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, redirect, true, "6337606d5a4b1deaef1ee5c9b8c08698", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object) null, redirect, true, "6337606d5a4b1deaef1ee5c9b8c08698");
            return;
        }
        // The stack trace text follows the message after a blank line, so an empty message leaves
        // the content starting with two newlines.
        String content = message + "\n\n" + ExceptionUtil.throwable2string(throwable);
        Log.e("MAPI-SDK", content);
        // Recorded to NovaCodeLog under BaseDefaultMApiService with the caller's tag, whatever
        // toLogan says.
        NovaCodeLog.e(BaseDefaultMApiService.class, tag, content);
        if (toLogan) {
            // Logan entries carry both the SDK tag and the caller's tag.
            Logan.w(content, 3, new String[]{"MAPI-SDK", tag});
        }
    }

    public static void loge(String tag, Exception exception) {
        Object[] args = {tag, exception};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, redirect, true, "1b70ce357168c18e1d6ee2c3e59250d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object) null, redirect, true, "1b70ce357168c18e1d6ee2c3e59250d1");
        } else {
            // Exceptions logged this way always go to Logan, with no extra message.
            loge(tag, "", exception, true);
        }
    }

    public static String nano2Ms(long nanos) {
        Object[] args = {new Long(nanos)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Converts nanoseconds to milliseconds before formatting, so 1,234,567 ns becomes 1.234567
        // ms and prints as "1.23".
        return PatchProxy.isSupport(args, (Object) null, redirect, true, "077413514ee45d7af86d3d4660667dec", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(args, (Object) null, redirect, true, "077413514ee45d7af86d3d4660667dec") : formatTime(((double) nanos) / 1000000.0d);
    }
}
