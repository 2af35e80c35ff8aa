/*
 * Static helpers that send model-view, system-check and page-view events to the statistics channel
 * named "pay". Each report method lets a patch registered on changeQuickRedirect run through
 * PatchProxy instead of its body. Otherwise it derives a page-info key from the context with
 * AppUtil.generatePageInfoKey and writes the event through getChannel.
 */
package com.meituan.android.bizpaysdk.platform.statistics;

import android.text.TextUtils;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class LxStatistics {
    public static final String TAG = "MTBizPayLXStatistics";
    public static final String CHANNEL_PAY = "pay";
    public static final String CUSTOM_KEY = "custom";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-871529626973174428L);
    }

    /**
     * Fetched on every report instead of being cached in a field.
     */
    private static Channel getChannel() {
        return Statistics.getChannel(CHANNEL_PAY);
    }

    public static void reportModelView(Object context, String bid, String num, Map<String, Object> map) {
        Object[] objArr = {context, bid, num, map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a matching patch, the patch runs and the method returns without
        // reporting.
        if (PatchProxy.isSupport(objArr, null, redirect, true, "08957744af62aa6437114589ecc7b4e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "08957744af62aa6437114589ecc7b4e1");
            return;
        }
        try {
            // Before the statistics SDK is initialized, the event is dropped with a log entry.
            if (!Statistics.isInitialized()) {
                MTBizPayLogger.b("{0}, 灵犀未初始化!!!", TAG);
                return;
            }
            // A fresh map always goes out, so a null map sends an empty payload; for example,
            // {a=1} is sent as {custom={a=1}}.
            Map<String, Object> hashMap = new HashMap<>();
            if (map != null) {
                hashMap.put(CUSTOM_KEY, map);
            }
            getChannel().writeModelView(AppUtil.generatePageInfoKey(context), num, hashMap, bid);
        } catch (Exception e) {
            e.printStackTrace();
            MTBizPayLogger.b("{0}, lxReportMV exception:{1}", TAG, e);
        }
    }

    public static void reportSystemCheck(Object context, String str, String num, Map<String, Object> map) {
        Object[] objArr = {context, str, num, map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "79fc43c3013b0bc8bce8a7db277f8cc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "79fc43c3013b0bc8bce8a7db277f8cc3");
            return;
        }
        try {
            if (!Statistics.isInitialized()) {
                MTBizPayLogger.b("{0}, 灵犀未初始化!!!", TAG);
                return;
            }
            // Here the caller's map is sent as is, without the custom wrapper, and it may be null.
            getChannel().writeSystemCheck(AppUtil.generatePageInfoKey(context), num, map, str);
        } catch (Exception e) {
            e.printStackTrace();
            MTBizPayLogger.b("{0}, lxReportSC exception:{1}", TAG, e);
        }
    }

    public static void reportPageView(Object context, String bid, Map<String, Object> map) {
        Object[] objArr = {context, bid, map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "90b4b76409e5dd270a6fc7696f270a36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "90b4b76409e5dd270a6fc7696f270a36");
        } else if (context == null || TextUtils.isEmpty(bid)) {
            MTBizPayLogger.b("{0}, lxReportPV, invalid param", TAG);
        } else {
            Map<String, Object> hashMap = new HashMap<>();
            if (map != null) {
                hashMap.put(CUSTOM_KEY, map);
            }
            getChannel().writePageView(AppUtil.generatePageInfoKey(context), bid, hashMap);
        }
    }
}
