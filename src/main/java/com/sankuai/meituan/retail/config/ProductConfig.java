/*
 * Holds the keys for the product remote-config switches and the calls built around them.
 * registerHornConfig subscribes a HornConfigCallback to the product_edit_router config, sending
 * the app version code, session id and environment. That callback stores each value in SpManager
 * and calls fetchDynamicJs, which downloads the JS into VerifyJsUtil's directory and reports
 * progress through a DynamicJsSyncCallback. The getters read the stored values back with fixed
 * defaults that apply until a value has been stored. The private reregisterHornConfig and
 * downloadDynamicJs repeat registerHornConfig and fetchDynamicJs step for step.
 */
package com.sankuai.meituan.retail.config;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.util.VerifyJsUtil;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.sp.SpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Each key is both a field name in the Horn config JSON and the SpManager key under which
 * HornConfigCallback stores that field.
 */
public final class ProductConfig {

    /** 动态化商品相关配置 **/
    public static final String PRODUCT_EDIT_ROUTER = "product_edit_router";
    /**
     * getDynamicJsUrl reads this back, and the same value is passed straight to fetchDynamicJs on
     * each update.
     */
    public static final String DYNAMIC_JS_URL = "dynamic_js_url";
    public static final String DYNAMIC_JS_MD5 = "dynamic_js_md5";
    public static final String VERIFY_DYNAMIC_SWITCH = "verify_dynamic_switch";
    public static final String PRODUCT_EDIT_DYNAMIC_SWITCH = "product_edit_dynamic_switch";

    /** 商品列表改版开关 **/
    public static final String IS_NEW_PRODUCT_LIST = "is_new_product_list";

    /** 内容功能补货设置 **/
    public static final String PRODUCT_REPLENISHMENT_SWITCH = "product_replenishment_switch";
    public static final String PRODUCT_REPLENISHMENT_TEXT = "product_replenishment_text";
    public static final String PRODUCT_REPLENISHMENT_URL = "product_replenishment_url";

    /**
     * Unlike the other keys, this one is mixed case, and it must match the JSON field exactly
     * because the lookup is case-sensitive.
     */
    public static final String PRODUCT_LIST_GUIDE_CONTROL = "Product_List_Guide_Control";

    public static final String PRODUCT_MAGIC_CUBE_ROUTE = "product_magic_cube_route";

