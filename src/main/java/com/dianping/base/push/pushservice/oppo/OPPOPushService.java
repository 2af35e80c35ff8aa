/*
 * Receives push messages through the mcssdk PushService and turns each one into a passthrough
 * message or a shown notification, then reports an outcome code for it. The app-message handler
 * parses the payload as JSON and tags it with channel 6. It drops the message if it has expired or
 * its id was already seen, then passes the outcome code and the message to sendStatisticsLog,
 * which builds a small stats object for StatisticsHelper. The command handler only forwards to the
 * superclass. Each method first asks PatchProxy whether changeQuickRedirect handles the call; if
 * so, it dispatches there and skips its own body.
 */
package com.dianping.base.push.pushservice.oppo;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.a_2;
import com.coloros.mcssdk.mode.g_2;
import com.dianping.base.push.pushservice.Log;
import com.dianping.base.push.pushservice.PushNotificationHelper;
import com.dianping.base.push.pushservice.StatisticsHelper;
import com.dianping.base.push.pushservice.StatisticsProtocol;
import com.dianping.base.push.pushservice.util.PushUtils;
import com.dianping.base.push.pushservice.util.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class OPPOPushService extends PushService {

    private static final String TAG = "OPPOPushService";
    /**
     * Consulted by every method's PatchProxy check; when isSupport returns true, accessDispatch
     * runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OPPOPushService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd08b50939fcb6f05e6fbd0215145b04", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd08b50939fcb6f05e6fbd0215145b04", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void processMessage(Context context, a_2 appMessage) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, appMessage}, this, changeQuickRedirect, false, "da4a4d254110446060a2e0114b50c78d", 4611686018427387904L, new Class[]{Context.class, a_2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, appMessage}, this, changeQuickRedirect, false, "da4a4d254110446060a2e0114b50c78d", new Class[]{Context.class, a_2.class}, Void.TYPE);
            return;
        }
        super.processMessage(context, appMessage);
        String content = appMessage.a();
        Log.i(TAG, "onMessage called, getContent = " + content);
        // 100 stays when the message could not be processed; 101 handled, 102 duplicate, 103 expired
        int action = 100;
        JSONObject msg = null;
        try {
            // A parse failure throws here and leaves msg null, so the action stays 100.
            msg = new JSONObject(content);
            // getString throws when the id is absent, which jumps to the catch before pushchannel
            // is set, so the report falls back to type 8.
            String msgId = msg.getString("pushmsgid");
            // A value of 0 means no expiry. For example, expired 1000 with a current time of 2000
            // gives 103, while expired 0 skips the time check.
            long optLong = msg.optLong("expired", 0L);
            msg.put("pushchannel", 6);
            if (optLong != 0 && optLong <= TimeUtils.currentTimeMillis(context)) {
                action = 103;
            } else if (PushNotificationHelper.intance(context).containsMsgId(msgId)) {
                action = 102;
            } else {
                // With passthrough 1 the JSON goes to the app instead of to a notification, and
                // this branch records the id itself after sending.
                if (msg.optInt("passthrough", 0) == 1) {
                    PushUtils.sendPassThroughMsg(context, msg);
                    PushNotificationHelper.intance(context).setReceivedMsgId(msgId);
                } else {
                    PushNotificationHelper.intance(context).showPushNotification(msg);
                }
                action = 101;
            }
        } catch (Exception e) {
            // Failures are only logged, and the report below still runs with whatever action was
            // reached; for example, a throw while showing the notification leaves it at 100.
            Log.e(TAG, e.toString());
        }
        sendStatisticsLog(context, action, msg);
    }

    private void sendStatisticsLog(Context context, int i, JSONObject msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i), msg}, this, changeQuickRedirect, false, "54882f8dd59c20df16e604112799e96b", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i), msg}, this, changeQuickRedirect, false, "54882f8dd59c20df16e604112799e96b", new Class[]{Context.class, Integer.TYPE, JSONObject.class}, Void.TYPE);
            return;
        }
        // If msg is null, the first optString throws inside this try and is caught, and an empty
        // stats object is still reported.
        JSONObject stats = new JSONObject();
        try {
            stats.put("groupid", msg.optString("groupid", ""));
            stats.put("pushmsgid", msg.optString("pushmsgid", ""));
            // The default 8 applies only when pushchannel was never put, as when pushmsgid was
            // missing.
            stats.put("type", msg.optInt("pushchannel", 8));
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        // i is the action code from processMessage (100 to 103) and is reported together with the
        // stats object.
        StatisticsHelper.instance(context).report(StatisticsProtocol.buildStatsLog(context, i, stats));
    }

    @Override // com.coloros.mcssdk.PushService
    public void processMessage(Context context, g_2 commandMessage) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, commandMessage}, this, changeQuickRedirect, false, "a1f9e8ff5ee64c493efcc5e83d862773", 4611686018427387904L, new Class[]{Context.class, g_2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, commandMessage}, this, changeQuickRedirect, false, "a1f9e8ff5ee64c493efcc5e83d862773", new Class[]{Context.class, g_2.class}, Void.TYPE);
        } else {
            // Command messages are passed on with the application context instead of the service's
            // own context.
            super.processMessage(context.getApplicationContext(), commandMessage);
        }
    }
}
