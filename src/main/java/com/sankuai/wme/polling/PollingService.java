/*
 * Service that puts itself in the foreground when it is created and on every start command. It
 * logs each start as a start_deprecated_component event and gives binding clients nothing.
 */
package com.sankuai.wme.polling;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ForegroundServiceHelper;

public class PollingService extends Service {

    public static final String TAG = "PollingService";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6314438294787647752L);
    }

    /**
     * Android creates services through a public no-argument constructor, so this one must stay.
     */
    public PollingService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        ForegroundServiceHelper.startForeground(TAG, this);
        AppLogger.logInfo(TAG, "ServiceForegroundHelper.startForeground");
        return;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated here because onCreate runs once per service instance, while onStartCommand runs
        // on every start request.
        ForegroundServiceHelper.startForeground(TAG, this);
        SeedManager.getInstance().seedStore.saveLog("70000010", "start_deprecated_component", ""
        , getClass().getSimpleName(), "");
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients calling bindService never receive a binder.
        return null;
    }

}
