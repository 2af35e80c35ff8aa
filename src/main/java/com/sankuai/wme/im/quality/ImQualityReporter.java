package com.sankuai.wme.im.quality;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Collections;

/**
 * IM 提醒质量上报：新消息铃声是否响起（ringCheck）及铃声播放结果（playSound）。
 * status 为 1 表示成功，0 表示未响 / 失败，reason 说明原因。
 */
public final class ImQualityReporter {

    public static final String LOG_TAG = "ImQualityReporter";
    public static final String KEY_RING_CHECK = "ptim_ring_check";
    public static final String KEY_PLAY_SOUND = "ptim_play_sound";

    private ImQualityReporter() {
    }

    public static void reportRingCheck(int status, String reason) {
        report(KEY_RING_CHECK, status, reason);
    }

    public static void reportPlaySound(int status, String reason) {
        report(KEY_PLAY_SOUND, status, reason);
    }

    private static void report(String key, int status, String reason) {
        try {
            String uuid = DeviceInfo2.getSessionId();
            MetricMonitorService metricMonitorService = new MetricMonitorService(15, ContextHolder.getContext(), uuid);
            metricMonitorService.addValues(key, Collections.singletonList((float) status));
            metricMonitorService.addTags("uuid", uuid);
            metricMonitorService.addTags("poiId", PoiLicenseHelper.getAccountId());
            metricMonitorService.addTags("status", String.valueOf(status));
            metricMonitorService.addTags("reason", reason);
            metricMonitorService.send();
            AppLogger.logInfo(LOG_TAG, key + " , status : " + status + " , reason : " + reason);
        } catch (Throwable e) {
            AppLogger.logError(LOG_TAG, "report error : " + e.getMessage(), new Object[0]);
        }
    }
}
