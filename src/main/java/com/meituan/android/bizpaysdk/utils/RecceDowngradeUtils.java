/*
 * Handles a failed Recce page. It reports the failure, hands a result back to the hosting activity
 * and, for non-module errors, falls back to the native pay flow rebuilt from the page's business
 * data. finishWithError is the entry point. It calls fallbackToDowngrade, which uses
 * parseSessionParams to turn the business JSON into the map MTBizPayManager.pay receives. Both
 * report through MonitorUtils' horn-version flow, with the runtime info's report params merged in.
 * The remaining helpers return null or an empty string for absent input.
 */
package com.meituan.android.bizpaysdk.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.platform.horn.RecceConfigManager;
import com.meituan.android.bizpaysdk.recce.module.RecceRuntimeInfo;

import java.util.HashMap;
import java.util.Map;

public final class RecceDowngradeUtils {
    /**
     * Reporting and setting the result need both recceRuntimeInfo and its activity; the downgrade
     * needs only a non-module error. Any Exception in these steps is printed and swallowed, and
     * the debug log line still runs afterwards.
     */
    public static void finishWithError(RecceRuntimeInfo recceRuntimeInfo, int errorCode, String errorMsg, boolean isModuleEvent, int ttiTime, Throwable e) {
        try {
            Intent data = new Intent();
            // errorCode is stored as a String extra, and isModuleEvent is stored under the key
            // isTTI.
            data.putExtra("errorCode", String.valueOf(errorCode));
            data.putExtra("errorMsg", errorMsg);
            data.putExtra("isTTI", isModuleEvent);
            data.putExtra("ttiTime", ttiTime);
            if (recceRuntimeInfo != null && recceRuntimeInfo.activity != null) {
                String name = "bizpay.module.custom";
                // name is preset here, so MonitorUtils keeps bizpay.module.custom instead of
                // defaulting it to the event name. The runtime report params are merged last and
                // can overwrite these keys.
                Map<String, Object> params = new HashMap<>();
                params.put("name", name);
                params.put("errorMsg", errorMsg);
                params.put("throwableMsg", e == null ? "" : e.getMessage());
                params.put("status", "fail");
                params.put("errorCode", String.valueOf(errorCode));
                params.putAll(recceRuntimeInfo.buildReportParams());
                MonitorUtils.reportEvent(recceRuntimeInfo.activity, "recce.bizpay.exception", (HashMap) params);
                // Result code 1 is set before any finish call so that the caller of the activity
                // receives this intent.
                recceRuntimeInfo.activity.setResult(1, data);
            }

            // On this path fallbackToDowngrade may already finish the activity, in which case the
            // finish below runs a second time.
            if (!isModuleEvent && recceRuntimeInfo != null) {
                fallbackToDowngrade(recceRuntimeInfo);
            }

            if (recceRuntimeInfo != null && recceRuntimeInfo.activity != null) {
                recceRuntimeInfo.activity.finish();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        Log.d("Recce-Android", " errorCode = " + errorCode + " errorMsg = " + errorMsg + "  throwable.getMessage = " + (e == null ? "" : e.getMessage()));
    }

    /**
     * Does nothing unless the activity exists and businessData is non-empty. If parsing yields no
     * map, pay is not started, but the downgrade event is still reported and the activity is still
     * finished.
     */
    private static void fallbackToDowngrade(RecceRuntimeInfo recceRuntimeInfo) {
        if (recceRuntimeInfo != null && recceRuntimeInfo.activity != null && !TextUtils.isEmpty(recceRuntimeInfo.businessData)) {
            HashMap<String, Object> map = (HashMap<String, Object>) parseSessionParams(recceRuntimeInfo.businessData);
            if (map != null && map.size() > 0) {
                MTBizPayManager.INSTANCE.pay(map, MTBizPayManager.INSTANCE.getMtBizPayResultDelegate());
            }
            // timeToSDK is measured from MTBizPayManager.startTime, while the metric value is
            // measured from this page's own startTime.
            MonitorUtils.reportMonitorWithHornVersion(recceRuntimeInfo.activity, "bizpay.sdk.downgrade",
                    new MonitorUtils.ParamsBuilder()
                            .put("timeToSDK", Long.valueOf(BizPayGrayUtils.elapsedMillis(MTBizPayManager.startTime)))
                            .putAll(recceRuntimeInfo.buildReportParams())
                            .params, Long.valueOf(BizPayGrayUtils.elapsedMillis(recceRuntimeInfo.startTime)));
            recceRuntimeInfo.activity.finish();
        }

    }

    /**
     * Returns null for empty input or for any Throwable raised while parsing or building the map,
     * including one from getFirstBundle. The six core keys are always present, possibly with null
     * values; the optional keys are added only when non-empty.
     */
    public static Map<String, Object> parseSessionParams(final String businessData) {
        if (TextUtils.isEmpty(businessData)) {
            return null;
        } else {
            try {
                JsonElement data = JsonUtils2.parse(businessData);
                String sessionId = JsonUtils2.getString(data, "session_id");
                // The input key tradeno becomes trade_no in the result.
                String tradeNo = JsonUtils2.getString(data, "tradeno");
                String payToken = JsonUtils2.getString(data, "pay_token");
                String payCashierSdkSource = JsonUtils2.getString(data, "pay_cashier_sdk_source");
                String bizVersion = JsonUtils2.getString(data, "biz_version");
                String bizName = JsonUtils2.getString(data, "biz_name");
                String bizToken = JsonUtils2.getString(data, "biz_token");
                String loginType = JsonUtils2.getString(data, "login_type");
                String clientId = JsonUtils2.getString(data, "client_id");
                String nbShowNav = JsonUtils2.getString(data, "nb_show_nav");
                final Map<String, Object> extraData = parseJsonMap(JsonUtils2.getString(data, "extra_data"));
                return new HashMap<String, Object>() {
                    {
                        this.put("session_id", sessionId);
                        this.put("trade_no", tradeNo);
                        this.put("pay_token", payToken);
                        this.put("pay_cashier_sdk_source", payCashierSdkSource);
                        this.put("biz_version", bizVersion);
                        this.put("biz_name", bizName);
                        if (!TextUtils.isEmpty(bizToken)) {
                            this.put("biz_token", bizToken);
                        }

                        if (!TextUtils.isEmpty(loginType)) {
                            this.put("login_type", loginType);
                        }

                        if (!TextUtils.isEmpty(clientId)) {
                            this.put("client_id", clientId);
                        }

                        if (!TextUtils.isEmpty(nbShowNav)) {
                            this.put("nb_show_nav", nbShowNav);
                        }

                        if (!TextUtils.isEmpty(payCashierSdkSource)) {
                            this.put("bundle_name", RecceConfigManager.getFirstBundle(payCashierSdkSource));
                        }

                        // extra_data is itself a JSON string. Its app_id and nb_app entries are
                        // removed and the rest is forwarded as extParams, so {"app_id":1,"k":"v"}
                        // becomes {k=v}.
                        if (extraData != null && extraData.size() > 0) {
                            extraData.remove("app_id");
                            extraData.remove("nb_app");
                            this.put("extParams", extraData);
                        }

                    }
                };
            } catch (Throwable e) {
                return null;
            }
        }

    }

    /**
     * Removes every "ExecuteWasmError:" occurrence, so "ExecuteWasmError:bad op" gives "bad op". A
     * message holding the marker without the colon comes back unchanged, and any other message
     * yields "".
     */
    public static String extractWasmError(String msg) {
        if (!TextUtils.isEmpty(msg) && msg.contains("ExecuteWasmError")) {
            return msg.replace("ExecuteWasmError:", "");
        }
        return "";
    }

    /**
     * Converts values with String.valueOf, so a null value becomes the text "null"; a null map
     * returns null.
     */
    public static Map<String, String> toStringMap(Map<String, Object> map) {
        if (map == null) {
            return null;
        } else {
            Map<String, String> stringMap = new HashMap<>();
            for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
                stringMap.put(stringObjectEntry.getKey(), String.valueOf(stringObjectEntry.getValue()));
            }

            return stringMap;
        }
    }

    /**
     * Accepts only a non-empty String; other types, empty text and unparseable JSON all yield
     * null. The TypeToken subclass keeps the Map<String, Object> generic type for the parser.
     */
    public static Map<String, Object> parseJsonMap(Object json) {
        if (!(json instanceof String)) {
            return null;
        } else {
            String str = (String) json;
            if (TextUtils.isEmpty(str)) {
                return null;
            } else {
                try {
                    Map<String, Object> result = (Map<String, Object>) JsonUtils2.fromJson2(str, (new TypeToken<Map<String, Object>>() {
                    }).getType());
                    return result;
                } catch (Throwable e) {
                    return null;
                }
            }
        }
    }
}
