/*
 * Bound foreground service in the main process. It hands each bind call a new MainProHandler and
 * keeps the latest one so memory-trim signals can be forwarded. It reports create, bind, unbind
 * and destroy events under "web_process_state". A static flag records whether the most recent
 * start intent carried the "r" extra set to true, and unbinding clears it.
 */
package com.sankuai.wm.webview.multipro.mainprocess;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.sankuai.wm.webview.multipro.BaseForegroundService;
import com.sankuai.wm.webview.multipro.utils.WebProcessSniffer;
import com.sankuai.wme.utils.AppLogger;

public class MainProHandlerService extends BaseForegroundService {

    public static final String SERVICE_TAG = "MainProHandlerService";

    public MainProHandler handler = null;

    public static boolean isRestart = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.logInfo(SERVICE_TAG, "onBind");
        WebProcessSniffer.reportNormal("web_process_state", "main_service_bind");
        // A new handler is created on each onBind call, replacing the one kept for onTrimMemory.
        handler = new MainProHandler(this);
        return handler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WebProcessSniffer.reportNormal("web_process_state", "main_service_create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing "r" extra both yield false.
        isRestart = intent != null && intent.getBooleanExtra("r", false);
        AppLogger.logError(SERVICE_TAG, "  " + isRestart, new Object[0]);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.logInfo(SERVICE_TAG, "onUnbind");
        // Cleared so a later bind without a new start command does not see a stale restart flag.
        isRestart = false;
        WebProcessSniffer.reportNormal("web_process_state", "main_service_unbind");
        return super.onUnbind(intent);
    }

    @Override
    public boolean stopService(Intent name) {
        AppLogger.logInfo(SERVICE_TAG, "stopService = " + name.toString());
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        AppLogger.logInfo(SERVICE_TAG, "onDestroy");
        WebProcessSniffer.reportNormal("web_process_state", "main_service_destroy");
        super.onDestroy();
    }

    @Override
    public void onTrimMemory(int level) {
        AppLogger.logInfo(SERVICE_TAG, "onTrimMemory level = " + level);
        super.onTrimMemory(level);
        // Only RUNNING_CRITICAL, RUNNING_LOW and RUNNING_MODERATE are passed on. Other levels, and
        // any level before the first bind, are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL ||
            level == TRIM_MEMORY_RUNNING_LOW ||
            level == TRIM_MEMORY_RUNNING_MODERATE) {
            if (handler != null) {
                handler.onTrimMemory();
            }
        }
    }

    @Override
    public final String getTag() {
        return SERVICE_TAG;
    }
}
