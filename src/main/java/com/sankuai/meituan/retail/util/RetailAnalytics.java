package com.sankuai.meituan.retail.util;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Event and status reports of the retail screens: events go through EventTracker, success/failure
 * through the business monitor metric of QualityMonitor (1 = success, 0 = error, tagged with module and key).
 */
public final class RetailAnalytics {

    private RetailAnalytics() {
    }

    public static void sendEvent(String code, String action) {
        EventTracker.sendEvent(code, action);
    }

    public static void reportSuccess(String module, String key) {
        reportStatus(module, key, true);
    }

    public static void reportFailure(String module, String key) {
        reportStatus(module, key, false);
    }

    private static void reportStatus(String module, String key, boolean isSuccess) {
        Map<String, String> tags = new HashMap<>();
        tags.put("status", isSuccess ? "success" : "error");
        tags.put("moduleType", module);
        tags.put("categoryKey", key);
        QualityMonitor.reportValue(QualityMonitor.BUSINESS_MONITOR_NAME,
                isSuccess ? QualityMonitor.SUCCESS_VALUE : QualityMonitor.ERROR_VALUE, tags);
    }

    /*
     * Actions of the message-centre page (RetailIMChatFragment). The code gives no event ids for
     * them, so they are only written to the app log (no analytics event is sent).
     */
    private static final String IM_LOG_TAG = "RetailAnalytics";

    /** Top tab "major messages" or the major-message banner tapped, with its title. */
    public static void logMajorMsgClick(String title) {
        AppLogger.logInfo(IM_LOG_TAG, "%s: %s", "logMajorMsgClick", title);
    }

    /** Top tab "function messages" tapped, with its title. */
    public static void logFunctionMsgClick(String title) {
        AppLogger.logInfo(IM_LOG_TAG, "%s: %s", "logFunctionMsgClick", title);
    }

    /** Top tab "active messages" tapped, with its title. */
    public static void logActiveMsgClick(String title) {
        AppLogger.logInfo(IM_LOG_TAG, "%s: %s", "logActiveMsgClick", title);
    }

    /** Top tab "market messages" tapped, with its title. */
    public static void logMarketMsgClick(String title) {
        AppLogger.logInfo(IM_LOG_TAG, "%s: %s", "logMarketMsgClick", title);
    }

    /** Top tab "system messages" tapped. */
    public static void logSystemMsgClick() {
        AppLogger.logInfo(IM_LOG_TAG, "%s", "logSystemMsgClick");
    }

    /** Setting icon of the page tapped. */
    public static void logSettingClick() {
        AppLogger.logInfo(IM_LOG_TAG, "%s", "logSettingClick");
    }

    /** The empty view's open button tapped. */
    public static void logEmptyClick() {
        AppLogger.logInfo(IM_LOG_TAG, "%s", "logEmptyClick");
    }

    /** The empty view's state area became visible on the given page. */
    public static void logStateViewShow(Object page) {
        AppLogger.logInfo(IM_LOG_TAG, "%s", "logStateViewShow");
    }

    /** The service-grade bubble tapped. */
    public static void logBubbleClick() {
        AppLogger.logInfo(IM_LOG_TAG, "%s", "logBubbleClick");
    }

    /** A service grade shown in the bubble. */
    public static void logServiceGradeShow() {
        AppLogger.logInfo(IM_LOG_TAG, "%s", "logServiceGradeShow");
    }
}
