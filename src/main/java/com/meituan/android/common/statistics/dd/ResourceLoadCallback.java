/*
 * Receives the outcome of the device-list download started by requestImmediateDevices and forwards
 * a successful result to DDManager.loadResource, keeping the manager, context, unionId and
 * resource name for that step.
 */
package com.meituan.android.common.statistics.dd;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.LoadCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class ResourceLoadCallback implements LoadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DDManager manager;
    public final Context context;
    public final String unionId;
    public final String resourceName;

    public ResourceLoadCallback(DDManager manager, Context context, String unionId, String resourceName) {
        this.manager = manager;
        this.context = context;
        this.unionId = unionId;
        this.resourceName = resourceName;
    }

    @Override
    public final void onSuccess(@Nullable DDResource resource) {
        // A null resource leaves needRequest unchanged, so a later scheduleFetch may try again; a
        // non-null one stops further requests before queuing the check.
        if (resource != null) {
            DDManager.disableRequest(false);
            try {
                DDManager.loadResource(this.manager, this.context, resource, this.unionId, this.resourceName);
            } catch (Exception e) {
                LogUtil.log("DDManager handleOnlineError() loadResource crash:" + e.toString());
            }
        }
    }

    @Override
    public final void onFail(Exception exc) {
        // Failure also clears needRequest, so later scheduleFetch calls in this process do not try
        // again.
        DDManager.disableRequest(false);
    }
}
