/*
 * On a matched intent, hands the intent to the shared launch manager to start an instrumented
 * launch, and logs the error instead of throwing if that fails. The patch-dispatch check runs
 * first; when it reports support, its boolean is returned in place of the method's own result.
 */
package com.meituan.msc.modules.router;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.apploader.InstrumentLaunchManager;
import com.meituan.msc.modules.container.IntentInterceptor;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LaunchTaskInstrumentation extends IntentInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2933839179539277907L);
    }

    public static final String TAG = "MSCLaunchTaskInstrumentation";

    public LaunchTaskInstrumentation(Context context) {
        super(context);
    }

    @Override
    public final boolean onMatchedIntent(Context context, Intent intent, boolean onlyCheck) {
        // The boolean flag is packed as a byte, 1 or 0, in the argument array passed to the patch
        // dispatch.
        Object[] objArr = {context, intent, Byte.valueOf(onlyCheck ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca13f10ccafaeff5c1a6e29c77968bd2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca13f10ccafaeff5c1a6e29c77968bd2")).booleanValue();
        }
        try {
            InstrumentLaunchManager.getInstance().startInstrumentedLaunch(intent);
        } catch (Exception e) {
            ReporterLogger.error(TAG, "startLaunchTask failed", e);
        }
        // True is returned even when the launch threw, so a failure here shows up only in the
        // error log.
        return true;
    }
}
