/*
 * Handles data messages delivered by the HeyTap (OPPO) push channel. processMessage parses the
 * JSON content, tags it with channel 8, and then takes one of three routes: it drops the message
 * as expired, drops it as a duplicate, or delivers it either as a pass-through message or as a
 * notification. Whatever the outcome, it reports a statistics record through sendStatisticsLog,
 * carrying a status code and the message's group and message ids.
 */
package com.dianping.oppopush;

import android.content.Context;

import com.dianping.base.push.pushservice.PushNotificationHelper;
import com.dianping.base.push.pushservice.StatisticsHelper;
import com.dianping.base.push.pushservice.StatisticsProtocol;
import com.dianping.base.push.pushservice.util.PushUtils;
import com.dianping.base.push.pushservice.util.TimeUtils;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class OPPOPushService extends CompatibleDataMessageCallbackService {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-78197532594854309L);
    }

    @Override
    public void processMessage(Context context, DataMessage message) {
        Object[] args = {context, message};
        ChangeQuickRedirect changeQuickRedirect = OPPOPushService.changeQuickRedirect;
        // If PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the rest of the body is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "892e62047c82011f475edd7d04a5e863",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "892e62047c82011f475edd7d04a5e863");
            return;
        }
        super.processMessage(context, message);
        String content = message.getContent();
        OppoPush.log("onMessage called, getContent = " + content);
        // 100: illegal data, 101: displayed, 102: duplicate, 103: expired
        int statsType = 100;
        // Declared outside the try so the report can still carry ids when a later step fails; it
        // stays null if the content is not valid JSON.
        JSONObject receivedData = null;
        try {
            JSONObject jsonData = new JSONObject(content);
            receivedData = jsonData;
            // getString throws when pushmsgid is absent, which leaves statsType at 100 (illegal
            // data).
            String pushMsgId = jsonData.getString("pushmsgid");
            long expired = jsonData.optLong("expired", 0);
            // The tag is added before routing so that the delivered message carries it, and the
            // stats report reads it back as "type".
            jsonData.put("pushchannel", 8);

            // expired is compared as an absolute timestamp, and 0 or absent means no expiry; with
            // expired = 1000 and a current time of 2000, the result is 103.
            if (expired != 0 && expired <= TimeUtils.currentTimeMillis(context)) {
                statsType = 103;
            } else if (PushNotificationHelper.intance(context).containsMsgId(pushMsgId)) {
                statsType = 102;
            } else {
                // Pass-through messages skip the notification, and their id is recorded here so
                // that a repeat is caught by the duplicate check above.
                if (jsonData.optInt("passthrough", 0) == 1) {
                    PushUtils.sendPassThroughMsg(context, jsonData);
                    PushNotificationHelper.intance(context).setReceivedMsgId(pushMsgId);
                } else {
                    PushNotificationHelper.intance(context).showPushNotification(jsonData);
                }
                statsType = 101;
            }
        } catch (Exception ex) {
            OppoPush.log(ex.toString());
        }
        // Runs on every path, including parse failures, so each received message produces exactly
        // one report.
        sendStatisticsLog(context, statsType, receivedData);
    }

    private void sendStatisticsLog(Context context, int type, JSONObject receivedData) {
        JSONObject extraJsonData = new JSONObject();
        try {
            // If receivedData is null, the NullPointerException is caught and logged, and the
            // report is still sent, with whatever fields were already added.
            extraJsonData.put("groupid", receivedData.optString("groupid", ""));
            extraJsonData.put("pushmsgid", receivedData.optString("pushmsgid", ""));
            // Falls back to 8 when pushchannel was never added, for example when parsing stopped
            // early.
            extraJsonData.put("type", receivedData.optInt("pushchannel", 8));
        } catch (Exception ex) {
            OppoPush.loge("sendStatisticsLog", ex);
        }
        String statsData = StatisticsProtocol.buildStatsLog(context, type, extraJsonData);
        StatisticsHelper.instance(context).report(statsData);
    }
}
