/*
 * An empty Android service whose only job is to run in the foreground. start and stop both send an
 * explicit startService intent to this class and differ only in its action. onCreate promotes the
 * service to the foreground, and onStartCommand stops it when the action is stop. Because stop
 * also goes through startService, stopping a service that is not running first creates it, which
 * runs onCreate and its foreground call, and then stops it. Binding is refused.
 */
package com.dianping.base.push.pushservice.dp;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.dianping.base.push.pushservice.Push;
import com.dianping.util.ServiceForegroundHelper;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FakeService extends Service {
    /**
     * Only ACTION_STOP is tested in onStartCommand, so an intent with any other action, or with
     * none, leaves the service running.
     */
    private static final String ACTION_START = "start";
    private static final String ACTION_STOP = "stop";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("c4cd4a98122bb5d28da979501e727ed5");
    }

    public static void start(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2b3abf491b7a2ee6314925f1a564fcfb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "2b3abf491b7a2ee6314925f1a564fcfb");
            // Return after dispatch so the patched version replaces, rather than precedes,
            // building and sending the intent.
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, FakeService.class);
        intent.setAction(ACTION_START);
        // A SecurityException from starting the service is printed and swallowed, so start and
        // stop never throw it to their callers.
        try {
            ServiceForegroundHelper.startService(context, intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public static void stop(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6296ae3f1f4477936d3b5dea2bc5f9fb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "6296ae3f1f4477936d3b5dea2bc5f9fb");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, FakeService.class);
        intent.setAction(ACTION_STOP);
        try {
            ServiceForegroundHelper.startService(context, intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd0a9e56c08f65a1ee3a462d6ed17402",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "cd0a9e56c08f65a1ee3a462d6ed17402");
            return;
        }
        // super.onCreate must run before the foreground call. Any exception from going foreground
        // is only printed, and the service is left created without a foreground notification.
        super.onCreate();
        try {
            // From API 26 (O), ServiceForegroundHelper handles going foreground. Older versions
            // call startForeground directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ServiceForegroundHelper.startForeground(this);
            } else {
                // Uses notification id Integer.MAX_VALUE with empty title and text. On API 11
                // (Honeycomb) and later, Notification.Builder sets the small icon from
                // Push.environment; below that, a bare Notification is used.
                startForeground(Integer.MAX_VALUE,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? new Notification.Builder(this)
                                .setContentTitle("").setContentText("")
                                .setSmallIcon(Push.environment.getNotificationSmallIcon())
                                .getNotification() : new Notification());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        Object[] objArr = {intent, new Integer(flags), new Integer(startId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4292302397188090d62675929fd77a71",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "4292302397188090d62675929fd77a71")).intValue();
        }
        // A null intent, which the system can pass when it restarts the service, skips the check.
        // After stopSelf the method still returns the base class's start mode.
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fdbbccca5815537f3909a8ff49ec7cce",
                4611686018427387904L)) {
            return (IBinder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "fdbbccca5815537f3909a8ff49ec7cce");
        }
        // Without a patch, binding always throws, so clients must go through start and stop rather
        // than bindService.
        throw new UnsupportedOperationException("fake service can't support bind operation.");
    }
}
