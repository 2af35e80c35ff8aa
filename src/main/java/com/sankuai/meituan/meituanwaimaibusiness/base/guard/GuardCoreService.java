/*
 * One half of a pair of services that bind to each other with BIND_IMPORTANT. Each start command
 * binds to GuardDaemonService, and when that binding drops, CoreConnection starts and rebinds the
 * daemon; GuardDaemonService does the same for this service. On API 24 and lower, the start
 * command also calls startForeground and launches CoreInnerService, which enters foreground under
 * the same notification id and then stops itself. Clients that bind get MyBinder, whose only call
 * returns this service's name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base.guard;

import android.app.ActivityManager;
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

public class GuardCoreService extends Service {
    public static final String TAG;
    public MyBinder binder;
    public CoreConnection connection;

    static {
        Paladin.record(-3197019657557551203L);
        TAG = GuardCoreService.class.getSimpleName();
    }

    @Override
    public void onCreate() {
        AppLogger.logInfo(TAG, "GuardCoreService -> onCreate");
        super.onCreate();
        // Enters foreground through the helper as soon as the service is created, before any start
        // command arrives.
        ForegroundServiceHelper.startForeground(TAG, this);
        binder = new MyBinder();
        // onCreate runs once per instance, so the field is still null here and a connection is
        // always created.
        if (connection == null) {
            connection = new CoreConnection();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.logInfo(TAG, "GuardCoreService -> onStartCommand");
        try {
            Intent serviceIntent = new Intent(this, GuardDaemonService.class);
            // Every start command binds again with the same connection object; BIND_IMPORTANT asks
            // the system to raise the daemon's priority along with this client's.
            bindService(serviceIntent, connection, Context.BIND_IMPORTANT);
            // Only on API 24 (N) and lower; e.g. API 21 takes both branches, while API 26 skips
            // the whole block and relies on the helper call in onCreate.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                startForeground(NOTIFICATION_ID, NotificationBuilders.createDefaultBuilder(getApplicationContext()).build());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    AppLogger.logInfo(TAG, "GuardCoreService -> onStartCommand  if (Build.VERSION.SDK_INT >= 18)");
                    // CoreInnerService takes foreground under this service's NOTIFICATION_ID and
                    // then stops itself.
                    ForegroundServiceHelper.startServiceCompat(
                            coreInnerServiceName,
                            GuardCoreService.this,
                            new Intent(this, CoreInnerService.class));
                }
            }
        } catch (Throwable t) {
            // Any Throwable from binding or starting is logged here, and the service still returns
            // START_STICKY.
            AppLogger.logExceptionTagged(TAG, t);
        }
        // START_STICKY asks the system to recreate the service after its process is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        AppLogger.logInfo(TAG, "GuardCoreService -> onDestroy");
        super.onDestroy();
    }

    /**
     * Watches the binding to GuardDaemonService; its disconnect callback is the point where the
     * daemon gets restarted.
     */
    final class CoreConnection implements ServiceConnection {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            AppLogger.logInfo(TAG, "GuardCoreService 与 GuardDaemonService 连接成功");
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            AppLogger.logInfo(TAG, "GuardDaemonService被杀死，GuardCoreService 与 GuardDaemonService 断开连接");
            if (AppLogger.isDebugMode()) {
                ToastUtils2.showToast(GuardCoreService.this, "GuardDaemonService被杀死");
            }
            try {
                ForegroundServiceHelper.startServiceCompat(TAG, GuardCoreService.this, new Intent(GuardCoreService.this, GuardDaemonService.class));
                bindService(new Intent(GuardCoreService.this, GuardDaemonService.class),
                        GuardCoreService.this.connection, Context.BIND_IMPORTANT);
            } catch (Exception e) {
                // Start or bind failures are logged only in debug mode and are otherwise dropped;
                // a SecurityException also logs the device brand and model.
                if (AppLogger.isDebugMode()) {
                    AppLogger.logError(TAG, "GuardCoreService$MyConnection#onServiceDisconnected start/bind GuardDaemonService failed." + e.getMessage(), new Object[0]);
                    if (e instanceof SecurityException) {
                        AppLogger.logInfo(TAG, "check this device's manufacturer : " + Build.BRAND + " " + Build.MODEL);
                    }
                }
            }
        }
    }

    /**
     * Binder returned by onBind; its one call returns this service's name.
     */
    class MyBinder extends ProcessService.Stub {
        @Override
        public String getServiceName() throws RemoteException {
            return "I am " + TAG;
        }
    }

    public static final String coreInnerServiceName = "CoreInnerService";
    /**
     * Shared by this service and CoreInnerService so both call startForeground with one id; it
     * differs from GuardDaemonService's id.
     */
    public static final int NOTIFICATION_ID = -5221;

    /**
     * Short-lived helper started from onStartCommand only on API 18 to 24.
     */
    public static class CoreInnerService extends Service {
        @Override
        public void onCreate() {
            AppLogger.logInfo(TAG, "CoreInnerService -> onCreate");
            ForegroundServiceHelper.startForeground(coreInnerServiceName, this);
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            AppLogger.logInfo(TAG, "CoreInnerService -> onStartCommand");
            try {
                // startForeground with the outer service's id is followed by stopSelf in the same
                // call, so the service ends right after entering foreground.
                startForeground(NOTIFICATION_ID, NotificationBuilders.createDefaultBuilder(getApplicationContext()).build());
                stopSelf();
            } catch (Throwable t) {
                AppLogger.logExceptionTagged(TAG, t);
            }
            // Returns the base class's default start mode rather than START_STICKY.
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            // Meant only to be started; any bind attempt throws.
            throw new UnsupportedOperationException("onBind 未实现");
        }

        @Override
        public void onDestroy() {
            AppLogger.logInfo(TAG, "CoreInnerService -> onDestroy");
            super.onDestroy();
        }
    }
}
