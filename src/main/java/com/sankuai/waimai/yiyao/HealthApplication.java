package com.sankuai.waimai.yiyao;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.Keep;

import com.google.gson.GsonBuilder;
import com.sankuai.waimai.yiyao.im.manager.HealthCustomerServiceManager;
import com.sankuai.wme.common.IApplication;

/**
 * Application part of the health (yiyao) module, created by AppApplication through ServiceLoader
 * ("HealthApplication"). The yiyao IM channels and listeners are started by the launcher task
 * HealthControlInit and the push filters by PushHealthSceneAdaptor; the one piece nobody else
 * registers is the customer-service (channel 1087) listener, registered here in the main process.
 */
@Keep
public class HealthApplication implements IApplication {
    public static final String TAG = "HealthApplication";

    private boolean isMainProcess;
    private String processName;

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void attachBaseContext(Application application, boolean isMainProcess, String processName) {
        this.isMainProcess = isMainProcess;
        this.processName = processName;
    }

    @Override
    public void onCreate() {
        if (this.isMainProcess) {
            HealthCustomerServiceManager.getInstance().registerListener();
        }
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
    }

    @Override
    public void onDropAllTables() {
    }

    @Override
    public void addCustomConverter(GsonBuilder gsonBuilder) {
    }

    @Override
    public void onReceiveToken(Context context, String deviceToken) {
    }

    @Override
    public void onGetUUID(Context context, String uuid) {
    }
}
