/*
 * Registers this module's script bridges with the bridge runtime. When the plugin framework calls
 * init, a BridgeRegistry is handed to BridgeManager2.registerApiProvider. Its getApiClasses then
 * maps each string key to the CustomApi subclass that serves it. The plugin also reports a fixed
 * name and takes its version from BuildConfig.
 */
package com.meituan.android.recce.common.bridge;

import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.ApiProvider;
import com.meituan.android.recce.bridge.BridgeManager2;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.common.bridge.env.EnvModule;
import com.meituan.android.recce.common.bridge.eventCenter.PublishEventModule;
import com.meituan.android.recce.common.bridge.knb.KnbBridgeApi;
import com.meituan.android.recce.common.bridge.msi.RecceMsiBridge;
import com.meituan.android.recce.common.bridge.request.RecceGeneralNetworkRequestApi;
import com.meituan.android.recce.common.bridge.storage.StorageClearBridge;
import com.meituan.android.recce.common.bridge.storage.StorageReadBridge;
import com.meituan.android.recce.common.bridge.storage.StorageRemoveBridge;
import com.meituan.android.recce.common.bridge.storage.StorageWriteBridge;
import com.meituan.android.recce.plugin.BaseReccePlugin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class RecceBridgePlugin extends BaseReccePlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4822991115244400221L);
    }

    @Override
    public String getPluginName() {
        return "RecceBridgePlugin";
    }

    @Override
    public String[] getSupportedContainers() {
        return new String[0];
    }

    @Override
    public String getPluginVersion() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public void init(Context context) {
        // Only the registry is registered here; the Context argument is not used, and each call
        // builds a new BridgeRegistry.
        BridgeManager2.registerApiProvider(new BridgeRegistry());
    }

    /**
     * Keys under which the bridges are put in getApiClasses. Map lookups are case-sensitive, so
     * "KNB", "MSI" and "Request" must be used exactly as written, unlike the lower-camel keys
     * around them.
     */
    public static final String KEY_ENV = "env";
    public static final String KEY_KNB = "KNB";
    public static final String KEY_PUBLISH = "publish";
    public static final String KEY_MSI = "MSI";
    public static final String KEY_OPEN_PAGE = "openPage";
    public static final String KEY_CLOSE_PAGE = "closePage";
    public static final String KEY_NOTIFY_ERROR = "notifyError";
    public static final String KEY_CAN_I_USE = "canIUse";
    public static final String KEY_REQUEST = "Request";
    public static final String KEY_SET_STORAGE = "setStorage";
    public static final String KEY_GET_STORAGE = "getStorage";
    public static final String KEY_CLEAR_STORAGE = "clearStorage";
    public static final String KEY_REMOVE_STORAGE = "removeStorage";

    /**
     * Holds no state; the map it returns names classes rather than instances.
     */
    public static final class BridgeRegistry implements ApiProvider {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Map<String, Class<? extends CustomApi>> getApiClasses() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f621fdc68c0932d0304fc4641104646", 4611686018427387904L)) {
                return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f621fdc68c0932d0304fc4641104646");
            }
            // A new HashMap is built on every call, so a caller that changes the returned map does
            // not affect later calls.
            Map<String, Class<? extends CustomApi>> bridgeMap = new HashMap<>();

            bridgeMap.put(KEY_ENV, EnvModule.class);
            bridgeMap.put(KEY_KNB, KnbBridgeApi.class);
            bridgeMap.put(KEY_NOTIFY_ERROR, NotifyErrorApi.class);
            bridgeMap.put(KEY_CAN_I_USE, CanIUseApi.class);
            bridgeMap.put(KEY_PUBLISH, PublishEventModule.class);
            bridgeMap.put(KEY_SET_STORAGE, StorageWriteBridge.class);
            bridgeMap.put(KEY_GET_STORAGE, StorageReadBridge.class);
            bridgeMap.put(KEY_CLEAR_STORAGE, StorageClearBridge.class);
            bridgeMap.put(KEY_REMOVE_STORAGE, StorageRemoveBridge.class);
            bridgeMap.put(KEY_REQUEST, RecceGeneralNetworkRequestApi.class);
            bridgeMap.put(KEY_MSI, RecceMsiBridge.class);
             // Every key is distinct, so all thirteen entries survive. Reusing a key would replace
             // the earlier class without warning, and the logged size below would drop.
             bridgeMap.put(KEY_OPEN_PAGE, OpenPageApi.class);

            bridgeMap.put(KEY_CLOSE_PAGE, ClosePageApi.class);
            Log.i("Recce-Android", "bridgeMap size = " + bridgeMap.size());
            return bridgeMap;
        }
    }
}
