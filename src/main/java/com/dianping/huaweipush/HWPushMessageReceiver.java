/*
 * Receives callbacks from the push SDK and turns them into app actions plus statistics reports. A
 * new token is bound under channel 4. An incoming message is decoded from UTF-8 JSON and
 * classified as expired, duplicate or new; a new one is then either forwarded as pass-through data
 * or shown as a notification. An opened notification launches its url. Message arrival and
 * notification opening both end in sendStatisticsLog, which packs the message ids into a stats
 * record and hands it to StatisticsHelper. Each callback first offers itself to PatchProxy and
 * skips its own body when a redirect handles it.
 */
package com.dianping.huaweipush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.PushNotificationHelper;
import com.dianping.base.push.pushservice.StatisticsHelper;
import com.dianping.base.push.pushservice.StatisticsProtocol;
import com.dianping.base.push.pushservice.ThirdPartyTokenManager;
import com.dianping.base.push.pushservice.util.PushUtils;
import com.dianping.base.push.pushservice.util.TimeUtils;
import com.huawei.hms.support.api.push.PushReceiver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONObject;

public class HWPushMessageReceiver extends PushReceiver {

    /**
     * Value of the payload's passthrough field that routes a message to
     * PushUtils.sendPassThroughMsg instead of a visible notification; any other value, including
     * the default 0, shows a notification.
     */
    public static final int NOTIFY_TYPE_PASS_THROUGH = 1;
    /**
     * Consulted by each method before its body runs; when PatchProxy reports that it supports the
     * call, accessDispatch runs instead and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("d9ec7a291925efc0b4bbbb0efe12b35c");
    }

    /**
     * Builds the report from only three fields of the message: missing ids become empty strings
     * and a missing pushchannel falls back to 4, so payloads from an opened notification report
     * the same channel. A failure while filling paramsObj is logged, and the partly filled object
     * is still sent.
     */
    private void sendStatisticsLog(Context context, int statusType, JSONObject pushInfo) {
        Object[] objArr = {context, Integer.valueOf(statusType), pushInfo};
        ChangeQuickRedirect changeQuickRedirect = HWPushMessageReceiver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "19d55ceed45b9fcdccff96f73c3ccc9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "19d55ceed45b9fcdccff96f73c3ccc9b");
            return;
        }
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("groupid", pushInfo.optString("groupid", ""));
            paramsObj.put("pushmsgid", pushInfo.optString("pushmsgid", ""));
            paramsObj.put("type", pushInfo.optInt("pushchannel", 4));
        } catch (Exception e) {
            HuaweiPush.loge("paramsObj", e);
        }
        String msg = StatisticsProtocol.buildStatsLog(context, statusType, paramsObj);
        StatisticsHelper.instance(context).report(msg);
    }

    @Override
    public void onToken(final Context context, final String token, Bundle extras) {
        Object[] objArr = {context, token, extras};
        ChangeQuickRedirect changeQuickRedirect = HWPushMessageReceiver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "270505ba07de8becc9a1a0391ee65b18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "270505ba07de8becc9a1a0391ee65b18");
        } else if (TextUtils.isEmpty(token)) {
            HuaweiPush.log("token is null, return");
        } else {
            HuaweiPush.log("token received: " + token);
            ThirdPartyTokenManager.bindToken(context, 4, token);
        }
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        Object[] objArr = {context, event, extras};
        ChangeQuickRedirect changeQuickRedirect = HWPushMessageReceiver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e12ce446b1deac9d9f33dc62b6aae943", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e12ce446b1deac9d9f33dc62b6aae943");
            return;
        }
        HuaweiPush.log("onEvent");
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event)) {
            HuaweiPush.log("NOTIFICATION_OPENED");
            try {
                // pushMsg holds a JSON array whose first element is the message; null extras, a
                // missing key, bad JSON or an empty array throws and is only logged, so no url is
                // opened and no 201 report is sent.
                String payload = extras.getString("pushMsg");
                JSONArray array = new JSONArray(payload);
                JSONObject pushInfo = (JSONObject) array.get(0);

                String url = pushInfo.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
                sendStatisticsLog(context, 201, pushInfo);
            } catch (Exception e) {
                HuaweiPush.loge("sendStatisticsLog", e);
            }
        }
        // The superclass handler runs for every event, opened or not, and even when the parsing
        // above failed.
        super.onEvent(context, event, extras);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] data, Bundle extras) {
        Object[] objArr = {context, data, extras};
        ChangeQuickRedirect changeQuickRedirect = HWPushMessageReceiver.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b988c514f9ac7606bd15a2f29dc886c0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b988c514f9ac7606bd15a2f29dc886c0")).booleanValue();
        }
        HuaweiPush.log("push msg received");
        try {
            String payload = new String(data, "UTF-8");
            HuaweiPush.log("msg = " + payload);
            JSONObject pushInfo = new JSONObject(payload);

            // 101 is reported unless the message is expired (103) or already seen (102).
            int nStatusType = 101;

            // getString throws when pushmsgid is absent, which aborts the handler and skips the
            // statistics report; expired is optional, and 0 means no expiry.
            String msgId = pushInfo.getString("pushmsgid");
            long expireTimestamp = pushInfo.optLong("expired", 0);
            // Stamping the channel here makes sendStatisticsLog report type 4 for every delivered
            // message.
            pushInfo.put("pushchannel", 4);

            // Expiry is checked before duplicates: with expired=1000 and a current time of 2000,
            // the message is reported as 103 even if its id was seen before, and expired equal to
            // now also counts as expired.
            if (expireTimestamp != 0 && expireTimestamp <= TimeUtils.currentTimeMillis(context)) {
                nStatusType = 103;
            } else if (PushNotificationHelper.intance(context).containsMsgId(msgId)) {
                nStatusType = 102;
            } else {
                int mNotifyType = pushInfo.optInt("passthrough", 0);
                if (mNotifyType == NOTIFY_TYPE_PASS_THROUGH) {
                    PushUtils.sendPassThroughMsg(context, pushInfo);
                    // duplicated check only
                    PushNotificationHelper.intance(context).setReceivedMsgId(msgId);
                } else {
                    PushNotificationHelper.intance(context).showPushNotification(pushInfo);
                }
            }

            // Every message that parsed is reported, including skipped expired and duplicate ones.
            sendStatisticsLog(context, nStatusType, pushInfo);

        } catch (UnsupportedEncodingException e) {
            HuaweiPush.loge("onPushMsg", e);
        } catch (Exception e) {
            HuaweiPush.loge("onPushMsg", e);
        }

        // false is returned on every path, success or failure.
        return false;
    }

}
