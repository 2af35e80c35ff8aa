/*
 * Defines bridge timing event names and helpers that resolve a bundle name, either from an
 * MRNInstance directly or from a ReactContext via MRNInstanceUtils. Both lookups return null
 * instead of throwing when the instance or its bundle is missing.
 */
package com.meituan.android.mrn.monitor;

import com.facebook.react.bridge.ReactContext;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.mrn.utils.MRNInstanceUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MRNBridgeTimingTrackerManager {
    public static final String TAG = "MRNBridgeTimingTrackerManager";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Event keys for the setResult, onActivityResult and openUrl bridge calls.
     */
    public static final String EVENT_SET_RESULT = "mrn_bridge_setResult";
    public static final String EVENT_ON_ACTIVITY_RESULT = "mrn_bridge_onActivityResult";
    public static final String EVENT_OPEN_URL = "mrn_bridge_openUrl";

    static {
        Paladin.record(8664198741837946120L);
    }

    private static void reportBridgeTiming(String event, String bundleName, String componentName) {
    }

    private static void reportBridgeTimingDetailed(String event, String bundleName, String componentName,
            String targetUrl, String extra) {
    }

    private static String getBundleName(MRNInstance instance) {
        Object[] args = {instance};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Static method, so the PatchProxy check passes null as the receiver and true as the
        // static flag.
        if (PatchProxy.isSupport(args, null, redirect, true, "0813e79fda3fa4259cc3f9a7d5c7a3b6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "0813e79fda3fa4259cc3f9a7d5c7a3b6");
        }
        // A null instance, or an instance with no bundle, yields null rather than a
        // NullPointerException.
        return instance != null && instance.bundle != null ? instance.bundle.name : null;
    }

    private static String getBundleName(final ReactContext context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3eac4c30bc8db8eb08bd0d2acc93af47",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "3eac4c30bc8db8eb08bd0d2acc93af47");
        }
        // MRNInstanceUtils maps the context to its MRNInstance. This local variable shadows the
        // MRNInstance type name for the rest of the method.
        final MRNInstance MRNInstance = MRNInstanceUtils.getMRNInstance(context);
        // Same null handling as the MRNInstance overload, so a context with no resolvable instance
        // or bundle gives null.
        return MRNInstance != null && MRNInstance.bundle != null ? MRNInstance.bundle.name : null;

    }

}
