/*
 * Clears every notification this app has posted once the app has been replaced by a newer install.
 * The receiver handles two broadcasts: a package-replaced broadcast counts only when its data
 * names this app's own package, while the my-package-replaced broadcast always applies. Both cases
 * go through cancelNotifications, which logs a resource string and then asks NotificationManager
 * to cancel everything. Failures there are logged and reported rather than thrown.
 */
package com.sankuai.wme.update;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public class AppLifeCycleMonitor extends BroadcastReceiver {
    static {
        Paladin.record(8637990973820099953L);
    }

    public static final String TAG = "AppLifeCycleMonitor";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            // For a package broadcast the data URI has the form package:<name>, so its
            // scheme-specific part is the package name. That name is compared with the application
            // context's package so that replacements of other apps are ignored.
            if (intent.getData().getSchemeSpecificPart().equals(AppEnv.getAppContext().getPackageName())) {
                cancelNotifications(context);
            }
        } else if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            cancelNotifications(context);
        }
    }

    private void cancelNotifications(Context context) {
        // If PatchProxy takes the call, its handler runs instead and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c32edcbe93b83e5f4f2bcb00b83785c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c32edcbe93b83e5f4f2bcb00b83785c8");
            return;
        }
        AppLogger.logInfo(context.getString(R.string.update_success));
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // cancelAll removes only notifications previously posted by this app; any exception is
            // caught so the broadcast handling does not crash.
            notificationManager.cancelAll();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }
}
