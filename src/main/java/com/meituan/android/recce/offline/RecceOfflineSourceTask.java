/*
 * Packages a success notification as a Runnable that holds the callback, business id, version and
 * resource source. run() hands all four to BundleLoader.deliverSuccess, so the result is delivered
 * on the thread that executes the task.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

public final class RecceOfflineSourceTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ResourceReadyCallback callback;
    public final String businessId;
    public final String version;
    public final ResourceReadyCallback.RecceOfflineSource source;

    private RecceOfflineSourceTask(ResourceReadyCallback callback,
                                   String businessId,
                                   String version,
                                   ResourceReadyCallback.RecceOfflineSource source) {
        this.callback = callback;
        this.businessId = businessId;
        this.version = version;
        this.source = source;
    }

    /**
     * The fields are final and set once through this factory, so run() delivers exactly the values
     * known when the task was created.
     */
    public static Runnable create(ResourceReadyCallback callback,
                                  String businessId,
                                  String version,
                                  ResourceReadyCallback.RecceOfflineSource source) {
        return new RecceOfflineSourceTask(callback, businessId, version, source);
    }

    @Override
    public final void run() {
        BundleLoader.deliverSuccess(callback, businessId, version, source);
    }
}
