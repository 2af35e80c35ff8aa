/*
 * Receives two push broadcast actions and turns their "message" extra into a log upload request.
 * An MPush message carries the payload as a JSON string under extra.logankick, while a Shark push
 * message is the payload itself. Both end in handlePushData, which reads the task fields, records
 * metrics and receipt, optionally throttles by time, then asks LoganCenter to send the logs for
 * the given date. A missing message, bad JSON or an exception while handling is reported as an
 * illegal push instead of propagating.
 */
package com.dianping.networklog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.dianping.networklog.report.LoganReporter;
import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;

import java.util.HashMap;

import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {

    // 上一次处理推送上报的时间
    public static long lastPushTime = 0;

    /**
     * Tags metrics with pushType 2 for MPush and 4 for Shark push.
     */
    private HashMap<String, Object> buildPushTags(boolean isMPush) {
        HashMap<String, Object> tags = new HashMap<>();
        tags.put("pushType", isMPush ? 2 : 4);
        return tags;
    }

    @VisibleForTesting
    public void reportIllegalPush() {
        LoganReporter.reportLogKey("logan_input_illegal_push");
    }

    @VisibleForTesting
    public void handleMPushData(String message) {
        try {
            JSONObject msgJson = new JSONObject(message);
            // A missing extra object is reported here; a missing logankick yields an empty string,
            // which fails to parse and is reported through the catch.
            JSONObject extraJson = msgJson.optJSONObject("extra");
            if (extraJson == null) {
                // 出现异常 ==> 上报异常
                reportIllegalPush();
                return;
            }
            String logankick = extraJson.optString("logankick");
            JSONObject jsonObject = new JSONObject(logankick);
            handlePushData(jsonObject, true);
        } catch (Exception e) {
            reportIllegalPush();
        }
    }

    @VisibleForTesting
    public void uploadPushFile(String date, String taskId, boolean wifiOnly, int fileSize, boolean realTime, String encryptLoganIds, long deliveryTime) {
        String[] dateArray = {date};
        // Wraps the single date in the array form that send takes. deliveryTime here is whatever
        // the caller passes.
        LoganCenter.getInstance().send(dateArray, taskId, wifiOnly, fileSize, 2, false, realTime, encryptLoganIds, null, null, null, deliveryTime);
    }

    @VisibleForTesting
    public void reportReceivePush(String date, String taskId, boolean wifiOnly, boolean realTime, String encryptLoganIds, int pushCode) {
        DebugLog.log("PushMessageReceiver", "reportReceivePush: " + pushCode);
        LoganCenter.getInstance().reportReceivePush(date, taskId, wifiOnly, realTime, encryptLoganIds, pushCode);
    }

    @VisibleForTesting
    public void handlePushData(JSONObject jsonObject, boolean isMPush) {
        if (jsonObject == null) {
            // 出现异常 ==> 上报异常
            reportIllegalPush();
            return;
        }

        try {
            String date = jsonObject.optString("logDate");
            String taskId = jsonObject.optString("bizTaskId");
            // bizTaskId is used when present; otherwise taskId is used, which may itself be empty.
            if (TextUtils.isEmpty(taskId)) {
                taskId = jsonObject.optString("taskId");
            }
            String encryptLoganIds = jsonObject.optString("source");
            // Only the exact string "1" turns on Wi-Fi-only upload.
            boolean wifiOnly = "1".equals(jsonObject.optString("isWifi"));
            // The pushed value is scaled by 1024, e.g. 500 becomes 512000; a missing field gives
            // 0.
            int fileSize = jsonObject.optInt("fileSize") * 1024;
            boolean isForce = jsonObject.optBoolean("isForce");
            // 发送推送的时间
            long deliveryTime = jsonObject.optLong("deliveryTime");

            DebugLog.log("PushMessageReceiver", "PushMessageReceiver -> handlerPushData 接收到推送消息: date - " + jsonObject.toString() + "; isMPush - " + isMPush);
            LoganCenter.getInstance().writeImportLog("PushMessageReceiver -> handlerPushData 接收到推送消息: date - " + jsonObject.toString() + "; isMPush - " + isMPush);

            // A missing deliveryTime reads as 0 and skips the latency metric; otherwise the cost
            // is DateUtil2.currentTime() / 1000 minus deliveryTime.
            if (deliveryTime > 0) {
                long timeCost = DateUtil2.currentTime() / 1000 - deliveryTime;
                LoganReporter.reportWithValue("logan_push_time_cost", buildPushTags(isMPush), timeCost);
            }

            // 上报推送
            LoganReporter.reportWithValue("logan_input_push", buildPushTags(isMPush), -1);

            // 上报收到推送消息
            int pushCode = isMPush ? 409 : 408;
            // Receipt is reported before the throttle check, so pushes dropped below are still
            // recorded as received; isForce is passed on as the realTime flag.
            reportReceivePush(date, taskId, wifiOnly, isForce, encryptLoganIds, pushCode);

            // When LoganConfig2.fixShardError is on, a push that arrives within
            // fetchIntervalMillis of the last accepted one is dropped. lastPushTime is static, so
            // the check spans receiver instances, and it moves only when a push is accepted. For
            // example, with an interval of 60000, last 1000 and now 30000, the gap of 29000 is too
            // short and nothing is uploaded.
            if (LoganConfig2.fixShardError) {
                long nowTime = System.currentTimeMillis();
                if (nowTime - lastPushTime < LoganConfig2.fetchIntervalMillis) {
                    // 两次回捞间隔未超过, 不再上报
                    DebugLog.log("PushMessageReceiver", "PushMessageReceiver -> handlerPushData 两次回捞间隔未超过:" + LoganConfig2.fetchIntervalMillis + ",上一次上报时间:" + lastPushTime);
                    LoganCenter.getInstance().writeImportLog("PushMessageReceiver -> handlerPushData 两次回捞间隔未超过:" + LoganConfig2.fetchIntervalMillis + ",上一次上报时间:" + lastPushTime);
                    return;
                }
                lastPushTime = nowTime;
            }

            // 上报日志文件
            uploadPushFile(date, taskId, wifiOnly, fileSize, isForce, encryptLoganIds, DateUtil2.currentTime());
        } catch (Throwable e) {
            // 出现异常 ==> 上报异常
            reportIllegalPush();
        }
    }

    @VisibleForTesting
    public void handleSharkPushData(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            handlePushData(jsonObject, false);
        } catch (Exception e) {
            reportIllegalPush();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Actions are matched ignoring case; any other action, including a null one, is
            // ignored without a report, while a null intent throws and is reported as illegal.
            String action = intent.getAction();
            String message;
            if ("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGElogan".equalsIgnoreCase(action)) {
                // MPush
                message = intent.getStringExtra("message");
                DebugLog.log("PushMessageReceiver", "PushMessageReceiver -> onReceive 接收到 MPush 消息: date - " + message);
                LoganCenter.getInstance().writeImportLog("PushMessageReceiver -> onReceive 接收到 MPush 消息: date - " + message);
                if (!TextUtils.isEmpty(message)) {
                    handleMPushData(message);
                } else {
                    reportIllegalPush();
                }
            } else if ("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE.SHARK_PUSH_LOGAN".equalsIgnoreCase(action)) {
                // SharkPush
                message = intent.getStringExtra("message");
                DebugLog.log("PushMessageReceiver", "PushMessageReceiver -> onReceive 接收到 SharkPush 消息: message - " + message);
                LoganCenter.getInstance().writeImportLog("PushMessageReceiver -> onReceive 接收到 SharkPush 消息: message - " + message);
                if (!TextUtils.isEmpty(message)) {
                    handleSharkPushData(message);
                } else {
                    reportIllegalPush();
                }
            }
        } catch (Exception e) {
            reportIllegalPush();
        }
    }
}
