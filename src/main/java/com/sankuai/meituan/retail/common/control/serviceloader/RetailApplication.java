/*
 * Connects the retail modules to the host application's lifecycle through IApplication.
 * attachBaseContext stores the application and the main-process flag, and onCreate depends on that
 * flag, so attachBaseContext must be called first; all setup runs only in the main process.
 * onCreate sets up the remote config, then runs the product and order setup hooks, then registers
 * router handlers, and adds debug-only tooling for retail stores. Push tokens are forwarded to the
 * product hook, and most of the other lifecycle callbacks do nothing.
 */
package com.sankuai.meituan.retail.common.control.serviceloader;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.Keep;

import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.control.HornConfig;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.common.mrn.preload.SupermarketRouteInterceptor;
import com.sankuai.meituan.retail.common.smile.SmileLifecycle;
import com.sankuai.meituan.retail.common.smile.route.RouteHandler;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.IApplication;

@Keep
public class RetailApplication implements IApplication {
    public static final String KEY = "RetailApplication";
    public static final String PRODUCT_KEY = "RetailProductApplication";
    public static final String ORDER_KEY = "RetailOrderApplication";
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean mIsMainProcess;
    public Application mApplication;
    public String mProcessName;

    static {
        Paladin.record(868739327359745144L);
    }

    @Override
    public void onCreate() {
        // Processes other than the main one skip all of the setup below.
        if (mIsMainProcess) {
            // The Horn config is initialised before the MRN router registers its Horn callback and
            // before the module setup runs.
            HornConfig.initHorn();
            MrnHornRouterConfig.getInstance().registerHornCallback();
            initProductApplication();
            initOrderApplication();
            com.sankuai.waimai.router.b.b().a(new SupermarketRouteInterceptor());
            // SmileLifecycle and RouteHandler are installed only when the build is in debug mode
            // and the current store passes the retail check.
            if (AppEnv.isDebugMode() && PoiLicenseHelper.isRetailPoi()) {
                SmileLifecycle.init(mApplication);
                com.sankuai.waimai.router.b.b().a(new RouteHandler());
            }
        }
    }

    /**
     * Stores the values that onCreate depends on; mIsMainProcess stays false until this runs, so
     * an onCreate that comes earlier does nothing.
     */
    @Override
    public void attachBaseContext(Application application, boolean isMainProcess, String processName) {
        mApplication = application;
        mIsMainProcess = isMainProcess;
        mProcessName = processName;
    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void addCustomConverter(GsonBuilder gsonBuilder) {

    }

    @Override
    public void onDropAllTables() {

    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks lifecycleCallbacks) {

    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks lifecycleCallbacks) {

    }

    /**
     * Forwards the token to the product hook, passing the stored application instead of the given
     * context; nothing happens if no product hook is registered.
     */
    @Override
    public void onReceiveToken(Context context, String token) {
        AbstractRetailProductApplicationInit productInit = ApplicationInitLoader.getProductApplicationInit();
        if (productInit != null) {
            productInit.onReceivedPushToken(mApplication, token);
        }
    }

    @Override
    public void onGetUUID(Context context, String token) {

    }

    /**
     * A missing product or order hook is skipped without error instead of stopping startup.
     */
    private void initProductApplication() {
        AbstractRetailProductApplicationInit productInit = ApplicationInitLoader.getProductApplicationInit();
        if (productInit != null) {
            productInit.onApplicationCreate();
        }
    }

    private void initOrderApplication() {
        AbstractRetailOrderApplicationInit orderInit = ApplicationInitLoader.getOrderApplicationInit();
        if (orderInit != null) {
            orderInit.onApplicationCreate();
        }
    }
}
