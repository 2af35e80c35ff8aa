/*
 * Runs on the DB thread after a successful upload: it deletes exactly the records that were sent,
 * then releases the upload flag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.utils.AppLogger;

public final class UploadDeleteRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UploadResponseSubscriber subscriber;

    public UploadDeleteRunnable(UploadResponseSubscriber uploadResponseSubscriber) {
        this.subscriber = uploadResponseSubscriber;
    }

    @Override
    public final void run() {
        DbHelper.deleteList(this.subscriber.records);
        // Cleared only after the delete, so the next upload attempt can start only once these rows
        // are gone.
        DeviceReportInfoUtils.clearUploadingFlag();
        AppLogger.logInfo(DeviceReportInfoUtils.TAG, "upload delete onSuccess");
    }
}
