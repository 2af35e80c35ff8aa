/*
 * Seeds six route-replacement strings into persistent storage and then triggers route config
 * loading. updateRouterReplacements first initializes DefaultRouteConfig and registers its update
 * callback. Then, for each replacement set, it reads the stored string, and when that is empty it
 * reads the matching bundled asset text and commits it under the same key. A stored value always
 * wins over the asset, so a changed asset only takes effect where nothing is stored yet.
 * RouterConfigManager.loadRouterConfigs runs last, after every set has been checked or seeded.
 */
package com.sankuai.meituan.meituanwaimaibusiness.route;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.FileUtil2;

/**
 * 路由配置加载，包括horn配置路由Replace和APP内持久化存储加载路由Replace配置
 */
public final class RouteConfigLoader {
    /**
     * Passed as the second argument to every SpManager call below, while the first argument
     * changes per replacement set, so all six entries share this value.
     */
    private static final String ROUTER_REPLACE_KEY = "router_replace";
    private static final String STORE_FE_ROUTER_REPLACE_KEY = "wmb_store_fe_router_replace";
    private static final String WMB_ROUTER_REPLACE_KEY = "wmb_router_replace";
    private static final String STORE_OPERATING_REPLACE_KEY = "wmb_store_operating_router_replace";
    private static final String STORE_GOODS_REPLACE_KEY = "wmb_store_goods_router_replace";
    private static final String STORE_ORDER_REPLACE_KEY = "wmb_store_order_router_replace";
    private static final String QUICKBUY_REPLACE_KEY = "wmb_store_quickbuy_router_replace";

    /**
     * Asset names read through FileUtil2.readAssetText; the key-to-file pairing is fixed in
     * updateRouterReplacements, where WMB_ROUTER_REPLACE_KEY takes ROUTER_REPLACE_FILE and
     * QUICKBUY_REPLACE_KEY takes RETAIL_REPLACE_FILE.
     */
    private static final String STORE_FE_ROUTER_REPLACE_FILE = "wmb_store_fe_router_replace";
    private static final String ROUTER_REPLACE_FILE = "wmb_android_router_replace";
    private static final String STORE_OPERATING_REPLACE_FILE = "wmb_store_operation_router_replace";
    private static final String STORE_GOODS_REPLACE_FILE = "wmb_store_goods_router_replace";
    private static final String STORE_ORDER_REPLACE_FILE = "wmb_store_order_router_replace";
    private static final String RETAIL_REPLACE_FILE = "wmb_store_retail_router_replace";

    static {
        Paladin.record(-3711060281760344916L);
    }

    /**
     * Repeat calls leave non-empty stored entries untouched and only re-run init, callback
     * registration and loading.
     */
    public static void updateRouterReplacements() {
        DefaultRouteConfig.getInstance().init();
        // 注册horn的监听回调，开始监听horn下发Replace配置
        DefaultRouteConfig.getInstance().registerHornCallback();

        // 先判空sp里存储的replace字符串，为空时读取默认的replace记录并存入sp
        String storeFeRouterReplace = SpManager.getInstance().getStringValue(STORE_FE_ROUTER_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
        // A missing entry comes back as the null default passed above; if the asset text is also
        // empty, that empty text is what gets committed, so the asset is read again on a later
        // call.
        if (StringUtils2.isEmpty(storeFeRouterReplace)) {
            storeFeRouterReplace = FileUtil2.readAssetText(AppEnv.getAppContext(), STORE_FE_ROUTER_REPLACE_FILE);
            // Committing now means later calls read this stored copy instead of the asset.
            SpManager.getInstance().putStringAndCommit(STORE_FE_ROUTER_REPLACE_KEY, ROUTER_REPLACE_KEY, storeFeRouterReplace);
        }

        String routerReplace = SpManager.getInstance().getStringValue(WMB_ROUTER_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
        if (StringUtils2.isEmpty(routerReplace)) {
            routerReplace = FileUtil2.readAssetText(AppEnv.getAppContext(), ROUTER_REPLACE_FILE);
            SpManager.getInstance().putStringAndCommit(WMB_ROUTER_REPLACE_KEY, ROUTER_REPLACE_KEY, routerReplace);
        }

        String storeOperatingReplace = SpManager.getInstance().getStringValue(STORE_OPERATING_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
        if (StringUtils2.isEmpty(storeOperatingReplace)) {
            storeOperatingReplace = FileUtil2.readAssetText(AppEnv.getAppContext(), STORE_OPERATING_REPLACE_FILE);
            SpManager.getInstance().putStringAndCommit(STORE_OPERATING_REPLACE_KEY, ROUTER_REPLACE_KEY, storeOperatingReplace);
        }

        String storeGoodsReplace = SpManager.getInstance().getStringValue(STORE_GOODS_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
        if (StringUtils2.isEmpty(storeGoodsReplace)) {
            storeGoodsReplace = FileUtil2.readAssetText(AppEnv.getAppContext(), STORE_GOODS_REPLACE_FILE);
            SpManager.getInstance().putStringAndCommit(STORE_GOODS_REPLACE_KEY, ROUTER_REPLACE_KEY, storeGoodsReplace);
        }

        String storeOrderReplace = SpManager.getInstance().getStringValue(STORE_ORDER_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
        if (StringUtils2.isEmpty(storeOrderReplace)) {
            storeOrderReplace = FileUtil2.readAssetText(AppEnv.getAppContext(), STORE_ORDER_REPLACE_FILE);
            SpManager.getInstance().putStringAndCommit(STORE_ORDER_REPLACE_KEY, ROUTER_REPLACE_KEY, storeOrderReplace);
        }

        // This set is stored under the quickbuy key but seeded from the retail asset file.
        String quickbuyReplace = SpManager.getInstance().getStringValue(QUICKBUY_REPLACE_KEY, ROUTER_REPLACE_KEY, null);
        if (StringUtils2.isEmpty(quickbuyReplace)) {
            quickbuyReplace = FileUtil2.readAssetText(AppEnv.getAppContext(), RETAIL_REPLACE_FILE);
            SpManager.getInstance().putStringAndCommit(QUICKBUY_REPLACE_KEY, ROUTER_REPLACE_KEY, quickbuyReplace);
        }

        // The six local strings are not passed on; loadRouterConfigs takes no arguments and runs
        // only after every entry has been checked or seeded.
        RouterConfigManager.getInstance().loadRouterConfigs();
    }
}
