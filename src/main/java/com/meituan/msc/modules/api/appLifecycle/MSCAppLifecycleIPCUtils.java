/*
 * Dispatches one lifecycle change for an appId. It wraps the target path, enter URI and leave info
 * in an MSCAppLifecycleParams and hands them to the in-process MSCAppLifecycleManager singleton.
 * When the current process name contains "mscMiniApp0", it also publishes the same change as an
 * MSCAppLifecycleParcel on an IPC event channel so other processes receive it.
 */
package com.meituan.msc.modules.api.appLifecycle;

import android.content.Context;

import com.android.meituan.multiprocess.exception.TypeTransferExecption;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

public final class MSCAppLifecycleIPCUtils {
    public static final String TAG = "MSCAppLifecycleIPCUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1599539055994781669L);
    }

    public static void dispatchLifecycle(String targetPath, String enterUri, String leaveAppInfo, MSCAppLifecycle lifecycle, String appId, Context context) {
        Object[] objArr = {targetPath, enterUri, leaveAppInfo, lifecycle, appId, context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is installed in changeQuickRedirect, PatchProxy runs it instead of the body
        // and the method returns at once.
        if (PatchProxy.isSupport(objArr, null, redirect, true, "187ae5ea15eaa1e0ee2c784e6a125d6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "187ae5ea15eaa1e0ee2c784e6a125d6f");
            return;
        }
        // A TypeTransferExecption thrown in this block is printed and reported through
        // ReporterLogger, not rethrown; if the local dispatch throws it, the publish below is
        // never reached.
        try {
            MSCAppLifecycleParams params = new MSCAppLifecycleParams(targetPath, enterUri, leaveAppInfo);
            MSCAppLifecycleManager.getInstance().dispatchLifecycle(appId, lifecycle, params);
            // In the mini-app process, also publish the event to other processes.
            if (ProcessUtils.getCurrentProcessName().contains("mscMiniApp0")) {
                // context is only dereferenced here, so it must be non-null in the mini-app
                // process. The channel name is "msc_" plus the package name, e.g. package "a.b"
                // gives "msc_a.b". Only targetPath of params survives the trip, because
                // MSCAppLifecycleParams parcels just that field.
                new MSCAppLifecycleParcelEvent().publish("msc_" + context.getPackageName(), new MSCAppLifecycleParcel(lifecycle, appId, params));
            }
        } catch (TypeTransferExecption e) {
            e.printStackTrace();
            ReporterLogger.error(TAG, e);
        }
    }
}
