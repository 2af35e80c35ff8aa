/*
 * Registers a remote configuration key once and, separately, reads that key's cached JSON into
 * five public static boolean flags. The change callback only logs the new JSON, so within this
 * class the flags are written only by loadCachedConfig, which does not check hasRegistered. Every
 * flag starts false, and a missing, non-object or non-boolean entry also gives false.
 */
package com.meituan.msi.lib.map.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 甜筒配置文件
public final class MapHornConfig {
    /**
     * Static hook for each PatchProxy.isSupport check; when a redirect applies, the method returns
     * the dispatched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5383208240811931482L);
    }

    // 只注册一次
    public static boolean hasRegistered = false;

    // 配置项
    public static boolean sameLayerStartOptions = false;
    /**
     * Like sameLayerStartOptions, this flag and the three below stay false until loadCachedConfig
     * finds a cached config; after that each holds the value read under android_1227400.
     */
    public static boolean mapOffset = false;
    public static boolean userLocation = false;
    public static boolean showAccuracyCircle = false;
    public static boolean removeBeforeAppendHornConfig = false;


    /**
     * Synchronized on the class, so two concurrent first calls cannot both pass the hasRegistered
     * check.
     */
    public synchronized static void registerHorn() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2803dfc711478a2c8c4986c932106cb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2803dfc711478a2c8c4986c932106cb5");
            return;
        }
        Log.d("msimap", "registerHorn, hasRegisted is " + String.valueOf(hasRegistered));
        System.out.println("msimap registerHorn, hasRegisted is " + String.valueOf(hasRegistered));
        if (hasRegistered) {
            Log.d("msimap", "hasRegisted is true. ");
            System.out.println("msimap hasRegisted is true. ");
            return;
        } else {
            Log.d("msimap", "registerHorn success");
            System.out.println("msimap registerHorn success");
            registerHornKey("msi_map_android_horn_config");
        }

        // Set only after registerHornKey returns, so if registration throws the flag stays false
        // and a later call tries again.
        hasRegistered = true;
    }

    private static void registerHornKey(String hornKey) {
        Object[] objArr = {hornKey};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e8437a792743ec9c2cdbe0808a93288a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e8437a792743ec9c2cdbe0808a93288a");
            return;
        }
        // A failed update is ignored and a successful one is only logged; the new JSON is not
        // parsed here, so the flags keep their old values until loadCachedConfig runs again.
        Horn.register(hornKey,  new HornCallback() {
                    @Override
                    public final void onChanged(boolean success, String jsonConfig) {
                        if (!success) {
                            return;
                        }
                        Log.d("msimap", "onChanged jsonConfig: " + jsonConfig);
                        System.out.println("msimap onChanged jsonConfig: " + jsonConfig);
                    }
                });
    }

    public static void loadCachedConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "24ed3216f41920413fdd61f5e8b53c27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "24ed3216f41920413fdd61f5e8b53c27");
            return;
        }
        // Reads the same key that registerHorn registers.
        String cache = Horn.accessCache("msi_map_android_horn_config");
        // A null or empty cache returns early and leaves every flag at its current value.
        if (TextUtils.isEmpty(cache)) {
            Log.d("msimap", "getCache msi_map_android_horn_config, failed, no cache");
            System.out.println("msimap getCache msi_map_android_horn_config, failed, no cache");
            return;
        }
        JsonElement jsonElement = parseConfig(cache);
        // Malformed JSON yields null here and leaves the flags untouched, but valid JSON rewrites
        // all five: for example {"android_1227400":{"mapOffset":true}} sets mapOffset to true and
        // the other four to false.
        if (jsonElement != null) {
            Log.d("msimap", "getCache msi_map_android_horn_config, 拉取到了缓存" + jsonElement + "，覆盖默认值");
            System.out.println("msimap getCache msi_map_android_horn_config, 拉取到了缓存" + jsonElement + "，覆盖默认值");

            sameLayerStartOptions = getBooleanOption(jsonElement, "android_1227400", "sameLayerStartOptions");
            mapOffset = getBooleanOption(jsonElement, "android_1227400", "mapOffset");
            userLocation = getBooleanOption(jsonElement, "android_1227400", "userLocation");
            showAccuracyCircle = getBooleanOption(jsonElement, "android_1227400", "showAccuracyCircle");
            removeBeforeAppendHornConfig = getBooleanOption(jsonElement, "android_1227400", "removeBeforeAppendHornConfig");
        }
    }

    private static JsonElement parseConfig(String json) {
        Object[] objArr = {json};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        JsonElement jsonElement = null;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f7f82a01a469a620b23f8275339db1e5", 4611686018427387904L)) {
            return (JsonElement)PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f7f82a01a469a620b23f8275339db1e5");
        }
        try {
            // Gson throws a RuntimeException subclass on malformed text; it is caught below and
            // the method returns null.
            jsonElement = new JsonParser().parse(json);
        } catch (RuntimeException e) {
            Log.d("msimap", "jsonConfig  Json parse error");
            System.out.println("msimap jsonConfig  Json parse error");
            e.printStackTrace();
        }
        return jsonElement;
    }

    /**
     * Reads element[key][key2] as a boolean, falling back to false at each step where the path is
     * missing or has the wrong type.
     */
    private static boolean getBooleanOption(final JsonElement element, final String key, final String key2) {
        Object[] objArr = {element, key, key2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fe6607c5f424d5c9e34c57551fa76628", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fe6607c5f424d5c9e34c57551fa76628");
        }
        if (element == null) {
            return false;
        }
        try {
            if (!element.isJsonObject()) {
                return false;
            }
            JsonObject outer = element.getAsJsonObject();
            if (!outer.has(key)) {
                return false;
            }
            JsonElement innerElement = outer.get(key);
            if (!innerElement.isJsonObject()) {
                return false;
            }
            JsonObject inner = innerElement.getAsJsonObject();
            if (!inner.has(key2)) {
                return false;
            }
            // JsonPrimitive.getAsBoolean also parses strings, so "true" in any case gives true and
            // other strings give false; a JSON null or object value throws, and the catch turns
            // that into false.
            return inner.get(key2).getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
