/*
 * Per-process application hooks for the main app, called through IApplication after
 * attachBaseContext has stored the application, debug flag and process name. The memory callbacks
 * act only when debug is true: onLowMemory clears all cached memory, and onMemoryWarning reports
 * the shortage to the chain monitor, logs it and clears JVM memory. Table drops go to the order
 * module, a new push token goes to PushUtil, and a device UUID is dispatched through
 * PushListenerHub. The remaining hooks do nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.gson.GsonBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushUtil;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.IApplication;
import com.sankuai.wme.environment.sdk.push.imp.PushListenerHub;
import com.sankuai.wme.monitor.MemoryCleanManager;
import com.sankuai.wme.monitor.MemoryWarningListener;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.utils.AppLogger;

public class MainApplication implements IApplication, MemoryWarningListener {

    public static final String TAG = "MainApplication";

    public static final String CLASS_NAME;
    public static final String PACKAGE_NAME = "com.sankuai.meituan.meituanwaimaibusiness";

    static {
        // Simple class name without the package, used as the log tag in onMemoryWarning.
        CLASS_NAME = MainApplication.class.getSimpleName();
    }

    /**
     * These fields are set only by attachBaseContext; until then debug is false, so both memory
     * callbacks do nothing.
     */
    public Application application;
    public boolean debug;
    public String processName;

    @Override
    public void attachBaseContext(final Application application, final boolean debug, final String processName) {
        this.application = application;
        this.debug = debug;
        this.processName = processName;
    }

    @Override
    public void onLowMemory() {
        // 调用内存管理类，释放内存资源
        if (debug) {
            MemoryCleanManager.getInstance().clearAllMemory();
        }
    }

    @Override
    public void onDropAllTables() {
        OrderApi.getOrder().dropAllTables();
    }

    @Override
    public void onReceiveToken(Context context, String token) {
        PushUtil.reportCommonTask(context, token);
    }

    @Override
    public void onGetUUID(Context context, String uuid) {
        PushListenerHub.getInstance().dispatchDeviceId(uuid);
    }

    @Override
    public int getPriority() {
        // The largest int value, against 0 returned by PushApplication.
        return Integer.MAX_VALUE;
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

    /**
     * 内存警告时，调用此方法，可以在此清理内存
     *
     * @param requiredMemory 所需的内存
     * @param freeMemory     现有空闲内存
     */
    @Override
    public final void onMemoryWarning(final float requiredMemory, final float freeMemory) {
        if (!debug) {
            return;
        }
        // The detail text joins the two figures with a dash; for example 120.0 and 80.5 give
        // "120.0-80.5", since float concatenation keeps the decimal part.
        ChainCompleteReportInfo reportInfo = new ChainCompleteReportInfo("mwe_memory", "jvm_shortage", "default", requiredMemory + "-" + freeMemory);
        ChainMonitorManager2.reportException(reportInfo);
        AppLogger.logInfo(CLASS_NAME, "onJvmMemoryShortage" + requiredMemory + "-" + freeMemory);
        // Only the JVM memory is cleared here, while onLowMemory clears all memory.
        MemoryCleanManager.getInstance().clearJvmMemory();
    }

}
