/*
 * Handles the routine timer broadcast by re-arming the next timer and starting the periodic report
 * and log work. onReceive only logs, then posts a Runnable to FakeMainThread. When that Runnable
 * runs, it checks the context and the action, resolves the application context, and calls
 * RoutineAlarmManager.updateAlarm, LocationInfoReporter.startReportAlarmNew and Alog.routineWork
 * in that order. updateAlarm sets a one-shot alarm that sends this same action back here, so each
 * receipt schedules the next one.
 */
package com.meituan.android.common.locate.reporter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.common.locate.log.Alog;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class LocationInfoReceiver extends BroadcastReceiver {
    /**
     * RoutineAlarmManager builds its alarm intent with this action, and the posted Runnable
     * ignores any broadcast whose action differs.
     */
    public static final String ACTION_TIMEOUT = "com.meituan.android.common.locate.reporter";
    public static ChangeQuickRedirect changeQuickRedirect;

    public LocationInfoReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63b51de126a2d42ce566e46ba94382a7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63b51de126a2d42ce566e46ba94382a7", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a Robust patch is installed for this method, PatchProxy routes the call to it and
        // the original body is skipped.
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "f2939fd78f052ec69e87d479d271a8c8", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "f2939fd78f052ec69e87d479d271a8c8", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        LogUtils.d(this.getClass().getSimpleName() + " received");
        // The Runnable captures context and intent, so the null and action checks happen when it
        // runs on FakeMainThread, not at receipt.
        FakeMainThread.getInstance().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "010643445e9b0dc4f228f85bb88c4081", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "010643445e9b0dc4f228f85bb88c4081", new Class[0], Void.TYPE);
                    return;
                }
                // A null intent yields a null action, which equals() rejects, so both a missing
                // context and a missing intent return without work.
                if (context == null || !ACTION_TIMEOUT.equals(intent == null ? null : intent.getAction())) {
                    return;
                }
                Context applicationContext = null;
                // If getApplicationContext throws, the error is logged and applicationContext
                // stays null, which skips all three calls below.
                try {
                    applicationContext = context.getApplicationContext();
                } catch (Throwable e) {
                    LogUtils.log(getClass(), e);
                }
                if (applicationContext != null) {
                    // Re-arming comes first, so the next timer broadcast is already scheduled
                    // before the report and log calls run, even if one of them throws.
                    RoutineAlarmManager.updateAlarm(applicationContext);
                    LocationInfoReporter.startReportAlarmNew(applicationContext);
                    Alog.routineWork();
                }
            }
        });
    }
}
