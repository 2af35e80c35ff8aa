/*
 * Reports retail order events as metrics through RetailMetricReporter, and writes some of them to
 * the info log as well. The events cover push URLs, local DB saves, queries and updates, order
 * model updates, JSON parsing, print data, show-order loading, and accepting and cancelling
 * orders. Each method first lets PatchProxy take over the call. Most then return early unless
 * PoiManager's current POI is retail, build a fresh tag map with an isHealth tag derived from the
 * POI's firstTagId, and send one metric. Calls share no state beyond the PoiManager singleton and
 * the static redirect field, so they can run in any order, and every reporter swallows its own
 * exceptions.
 */
package com.sankuai.wme.monitor.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * 零售订单监控类
 */
public final class RetailOrderMonitor {
    /**
     * Redirect checked by the PatchProxy guard at the top of every method; the guards pass null as
     * the receiver because all methods here are static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads, recording this class's fixed constant with Paladin
        // before any reporter is called.
        Paladin.record(-345721058695042861L);
    }
    
    /**
     * 上报推送URL
     */
    public static void reportPushUrl(String pushUrl, String msg) {
        // When PatchProxy reports a replacement for this method, the arguments go to it and the
        // body below is skipped; every method in this class opens with this guard.
        if (PatchProxy.isSupport(new Object[]{pushUrl, msg}, null, changeQuickRedirect, true, "5e02da5c25f6323eb965198f2b723aec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pushUrl, msg}, null, changeQuickRedirect, true, "5e02da5c25f6323eb965198f2b723aec");
            return;
        }
        // Unlike most reporters here, this one has no retail-POI check, so it reports for any kind
        // of POI.
        try {
            HashMap<String, String> tags = new HashMap<>();
            // A null pushUrl is stored as a null tag value, which HashMap accepts.
            tags.put("pushUrl", pushUrl);
            // The message is logged under the same key as the metric, and then the metric is
            // counted once with value 1.0.
            RetailMetricReporter.logInfo("retail_push_url_count", msg);
            RetailMetricReporter.reportMetric("retail_push_url_count", 1.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报DB保存订单事件
     */
    public static void reportDbSaveOrder(int errorCode, String message) {
        if (PatchProxy.isSupport(new Object[]{errorCode, message}, null, changeQuickRedirect, true, "a6ea9c1475b6248751975e80a4ba9a99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorCode, message}, null, changeQuickRedirect, true, "a6ea9c1475b6248751975e80a4ba9a99");
            return;
        }
        try {
            // Returns without reporting unless the current POI is retail; if these lookups throw,
            // the catch below ends the call silently instead.
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            // isHealth is "1" only when firstTagId is exactly 22, so 22 gives "1" and 23 or 0
            // gives "0"; every retail reporter below builds this tag the same way.
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));

            // An errorCode of 0 takes the error branch and carries the caller's message; any other
            // value, such as 1 or -5, is tagged success and has no errorMsg.
            if (errorCode == 0) {
                tags.put("errorMsg", message);
                tags.put("status", "error");
            } else {
                tags.put("status", "success");
            }
            // errorCode itself is sent as the metric value, widened to float, so an error reports
            // 0.0 and a success with code 1 reports 1.0.
            RetailMetricReporter.reportMetric("retail_order_showOrder_DB_save_order", errorCode, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报DB查询订单事件
     */
    public static void reportDbQueryOrder(int errorCode, String errorMessage, String startTime) {
        if (PatchProxy.isSupport(new Object[]{errorCode, errorMessage, startTime}, null, changeQuickRedirect, true, "67dd6091b5a2976070f58518e3bc5d4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorCode, errorMessage, startTime}, null, changeQuickRedirect, true, "67dd6091b5a2976070f58518e3bc5d4d");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));

            // Same status rule as reportDbSaveOrder, but only the error branch also logs
            // startTime, with an empty string in place of null so the log call always gets text.
            if (errorCode == 0) {
                tags.put("errorMsg", errorMessage);
                RetailMetricReporter.logInfo("retail_order_DB_query_order", startTime == null ? "" : startTime);
                tags.put("status", "error");
            } else {
                tags.put("status", "success");
            }
            // As with DB saves, errorCode becomes the metric value, so 0 reports 0.0.
            RetailMetricReporter.reportMetric("retail_order_DB_query_order", errorCode, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报订单更新模型事件
     */
    public static void reportUpdateOrderModel(int errorCode, Exception exception) {
        if (PatchProxy.isSupport(new Object[]{errorCode, exception}, null, changeQuickRedirect, true, "33522144ae448aac18f84100b627d769", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorCode, exception}, null, changeQuickRedirect, true, "33522144ae448aac18f84100b627d769");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // Error status needs both errorCode 0 and a non-null exception; errorCode 0 with a
            // null exception goes to the success branch without errorMsg, while the metric value
            // still comes from errorCode.
            if (errorCode == 0 && exception != null) {
                // toString gives a short class-and-message line for the tag, while the full trace
                // from getStackTraceString goes only to the info log.
                tags.put("errorMsg", exception.toString());
                tags.put("status", "error");
                RetailMetricReporter.logInfo("retail_order_update_order_model", getStackTraceString(exception));
            } else {
                tags.put("status", "success");
            }
            // A non-zero errorCode is reported as the metric value whatever exception was passed,
            // since the exception is only read in the error branch.
            RetailMetricReporter.reportMetric("retail_order_update_order_model", errorCode, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报订单JSON解析事件
     */
    public static void reportParseOrderJson(int errorCode, boolean isFlutter, Exception exception) {
        // isFlutter reaches the patch dispatch as a Byte, 1 for true and 0 for false, and both
        // guard calls must build the array the same way.
        if (PatchProxy.isSupport(new Object[]{errorCode, new Byte(isFlutter ? (byte)1 : (byte)0), exception}, null, changeQuickRedirect, true, "9dc955152e272cae42682b6dd5817dec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorCode, new Byte(isFlutter ? (byte)1 : (byte)0), exception}, null, changeQuickRedirect, true, "9dc955152e272cae42682b6dd5817dec");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // The isFlutter tag is set on every report, success or error, so both outcomes can be
            // split by it.
            if (isFlutter) {
                tags.put("isFlutter", "1");
            } else {
                tags.put("isFlutter", "0");
            }
            
            // Same two-part error rule as reportUpdateOrderModel; the stack trace is logged under
            // the metric's own name.
            if (errorCode == 0 && exception != null) {
                tags.put("errorMsg", exception.toString());
                tags.put("status", "error");
                RetailMetricReporter.logInfo("retail_order_parse_order_json", getStackTraceString(exception));
            } else {
                tags.put("status", "success");
            }
            RetailMetricReporter.reportMetric("retail_order_parse_order_json", errorCode, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报DB更新订单事件
     */
    public static void reportDbUpdateOrder(int errorCode) {
        if (PatchProxy.isSupport(new Object[]{errorCode}, null, changeQuickRedirect, true, "527f0bb08d876701c04c1cdaa1032bb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorCode}, null, changeQuickRedirect, true, "527f0bb08d876701c04c1cdaa1032bb8");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            // There is no message parameter, so an error here carries the fixed errorMsg
            // "updateDBOrder_error"; errorCode 0 selects it and any other value is success.
            if (errorCode == 0) {
                tags.put("errorMsg", "updateDBOrder_error");
                tags.put("status", "error");
            } else {
                tags.put("status", "success");
            }
            // The metric value is errorCode, as in the other DB reporters.
            RetailMetricReporter.reportMetric("retail_order_DB_update_order", errorCode, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报订单打印数据事件
     */
    public static void reportPrintOrderData(int errorCode, Exception exception) {
        if (PatchProxy.isSupport(new Object[]{errorCode, exception}, null, changeQuickRedirect, true, "8c86683628696e0334a889061592541e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorCode, exception}, null, changeQuickRedirect, true, "8c86683628696e0334a889061592541e");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // Same two-part error rule as reportUpdateOrderModel; only the metric and log key
            // differ.
            if (errorCode == 0 && exception != null) {
                tags.put("errorMsg", exception.toString());
                tags.put("status", "error");
                RetailMetricReporter.logInfo("retail_order_printOrder_construct_data", getStackTraceString(exception));
            } else {
                tags.put("status", "success");
            }
            RetailMetricReporter.reportMetric("retail_order_printOrder_construct_data", errorCode, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 获取异常堆栈信息
     */
    private static String getStackTraceString(Exception ex) {
        // Unlike the void reporters, a patch replacement here must return the trace string, which
        // is cast and handed straight back.
        if (PatchProxy.isSupport(new Object[]{ex}, null, changeQuickRedirect, true, "f1a9140b21ffe67fd611f5c07c4eea2f", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{ex}, null, changeQuickRedirect, true, "f1a9140b21ffe67fd611f5c07c4eea2f");
        }
        // Both writers start as null so the finally block can tell which ones were created before
        // closing them.
        StringWriter writer = null;
        PrintWriter printWriter = null;
        try {
            writer = new StringWriter();
            printWriter = new PrintWriter(writer);
            // printStackTrace writes through the PrintWriter into the StringWriter's buffer.
            ex.printStackTrace(printWriter);
            // Flushing before toString makes sure the whole trace has reached the buffer when it
            // is read.
            printWriter.flush();
            writer.flush();
            return writer.toString();
        } catch (Exception e) {
            // If any step throws, fixed placeholder text is returned instead of a trace, so
            // callers that log the result always get a non-null string.
            return "发生错误";
        } finally {
            // StringWriter.close declares IOException, hence the inner try; closing a StringWriter
            // has no effect on its buffer in the standard library.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (printWriter != null) {
                // PrintWriter.close declares no checked exception, so it needs no try of its own.
                printWriter.close();
            }
        }
    }

    
    /**
     * 上报聚合失败事件
     */
    private static void reportAggregationFailure(ResponseWrapper response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "8d89e765a31c654c8f319285626e4e66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "8d89e765a31c654c8f319285626e4e66");
            return;
        }
        // This reporter has no retail check and adds no isHealth tag, unlike the other show-order
        // failure reporters below.
        try {
            Map<String, String> tags = new HashMap<>();
            tags.put("fail_Reason", "poi_aggregation API failed");
            // errorCode falls back to -1 and errorMsg to "" when the wrapper or its inner response
            // is null; a null wrapper gives errorCode "-1" and errorMsg "".
            tags.put("errorCode", String.valueOf(response != null && response.response != null ? response.response.code : -1));
            tags.put("errorMsg", response != null && response.response != null ? response.response.msg : "");
            
            // Show-order failures all share the metric retail_order_showOrder with value 0.0, and
            // the fail_Reason tag tells them apart.
            RetailMetricReporter.reportMetric("retail_order_showOrder", 0.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报POI信息失败事件
     */
    private static void reportPoiInfoFailure(ResponseWrapper response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "f956bb510ce6b831790afd03349781d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "f956bb510ce6b831790afd03349781d0");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            // firstTagId is read before the tags are built but used only for isHealth, so the
            // order does not change the result.
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            
            Map<String, String> tags = new HashMap<>();
            tags.put("fail_Reason", "retail/poi/poiInfo API failed");
            // Same null fallbacks as reportAggregationFailure: -1 for the code and an empty
            // message.
            tags.put("errorCode", String.valueOf(response != null && response.response != null ? response.response.code : -1));
            tags.put("errorMsg", response != null && response.response != null ? response.response.msg : "");
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // Only fail_Reason and the added isHealth tag tell this failure apart from the
            // aggregation one under the shared metric.
            RetailMetricReporter.reportMetric("retail_order_showOrder", 0.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报补充订单失败事件
     */
    private static void reportSupplementOrdersFailure(ResponseWrapper response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "438884ca8a1787406c843e8fc74ca7b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "438884ca8a1787406c843e8fc74ca7b0");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            
            Map<String, String> tags = new HashMap<>();
            // Apart from fail_Reason, the tags match reportPoiInfoFailure, including the -1 and ""
            // fallbacks below.
            tags.put("fail_Reason", "supplement/increment/orders API failed");
            tags.put("errorCode", String.valueOf(response != null && response.response != null ? response.response.code : -1));
            tags.put("errorMsg", response != null && response.response != null ? response.response.msg : "");
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // Sent with value 0.0 under the shared show-order metric.
            RetailMetricReporter.reportMetric("retail_order_showOrder", 0.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报间隔增量错误事件
     */
    private static void reportIntervalIncrementFailure(ResponseWrapper response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "7bd637d1eae45a2da99f0b9857a64088", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "7bd637d1eae45a2da99f0b9857a64088");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            
            Map<String, String> tags = new HashMap<>();
            // Apart from fail_Reason, the tags match the other API failure reporters.
            tags.put("fail_Reason", "new/interval/increment API error");
            tags.put("errorCode", String.valueOf(response != null && response.response != null ? response.response.code : -1));
            tags.put("errorMsg", response != null && response.response != null ? response.response.msg : "");
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // Again value 0.0 under retail_order_showOrder.
            RetailMetricReporter.reportMetric("retail_order_showOrder", 0.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报DB插入错误事件
     */
    private static void reportDbInsertError(int errorCode) {
        if (PatchProxy.isSupport(new Object[]{errorCode}, null, changeQuickRedirect, true, "98fbfd4624b80b7e0ad1e41fdcecb29d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorCode}, null, changeQuickRedirect, true, "98fbfd4624b80b7e0ad1e41fdcecb29d");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            tags.put("fail_Reason", "DB insert error");
            // Only errorCode 1 maps to the operation-error message; every other value, such as 0
            // or 2, is reported as a timeout.
            tags.put("errorMsg", errorCode == 1 ? "DB insert operation error" : "DB insert operation timeout");
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // No errorCode tag is added, so the two cases can be told apart only by errorMsg.
            RetailMetricReporter.reportMetric("retail_order_showOrder", 0.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报DB查询错误事件
     */
    private static void reportDbQueryError() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9cfd1148a59ccd916589244b4e042b53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9cfd1148a59ccd916589244b4e042b53");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            // Uses the same fail_Reason text as reportAcceptOrderDbQueryError, so only the metric
            // name separates a show-order DB query error from an accept-order one.
            tags.put("fail_Reason", "DB query error");
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            RetailMetricReporter.reportMetric("retail_order_showOrder", 0.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报接受订单开始事件
     */
    private static void reportAcceptOrderStart() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5dd045a15b8c9df6c684fa70e8436b3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5dd045a15b8c9df6c684fa70e8436b3f");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // The start event is its own metric with value 1.0, sent before any outcome of the
            // accept flow is known.
            RetailMetricReporter.reportMetric("retail_order_acceptOrder_start", 1.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报确认订单失败事件
     */
    private static void reportConfirmOrderFailure(ResponseWrapper response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "6926d4cf1ff62cca62342832492fe74a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "6926d4cf1ff62cca62342832492fe74a");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            
            Map<String, String> tags = new HashMap<>();
            // Failures of the accept flow are told apart by fail_Reason, just as the show-order
            // failures are.
            tags.put("fail_Reason", "confirmOrder API error");
            // Same -1 and "" fallbacks for a null wrapper or a null inner response.
            tags.put("errorCode", String.valueOf(response != null && response.response != null ? response.response.code : -1));
            tags.put("errorMsg", response != null && response.response != null ? response.response.msg : "");
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // Accept outcomes share retail_order_acceptOrder: failures send 0.0 with fail_Reason,
            // and successes send 1.0 with completeReason.
            RetailMetricReporter.reportMetric("retail_order_acceptOrder", 0.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报确认订单解析错误事件
     */
    private static void reportConfirmOrderParseError() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a17874a6c4751a42ce3f01f36ef0b618", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a17874a6c4751a42ce3f01f36ef0b618");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            // A parse error has no response to read, so only fail_Reason and isHealth are sent.
            tags.put("fail_Reason", "confirmOrder API json parse error");
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            RetailMetricReporter.reportMetric("retail_order_acceptOrder", 0.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报订单更新解析错误事件
     */
    private static void reportOrderUpdateParseError() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "45debdb26f14cf4ea363bfa21f66acd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "45debdb26f14cf4ea363bfa21f66acd6");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            // Reported under the accept metric with value 0.0, like the other accept failures.
            tags.put("fail_Reason", "according json update Object Order error");
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            RetailMetricReporter.reportMetric("retail_order_acceptOrder", 0.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报接受订单数据库查询错误事件
     */
    private static void reportAcceptOrderDbQueryError() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6ccc8a0dd9a36d500fa906c6a4b47e5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6ccc8a0dd9a36d500fa906c6a4b47e5d");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            // Same reason text as reportDbQueryError, but sent to the accept metric.
            tags.put("fail_Reason", "DB query error");
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            RetailMetricReporter.reportMetric("retail_order_acceptOrder", 0.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报接受订单成功事件
     */
    private static void reportAcceptOrderSuccess() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "37408b2b1c7d12331eeed26f4a8eb673", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "37408b2b1c7d12331eeed26f4a8eb673");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            // Success uses the completeReason key rather than fail_Reason, and its text separates
            // normal acceptance from the GPRS path in reportAcceptOrderGprs.
            tags.put("completeReason", "normal accept Order success");
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            RetailMetricReporter.reportMetric("retail_order_acceptOrder", 1.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报GPRS接受订单事件
     */
    private static void reportAcceptOrderGprs() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6e44ad3b61275b109607ab263e366a3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6e44ad3b61275b109607ab263e366a3f");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            // Same metric and value 1.0 as a normal success, so only this completeReason marks a
            // GPRS acceptance.
            tags.put("completeReason", "GPRS accept Order");
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            RetailMetricReporter.reportMetric("retail_order_acceptOrder", 1.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报取消订单开始事件
     */
    private static void reportCancelOrderStart() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "14b9828f31b229c1c158aae7e1863019", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "14b9828f31b229c1c158aae7e1863019");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // Cancel start has its own metric, like accept start, counted once with value 1.0.
            RetailMetricReporter.reportMetric("retail_order_cancelOrder_start", 1.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报取消订单失败事件
     */
    private static void reportCancelOrderFailure() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "602a708804703545b8adada873b97f7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "602a708804703545b8adada873b97f7b");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // Cancel failure and success differ only in value, 0.0 against 1.0; neither adds a
            // reason tag.
            RetailMetricReporter.reportMetric("retail_order_cancelOrder", 0.0F, tags);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 上报取消订单成功事件
     */
    private static void reportCancelOrderSuccess() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "39af64f4f05010f93bdce720bfe66486", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "39af64f4f05010f93bdce720bfe66486");
            return;
        }
        try {
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }
            Map<String, String> tags = new HashMap<>();
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            tags.put("isHealth", String.valueOf(firstTagId == 22L ? 1 : 0));
            
            // A success sends 1.0 under the same cancel metric that failures report 0.0 to.
            RetailMetricReporter.reportMetric("retail_order_cancelOrder", 1.0F, tags);
        } catch (Exception ignored) {
        }
    }
}
