package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * UploadService's main-thread handler: message 980, sent 2 s after the last image finished,
 * removes the progress notification (98) and stops the service. Written from its caller (not the
 * original).
 */
final class UploadHandler extends Handler {
    private final WeakReference<UploadService> serviceRef;

    UploadHandler(UploadService service) {
        super(Looper.getMainLooper());
        this.serviceRef = new WeakReference<UploadService>(service);
    }

    @Override
    public void handleMessage(Message msg) {
        UploadService service = serviceRef.get();
        if (service == null || msg.what != 980) {
            return;
        }
        if (service.notificationManager != null) {
            service.notificationManager.cancel(98);
        }
        service.stopSelf();
    }
}
