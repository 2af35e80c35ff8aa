package com.dianping.networklog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sankuai.common.utils.NetworkUtils2;

/**
 * Registered by LoganCenter for connectivity changes: once the device is back online, the uploads
 * that UploadRecordStore still holds are queued again.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || !NetworkUtils2.isNetworkConnected(context)) {
            return;
        }
        LoganCenter.getInstance().retryCachedUploads(UploadRecordStore.getInstance());
    }
}
