/*
 * Records the Intent of each activity launch that passes through this instrumentation into the
 * shared MetricsRuntime, then lets the launch proceed. Each execStartActivity overload first calls
 * setStartIntentInfo with its intent. This is the same whatever the caller type (Activity,
 * Fragment or String) and whatever extra arguments it takes. It then passes every argument
 * unchanged to the MTInstrumentation superclass and returns that result. One instance exists,
 * reached through getInstance and created lazily by a nested holder class.
 */
package com.meituan.metrics.instrumentation;

import android.app.Activity;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.MetricsRuntime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

public final class StartIntentInstrumentation extends MTInstrumentation {
    /**
     * Shared by getInstance and setStartIntentInfo, which each hand it to PatchProxy to decide
     * whether a patched body runs in place of their own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private so that the instance built by InstanceHolder is the only one.
     */
    private StartIntentInstrumentation() {
    }

    public static StartIntentInstrumentation getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this static call, its dispatched result is returned
        // and the holder below is never consulted.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "155ef59fcf4ef3466907e64e0701643b", 4611686018427387904L)) {
            return (StartIntentInstrumentation) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "155ef59fcf4ef3466907e64e0701643b");
        }
        // The first call here initializes InstanceHolder, so the instance is built lazily and,
        // under JVM class-initialization rules, only once even with concurrent callers.
        return InstanceHolder.getInstance();
    }

    @Override // com.sankuai.meituan.arbiter.hook.MTInstrumentation
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder iBinder2, Activity activity, Intent intent, int i) {
        // Recording comes before delegation, so MetricsRuntime already holds this intent, or the
        // UNKNOWN state, by the time the superclass starts the activity.
        setStartIntentInfo(intent);
        return super.execStartActivity(context, iBinder, iBinder2, activity, intent, i);
    }

    @Override // com.sankuai.meituan.arbiter.hook.MTInstrumentation
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder iBinder2, Fragment fragment, Intent intent, int i) {
        setStartIntentInfo(intent);
        return super.execStartActivity(context, iBinder, iBinder2, fragment, intent, i);
    }

    @Override // com.sankuai.meituan.arbiter.hook.MTInstrumentation
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder iBinder2, Activity activity, Intent intent, int i, Bundle bundle) {
        setStartIntentInfo(intent);
        return super.execStartActivity(context, iBinder, iBinder2, activity, intent, i, bundle);
    }

    @Override // com.sankuai.meituan.arbiter.hook.MTInstrumentation
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder iBinder2, Fragment fragment, Intent intent, int i, Bundle bundle) {
        setStartIntentInfo(intent);
        return super.execStartActivity(context, iBinder, iBinder2, fragment, intent, i, bundle);
    }

    @Override // com.sankuai.meituan.arbiter.hook.MTInstrumentation
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder iBinder2, Activity activity, Intent intent, int i, Bundle bundle, UserHandle userHandle) {
        setStartIntentInfo(intent);
        return super.execStartActivity(context, iBinder, iBinder2, activity, intent, i, bundle, userHandle);
    }

    @Override // com.sankuai.meituan.arbiter.hook.MTInstrumentation
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder iBinder2, String str, Intent intent, int i, Bundle bundle, UserHandle userHandle) {
        setStartIntentInfo(intent);
        return super.execStartActivity(context, iBinder, iBinder2, str, intent, i, bundle, userHandle);
    }

    @Override // com.sankuai.meituan.arbiter.hook.MTInstrumentation
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder iBinder2, String str, Intent intent, int i, Bundle bundle) {
        setStartIntentInfo(intent);
        return super.execStartActivity(context, iBinder, iBinder2, str, intent, i, bundle);
    }

    /**
     * A null intent only sets the state to UNKNOWN and leaves any earlier startIntent in place. A
     * non-null intent replaces startIntent and sets the state to START.
     */
    private void setStartIntentInfo(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch supports this call, the patched body runs instead and none of the logging
        // or recording below happens.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74d1ef66db8a29db567682b6c5de668a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "74d1ef66db8a29db567682b6c5de668a");
            return;
        }
        XLog.df("Metrics.BgExp", "setStartIntentInfo-Start: %s", intent);
        if (intent == null) {
            MetricsRuntime.getInstance().setIntentState(MetricsRuntime.IntentState.UNKNOWN);
            return;
        }
        // Assigned before the state changes, so when setIntentState runs with START, startIntent
        // already refers to this intent.
        MetricsRuntime.getInstance().startIntent = intent;
        MetricsRuntime.getInstance().setIntentState(MetricsRuntime.IntentState.START);
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built while this holder class is initialized, not when the outer class loads.
         */
        public static final StartIntentInstrumentation INSTANCE = new StartIntentInstrumentation();

        public static StartIntentInstrumentation getInstance() {
            return INSTANCE;
        }

        public InstanceHolder() {
        }
    }
}
