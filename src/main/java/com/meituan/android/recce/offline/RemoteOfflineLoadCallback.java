/*
 * Finishes a remote offline package fetch once the downloaded file has been checked. On success,
 * the config is registered in OfflineCache for the business, and the caller receives the
 * resource's local path and version with the source LATEST_NET. On failure, the caller receives a
 * fixed error code instead. Both outcomes go through RecceOfflineManager's notify helpers.
 */
package com.meituan.android.recce.offline;

import android.util.Log;

import com.meituan.met.mercury.load.core.DDResource;

/**
 * @Description: 拉取离线包的结果回调
 */
public final class RemoteOfflineLoadCallback implements OfflineCheckCallback {

    public final String businessId;
    public final RecceOfflineFileDiva recceConfig;
    public final DDResource resource;
    public final ResourceReadyCallback readyCallback;

    private static OfflineCheckCallback create(String businessId, RecceOfflineFileDiva recceConfig, DDResource resource, ResourceReadyCallback readyCallback) {
        return new RemoteOfflineLoadCallback(businessId, recceConfig, resource, readyCallback);
    }

    public RemoteOfflineLoadCallback(String businessId, RecceOfflineFileDiva recceConfig, DDResource resource, ResourceReadyCallback readyCallback) {
        this.businessId = businessId;
        this.recceConfig = recceConfig;
        this.resource = resource;
        this.readyCallback = readyCallback;
    }

    @Override
    public void onChecked(boolean success, RecceOfflineFile recceOfflineFile) {
        if (success) {
            // The config is registered before the caller is notified, so a cache lookup made from
            // the success callback already finds it.
            OfflineCache.register(businessId, recceConfig);
            Log.d("RecceOfflineManagerDiva", "getRemoteRecceOffline: 拉取离线包成功，离线包 businessId is " + businessId + " version is " + resource.getVersion());
            RecceOfflineManager.notifySuccess(readyCallback, resource.getLocalPath(), resource.getVersion(), ResourceReadyCallback.RecceOfflineSource.LATEST_NET);
        } else {
            RecceOfflineManager.notifyError(readyCallback, "recce_ddd_load_resource_file_unavailable");
        }
    }
}
