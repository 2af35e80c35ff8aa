/*
 * Reads a JSON string from the intent's "message" extra and forwards the "logdate" and
 * "networkType" strings of its "extra" object to NetWorkLog.send, with null as the middle
 * argument.
 */
package com.dianping.base.push.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dianping.networklog.NetWorkLog;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class LogReportReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("7812c71a0458f51b0647197dfecebaf0");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object[] objArr = {context, intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc82f56df8b2e03698fc861bb8421773",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "dc82f56df8b2e03698fc861bb8421773");
        } else if (intent == null) {
        } else {
            try {
                String message = intent.getStringExtra("message");
                // A missing or empty message ends the call before any JSON parsing.
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                // A malformed message or a missing "extra", "logdate" or "networkType" key throws
                // JSONException, which the catch below prints and swallows, so nothing is sent for
                // that broadcast.
                JSONObject extra = new JSONObject(message).getJSONObject("extra");
                NetWorkLog.send(extra.getString("logdate"), null, extra.getString("networkType"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
