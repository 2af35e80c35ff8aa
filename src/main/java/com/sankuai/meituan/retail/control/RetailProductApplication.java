/*
 * Application-start hook for the retail product module. It wires up Horn configs, push filters,
 * account and shop-change listeners, the degrade center, the router switch and foreground
 * tracking. onApplicationCreate runs these steps in a fixed order. The login listener and the
 * EventBus subscriber both end in the same ShopConfigUseCase attach, differ only in the request
 * tag, and both skip non-retail shops.
 */
package com.sankuai.meituan.retail.control;

import android.content.Context;
import android.support.annotation.Keep;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.health.push.HealthIMPushDataFilter;
import com.sankuai.meituan.health.push.ImTabPushHandler;
import com.sankuai.meituan.retail.bubble.degrade.DegradeCenter;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.control.serviceloader.AbstractRetailProductApplicationInit;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.domain.usecase.ShopConfigUseCase;
import com.sankuai.meituan.retail.im.push.FansGroupOfflinePushHandler;
import com.sankuai.meituan.retail.im.push.GroupOfflinePushHandler;
import com.sankuai.meituan.retail.im.push.OfflineMessagePushHandler;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.waimaib.account.AccountListener;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.push.PushManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImPushSwitches;

import de.greenrobot.event.EventBus;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class RetailProductApplication extends AbstractRetailProductApplicationInit {
    public static final String TAG = "PUSH_DATA";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5244163892921636529L);
    }

    @Override
    public void onApplicationCreate() {
        // Runs before the push and login setup. Foreground tracking is set up last, but listeners
        // added to RetailAppStateManager earlier or later still receive every change, because its
        // set is read at each event.
        initHornDynamicProductEditConfig();
        // 初始化 push
        initPush();
        // 初始化登录
        initLogin();
        // 初始化切换门店
        initPoiChanged();
        // 降级中心
        initDegradeCenter();
        // 初始化闪购MRN路由地址
        RetailMRNHornManager.getInstance().initRouteSwitch();
        // 前后台切换
        RetailAppStateManager.getInstance().initForegroundTracker();
    }

    @Override
    public void onReceivedPushToken(Context context, String activeToken) {
        // Steps guarded by PatchProxy.isSupport run their own bodies only when it returns false;
        // when it returns true, accessDispatch handles the call instead.
        if (PatchProxy.isSupport(new Object[]{context, activeToken}, this, changeQuickRedirect, false, "984491391f33cd2b7e468e43ea9b79b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, activeToken}, this,
                changeQuickRedirect, false, "984491391f33cd2b7e468e43ea9b79b6");
            return;
        }
        // The activeToken argument is not logged; the token shown is the one Push returns for the
        // application context.
        AppLogger.logVerbose( TAG, "receivePushToken{" + Push.getToken(AppEnv.getAppContext()) + "}");
    }

    /***
     * PushManager的一些回调处理
     */
    private void initPush() {
        // The five offline IM filters are added only while ImPushSwitches.pushEnabled is false.
        // Otherwise this adds no filter at all.
        if (!ImPushSwitches.pushEnabled) {
            PushManager2.getInstance().addPushDataFilter(new OfflineMessagePushHandler());
            PushManager2.getInstance().addPushDataFilter(new GroupOfflinePushHandler());
            PushManager2.getInstance().addPushDataFilter(new FansGroupOfflinePushHandler());
            PushManager2.getInstance().addPushDataFilter(new HealthIMPushDataFilter());
            PushManager2.getInstance().addPushDataFilter(new ImTabPushHandler());
        }
    }

    /**
     * 账号相关监听
     */
    private void initLogin() {
        AccountManager2.getInstance().addListener(new AccountListener() {

            @Override
            public void onLoginSuccess(User user) {
                // Non-retail shops return before any config load, matching the retail check in
                // PoiChangeSubscriber.
                if (!PoiLicenseHelper.isRetailPoi()) {
                    return;
                }
                //登录成功后加载配置
                PresenterManager.getInstance().attach(new ShopConfigUseCase(),
                        new ShopConfigUseCase.ShopConfigRequest("loginLoadConfig"));
            }

            @Override
            public void onLoginError(ResponseWrapper resp) {

            }

        });
    }

    private void initPoiChanged() {
        // EventBus finds the subscriber's onEventMainThread method and calls it on the main thread
        // for each posted PoiInfoResponseHolder; this instance is never unregistered here.
        EventBus.getDefault().register(new PoiChangeSubscriber());
    }

    private void initDegradeCenter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0086a6570830f7f250962b27f21f0793", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "0086a6570830f7f250962b27f21f0793");
            return;
        }
        // The default degrades are added first, so they exist before the Horn registration is
        // made.
        DegradeCenter degradeCenter = DegradeCenter.getInstance();
        degradeCenter.addDefaultDegrades();
        degradeCenter.registerHorn();
    }

    private void initHornDynamicProductEditConfig() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fc4b713ca48a5cf72145cc8dde5199f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "fc4b713ca48a5cf72145cc8dde5199f5");
            return;
        }
        ProductConfig.registerHornConfig();
    }

    private void initJsEngine() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c7addbe11d3ed2c902b2ebc6b49b8f0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "c7addbe11d3ed2c902b2ebc6b49b8f0c");
            return;
        }

        ProductJsEngine.getInstance();
    }
}
