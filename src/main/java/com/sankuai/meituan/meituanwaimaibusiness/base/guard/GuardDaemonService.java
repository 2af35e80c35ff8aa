/*
 * Mirror of GuardCoreService: the two services bind to each other with BIND_IMPORTANT. Each start
 * command binds to GuardCoreService, and when that binding drops, DaemonConnection starts and
 * rebinds it. On API 24 and lower, the start command also calls startForeground and launches
 * GuardDaemonInnerService, which enters foreground under the same notification id and stops
 * itself. Unlike the core service, onCreate here does not call the foreground helper; only the
 * inner service does.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base.guard;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ForegroundServiceHelper;
import com.sankuai.wme.utils.NotificationBuilders;
import com.sankuai.wme.utils.ToastUtils2;

public class GuardDaemonService extends Service {
    public static final String TAG;
    public static final int CHECK_INTERVAL_MS = 60 * 1000;

    static {
        Paladin.record(4059635427365834977L);
        TAG = GuardDaemonService.class.getSimpleName();
    }

    public MyBinder binder;
    public DaemonConnection connection;

    @Override
    public void onCreate() {
        AppLogger.logInfo(TAG, "GuardDaemonService->onCreate");
        super.onCreate();
        // Created before any bind can arrive, so onBind always returns a non-null binder.
        binder = new MyBinder();
        if (connection == null) {
            connection = new DaemonConnection();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.logInfo(TAG, "GuardDaemonService->onStartCommand");
        try {
            Intent serviceIntent = new Intent(this, GuardCoreService.class);
            // Rebinds on every start command, reusing the one DaemonConnection; BIND_IMPORTANT
            // asks the system to raise the core service's priority along with this one's.
            bindService(serviceIntent, connection, Context.BIND_IMPORTANT);
            // Applies only up to API 24; e.g. API 23 starts foreground and the inner service,
            // while API 28 does neither here.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                startForeground(NOTIFICATION_ID, NotificationBuilders.createDefaultBuilder(getApplicationContext()).build());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // GuardDaemonInnerService reuses this service's NOTIFICATION_ID and then stops
                    // itself.
                    ForegroundServiceHelper.startServiceCompat(
                            innerServiceName,
                            this,
                            new Intent(this, GuardDaemonInnerService.class));
                }
            }
        } catch (Throwable t) {
            // A Throwable from either step is logged, and START_STICKY is still returned.
            AppLogger.logExceptionTagged(TAG, t);
        }
        // Asks the system to recreate this service after its process is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        AppLogger.logInfo(TAG, "GuardDaemonService->onDestroy");
        super.onDestroy();
    }

    /**
     * Tracks the binding to GuardCoreService and restarts it when the binding is lost.
     */
    final class DaemonConnection implements ServiceConnection {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            // Logs the process name so the log shows which process holds the connection.
            AppLogger.logInfo(TAG, "GuardDaemonService 与GuardCoreService连接成功" + getApplicationInfo().processName);
        }

        /**
         * Invoked when GuardCoreService's process goes away; starts the service again before
         * rebinding with this same connection, so later losses are caught as well.
         */
        @Override
        public final void onServiceDisconnected(ComponentName name) {
            AppLogger.logInfo(TAG, "与GuardCoreService被杀死，GuardDaemonService 与GuardCoreService 断开连接成功");
            if (AppLogger.isDebugMode()) {
                ToastUtils2.showToast("GuardCoreService被杀死");
            }
            try {
                ForegroundServiceHelper.startServiceCompat(TAG, GuardDaemonService.this, new Intent(GuardDaemonService.this, GuardCoreService.class));
                bindService(new Intent(GuardDaemonService.this, GuardCoreService.class),
                        GuardDaemonService.this.connection, Context.BIND_IMPORTANT);
            } catch (Exception e) {
                // Errors are logged only in debug mode and are otherwise ignored; a
                // SecurityException also logs the brand and model.
                if (AppLogger.isDebugMode()) {
                    AppLogger.logError(TAG, "GuardDaemonService$MyConnection#onServiceDisconnected start/bind GuardCoreService failed." + e.getMessage(), new Object[0]);
                    if (e instanceof SecurityException) {
                        AppLogger.logInfo(TAG, "check this device's manufacturer : " + Build.BRAND + " " + Build.MODEL);
                    }
                }
            }
        }
    }

    /**
     * Binder handed to GuardCoreService; getServiceName returns this service's name.
     */
    class MyBinder extends ProcessService.Stub {
        @Override
        public String getServiceName() throws RemoteException {
            return "I am " + TAG;
        }
    }


    public static final String innerServiceName = "GuardDaemonInnerService";
    /**
     * Shared by this service and GuardDaemonInnerService; kept apart from GuardCoreService's
     * -5221.
     */
    public static final int NOTIFICATION_ID = -5222;

    /**
     * Helper started from onStartCommand only on API 18 to 24; it never stays running.
     */
    public static class GuardDaemonInnerService extends Service {

        @Override
        public void onCreate() {
            AppLogger.logInfo(TAG, "GuardDaemonInnerService -> onCreate");
            // Enters foreground through the helper as soon as it is created.
            ForegroundServiceHelper.startForeground(innerServiceName, this);
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            AppLogger.logInfo(TAG, "GuardDaemonInnerService -> onStartCommand");
            try {
                // Enters foreground with the outer service's id, then stops itself within the same
                // start command.
                startForeground(NOTIFICATION_ID, NotificationBuilders.createDefaultBuilder(getApplicationContext()).build());
                stopSelf();
            } catch (Throwable t) {
                AppLogger.logExceptionTagged(TAG, t);
            }
            // Gives back the base class's default start mode, not START_STICKY.
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            // Binding is not supported; callers must start this service.
            throw new UnsupportedOperationException("onBind 未实现");
        }

        @Override
        public void onDestroy() {
            AppLogger.logInfo(TAG, "GuardDaemonInnerService -> onDestroy");
            super.onDestroy();
        }
    }
}
