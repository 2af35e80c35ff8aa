/*
 * Runnable that holds a ready callback together with the businessId, version and source fixed when
 * it is created. Run passes all four unchanged to InternalResourceReadyCallback.notifyReady, so
 * the notification can be handed to any executor or handler.
 */
package com.meituan.android.recce.offline;

public final class ResourceReadyTask implements Runnable {

    public final ResourceReadyCallback callback;
    public final String businessId;
    public final String version;
    public final ResourceReadyCallback.RecceOfflineSource source;

    private ResourceReadyTask(ResourceReadyCallback callback,
                              String businessId,
                              String version,
                              ResourceReadyCallback.RecceOfflineSource source) {
        this.callback = callback;
        this.businessId = businessId;
        this.version = version;
        this.source = source;
    }

    public static Runnable create(ResourceReadyCallback callback,
                                  String businessId,
                                  String version,
                                  ResourceReadyCallback.RecceOfflineSource source) {
        return new ResourceReadyTask(callback,
                businessId,
                version,
                source);
    }

    /**
     * Fields are final, so the values delivered are exactly those given to create.
     */
    @Override
    public final void run() {
        InternalResourceReadyCallback.notifyReady(callback,
                businessId,
                version,
                source);
    }
}
