/*
 * Runs in the web process as a service that accepts start commands only and passes any intent
 * extras to a static ExtrasListener. Its creation and destruction are each reported to Sniffer
 * under WEB_PROCESS_STATE. Start returns START_NOT_STICKY, so the system does not recreate the
 * service after killing it unless new start requests are pending.
 */
package com.sankuai.wm.webview.multipro.webprocess;

import static com.sankuai.wm.webview.multipro.utils.WebProcessEvents.WEB_PROCESS_STATE;
import static com.sankuai.wm.webview.multipro.utils.WebProcessEvents.WEB_SERVICE_CREATE;
import static com.sankuai.wm.webview.multipro.utils.WebProcessEvents.WEB_SERVICE_DESTROY;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.sankuai.wm.webview.multipro.BaseForegroundService;
import com.sankuai.wm.webview.multipro.utils.WebProcessSniffer;
import com.sankuai.wme.utils.AppLogger;

/**
 * webview所在进程中的service，收到的extras交给ExtrasListener处理
 */
public class WebService extends BaseForegroundService {

    public static final String TAG = "WebService";

    public interface ExtrasListener {
        void onExtrasReceived(Bundle extras);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients that try to bind get no binder; data reaches this service
        // only through start intents.
        return null;
    }

    @Override
    public final String getTag() {
        return TAG;
    }

    /**
     * Volatile so that a listener set or cleared on another thread is seen by onStartCommand,
     * which runs on the main thread.
     */
    public volatile static ExtrasListener extrasListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        WebProcessSniffer.reportNormal(WEB_PROCESS_STATE, WEB_SERVICE_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.logInfo(TAG, "onStartCommand");
        super.onStartCommand(intent, flags, startId);
        // Extras that arrive while no listener is set are dropped, not queued.
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            if (extrasListener != null) {
                extrasListener.onExtrasReceived(extras);
            }
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebProcessSniffer.reportNormal(WEB_PROCESS_STATE, WEB_SERVICE_DESTROY);
        AppLogger.logInfo(TAG, "onDestroy");
    }

    private static void setExtrasListener(ExtrasListener extrasListener) {
        WebService.extrasListener = extrasListener;
    }

    private static void clearExtrasListener() {
        WebService.extrasListener = null;
    }
}
