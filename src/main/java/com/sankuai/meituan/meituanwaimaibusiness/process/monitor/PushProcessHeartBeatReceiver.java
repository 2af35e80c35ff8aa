/*
 * Receives push-channel broadcasts and either records the socket connection status in encrypted
 * shared storage or forwards a heartbeat to the push process monitor. Status broadcasts are
 * handled only when the app's package name matches the expected one. isSocketConnected reads the
 * stored status back and treats a missing value as 3.
 */
package com.sankuai.meituan.meituanwaimaibusiness.process.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public class PushProcessHeartBeatReceiver extends BroadcastReceiver {
    public static final int SOCKET_STATUS_1 = 1;
    public static final int SOCKET_STATUS_2 = 2;
    public static final int SOCKET_STATUS_3 = 3;
    public static final int SOCKET_STATUS_4 = 4;
    public static final String SOCKET_CONNECT_STATUS_KEY = "PUSH_SOCKET_CONNECT_STATUS";

    public static final String TAG = PushProcessHeartBeatReceiver.class.getSimpleName();

    static {
        Paladin.record(4559461611632222938L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {


        String pkgName = context.getApplicationInfo().packageName;
        if (pkgName == null) return;

        // execute socket status  set procoess
        if (TextUtils.equals(intent.getAction(), "com.dianping.dpmtpush.RECEIVE_STATUS") &&
                TextUtils.equals(pkgName, "com.sankuai.meituan.meituanwaimaibusiness")) {
            // A missing extra yields -1, which falls to the default case, so the previously stored
            // status is kept.
            int status = intent.getIntExtra("status", -1);
            switch (status) {
                case 1:
                case 2:
                case 3:
                case 4:
                    // Only statuses 1 to 4 are saved, and any other value is just logged.
                    SpManager.getDefault().saveEncrypted(SOCKET_CONNECT_STATUS_KEY, status);
                    break;
                default:
                    break;
            }

            AppLogger.logInfo(TAG, "PushMonitorReceiver received action com.dianping.dpmtpush.RECEIVE_STATUS status = " + status);

            //echo heart beat
        } else if (intent.getAction().equals("com.dianping.dpmtpush.REPORT_LOCATION")) {
            // Heartbeat actions are forwarded whatever the package name is.
            AppLogger.logInfo(TAG, "PushMonitorReceiver received heartbeat com.dianping.dpmtpush.REPORT_LOCATION action" + System.currentTimeMillis() / 1000);
            PushProcessMonitor.getInstance().reportHeartbeat(context);
        }
    }

    public static boolean isSocketConnected() {
        // Only status 2 counts as connected, and with nothing stored the default of 3 returns
        // false.
        return SpManager.getDefault().getInt(SOCKET_CONNECT_STATUS_KEY, 3) == 2;
    }
}
