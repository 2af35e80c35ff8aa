/*
 * Reports custom router metrics through MetricMonitorService under one service id, building a
 * fresh monitor instance per call, tagging it and sending a single value of 1. Every report reads
 * the device UUID synchronously from GetUUID with the ContextHolder context and puts it, with
 * caller data, into a JSON extra string. The push, voice and new-container reports follow one
 * pattern: look up the current POI, derive business type and brand id ("-1" when there is no POI),
 * and serialize the caller's map through escapeJson so it can sit inside a quoted JSON field. Only
 * the standard-router report sends immediately, with a logging callback and one retry.
 */
package com.meituan.android.ptcommonim.router.monitor;

import android.support.annotation.Nullable;

import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.monitor.metric.MetricSendCallback;
import com.meituan.android.ptcommonim.router.utils.RouterLogger;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.uuid.GetUUID;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class RouterMetricReporter {

    public static final int STATUS_ZERO = 0;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;

    public static final int LEVEL_ZERO = 0;

    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_FIVE = 5;

    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int NONE = -1;

    public static final int CODE_ELEVEN = 11;
    public static final int CODE_TWELVE = 12;
    public static final int CODE_THIRTEEN = 13;

    /**
     * Service id passed to every MetricMonitorService created in this class.
     */
    public static final int METRIC_SERVICE_ID = 15;

    /**
     * Booleans become "1"/"0" tags and chatType becomes its decimal string, so chatType 2 with hit
     * true gives channel "2" and hit "1".
     */
    public static void reportStandardRouter(short chatType, String pageKey,
                                            boolean isMiniApp, boolean hit,
                                            String entryPoint, String url) {
        // The same UUID both identifies the monitor instance and is written into the extra JSON
        // below.
        String uuid = GetUUID.getInstance().getSyncUUID(ContextHolder.getContext(), null);
        MetricMonitorService metricMonitorService = new MetricMonitorService(METRIC_SERVICE_ID, ContextHolder.getContext(), uuid);
        metricMonitorService.addValues("ptim_standard_router", Collections.singletonList(1f));
        // 单个值，直接使用addTags
        metricMonitorService.addTags("channel", String.valueOf(chatType));
        metricMonitorService.addTags("chatSceneCode", pageKey);
        metricMonitorService.addTags("isStandard", isMiniApp ? "1" : "0");
        metricMonitorService.addTags("hit", hit ? "1" : "0");
        metricMonitorService.addTags("entranceSource", entryPoint);
        String extra = String.format("{\"UUID\": \"%s\", \"url\": \"%s\"}",
                uuid, url);
        metricMonitorService.addExtra(extra);
        // 立即上报这条指标，失败码为 1003 时重发
        metricMonitorService.sendNow(new MetricSendCallback() {
            // This callback instance is passed again to resendNow, so the flag is still set when
            // the retry's own onNotSent runs.
            private boolean resent;

            @Override
            public void onSent() {
                RouterLogger.log("上报自定义指标 ptim_standard_router 成功");
            }

            @Override
            public void onNotSent(int code, @Nullable Object object) {
                RouterLogger.log("上报自定义指标 ptim_standard_router 失败 reason" + code);
                // The resent flag limits this to a single resend, so a resend that again fails with
                // 1003 is not resent.
                if (code == 1003 && object != null && !resent) {
                    resent = true;
                    metricMonitorService.resendNow(object, this);
                }
            }
        });
    }

    /**
     * 上报 ptim_standard_online_push 指标
     *
     * @param chatType       渠道
     * @param isJumpTargetPa 是否命中
     * @param errCode        类型
     * @param businessExtra  业务数据，可为空
     */
    public static void reportOnlinePush(short chatType, boolean isJumpTargetPa, int errCode, Map<String, String> businessExtra) {
        // A null map is swapped for an empty one so toJson below always receives a map.
        if (businessExtra == null) {
            businessExtra = new HashMap<>();
        }
        // Both tags stay "-1" when no POI is loaded; otherwise both are taken from the current
        // POI.
        String businessType = "-1";
        String brandId = "-1";
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            // Even with a POI, this can still yield "-1" when no category check matches.
            businessType = getBusinessType();
            brandId = String.valueOf(poiInfo.brandId);
        }
        String uuid = GetUUID.getInstance().getSyncUUID(ContextHolder.getContext(), null);
        MetricMonitorService metricMonitorService = new MetricMonitorService(METRIC_SERVICE_ID, ContextHolder.getContext(), uuid);
        metricMonitorService.addValues("ptim_standard_online_push", Collections.singletonList(1f));
        // 单个值，直接使用addTags
        metricMonitorService.addTags("channel", String.valueOf(chatType));
        metricMonitorService.addTags("businessType", businessType);
        metricMonitorService.addTags("brandId", brandId);
        metricMonitorService.addTags("hit", isJumpTargetPa ? "1" : "0");
        metricMonitorService.addTags("type", String.valueOf(errCode));
        // The map's JSON is escaped and placed as a string value, so {"k":"v"} is written as
        // {\"k\":\"v\"} inside businessExtra.
        String extra = String.format("{\"UUID\": \"%s\", \"businessExtra\": \"%s\"}",
                uuid, escapeJson(JsonUtils2.toJson(businessExtra)));
        metricMonitorService.addExtra(extra);
        // send() is used with no callback, so failures here are neither logged nor retried.
        metricMonitorService.send();
    }

    /**
     * 上报 ptim_standard_voice_report 指标
     *
     * @param chatType       渠道
     * @param isJumpTargetPa 是否命中
     * @param errCode        类型
     * @param businessExtra  业务数据，可为空
     */
    public static void reportVoiceReport(short chatType, boolean isJumpTargetPa, int errCode, Map<String, String> businessExtra) {
        // Same steps as reportOnlinePush; only the metric name ptim_standard_voice_report differs.
        if (businessExtra == null) {
            businessExtra = new HashMap<>();
        }
        String businessType = "-1";
        String brandId = "-1";
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            businessType = getBusinessType();
            brandId = String.valueOf(poiInfo.brandId);
        }
        String uuid = GetUUID.getInstance().getSyncUUID(ContextHolder.getContext(), null);
        MetricMonitorService metricMonitorService = new MetricMonitorService(METRIC_SERVICE_ID, ContextHolder.getContext(), uuid);
        metricMonitorService.addValues("ptim_standard_voice_report", Collections.singletonList(1f));
        // 单个值，直接使用addTags
        metricMonitorService.addTags("channel", String.valueOf(chatType));
        metricMonitorService.addTags("businessType", businessType);
        metricMonitorService.addTags("brandId", brandId);
        metricMonitorService.addTags("hit", isJumpTargetPa ? "1" : "0");
        metricMonitorService.addTags("type", String.valueOf(errCode));
        String extra = String.format("{\"UUID\": \"%s\", \"businessExtra\": \"%s\"}",
                uuid, escapeJson(JsonUtils2.toJson(businessExtra)));
        metricMonitorService.addExtra(extra);
        metricMonitorService.send();
    }

    /**
     * 上报 ptim_new_container 指标，附带门店与账号信息
     *
     * @param isJumpTargetPa 是否命中
     * @param errCode        类型
     * @param businessExtra  业务数据，可为空
     */
    public static void reportNewContainer(boolean isJumpTargetPa, int errCode, Map<String, String> businessExtra) {
        // Unlike the other reports there is no channel tag; a non-null map from the caller is
        // changed in place, so it keeps the poiId, primaryTagId and acctId entries added below.
        if (businessExtra == null) {
            businessExtra = new HashMap<>();
        }
        String businessType = "-1";
        String brandId = "-1";
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The user is looked up separately from the POI, so acctId is added whenever a user
        // exists, even with no POI.
        User user = AccountManager2.getInstance().getCurrentUser();
        if (poiInfo != null) {
            businessType = getBusinessType();
            brandId = String.valueOf(poiInfo.brandId);
            // These puts overwrite any entries with the same keys that the caller supplied.
            businessExtra.put("poiId", String.valueOf(poiInfo.wmPoiId));
            businessExtra.put("primaryTagId", String.valueOf(poiInfo.primaryTagId));
        }
        if (user != null) {
            businessExtra.put("acctId", String.valueOf(user.acct_id));
        }
        String uuid = GetUUID.getInstance().getSyncUUID(ContextHolder.getContext(), null);
        MetricMonitorService metricMonitorService = new MetricMonitorService(METRIC_SERVICE_ID, ContextHolder.getContext(), uuid);
        metricMonitorService.addValues("ptim_new_container", Collections.singletonList(1f));
        // 单个值，直接使用addTags
        metricMonitorService.addTags("businessType", businessType);
        metricMonitorService.addTags("brandId", brandId);
        metricMonitorService.addTags("hit", isJumpTargetPa ? "1" : "0");
        metricMonitorService.addTags("type", String.valueOf(errCode));
        String extra = String.format("{\"UUID\": \"%s\", \"businessExtra\": \"%s\"}",
                uuid, escapeJson(JsonUtils2.toJson(businessExtra)));
        metricMonitorService.addExtra(extra);
        metricMonitorService.send();
    }

    /**
     * Backslashes are escaped before quotes; in the opposite order the backslash added before each
     * quote would be doubled again. Example: a"b\c becomes a\"b\\c. A null input returns null.
     */
    private static String escapeJson(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Checks run in a fixed order and the first match wins, so a POI passing several checks gets
     * the earliest label; with no match the result is "-1".
     */
    private static String getBusinessType(){
        String businessType = "-1";
        if (PoiCategoryChecker.isPoiCategory(1)) {
            businessType = "waimai";
        } else if (PoiCategoryChecker.isPoiCategory(2)) {
            businessType = "ixvoza";
        } else if (PoiCategoryChecker.isOtherCategory()) {
            businessType = "yiyao_o2o";
        } else if (PoiCategoryChecker.isSpecialCategory()) {
            businessType = "yiyao_b2c";
        }
        return businessType;
    }

}
