/*
 * Adds tradeNo, sessionId, the offline flag and a fixed SDK version string to each log line before
 * passing it to MTBizPayLogger. buildPattern appends "key={n}" placeholders numbered after the
 * caller's own arguments. buildArguments builds the matching array: the caller's arguments, then
 * the four extra values. When either returns null, the untouched msg and args go out instead. For
 * example, msg "a {0}" with argument x becomes "a {0},
 * tradeNo={1},sessionId={2},isOffline={3},sdkversion={4}," with arguments [x, tradeNo, sessionId,
 * isOffline, version].
 */
package com.meituan.android.bizpaysdk.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.ui.MTBizPayCommonActivity;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;

/**
 * 输出日志时追加 tradeNo／sessionId 等信息。
 */
public final class PayLogHelper {

    /**
     * The order here must match the defaultValues array in buildArguments, because each key's
     * placeholder index points at the value in the same position.
     */
    public static final String[] EXTRA_KEYS = {"tradeNo", "sessionId", "isOffline", "sdkversion"};

    static {
        Paladin.record(5565728276999343768L);
    }

    /**
     * Passes the message to MTBizPayLogger.a, and reports its own failures through
     * MTBizPayLogger.b.
     */
    private static void logToLogan(String sessionId, @NonNull String msg, @Nullable Object... args) {
        try {
            String pattern = buildPattern(msg, args);
            Object[] arguments = buildArguments(sessionId, args);
            if (pattern == null || arguments == null) {
                // 重新计算可能失败，可降级到原有输出方式
                MTBizPayLogger.a(msg, args);
            } else { // 使用重新计算的模式和参数，输出日志到 Logan
                MTBizPayLogger.a(pattern, arguments);
            }
        } catch (Throwable e) {
            MTBizPayLogger.b("helper, logToLogan ex:{0}", e);
            MTBizPayLogger.a(msg, args);
        }
    }

    /**
     * @param sessionId 会话 ID
     * @param msg       日志模式，参数占位符格式如：{0}
     * @param args      需要填充的参数
     * @Descrip 支付日志输出到 Cat
     */
    public static void logToCat(String sessionId, @NonNull String msg, @Nullable Object... args) {
        // Mirrors logToLogan, but writes through MTBizPayLogger.b and reports its own failures
        // through MTBizPayLogger.a.
        try {
            String pattern = buildPattern(msg, args);
            Object[] arguments = buildArguments(sessionId, args);
            if (pattern == null || arguments == null) {
                // 重新计算可能失败，可降级到原有输出方式
                MTBizPayLogger.b(msg, args);
            } else { // 使用重新计算的模式和参数，输出日志到 Cat
                MTBizPayLogger.b(pattern, arguments);
            }
        } catch (Throwable e) {
            MTBizPayLogger.a("--logToCat:ex={0}", e);
            MTBizPayLogger.b(msg, args);
        }
    }


    /**
     * 重新计算模式, 添加 tradeNo 等格式化字段
     */
    private static String buildPattern(@NonNull String msg, @Nullable Object... args) {
        try {
            StringBuilder buff = new StringBuilder(msg).append(", ");
            final int capacity = EXTRA_KEYS.length;
            // Placeholder numbering starts right after the caller's arguments. With no arguments
            // (null or empty), the first extra key is {0}.
            int size = (args == null || args.length <= 0) ? 0 : args.length;
            for (int i = 0; i < capacity; i++, size++) {
                buff.append(String.format("%s={%d},", EXTRA_KEYS[i], size));
            }
            return buff.toString();
        } catch (Throwable e) {
            MTBizPayLogger.b("reCalcPattern ex:{0}", e);
            return null;
        }
    }

    /**
     * 重新计算参数
     */
    private static Object[] buildArguments(String sessionId, @Nullable Object... args) {
        try {
            // No request params for this session means null is returned, and the callers then fall
            // back to the plain message.
            HashMap<String, Object> extra = MTBizPayDataUtils.INSTANCE.getRequestParams(sessionId);
            if (extra == null) return null; // 无请求参数时返回 null

            // Falls back to "unknown" as the trade number when safeGet finds none, which matches
            // the "unknown" key that queryStepInfo handles.
            final String tradeNo = (String) CommonUtils.safeGet(extra, "trade_no", "unknown");
            final boolean isOffline = MTBizPayCommonActivity.isOfflineMode();
            if (TextUtils.isEmpty(sessionId)) sessionId = "";

            final int length = args == null || args.length == 0 ? 0 : args.length;
            Object[] extraArgs = new Object[EXTRA_KEYS.length + length];
            Object[] defaultValues = new Object[]{
                tradeNo,
                sessionId,
                isOffline,
                "2.3.2.86"
            };
            int offset = 0;
            // The caller's arguments keep their positions 0..length-1, and the four extra values
            // fill the slots after them, in step with buildPattern.
            if (length > 0) {
                System.arraycopy(args, offset, extraArgs, offset, length);
                offset += length;
            }
            System.arraycopy(defaultValues, 0, extraArgs, offset, defaultValues.length);
            return extraArgs;
        } catch (Throwable e) {
            MTBizPayLogger.b("reCalcArguments ex:{0}", e);
            return null;
        }
    }

}
