/*
 * Sample lifecycle observer bound to the fixed appId "mscdemo2". It subscribes to four app
 * lifecycle events (will enter, did enter, will leave and launch failure) and logs each event it
 * receives with its target path, entry URI and leave info, taking no other action.
 */
package com.meituan.msc.dev.devtools;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycle;
import com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycleObserver;
import com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycleParams;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Arrays;
import java.util.List;

public class TestMSCAppLifecycleObserver implements MSCAppLifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7383916021129983775L);
    }

    @Override // com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycleObserver
    public final String getAppId() {
        return "mscdemo2";
    }

    @Override // com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycleObserver
    public final List<MSCAppLifecycle> getLifecycles() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove lifecycles
        // through it.
        return Arrays.asList(MSCAppLifecycle.MSC_WILL_ENTER_APP_LIFECYCLE, MSCAppLifecycle.MSC_DID_ENTER_APP_LIFECYCLE, MSCAppLifecycle.MSC_WILL_LEAVE_APP_LIFECYCLE, MSCAppLifecycle.MSC_LAUNCH_FAIL_APP_LIFECYCLE);
    }

    @Override // com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycleObserver
    public final void onLifecycleChanged(MSCAppLifecycle lifecycle, MSCAppLifecycleParams params) {
        // The appId is logged from the literal rather than from getAppId. lifecycle and params are
        // dereferenced directly, so a null for either throws NullPointerException.
        ReporterLogger.log("TestMSCAppLifecycleObserver", "appId:", "mscdemo2", "mscAppLifecycleName:", lifecycle.toString(), "targetPath:", params.targetPath, "enterUri:", params.enterUri, "leaveAppInfo:", params.leaveAppInfo);
    }
}
