/*
 * Caches one instance of each ConfigBase subclass keyed by class name, creating it reflectively on
 * first request so its constructor runs once while the entry lasts. The cache is a plain HashMap
 * with no locking, so concurrent callers are not synchronized. A creation failure is logged and
 * returns null, and nothing is cached, so the next call tries again.
 */
package com.sankuai.wme.data.polling.configcenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public final class ConfigManager2 {


    public static ChangeQuickRedirect changeQuickRedirect;
    public static Map<String, ConfigBase> instanceCache;

    static {
        Paladin.record(8711905111829008375L);
        instanceCache = new HashMap<>();
    }

    public static ConfigBase getConfig(Class clazz) {
        if (PatchProxy.isSupport(new Object[]{clazz}, null, changeQuickRedirect, true, "23000760eb581656d9e0a85eb07415a5", 4611686018427387904L)) {
            return (ConfigBase) PatchProxy.accessDispatch(new Object[]{clazz}, null, changeQuickRedirect, true, "23000760eb581656d9e0a85eb07415a5");
        }
        try {
            // Checks containsKey instead of testing get for null; only successfully built
            // instances are put, so a cached value is never null.
            if (instanceCache.containsKey(clazz.getName())) {
                return instanceCache.get(clazz.getName());
            }
            // Needs a public no-argument constructor; a missing one, or an Exception from the
            // constructor, goes to the catch below.
            ConfigBase config = (ConfigBase) Class.forName(clazz.getName()).newInstance();
            instanceCache.put(clazz.getName(), config);
            return config;
        } catch (Exception e) {
            AppLogger.logExceptionTagged("ConfigManager", e);
            return null;
        }
    }

    /**
     * Emptying the cache makes the next getConfig build a fresh instance, which reruns constructor
     * work such as PollingConfig's seeding check.
     */
    private static void clearCache() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9620a9e7cc8d0ee1b8c748db9ce7333e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9620a9e7cc8d0ee1b8c748db9ce7333e");
            return;
        }
        if (instanceCache != null) {
            instanceCache.clear();
        }
    }
}
