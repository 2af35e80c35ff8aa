/*
 * Runs the retail modules' application-create hooks on the main thread after the task named Push,
 * then passes three route interceptor instances to b.b().a. The product, order and common
 * initialisers are fetched from ApplicationInitLoader in that fixed order, and any the loader
 * returns as null is skipped.
 */
package com.sankuai.meituan.shell.launcher.main.ui;

import android.app.Application;

import com.meituan.android.aurora.MainThreadLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.serviceloader.AbstractRetailCommonApplicationInit;
import com.sankuai.meituan.retail.common.control.serviceloader.AbstractRetailOrderApplicationInit;
import com.sankuai.meituan.retail.common.control.serviceloader.AbstractRetailProductApplicationInit;
import com.sankuai.meituan.retail.common.control.serviceloader.ApplicationInitLoader;
import com.sankuai.meituan.retail.common.mrn.preload.SupermarketRouteInterceptor;
import com.sankuai.meituan.retail.common.flutter.ApiPreloadInterceptor;
import com.sankuai.meituan.retail.common.authorization.interceptor.UnauthorizedPageInterceptor;
import com.sankuai.waimai.router.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Retail 相关初始化
 */
public final class RetailInitTask extends MainThreadLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1940712109274865594L);
    }

    public RetailInitTask(String name) {
        super(name);
    }

    @Override
    public List<String> dependencyNames() {
        List<String> depList = new ArrayList<>();
        depList.add("Push");
        return depList;
    }

    @Override
    public void runTask(Application application) {
        initProductApp();
        initOrderApp();
        initCommonApp();
        //注册 Retail 路由拦截器
        b.b().a(new SupermarketRouteInterceptor());
        b.b().a(new ApiPreloadInterceptor());
        b.b().a(new UnauthorizedPageInterceptor());
    }

    private void initProductApp() {
        // ApplicationInitLoader may return null here, and the null check lets the task go on to
        // the order and common steps.
        AbstractRetailProductApplicationInit productApplicationInit = ApplicationInitLoader.getProductApplicationInit();
        if (productApplicationInit != null) {
            productApplicationInit.onApplicationCreate();
        }
    }

    private void initOrderApp() {
        AbstractRetailOrderApplicationInit orderApplicationInit = ApplicationInitLoader.getOrderApplicationInit();
        if (orderApplicationInit != null) {
            orderApplicationInit.onApplicationCreate();
        }
    }

    private void initCommonApp() {
        // Only the common init is offered to PatchProxy, and when PatchProxy handles the call the
        // common initialiser is not loaded here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcb692b412f1b20aa3708e220e375da7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcb692b412f1b20aa3708e220e375da7");
            return;
        }
        AbstractRetailCommonApplicationInit commonApplicationInit = ApplicationInitLoader.getCommonApplicationInit();
        if (commonApplicationInit != null) {
            commonApplicationInit.onApplicationCreate();
        }
    }
}