    public static final String PRODUCT_VIDEO_LINK_CHANGE = "product_video_link_change";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2775279774407811518L);
    }

    /**
     * 下载js文件
     */
    public static void fetchDynamicJs(String url) {
        // When a patch is registered for this method, the patched code runs instead of the
        // download.
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "790f4246b65d617a2ac722cf821f85bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "790f4246b65d617a2ac722cf821f85bd");
            return;
        }
        // Passes on whatever URL it is given, including an empty one. A new DynamicJsSyncCallback
        // per call turns start, status and completion into ModuleSniffer reports.
        VerifyJsUtil.downloadVerifyJs(AppEnv.getAppContext(),
                url,
                VerifyJsUtil.getVerifyJsDir(),
                new DynamicJsSyncCallback());
    }

    /**
     * 注册Horn，监听远程配置
     */
    public static void registerHornConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fdcc3ce5ffc44c87ad0ca3bf13ee35e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fdcc3ce5ffc44c87ad0ca3bf13ee35e2");
            return;
        }

        // A new callback is created for each registration.
        final HornCallback floatScrollCallback = new HornConfigCallback();
        Map<String, Object> hornMap = new HashMap<>();
        // Parameters sent with the registration: the app version code, the session id as uuid, and
        // the environment.
        hornMap.put("appVersionCode", DeviceInfo2.appCode);
        hornMap.put("uuid", DeviceInfo2.getSessionId());
        // Debug builds ask for the debug config and turn on Horn's debug mode. All other builds
        // ask for product.
        if (AppEnv.isDebugMode()) {
            hornMap.put("appEnv", "debug");
            Horn.debug(AppEnv.getAppContext(), true);
        } else {
            hornMap.put("appEnv", "product");
            Horn.debug(AppEnv.getAppContext(), false);
        }
        // Values arrive through HornConfigCallback.onChanged, which writes them into SpManager for
        // the getters below.
        Horn.register(PRODUCT_EDIT_ROUTER, floatScrollCallback, hornMap);
    }

    /**
     * 重新注册Horn，拉取线上最新配置
     */
    private static void reregisterHornConfig() {
        // Uses the same dispatch identifier as registerHornConfig and then repeats its steps
        // exactly.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fdcc3ce5ffc44c87ad0ca3bf13ee35e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fdcc3ce5ffc44c87ad0ca3bf13ee35e2");
            return;
        }

        final HornCallback floatScrollCallback = new HornConfigCallback();
        Map<String, Object> hornMap = new HashMap<>();
        hornMap.put("appVersionCode", DeviceInfo2.appCode);
        hornMap.put("uuid", DeviceInfo2.getSessionId());
        if (AppEnv.isDebugMode()) {
            hornMap.put("appEnv", "debug");
            Horn.debug(AppEnv.getAppContext(), true);
        } else {
            hornMap.put("appEnv", "product");
            Horn.debug(AppEnv.getAppContext(), false);
        }
        Horn.register(PRODUCT_EDIT_ROUTER, floatScrollCallback, hornMap);
    }

    /**
     * 商品动态化开关（默认为开启）
     */
    public static boolean isProductEditDynamicEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e4c878b4496e50b2cd54deef2f83707b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e4c878b4496e50b2cd54deef2f83707b");
        }
        // Defaults to true when nothing has been stored. However, once a config without this key
        // arrives, HornConfigCallback stores false.
        return SpManager.getInstance().getBoolean(PRODUCT_EDIT_DYNAMIC_SWITCH, true);
    }

    /**
     * 编辑商品API对应的路由地址
     */
    public static String getEditFoodPath() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e765a027f3e3fb98961a3263927bea2e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e765a027f3e3fb98961a3263927bea2e");
        }
        // The dynamic route is chosen while the switch is on, including before any config has been
        // stored. Otherwise the editfood route is returned.
        return ProductConfig.isProductEditDynamicEnabled() ? "/retail/exfood/dynamicEditFood" : "/retail/exfood/editfood";
    }

    /**
     * 商品列表新手引导开关（默认为关闭）
     */
    public static boolean isProductListGuideEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e7a698316f90dae7989840a2aeae3548", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e7a698316f90dae7989840a2aeae3548");
        }
        // Defaults to false until HornConfigCallback stores a value from the
        // Product_List_Guide_Control field.
        return SpManager.getInstance().getBoolean(PRODUCT_LIST_GUIDE_CONTROL, false);
    }

    /**
     * 魔方路由是否生效
     */
    public static boolean isMagicCubeRouteEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7c9afd8400e59b5ea31122ca76c2c114", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7c9afd8400e59b5ea31122ca76c2c114");
        }
        // Defaults to false until HornConfigCallback stores a value.
        return SpManager.getInstance().getBoolean(PRODUCT_MAGIC_CUBE_ROUTE, false);
    }

    /**
     * 视频商详changeLink是否开启
     */
    public static boolean isVideoLinkChangeEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6add1c7fa58e73d0c84b3d65937cb2ea", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6add1c7fa58e73d0c84b3d65937cb2ea");
        }
        // Defaults to false until HornConfigCallback stores a value.
        return SpManager.getInstance().getBoolean(PRODUCT_VIDEO_LINK_CHANGE, false);
    }

    /**
     * 动态化验证开关（默认为关闭）
     */
    public static boolean isVerifyDynamicEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6b2bc1cb89af98ede5dede0a2f0d21d1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6b2bc1cb89af98ede5dede0a2f0d21d1");
        }
        // Defaults to false, and a config without this key also stores false.
        return SpManager.getInstance().getBoolean(VERIFY_DYNAMIC_SWITCH, false);
    }

    /**
     * 动态化js的下载地址
     */
    public static String getDynamicJsUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "93dcebc0c807759855fa24e74459db0f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "93dcebc0c807759855fa24e74459db0f");
        }
        // Returns an empty string when no URL has been stored. A config without the key also
        // stores an empty string.
        return SpManager.getInstance().getString(DYNAMIC_JS_URL, "");
    }

    private static void downloadDynamicJs(String url) {
        // Uses the same dispatch identifier string as fetchDynamicJs and then performs the same
        // download.
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "790f4246b65d617a2ac722cf821f85bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "790f4246b65d617a2ac722cf821f85bd");
            return;
        }
        VerifyJsUtil.downloadVerifyJs(AppEnv.getAppContext(),
                url,
                VerifyJsUtil.getVerifyJsDir(),
                new DynamicJsSyncCallback());
    }

}
