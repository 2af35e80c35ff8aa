/*
 * Packages a failure notification for one business id as a Runnable. run() passes the stored
 * callback and id to BundleLoader.deliverFailure, so the failure reaches the callback on whichever
 * thread or queue executes the task.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

public final class RecceOfflineCallbackTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ResourceReadyCallback callback;
    public final String businessId;

    private RecceOfflineCallbackTask(ResourceReadyCallback callback,
                                     String businessId) {
        this.callback = callback;
        this.businessId = businessId;
    }

    public static Runnable create(ResourceReadyCallback callback,
                                  String businessId) {
        return new RecceOfflineCallbackTask(callback, businessId);
    }

    @Override
    public final void run() {
        BundleLoader.deliverFailure(callback, businessId);
    }
}
