/*
 * Records the Intent behind each activity PendingIntent in the MetricsRuntime singleton, then
 * builds the PendingIntent itself. Each getActivity overload mirrors the platform method of the
 * same shape. It first offers its boxed arguments to the hot-patch proxy through the shared
 * changeQuickRedirect field. If no patch handles the call, it marks the intent and then delegates
 * to the platform with unchanged arguments.
 */
package com.meituan.metrics.aop;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.MetricsRuntime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MetricsAop {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Works as a drop-in for the four-argument PendingIntent.getActivity and returns its result
     * unchanged when no patch intercepts.
     */
    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        Object[] args = {context, new Integer(requestCode), intent, new Integer(flags)};
        ChangeQuickRedirect changeQuickRedirect = MetricsAop.changeQuickRedirect;
        // hot-patch dispatch: a loaded patch replaces this method's body
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "149b6883e07c1d0c97c726a2cc842e6b",
                4611686018427387904L)) {
            return (PendingIntent) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "149b6883e07c1d0c97c726a2cc842e6b");
        }
        // Runs before the platform call, so the runtime already holds the intent even if
        // PendingIntent creation throws.
        setStartIntentInfo(intent);
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    /**
     * Same flow as the four-argument overload, with the options bundle passed straight through to
     * the platform.
     */
    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags, Bundle options) {
        Object[] args = {context, new Integer(requestCode), intent, new Integer(flags), options};
        ChangeQuickRedirect changeQuickRedirect = MetricsAop.changeQuickRedirect;
        // hot-patch dispatch: a loaded patch replaces this method's body
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b592b64002b587b5a580068e668737fe",
                4611686018427387904L)) {
            return (PendingIntent) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "b592b64002b587b5a580068e668737fe");
        }
        setStartIntentInfo(intent);
        return PendingIntent.getActivity(context, requestCode, intent, flags, options);
    }

    /**
     * A null intent sets the state to UNKNOWN and leaves projection as it was. Otherwise the
     * intent is stored as projection and the state becomes PENDING.
     */
    private static void setStartIntentInfo(Intent intent) {
        XLog.df("Metrics.BgExp", "setStartIntentInfo-Pending: %s", intent);
        if (intent == null) {
            MetricsRuntime.getInstance().setIntentState(MetricsRuntime.IntentState.UNKNOWN);
        } else {
            MetricsRuntime.getInstance().projection = intent;
            // 设置intent状态是待确认
            MetricsRuntime.getInstance().setIntentState(MetricsRuntime.IntentState.PENDING);
        }
    }
}
