/*
 * Runs an Android service whose only job is to sit in the foreground while started. onCreate
 * promotes it to the foreground through a helper, onStartCommand only logs, onDestroy removes the
 * foreground state, and binding is refused. Each lifecycle method except onBind first asks
 * PatchProxy whether a patch covers it, and if so runs that patch instead of its own body.
 */
package com.dianping.base.push.pushservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.dianping.util.ServiceForegroundHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MZPushService extends Service {
    /**
     * Redirect checked by every PatchProxy call in this class; methods it does not patch run their
     * shown bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MZPushService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "235b6122e6f8c9588d3e4c106e5341a8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "235b6122e6f8c9588d3e4c106e5341a8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82227c27377635f603f9f5149e27dc5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82227c27377635f603f9f5149e27dc5a", new Class[0], Void.TYPE);
        } else {
            super.onCreate();
            // Called right after creation, since a service launched with startForegroundService
            // must enter the foreground within a short system deadline.
            ServiceForegroundHelper.startForeground(this);
       }
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i1) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(i), new Integer(i1)}, this, changeQuickRedirect, false, "4a266dec503816e4081f91973f9d138d", 4611686018427387904L, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            // A patch returns a boxed Integer, which is unboxed here as the start mode.
            return ((Integer) PatchProxy.accessDispatch(new Object[]{intent, new Integer(i), new Integer(i1)}, this, changeQuickRedirect, false, "4a266dec503816e4081f91973f9d138d", new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        Log.i("MZPushService", "-- onStartCommand -- ");

        // If the system kills the process, the service is not recreated until another explicit
        // start.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55f19bbefd0797dbb8533e3fedb5e783", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55f19bbefd0797dbb8533e3fedb5e783", new Class[0], Void.TYPE);
        } else {
            // Passing true also removes the notification posted when the service entered the
            // foreground.
            stopForeground(true);
            super.onDestroy();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returning null means clients cannot bind, so the service runs only through start
        // requests.
        return null;
    }
}
