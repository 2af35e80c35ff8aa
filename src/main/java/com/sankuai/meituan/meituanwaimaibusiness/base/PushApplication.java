/*
 * IApplication hooks for the push process. attachBaseContext stores the application, debug flag
 * and process name, getPriority returns 0, and every other interface hook is empty.
 * registerHeartBeatReceiver listens for the push status and location-report broadcasts with a
 * PushProcessHeartBeatReceiver and picks the registration form by Android version.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;

import com.google.gson.GsonBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.process.monitor.PushProcessHeartBeatReceiver;
import com.sankuai.wme.common.IApplication;

public class PushApplication implements IApplication {

    public static final String TAG = "PushApplication";
    public static final float DEFAULT_THRESHOLD = 150f;

    public boolean debug;
    public Application application;
    public String processName;


    @Override
    public void onLowMemory() {
    }

    @Override
    public void onDropAllTables() {

    }

    @Override
    public void onReceiveToken(Context context, String token) {

    }


    @Override
    public void onGetUUID(Context context, String uuid) {

    }

    @Override
    public int getPriority() {
        // Zero, against Integer.MAX_VALUE in MainApplication.
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {

    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {

    }

    @Override
    public void addCustomConverter(GsonBuilder builder) {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void attachBaseContext(Application baseApplication, boolean debug, String processName) {
        this.application = baseApplication;
        this.debug = debug;
        this.processName = processName;
    }

    /**
     * 注册心跳包接收器
     *
     * @param applicationContext Context
     */
    private void registerHeartBeatReceiver(Context applicationContext) {

        // Each call registers a new receiver instance, so calling this twice would deliver every
        // matching broadcast to two receivers.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dianping.dpmtpush.RECEIVE_STATUS");
        intentFilter.addAction("com.dianping.dpmtpush.REPORT_LOCATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 (TIRAMISU) the RECEIVER_NOT_EXPORTED flag is available and keeps
            // broadcasts from other apps out of this receiver.
            applicationContext.registerReceiver(new PushProcessHeartBeatReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Older versions lack that flag, so the receiver is guarded by a permission named
            // after the package, and only senders holding it are delivered; the null handler means
            // onReceive runs on the main thread.
            applicationContext.registerReceiver(new PushProcessHeartBeatReceiver(), intentFilter, applicationContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }
}
