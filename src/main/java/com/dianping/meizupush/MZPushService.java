/*
 * Runs an empty service whose only job is to hold foreground status while it is alive: it enters
 * foreground in onCreate and leaves it in onDestroy.
 */
package com.dianping.meizupush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dianping.util.ServiceForegroundHelper;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MZPushService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("07d4bb9e730b447ced3449047a5e72af");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start intents are ignored, and START_NOT_STICKY keeps the system from recreating the
        // service after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MZPushService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "098f1ec0fbed939a2f638a2e1b8bc211", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "098f1ec0fbed939a2f638a2e1b8bc211");
            return;
        }
        super.onCreate();
        // Foreground is entered during creation, so it applies as soon as the service exists,
        // before any start command is handled.
        ServiceForegroundHelper.startForeground(this);
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MZPushService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "33a2512c5f7d66f3e3b2795c09701337", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "33a2512c5f7d66f3e3b2795c09701337");
            return;
        }
        // stopForeground(true) also removes the notification shown for foreground before the base
        // teardown runs.
        stopForeground(true);
        super.onDestroy();
    }
}
