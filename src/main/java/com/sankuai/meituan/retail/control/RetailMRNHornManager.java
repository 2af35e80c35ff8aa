/*
 * Registers a Horn callback for the waimaie_router_config key that turns each pushed JSON config
 * into the global router settings. The instance comes from a holder class. initRouteSwitch is
 * called from application create and sends HornConfigManager's base params with the registration.
 * On each enabled update the raw JSON is committed to SpManager, and the parsed routerGlobal is
 * then assigned to RouterConfigManager.
 */
package com.sankuai.meituan.retail.control;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.common.HornConfigManager;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

/**
 * 注册路由配置（waimaie_router_config）的 Horn 监听
 */
public final class RetailMRNHornManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8644128981153873001L);
    }

    /**
     * 获取单例
     */
    public static RetailMRNHornManager getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "c52615bea9791779e1821f9418061fda", 4611686018427387904L)) {
            return (RetailMRNHornManager) PatchProxy.accessDispatch(new Object[]{}, null,
                        changeQuickRedirect, true, "c52615bea9791779e1821f9418061fda");
        }

        // INSTANCE is created when InstanceHolder is initialized, which the JVM does at its first
        // use here, so the manager is built lazily and only once.
        return RetailMRNHornManager.InstanceHolder.getInstance();
    }

    void initRouteSwitch() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5be5b4e8660bf275bdb922e2d819cd56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "5be5b4e8660bf275bdb922e2d819cd56");
            return;
        }

        // Any exception from reading the base params or from registering is logged with its
        // message only and swallowed, so application start-up carries on.
        try {
            AppLogger.logInfo("RetailMRNHornManager", "闪购侧路由切换初始化提前 initRouteSwitch");
            Map<String, Object> params = HornConfigManager.getInstance().getBaseParams();
            Horn.register("waimaie_router_config", new HornCallback() {
                @Override
                public final void onChanged(boolean enable, String result) {
                    // Updates with enable false are ignored and leave any earlier router config in
                    // place.
                    if (enable) {
                        AppLogger.logDebug(String.format("registerMRNCallback enable:%s result: %s", enable, result));
                        // A null, empty or malformed result leaves hornData null, so nothing is
                        // stored or applied.
                        HornData hornData = null;
                        try {
                            hornData = GsonProvider2.getGson().fromJson(result, HornData.class);
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                        }
                        // A result that parses but has no routerGlobal, such as {}, gives a
                        // HornData with a null routerGlobal and takes the same early return as a
                        // parse failure.
                        HornData.HornRouterGlobal data = hornData == null ? null : hornData.routerGlobal;
                        if (data == null) {
                            AppLogger.logDebug(String.format("registerMRNCallback data null result: %s", result));
                            return;
                        }
                        // The whole result string is persisted, not just routerGlobal, and it is
                        // committed before the in-memory field changes.
                        SpManager.getInstance().putStringAndCommit("router_key", "router_global_config", result);
                        RouterConfigManager.getInstance().routerGlobal = data;
                    }
                }
            }, params);
        } catch (Exception e) {
            AppLogger.logInfo("RetailMRNHornManager", "闪购侧路由切换初始化提前异常：" + e.getMessage());
        }
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static RetailMRNHornManager INSTANCE = new RetailMRNHornManager();

        public InstanceHolder() {
        }

        public static RetailMRNHornManager getInstance() {
            return INSTANCE;
        }
    }
}
