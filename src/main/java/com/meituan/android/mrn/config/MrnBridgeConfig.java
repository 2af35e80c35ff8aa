/*
 * Declares the MRN-to-MSI bridge switches and lists as keys in ConfigRegistry and reads their
 * current values back on demand. Creating an instance registers every key, with its type, default
 * and description, through the instance initializer. The static singleton is created when the
 * class loads, so all keys exist before getInstance returns. Each reader first gives PatchProxy a
 * chance to supply a patched result, then fetches the live value by key and casts it to the
 * registered type.
 */
package com.meituan.android.mrn.config;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public final class MrnBridgeConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(703576125583807986L);
    }

    public MrnBridgeConfig() {

    }

    /**
     * This is passed as the source of every key registered through register.
     */
    public static final String sourceName = "mrn_to_msi_android";

    public static final String mrnBridgeToMsiSwitchKey = "MRN2MSI.mrnBridgeToMsiSwitch";

    private boolean isMrnBridgeToMsiSwitchOn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78c5dbf97df97cb756f914e86841bbf4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78c5dbf97df97cb756f914e86841bbf4");
        }
        // Returns the live value of the master switch, which is registered with a default of
        // false.
        return (boolean) ConfigRegistry.instance.getValue(mrnBridgeToMsiSwitchKey);
    }

    public static final String mrnBridgeToMsiApiWhiteListKey = "MRN2MSI.mrnBridgeToMsiApiWhiteList";

    /**
     * The API must match a list entry exactly. A null or empty API, or a null or empty list, gives
     * false. For example, with the list ["a","b"], "b" gives true and "" gives false.
     */
    private boolean isApiWhiteListed(String api) {
        if (PatchProxy.isSupport(new Object[]{api}, this, changeQuickRedirect, false, "39616bd2fe9596fc82ca738e6f87ed2d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{api}, this, changeQuickRedirect, false, "39616bd2fe9596fc82ca738e6f87ed2d");
        }
        List<String> apiWhiteList = (List<String>) ConfigRegistry.instance.getValue(mrnBridgeToMsiApiWhiteListKey);
        if (TextUtils.isEmpty(api) || apiWhiteList == null || apiWhiteList.isEmpty()) {
            return false;
        }
        return apiWhiteList.contains(api);
    }

    public static final String mrnBridgeToMsiBundleWhiteListKey = "MRN2MSI.mrnBridgeToMsiBundleWhiteList";

    private boolean isBundleWhiteListed(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "9082fe44cbc8aa5ce3395a371c948270", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "9082fe44cbc8aa5ce3395a371c948270");
        }
        List<String> bundleWhiteList = (List<String>) ConfigRegistry.instance.getValue(mrnBridgeToMsiBundleWhiteListKey);
        // The "__ALL__" check comes before the empty-name guard, so even a null bundle name
        // passes. It needs size 1: ["__ALL__","x"] falls through to the plain lookup, where "y"
        // gives false.
        if (bundleWhiteList != null && bundleWhiteList.size() == 1 && bundleWhiteList.contains("__ALL__")) {
            return true;
        }
        if (TextUtils.isEmpty(bundleName) || bundleWhiteList == null || bundleWhiteList.isEmpty()) {
            return false;
        }
        return bundleWhiteList.contains(bundleName);
    }

    public static final String msiBridgeDispatchUICmdEnableKey = "MRN2MSI.msiBridgeDispatchUICmdEnable";

    public static final String msiBridgeDispatchUICmdFallbackKey = "MRN2MSI.msiBridgeDispatchUICmdFallback";

    private boolean isDispatchUICmdEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "034a66fbbd9af5f021acd9f14fddf251", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "034a66fbbd9af5f021acd9f14fddf251");
        }
        // This reads a key registered with a default of false.
        return (boolean) ConfigRegistry.instance.getValue(msiBridgeDispatchUICmdEnableKey);
    }

    private boolean isDispatchUICmdFallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8372526c5ac779091d24323ee167e80a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8372526c5ac779091d24323ee167e80a");
        }
        return (boolean) ConfigRegistry.instance.getValue(msiBridgeDispatchUICmdFallbackKey);
    }

    public static final String enableReloadEngineKey = "MRN2MSI.enableReloadEngine";
    public static final String enableReloadBundleListKey = "MRN2MSI.enableReloadBundleList";

    /**
     * The engine switch, which defaults to true, is checked first. After that, a null or empty
     * bundle list means every bundle is allowed. This is the opposite of the API and bundle
     * whitelists, where an empty list allows nothing. For example, with ["a"], bundle "b" gives
     * false, while with null it gives true.
     */
    private boolean isReloadAllowed(String bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "a3fc288d830b719dfe0e09ba042d669c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "a3fc288d830b719dfe0e09ba042d669c");
        }
        if (!(boolean) ConfigRegistry.instance.getValue(enableReloadEngineKey)) {
            return false;
        }
        List<String> whiteList = (List<String>) ConfigRegistry.instance.getValue(enableReloadBundleListKey);
        if (whiteList == null || whiteList.isEmpty()) {
            return true;
        }
        return whiteList.contains(bundle);
    }

    public static final String msiPageRouterAdapterFallbackKey = "MRN2MSI.msiPageRouterAdapterFallback";

    /**
     * This reads a key registered with a default of false.
     */
    public final boolean isPageRouterAdapterFallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4f209ca68a2b2d250e44559a715dd2a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4f209ca68a2b2d250e44559a715dd2a");
        }
        return (boolean) ConfigRegistry.instance.getValue(msiPageRouterAdapterFallbackKey);
    }



    private void register(String key, Type type, Object defaultVal, String desc) {
        ConfigRegistry.register(key, type, defaultVal, sourceName, desc);
    }

    /**
     * Building this object when the class loads runs the instance initializer, so all keys are
     * registered with ConfigRegistry at that moment.
     */
    public static MrnBridgeConfig instance = new MrnBridgeConfig();

    public static MrnBridgeConfig getInstance() {
        return instance;
    }

    private static void setInstance(MrnBridgeConfig config) {
        instance = config;
    }

    {
        // This block runs on every construction, so each new MrnBridgeConfig registers all of
        // these keys with ConfigRegistry again.
        register(mrnBridgeToMsiSwitchKey, boolean.class, false, "MRN桥迁移MSI的总控开关");

        // The anonymous TypeToken subclass captures the generic List<String> type, which a plain
        // class literal cannot express.
        register(mrnBridgeToMsiApiWhiteListKey, new TypeToken<List<String>>() {}.getType(),
                Collections.emptyList(), "MRN桥迁移MSI的API白名单");

        // a list holding only __ALL__ whitelists every bundle
        register(mrnBridgeToMsiBundleWhiteListKey, new TypeToken<List<String>>() {}.getType(),
                Collections.emptyList(), "MRN桥迁移MSI的Bundle白名单");

        register(msiBridgeDispatchUICmdEnableKey, boolean.class, false, "MSIBridge是否发UI指令");

        register(msiBridgeDispatchUICmdFallbackKey, boolean.class, false, "MSIBridge的invokeForComponent方法中是否将组件API操作放入UI队列中");

        register(enableReloadEngineKey, boolean.class, true, "允许调用引擎重建API总开关");

        // The default is null, not an empty list. isReloadAllowed treats a null list as allowing
        // all bundles.
        register(enableReloadBundleListKey, new TypeToken<List<String>>() {}.getType(),
                null, "允许调用引擎重建API的bundle列表");

        register(msiPageRouterAdapterFallbackKey, boolean.class, false, "MSI的路由API适配逻辑是否要回滚");
    }
}
