/*
 * Runs retail startup work in the background. It initializes HornConfig and registers the
 * MrnHornRouterConfig callback. Only in debug mode for a retail POI does it also set up
 * SmileLifecycle and register a RouteHandler with the router. Two private helpers load the product
 * and order initializers through ApplicationInitLoader and call onApplicationCreate on each one
 * found.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.sankuai.meituan.retail.common.control.HornConfig;
import com.sankuai.meituan.retail.common.control.serviceloader.AbstractRetailOrderApplicationInit;
import com.sankuai.meituan.retail.common.control.serviceloader.AbstractRetailProductApplicationInit;
import com.sankuai.meituan.retail.common.control.serviceloader.ApplicationInitLoader;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.common.smile.SmileLifecycle;
import com.sankuai.meituan.retail.common.smile.route.RouteHandler;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.AppEnv;

public final class RetailInitTask extends com.meituan.android.aurora.BackgroundLaunchTask {
    public RetailInitTask(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application app) {
        // 零售初始化
        HornConfig.initHorn();
        MrnHornRouterConfig.getInstance().registerHornCallback();
        // Both conditions are required, so non-debug builds and non-retail POIs skip the Smile
        // setup and the route handler.
        if (AppEnv.isDebugMode() && PoiLicenseHelper.isRetailPoi()) {
            SmileLifecycle.init(AppEnv.getApplication());
            com.sankuai.waimai.router.b.b().a(new RouteHandler());
        }
    }

    private void initProductApplication() {
        AbstractRetailProductApplicationInit productApplicationInit = ApplicationInitLoader.getProductApplicationInit();
        // A null result from the loader is skipped, so nothing runs when no product initializer is
        // found; the order helper below follows the same rule.
        if (productApplicationInit != null) {
            productApplicationInit.onApplicationCreate();
        }
    }

    private void initOrderApplication() {
        AbstractRetailOrderApplicationInit orderApplicationInit = ApplicationInitLoader.getOrderApplicationInit();
        if (orderApplicationInit != null) {
            orderApplicationInit.onApplicationCreate();
        }
    }
}
