/*
 * Reports the result of a chat extension step as one metric event. reportExtensionResult maps its
 * integer to an error or success status tag plus a fixed platform tag, then passes the event name,
 * the integer as a float value and the tags to reportMetric, which builds a metric service for the
 * app, context and session, adds the value and tags, and sends it.
 */
package com.sankuai.wme.im.manager;

import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ChatExtensionMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EXTENSION_ERROR_EVENT = "im_bcd_chat_extension_error";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_STATUS = "status";
    public static final String TAG = "IMRaptor";

    static {
        Paladin.record(-8428347009217625841L);
    }

    /**
     * Sends one point named str with value f; a null or empty name sends nothing. A new service is
     * built per call, so reports share no state.
     */
    private static void reportMetric(String str, float f, Map<String, String> map) {
        Object[] objArr = {str, Float.valueOf(f), map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b120ef9fdf71f76e77304fb525fd5c99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b120ef9fdf71f76e77304fb525fd5c99");
        } else if (!TextUtils.isEmpty(str)) {
            MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), DeviceInfo2.getSessionId());
            ArrayList<Float> arrayList = new ArrayList<>();
            arrayList.add(Float.valueOf(f));
            metricMonitorService.addValues(str, arrayList);
            if (!CollectionUtil.isEmpty(map)) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    metricMonitorService.addTags(entry.getKey(), entry.getValue());
                }
            }
            metricMonitorService.send();
        }
    }

    /**
     * Only 0 counts as an error; any other value, negatives included, is tagged success. The
     * integer is also the metric value, so reportExtensionResult(0) sends 0.0 with status=error
     * and reportExtensionResult(3) sends 3.0 with status=success, both tagged platform=Android.
     */
    public static void reportExtensionResult(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "73a290239247f3b06a779e091a67c70c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "73a290239247f3b06a779e091a67c70c");
            return;
        }
        try {
            Map<String, String> hashMap = new HashMap<>();
            if (i == 0) {
                hashMap.put("status", "error");
            } else {
                hashMap.put("status", "success");
            }
            hashMap.put("platform", "Android");
            reportMetric(EXTENSION_ERROR_EVENT, i, hashMap);
        } catch (Exception e) {
            AppLogger.logInfo(TAG, e.getMessage());
        }
    }
}
