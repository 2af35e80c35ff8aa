/*
 * Finds the RouteConfig for a source page, trying a list of online configs first and a caller's
 * RouteConfigProvider second. The online list is a shared static filled from JSON delivered
 * through Horn: obtainConfig2 registers a callback (and reads the Horn cache first when called off
 * the main thread), and the callback parses or clears the list. Writes and snapshot reads of that
 * list go through the class lock. Two helpers resolve which activity an intent would open, trying
 * default-category matches before any match.
 */
package com.sankuai.meituan.router;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.arbiter.hook.DebugLogUtil;
import com.sankuai.meituan.router.config.RouteConfig;
import com.sankuai.meituan.router.config.RouteConfigProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteConfigManager {
    static {
        Paladin.record(8389388697243404928L);
    }

    /**
     * Shared list of online configs. It is null after a failed parse or a disabled callback, and
     * it is replaced as a whole, never edited in place.
     */
    public static List<RouteConfig> onlineConfigs;
    public static final String ONLINE_CONFIG_KEY = "aid";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Any failure inside the parse leaves the list set to null rather than keeping the previous
     * configs.
     */
    public static void updateOnlineConfigs(String jsonResult) {
        parseOnlineConfigs(jsonResult);
    }

    /**
     * Alias lookups below treat a null map and an empty map the same way.
     */
    public static Map<String, String> aliasMap;

    private static String getAliasMapping(String key) {
        // When PatchProxy reports support, the call goes to accessDispatch and its result is
        // returned; every guarded method in this class does the same.
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "cc6cf572ab0b5debd942476588d301bf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "cc6cf572ab0b5debd942476588d301bf");
        }
        // Returns null both for a missing key and when no aliases are loaded at all.
        if (aliasMap == null || aliasMap.isEmpty()) {
            return null;
        }
        return aliasMap.get(key);
    }

    public static void setOnlineConfigs(List<RouteConfig> configs) {
        if (PatchProxy.isSupport(new Object[]{configs}, null, changeQuickRedirect, true, "f874221bb9b4895767605e09dda73ff9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{configs}, null, changeQuickRedirect, true, "f874221bb9b4895767605e09dda73ff9");
            return;
        }
        // Writes take the class lock, the same lock held by the static synchronized
        // loadCachedConfigs and by the snapshot in findOnlineRouteConfig.
        synchronized (RouteConfigManager.class) {
            onlineConfigs = configs;
        }
    }

    public interface RouteParams {
        @Deprecated
        String getPageName();

        @Deprecated
        String getPageUri();

        /**
         * The channel and city id become the "channel" and "ci" parameters of the Horn
         * registration in obtainConfig2.
         */
        String getChannel();

        long getCityId();
    }

    public static RouteConfig findRouteConfig(Context context, String srcKey, Intent intent,
                                              RouteConfigProvider routeConfigProvider) {
        if (PatchProxy.isSupport(new Object[]{context, srcKey, intent, routeConfigProvider}, null, changeQuickRedirect, true, "c63d07bd7cbcd776db585b29a1adfee0", 4611686018427387904L)) {
            return (RouteConfig) PatchProxy.accessDispatch(new Object[]{context, srcKey, intent, routeConfigProvider}, null, changeQuickRedirect, true, "c63d07bd7cbcd776db585b29a1adfee0");
        }
        // Online configs take priority; the provider's configs are searched only when no online
        // config matches, including when the online list is null.
        RouteConfig onlineRouteConfig = findOnlineRouteConfig(context, srcKey, intent);
        return onlineRouteConfig != null ? onlineRouteConfig : findProviderRouteConfig(context, srcKey, intent, routeConfigProvider);
    }

    /**
     * 得到线上配置的 routeConfig
     */
    private static RouteConfig findOnlineRouteConfig(Context context, String srcKey, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, srcKey, intent}, null, changeQuickRedirect, true, "0d5bb904a9d2051ba0c49c3ab27800ff", 4611686018427387904L)) {
            return (RouteConfig) PatchProxy.accessDispatch(new Object[]{context, srcKey, intent}, null, changeQuickRedirect, true, "0d5bb904a9d2051ba0c49c3ab27800ff");
        }
        List<RouteConfig> configs;
        // Only the reference is read under the lock, and matching runs outside it on that
        // snapshot; a later setOnlineConfigs swaps the field but does not change the list already
        // taken.
        synchronized (RouteConfigManager.class) {
            configs = onlineConfigs;
        }
        DebugLogUtil.d("onlineConfigs is null? " + (configs == null));
        // 从线上开关配置中加载了，寻找是否有对应的RouteConfig
        RouteConfig config = matchRouteConfig(context, configs, srcKey, intent);
        if (config != null) {
            // The flag is set on the object held in the online list itself, so it stays set for
            // later lookups.
            config.isFromOnline = true;
        }
        return config;
    }

    private static synchronized void loadCachedConfigs() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "d27b69e15f3e1f0371652b46c3832192", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "d27b69e15f3e1f0371652b46c3832192");
            return;
        }
        // The cache is read only when no configs are loaded yet, so a list already delivered by
        // the callback is not overwritten.
        if (onlineConfigs == null || onlineConfigs.size() == 0) {
            long start = System.currentTimeMillis();
            //sync 方法 获取缓存
            String cached = Horn.accessCache(ONLINE_CONFIG_KEY);
            // An empty cache leaves the list as it is; a non-empty one goes through the same
            // parsing, and the same failure handling, as online results.
            if (!TextUtils.isEmpty(cached)) {
                parseOnlineConfigs(cached);
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            DebugLogUtil.d("readOnlineConfigFormCache end thread:" + Thread.currentThread().getName() + " cost:" + cost);
        }
    }

    /**
     * 根据源页面，查找符合的RouteConfig
     */
    private static RouteConfig matchRouteConfig(Context context, List<RouteConfig> configs, String srcKey, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, configs, srcKey, intent}, null, changeQuickRedirect, true, "5793f3402d6e666809c0790f62f6cd3f", 4611686018427387904L)) {
            return (RouteConfig) PatchProxy.accessDispatch(new Object[]{context, configs, srcKey, intent}, null, changeQuickRedirect, true, "5793f3402d6e666809c0790f62f6cd3f");
        }
        if (configs != null) {
            // The list is scanned in order and the first match wins, so earlier entries shadow
            // later ones that would also match.
            for (int i = 0; i < configs.size(); i++) {
                RouteConfig config = configs.get(i);
                if (config != null && config.activity != null) {
                    if (!TextUtils.isEmpty(config.activity.src) && !TextUtils.isEmpty(srcKey)) {
                        if (config.activity.src.equals(srcKey)) {
                            return config;
                        }
                    } else if (!TextUtils.isEmpty(config.activity.srcUri)) {
                        // 转uri获取PageName
                        Uri uri = intent.getData();
                        // The srcUri branch needs a data Uri on the intent; without one, the
                        // config cannot match.
                        if (uri != null) {
                            Bundle bundle = intent.getExtras();
                            HashMap<String, String> params = new HashMap<>();
                            if (bundle != null) {
                                for (String key : bundle.keySet()) {
                                    // Every extra is turned into text with String.valueOf, so a
                                    // null extra becomes the string "null" rather than being left
                                    // out.
                                    params.put(key, String.valueOf(bundle.get(key)));
                                }
                            }
                            // Any non-null transformed Uri counts as a match; the transformed
                            // value itself is not used here.
                            Uri transformUri = config.transformURIIfNeed(uri, params, false);
                            if (transformUri != null) {
                                return config;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private static RouteConfig findProviderRouteConfig(Context context, String srcKey, Intent intent,
                                                       RouteConfigProvider routeConfigProvider) {
        if (PatchProxy.isSupport(new Object[]{context, srcKey, intent, routeConfigProvider}, null, changeQuickRedirect, true, "1fe9c7a7ae5b920598b159fee8391612", 4611686018427387904L)) {
            return (RouteConfig) PatchProxy.accessDispatch(new Object[]{context, srcKey, intent, routeConfigProvider}, null, changeQuickRedirect, true, "1fe9c7a7ae5b920598b159fee8391612");
        }
        // A missing provider means no fallback, and the overall lookup returns null.
        if (routeConfigProvider == null) {
            return null;
        }
        return matchRouteConfig(context, routeConfigProvider.getConfigs(), srcKey, intent);
    }

    public static void obtainConfig2(final Context context, @NonNull final RouteParams routeParams) {
        if (PatchProxy.isSupport(new Object[]{context, routeParams}, null, changeQuickRedirect, true, "00f1ef34d37fdd1e089727584a4321da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, routeParams}, null, changeQuickRedirect, true, "00f1ef34d37fdd1e089727584a4321da");
            return;
        }
        DebugLogUtil.d("obtainConfig()");
        //如果在子线程中调用接口，那么就读缓存
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, the synchronous Horn cache read fills the list before the
            // callback arrives; main-thread calls skip it and wait for the callback.
            loadCachedConfigs();
        }

        Map<String, Object> params = new HashMap<>();
        // The city id is sent as its decimal string, for example 10 becomes "10".
        params.put("ci", String.valueOf(routeParams.getCityId()));
        params.put("channel", routeParams.getChannel());
        Horn.register(ONLINE_CONFIG_KEY, new HornCallback() {
            @Override
            public final void onChanged(boolean enable, String configResult) {
                DebugLogUtil.d("obtainConfig(), configResult enable : " + enable + ", result : " + configResult);
                // A disabled switch or an empty payload clears the list, so later lookups fall
                // back to the provider configs.
                if (enable && !TextUtils.isEmpty(configResult)) {
                    updateOnlineConfigs(configResult);
                } else {
                    setOnlineConfigs(null);
                }
            }
        }, params);
    }

    private static void parseOnlineConfigs(String jsonResult) {
        if (PatchProxy.isSupport(new Object[]{jsonResult}, null, changeQuickRedirect, true, "66d4210d4164a2d7e5a27e3a2713e971", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonResult}, null, changeQuickRedirect, true, "66d4210d4164a2d7e5a27e3a2713e971");
            return;
        }
        try {
            // The TypeToken carries the generic List<RouteConfig> type into Gson, which a plain
            // class literal cannot express.
            List<RouteConfig> configs = new Gson().fromJson(jsonResult, new TypeToken<List<RouteConfig>>() {
            }.getType());
            setOnlineConfigs(configs);
        } catch (Throwable e) {
            DebugLogUtil.e("ArbiterHook configResult erro", e);
            // The raw JSON is included in the reported error message, and catching Throwable
            // covers both parse errors and bad data.
            ArbiterHook.reportError(new RuntimeException("ArbiterHook obtainConfig error, net json string : " + jsonResult, e));
            setOnlineConfigs(null);
        }
    }


    public static ComponentName resolveComponentName(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, null, changeQuickRedirect, true, "ceb64fabe50df863d9c049a45fef47f2", 4611686018427387904L)) {
            return (ComponentName) PatchProxy.accessDispatch(new Object[]{context, intent}, null, changeQuickRedirect, true, "ceb64fabe50df863d9c049a45fef47f2");
        }
        String pkg = null;
        String cls = null;

        // 优先只匹配默认Activity，找不到再放宽匹配条件
        ResolveInfo resolveInfo;
        try {
            // MATCH_DEFAULT_ONLY limits the first attempt to activities that accept the default
            // category.
            resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (RuntimeException e) {
            resolveInfo = null;
        }
        // A failed attempt, whether from an exception or an empty result, leads to a second query
        // with flags 0, which also accepts non-default activities.
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            try {
                resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
            } catch (RuntimeException e) {
                // 不再抛出异常，降级处理
                resolveInfo = null;
            }
            // When neither attempt resolves an activity, the result is null rather than an
            // exception.
            if (resolveInfo == null || resolveInfo.activityInfo == null) {
                return null;
            }
        }
        pkg = resolveInfo.activityInfo.packageName;
        cls = resolveInfo.activityInfo.name;

        // Both parts are required; if either is null, no ComponentName is built and the method
        // returns null.
        if (pkg != null && cls != null) {
            return new ComponentName(pkg, cls);
        }

        return null;
    }

    /**
     * Uses the same two-step resolution as resolveComponentName but returns only the activity
     * class name, without the package.
     */
    public static String resolveActivityName(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, null, changeQuickRedirect, true, "551c315e28d69334545293add77dd624", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, intent}, null, changeQuickRedirect, true, "551c315e28d69334545293add77dd624");
        }
        // 优先只匹配默认Activity，找不到再放宽匹配条件
        ResolveInfo resolveInfo;
        try {
            resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (RuntimeException e) {
            resolveInfo = null;
        }
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            try {
                resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
            } catch (RuntimeException e) {
                // 不再抛出异常，降级处理
                resolveInfo = null;
            }
            if (resolveInfo == null || resolveInfo.activityInfo == null) {
                return null;
            }
        }

        return resolveInfo.activityInfo.name;
    }
}
