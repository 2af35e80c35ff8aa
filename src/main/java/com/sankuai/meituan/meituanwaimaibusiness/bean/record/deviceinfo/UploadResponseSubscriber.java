/*
 * Receives the server response for one batch and holds the list that was sent. Success therefore
 * removes only those rows, and rows saved in the meantime stay for the next batch.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class UploadResponseSubscriber extends ResponseSubscriber<StringResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UploadTask uploadTask;
    public final List<DeviceReportInfo> records;

    public UploadResponseSubscriber(UploadTask uploadTask, NetworkErrorAlertType networkErrorAlertType, List<DeviceReportInfo> records) {
        super(networkErrorAlertType);
        this.uploadTask = uploadTask;
        this.records = records;
    }

    @Override
    public final void onSuccess(@NonNull StringResponse response) {
        if (response != null) {
            AppLogger.logInfo(DeviceReportInfoUtils.TAG, response.msg);
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.DB, new UploadDeleteRunnable(this));
        AppLogger.logInfo(DeviceReportInfoUtils.TAG, "upload onSuccess");
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper errorResponse) {
        super.handleError(errorResponse);
        DeviceReportInfoUtils.clearUploadingFlag();
        AppLogger.logInfo(DeviceReportInfoUtils.TAG, "upload onError e:" + errorResponse.toString() + " url:" + this.url);
    }
}
