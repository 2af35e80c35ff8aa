/*
 * Plugin whose init registers a provider mapping the bridge names "networkRequest", "lx" and
 * "raptor" to their CustomApi classes with BridgeManager2. It reports its name and a version taken
 * from BuildConfig.
 */
package com.meituan.android.recce.bridge.parallel;

import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.ApiProvider;
import com.meituan.android.recce.bridge.BridgeManager2;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.parallel.networkrequest.NetworkRequestApi;
import com.meituan.android.recce.plugin.BaseReccePlugin;

import java.util.HashMap;
import java.util.Map;

public class RecceParallelBridgePlugin extends BaseReccePlugin {
    static {
        Paladin.record(479930490871189425L);
    }

    @Override
    public void init(Context context) {
        // The provider is registered once per init call; the class map itself is built only when
        // the provider is asked for it.
        BridgeManager2.registerApiProvider(new BridgeMapProvider());
    }

    @Override
    public String[] getSupportedContainers() {
        // An empty array: the plugin names no containers.
        return new String[0];
    }


    @Override
    public String getPluginName() {
        return "RecceParallelBridgePlugin";
    }

    @Override
    public String getPluginVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Builds a new map on each call, keyed by the name JavaScript uses to reach each bridge class.
     */
    public static final class BridgeMapProvider implements ApiProvider {
        @Override
        public final Map<String, Class<? extends CustomApi>> getApiClasses() {
            Map<String, Class<? extends CustomApi>> bridgeMap = new HashMap<>();
            // Any Throwable while filling the map is swallowed, so the entries put before the
            // failure are still returned; if the first put fails, the map is empty.
            try {
                bridgeMap.put("networkRequest", NetworkRequestApi.class);
                bridgeMap.put("lx", LxBridge.class);
                bridgeMap.put("raptor", RaptorBridge.class);
                Log.i("Recce-Android", "bridgeMap size = " + bridgeMap.size());
            } catch (Throwable e) {

            }

            return bridgeMap;
        }
    }
}
