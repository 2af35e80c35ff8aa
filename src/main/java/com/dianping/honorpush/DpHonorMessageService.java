/*
 * Handles Honor push callbacks: a new token is bound to the shared token store under channel 12,
 * and each incoming message string is parsed as JSON and then sorted into expired, duplicate or
 * fresh. A fresh message is either forwarded as a pass-through message or shown as a notification.
 * A message that gets through this sorting ends with one statistics report carrying its status.
 * Parse and lookup failures are only logged and send no report.
 */
package com.dianping.honorpush;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.PushNotificationHelper;
import com.dianping.base.push.pushservice.StatisticsHelper;
import com.dianping.base.push.pushservice.StatisticsProtocol;
import com.dianping.base.push.pushservice.ThirdPartyTokenManager;
import com.dianping.base.push.pushservice.util.PushUtils;
import com.dianping.base.push.pushservice.util.TimeUtils;
import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.d;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DpHonorMessageService extends HonorMessageService {

    // passthrough 字段为该值时表示透传消息
    public static final int NOTIFY_TYPE_PASS_THROUGH = 1;

    static {
        Paladin.record(-2360597096258425068L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    // 在自定义service中重写onNewToken，获取registerId
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        HonorPush.netLog("onNewToken token:" + token);
        // Empty tokens are not bound from here, so this callback does not replace a stored token
        // with an empty value.
        if (!TextUtils.isEmpty(token)) {
            ThirdPartyTokenManager.bindToken(this, 12, token);
        }
    }

    // 在自定义service中重写onMessageReceived，获取透传数据
    @Override
    public void onMessageReceived(d message) {
        // When a patch redirect is registered, PatchProxy handles the call and the method body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "8df9b0a41bf088f66afd9b29bd40dd7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "8df9b0a41bf088f66afd9b29bd40dd7f");
            return;
        }
        super.onMessageReceived(message);
        // A null message yields an empty string, which org.json cannot parse as an object, so it
        // ends in the catch below with no statistics report.
        final String msg = message != null ? message.d : "";
        HonorPush.netLog("msg = " + msg);
        try {
            JSONObject paramsJson = new JSONObject(msg);
            // getString throws when pushmsgid is missing, so such messages are dropped before any
            // status is reported.
            String pushmsgid = paramsJson.getString("pushmsgid");
            long expired = paramsJson.optLong("expired", 0);
            // The channel is written into the payload so downstream handlers see it, and
            // sendStatisticsLog reads it back as the report type.
            paramsJson.put("pushchannel", 12);
            // 101 已处理，102 重复消息，103 已过期
            int status;
            // An expired value of 0, the default when the field is absent, means no expiry. For
            // example, expired=1000 with a current time of 2000 gives 103. Expiry is tested before
            // duplication, so an expired repeat reports 103 rather than 102.
            if (expired != 0 && expired <= TimeUtils.currentTimeMillis(this)) {
                status = 103;
            } else if (PushNotificationHelper.intance(this).containsMsgId(pushmsgid)) {
                status = 102;
            } else {
                if (paramsJson.optInt("passthrough", 0) == NOTIFY_TYPE_PASS_THROUGH) {
                    PushUtils.sendPassThroughMsg(this, paramsJson);
                    // Only this branch records the id here, after forwarding, so a later copy of
                    // the same pass-through message is reported as 102.
                    PushNotificationHelper.intance(this).setReceivedMsgId(pushmsgid);
                } else {
                    PushNotificationHelper.intance(this).showPushNotification(paramsJson);
                }
                status = 101;
            }
            sendStatisticsLog(this, status, paramsJson);
        } catch (Exception e) {
            HonorPush.netLog("onMessageReceived Exception: " + e.toString());
        }
    }

    /**
     * Copies group id, message id and channel type into a small object, using an empty string or
     * 12 when a field is absent, then builds and reports the log with the status. If filling the
     * object fails, the error is logged and the report is still sent with whatever fields were
     * set.
     */
    private void sendStatisticsLog(Context context, int status, JSONObject paramsJson) {
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("groupid", paramsJson.optString("groupid", ""));
            paramsObj.put("pushmsgid", paramsJson.optString("pushmsgid", ""));
            paramsObj.put("type", paramsJson.optInt("pushchannel", 12));
        } catch (Exception e) {
            HonorPush.loge("paramsObj", e);
        }
        String statLog = StatisticsProtocol.buildStatsLog(context, status, paramsObj);
        StatisticsHelper.instance(context).report(statLog);
    }

}
