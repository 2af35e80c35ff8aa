/*
 * Decides whether a foreground launch should start a background update check, and sends that check
 * to the main process. checkBackgroundUpdate gates on a global switch, the foreground flag and the
 * time since the app's last check. It then builds a new config with download type 2 and an
 * optional remote URL taken from the intent. dispatchUpdate runs the check directly in the main
 * process; other processes get an IPC proxy for the main process, whose implementation calls
 * dispatchUpdate again.
 */
package com.meituan.mmp.lib.api.update;

import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.config.ConfigHelper;
import com.meituan.mmp.lib.mp.MMPProcess;
import com.meituan.mmp.lib.mp.ipc.IPCInvoke;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.trace.TraceReporter;
import com.meituan.mmp.lib.update.Callback2;
import com.meituan.mmp.lib.update.MMPAppProp;
import com.meituan.mmp.lib.update.MMPUpdateConfig;
import com.meituan.mmp.lib.update.AppUpdateResult;
import com.meituan.mmp.lib.update.indoorOverlay;
import com.meituan.mmp.lib.update.ProductSelectionAdapter;
import com.meituan.mmp.lib.utils.IntentUtil;
import com.meituan.mmp.main.MMPEnvHelper;

public final class BackgroundUpdateManager {
    public static final String TAG = "BackgroundUpdateManager";
    public static final String APPLY_UPDATE_ACTION = "mmp.api.updatemanager.apply.update";
    public static final String UPDATE_READY_ACTION = "mmp.api.updatemanager.update.ready";
    public static final String START_BY_APPLY_UPDATE = "startByApplyUpdate";
    /**
     * Fallback used when no positive per-app minutes value is configured: 5 min × 60000 = 300000
     * ms.
     */
    public static final long DEFAULT_UPDATE_INTERVAL_MS = 300000L;// 5min
    public static final int DEFAULT_UPDATE_INTERVAL_MINUTES = 5;

    static {
        Paladin.record(5106490659366732266L);
    }

    public final void checkBackgroundUpdate(MMPAppProp appProp, boolean isBackground, Intent intent, AppUpdateResult update, MMPUpdateConfig config) {
        if (!ConfigHelper.isBackgroundCheckUpdateEnabled()) {// 只有开关打开时才开启背景更新，
            return;
        }

        // Only calls with isBackground false go on to the time check.
        if (isBackground) {
            return;
        }

        if (needBackgroundUpdate(appProp, config.getAppId())) {
            TraceLogger.log(TAG, "dealBackgroundCheckUpdate");
            String remoteUrl = IntentUtil.getStringExtra(intent, "checkUpdateUrl");
            MMPUpdateConfig backgroundCheck = new MMPUpdateConfig(config).setDownloadType(2);
            // The intent's URL replaces the remote URL only when it is non-empty; otherwise the
            // value from config is kept.
            if (!TextUtils.isEmpty(remoteUrl)) {
                backgroundCheck.setRemoteUrl(remoteUrl);
            }
            dispatchUpdate(backgroundCheck, update, new Callback2(new TraceReporter(MMPEnvHelper.getContext(), config.getAppId())));
        }
    }

    public static void dispatchUpdate(MMPUpdateConfig config, AppUpdateResult result, ProductSelectionAdapter adapter) {
        if (MMPProcess.isInMainProcess()) {
            indoorOverlay.getInstance().checkUpdate(config, result, adapter);
        } else {
            // other processes forward the update to the main process
            UpdateIpcProxy proxy = (UpdateIpcProxy) IPCInvoke.getProxy(UpdateIpcProxyImpl.class, MMPProcess.MAIN);
            proxy.dispatchUpdate(config, result, adapter);
        }
    }

    private boolean needBackgroundUpdate(MMPAppProp appProp, String appId) {
        // With a null appProp the check time is now, so the elapsed time is about 0 and no update
        // starts. A check 10 minutes ago against the 5-minute default gives 600000 > 300000, so an
        // update starts.
        long checkTime = appProp == null ? System.currentTimeMillis() : appProp.checkTime;
        long timeInterval = System.currentTimeMillis() - checkTime;
        TraceLogger.log(TAG, "needBackgroundUpdateByTimeInteral:" + timeInterval);
        return timeInterval > getUpdateIntervalMs(appId);
    }

    private long getUpdateIntervalMs(String appId) {
        Integer timeInterval = ConfigHelper.getBackgroundUpdateIntervalMinutes(appId);
        // Null, zero or negative minutes fall back to the default. For example, 15 minutes gives
        // 15 × 60000 = 900000 ms, and the long literal keeps the product in long arithmetic.
        return ((timeInterval != null && timeInterval > 0) ? timeInterval * 60000L : DEFAULT_UPDATE_INTERVAL_MS);
    }

    interface UpdateIpcProxy {
        void dispatchUpdate(MMPUpdateConfig config, AppUpdateResult result, ProductSelectionAdapter adapter);
    }

    private static class UpdateIpcProxyImpl implements UpdateIpcProxy {

        public UpdateIpcProxyImpl() {}

        @Override
        public final void dispatchUpdate(MMPUpdateConfig config, AppUpdateResult result, ProductSelectionAdapter adapter) {
            // Re-enters the static dispatcher in the process the proxy targets, which repeats the
            // process check there.
            BackgroundUpdateManager.dispatchUpdate(config, result, adapter);
        }

    }
}
