/*
 * Records an active day each time the app enters the foreground. A named background thread opens
 * the mtplatform_cipsMetrics store and passes it, with the current time, to
 * ActiveDayTracker.recordActiveDay. Entering the background does nothing.
 */
package com.meituan.android.cipstoragemetrics;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.Lifecycle.AppLifecycleCallback;

public final class CipsMetricsLifecycle implements AppLifecycleCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;

    public CipsMetricsLifecycle(Context context) {
        // Keeps the application context rather than the one passed in, since it is used later from
        // another thread.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void applicationEnterForeground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df222650fe8944beeba39fec20355f87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df222650fe8944beeba39fec20355f87");
            return;
        }
        // Storage work runs on its own thread, so the foreground callback returns without waiting
        // on it.
        Thread newThread = Jarvis.newThread("mtplatform_cipsMetrics", new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // Every Throwable is swallowed, so a storage failure only skips this day's record.
                try {
                    CIPStorageCenter cip = CIPStorageCenter.instance(CipsMetricsLifecycle.this.context, "mtplatform_cipsMetrics");
                    ActiveDayTracker.recordActiveDay(cip, System.currentTimeMillis());
                } catch (Throwable th) {
                }
            }
        });
        newThread.start();
    }

    @Override
    public final void applicationEnterBackground() {
    }
}
