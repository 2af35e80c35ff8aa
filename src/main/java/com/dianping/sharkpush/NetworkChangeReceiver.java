/*
 * Logs a connectivity check on every broadcast it receives and, when the device is connected,
 * posts message 1004 to the Handler given at construction. That Handler is the only state. It must
 * be non-null before a broadcast arrives, because onReceive uses it without a check.
 */
package com.dianping.sharkpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Handler mHandler;

    public NetworkChangeReceiver(Handler handler) {
        // When PatchProxy reports support for this call, the call goes to accessDispatch and the
        // assignment below is skipped, leaving mHandler null.
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "bff0bcdaeb04e8f607d28c3d114fa2c1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "bff0bcdaeb04e8f607d28c3d114fa2c1");
            return;
        }
        mHandler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "6d7f4db522c772746b262ad495247c6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "6d7f4db522c772746b262ad495247c6c");
            return;
        }

        // A disconnect is only logged; nothing is posted, so the handler hears about connect
        // events alone.
        boolean isConnected = NetworkInfoHelper.isNetworkConnected(context);
        Logan.w("NetworkChange, is Connected ? " + isConnected, 11);
        if (isConnected) {
            // Removing any still-queued 1004 first means a burst of connect broadcasts leaves a
            // single pending message, which carries arg1 0 and arg2 1.
            mHandler.removeMessages(1004);
            mHandler.sendMessage(mHandler.obtainMessage(1004, 0, 1));
        }
    }
}
