/*
 * Handles the broadcast sent when a push notification is clicked. It launches the activity carried
 * in the "realIntent" extra, then builds a statistics log with code 201 from the "jsonMsg" extra
 * and reports it. Each stage has a PatchProxy check that, when a patch is supported, runs the
 * patch instead and returns early. Failures after the extra is read are logged rather than
 * propagated.
 */
package com.dianping.base.push.pushservice;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class NotificationClickReceiver extends BroadcastReceiver {
    /**
     * Static patch hook passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect quickRedirect;

    public NotificationClickReceiver(){
        // Robust hotfix dispatch: a loaded patch replaces the body
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d72701672e4670462028a1ccb9892e54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d72701672e4670462028a1ccb9892e54", new Class[0], Void.TYPE);
        }
    }

    @TargetApi(11)
    @Override
    public void onReceive(Context context, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, quickRedirect, false, "f36391e5b68459078aa0cf9c8d081bf2", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, quickRedirect, false, "f36391e5b68459078aa0cf9c8d081bf2", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        // With no "realIntent" extra, nothing is launched and no statistics are reported.
        Intent targetIntent = intent.getParcelableExtra("realIntent");
        if (targetIntent != null) {
            try {
                // The launch comes first, so if startActivity throws, the catch below skips the
                // report entirely.
                context.startActivity(targetIntent);
                String jsonMsg = intent.getStringExtra("jsonMsg");
                // Patch point for the reporting step only, keyed with code 201 and the raw
                // message; by here the activity has already been started.
                if (PatchProxy.isSupport(new Object[]{context, new Integer(201), jsonMsg}, this, quickRedirect, false, "a553a4c7f72f390f99a33942c28da4b3", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, new Integer(201), jsonMsg}, this, quickRedirect, false, "a553a4c7f72f390f99a33942c28da4b3", new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                JSONObject params = new JSONObject();
                try {
                    // If jsonMsg cannot be parsed, params stays empty or partly filled and the
                    // report is still sent.
                    JSONObject msg = new JSONObject(jsonMsg);
                    // Missing keys fall back to empty strings and to channel type 1.
                    params.put("groupid", msg.optString("groupid", ""));
                    params.put("pushmsgid", msg.optString("pushmsgid", ""));
                    params.put("type", msg.optInt("pushchannel", 1));
                } catch (Exception e) {
                    Log.e(NotificationClickReceiver.class.getSimpleName(), e.toString());
                }
                String pushIntent = StatisticsProtocol.buildStatsLog(context, 201, params);
                StatisticsHelper.instance(context).report(pushIntent);
            } catch (Throwable e2) {
                Log.e(NotificationClickReceiver.class.getSimpleName(), e2.toString());
            }
        }
    }
}
