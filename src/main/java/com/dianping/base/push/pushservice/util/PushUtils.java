// Stand-in for the DP push SDK's helpers (outside code no registry serves; not the original): only the members the vendor channels call.
package com.dianping.base.push.pushservice.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dianping.base.push.pushservice.Log;

import org.json.JSONObject;

public final class PushUtils {
    public static final String TAG = "PushUtils";
    /** The action the host's PushMessageReceiver handles for pass-through messages. */
    public static final String ACTION_PASS_THROUGH = "com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE";

    private PushUtils() {
    }

    public static void enableService(Context context, Class<?> service) {
        setComponentEnabled(context, service, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void disableService(Context context, Class<?> service) {
        setComponentEnabled(context, service, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    private static void setComponentEnabled(Context context, Class<?> service, int state) {
        try {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, service), state,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            Log.e(TAG, "setComponentEnabled " + service, e);
        }
    }

    /** Hands a pass-through message to this app's push receiver as the "message" extra. */
    public static void sendPassThroughMsg(Context context, JSONObject message) {
        Intent intent = new Intent(ACTION_PASS_THROUGH);
        intent.setPackage(context.getPackageName());
        intent.putExtra("message", message == null ? null : message.toString());
        context.sendBroadcast(intent);
    }
}
