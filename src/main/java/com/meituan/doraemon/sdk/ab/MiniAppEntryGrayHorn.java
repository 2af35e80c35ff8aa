/*
 * Keeps an in-memory table of gray-release entry urls for mini apps and answers route lookups from
 * it. register() subscribes to a global Horn key whose JSON lists sub keys, and each listed sub
 * key is then subscribed in turn. A sub key's JSON entries for the current app category become
 * configs indexed two ways: by base url in entryConfigMap and by sub key in keysMap. After each
 * addition, the sub key's base urls are posted to the UI thread for GrayRouterFilter. Lookups read
 * the same maps under the instance lock, matching the request's query parameters against those
 * stored with each config.
 */
package com.meituan.doraemon.sdk.ab;

import android.net.Uri;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.update.BundleUpdateStore;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.entry.GrayMiniAppConfig;
import com.meituan.doraemon.sdk.ab.entry.GrayRouterFilter;
import com.meituan.doraemon.sdk.ab.entry.IMiniAppEntryGray;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide singleton shared by the Horn callbacks that write the maps and the routing code
 * that reads them; every method that touches the three collections is synchronized on the
 * instance.
 */
public class MiniAppEntryGrayHorn implements IMiniAppEntryGray {
    private static final String TAG = "MiniAppEntryGrayHorn";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so a thread that sees a non-null instance in getInstance also sees its fully built
     * fields.
     */
    private static volatile MiniAppEntryGrayHorn instance;
    /**
     * Base url (the part before "?") to the configs registered for it; configs in one set differ
     * by their query parameters, since equality ignores every other field.
     */
    private Map<String, Set<MiniAppGrayEntryConfig>> entryConfigMap;
    /**
     * Sub key to the base urls it added, so a key's urls can be removed without scanning
     * entryConfigMap.
     */
    private Map<String, Set<String>> keysMap;
    /**
     * No-op callback registered for sub keys that are dropped, so later updates for them do
     * nothing.
     */
    private HornCallback emptyCallback;
    private GrayRouterFilter grayRouterFilter;
    /**
     * Sub keys named by the latest global list; putEntryGrayUrl refuses urls for keys not in here.
     */
    private List<String> globalConfigs;

    static {
        Paladin.record("214838d1c0a2af3adf0bc1063b6e255e");
    }

    public MiniAppEntryGrayHorn() {
        Object[] args = new Object[0];
        // Methods in this class begin with this check: when PatchProxy reports support for the
        // redirect, the call goes to PatchProxy.accessDispatch and the rest of the body is
        // skipped.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7e9ab8e06fd6544e08a0fb659ebe0a1e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7e9ab8e06fd6544e08a0fb659ebe0a1e");
            return;
        }
        // Collections are created before any registration, because callbacks may run as soon as
        // register() subscribes.
        this.emptyCallback = new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(boolean success, String result) {
            }
        };
        this.globalConfigs = new ArrayList();
        this.entryConfigMap = new HashMap();
        this.keysMap = new HashMap();
        // The filter receives this instance, which is how it can ask back whether a url is gray.
        this.grayRouterFilter = new GrayRouterFilter(this);
    }

    public static MiniAppEntryGrayHorn getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f2402c757b02848133641f5c56cff742", 4611686018427387904L)) {
            return (MiniAppEntryGrayHorn) PatchProxy.accessDispatch(args, null, redirect, true, "f2402c757b02848133641f5c56cff742");
        }
        // Double-checked locking: the volatile field is read once outside the lock and again
        // inside, so only the first caller pays for synchronization and only one instance is ever
        // built.
        MiniAppEntryGrayHorn miniAppEntryGrayHorn = instance;
        if (miniAppEntryGrayHorn == null) {
            synchronized (MiniAppEntryGrayHorn.class) {
                miniAppEntryGrayHorn = instance;
                if (miniAppEntryGrayHorn == null) {
                    miniAppEntryGrayHorn = new MiniAppEntryGrayHorn();
                    instance = miniAppEntryGrayHorn;
                }
            }
        }
        return miniAppEntryGrayHorn;
    }

    /**
     * Subscribes to the global list key; everything else in the table is driven from the callback
     * built here.
     */
    private void internalRegister() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2acc136cdee7ccd66f6a9070e6c32141", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2acc136cdee7ccd66f6a9070e6c32141");
            return;
        }
        HornCallback globalCallback = new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(boolean success, String result) {
                Object[] callbackArgs = {new Byte(success ? (byte) 1 : 0), result};
                ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(callbackArgs, this, callbackRedirect, false, "5fb6d3fa0a3090aad6e161e7be3305a8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callbackArgs, this, callbackRedirect, false, "5fb6d3fa0a3090aad6e161e7be3305a8");
                    return;
                }
                MCLog.logan(MiniAppEntryGrayHorn.TAG, "Globals HornCallback result:" + result);
                // Any failed fetch, empty payload, empty list or parse error leads to
                // unregisterMiniAppEntryGrayKeys, which clears all listed sub keys and their urls.
                if (success) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            // Expects a JSON object such as {"list":["doraemon_gray_config_abc"]};
                            // any other shape either yields a null list or throws into the catch
                            // below.
                            GlobalsEntryGrayListConfigs globalsEntryGrayListConfigs = new Gson().fromJson(result, GlobalsEntryGrayListConfigs.class);
                            if (globalsEntryGrayListConfigs == null || globalsEntryGrayListConfigs.list == null || globalsEntryGrayListConfigs.list.isEmpty()) {
                                MiniAppEntryGrayHorn.this.unregisterMiniAppEntryGrayKeys();
                                return;
                            }
                            // globalConfigs is updated before the sub keys are registered, since
                            // putEntryGrayUrl only stores urls for keys already in globalConfigs.
                            MiniAppEntryGrayHorn.this.putGlobalEntryUrl(globalsEntryGrayListConfigs.list);
                            // Each key is registered again on every global update; empty strings
                            // are skipped here, and putGlobalEntryUrl skips them when it compares
                            // lists.
                            for (String grayKey : globalsEntryGrayListConfigs.list) {
                                if (!TextUtils.isEmpty(grayKey)) {
                                    MiniAppEntryGrayHorn.this.registerMiniAppEntryGrayKey(grayKey);
                                }
                            }
                        } catch (Exception e) {
                            MiniAppEntryGrayHorn.this.unregisterMiniAppEntryGrayKeys();
                            MCLog.codeLog(MiniAppEntryGrayHorn.TAG, e);
                        }
                    } else {
                        MiniAppEntryGrayHorn.this.unregisterMiniAppEntryGrayKeys();
                    }
                } else {
                    MiniAppEntryGrayHorn.this.unregisterMiniAppEntryGrayKeys();
                }
            }
        };
        MCLog.logan(TAG, "Globals register init");
        MCHorn.register(getGloablEntryGrayConfigKey(), globalCallback);
    }

    @UiThread
    public void register() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "54d8908f2033af89cad91de11419d671", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "54d8908f2033af89cad91de11419d671");
        } else {
            internalRegister();
        }
    }

    /**
     * Subscribes to one sub key and applies each of its updates to the maps; the key itself is
     * captured by the callback and later used to derive the mini app id.
     */
    private void registerMiniAppEntryGrayKey(@NonNull final String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0dc3475b3b1cb0b8223af1b8224c5fe3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0dc3475b3b1cb0b8223af1b8224c5fe3");
            return;
        }
        MCLog.logan(TAG, "Sub HornCallback 注册：" + key);
        MCHorn.register(key, new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(boolean success, String result) {
                Object[] callbackArgs = {new Byte(success ? (byte) 1 : 0), result};
                ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(callbackArgs, this, callbackRedirect, false, "964eb151e022c54da8d489180f1a2ae6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callbackArgs, this, callbackRedirect, false, "964eb151e022c54da8d489180f1a2ae6");
                    return;
                }
                MCLog.logan(MiniAppEntryGrayHorn.TAG, "Sub HornCallback 回调来了：" + result);
                // A failed fetch or empty payload drops all urls of this key; a parse or cast
                // error is only logged, so the key's previous urls stay in place.
                if (success) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            // Gson reading into HashMap.class turns JSON numbers into Double and
                            // nested objects into maps, which is why appId is tested for Double
                            // first. Example: "appId": 12 arrives as 12.0 and intValue() gives 12.
                            Map map = new Gson().fromJson(result, HashMap.class);
                            if (map == null || map.size() <= 0) {
                                MiniAppEntryGrayHorn.this.removeAllEntryGrayUrls(key);
                                return;
                            }
                            // Each value must be a JSON object with appId, global, enable, entry
                            // and urls; a non-object value makes the cast throw and ends
                            // processing of the remaining entries.
                            for (String entryKey : (Set<String>) map.keySet()) {
                                Map entryMap = (Map) map.get(entryKey);
                                MiniAppGrayEntryConfig miniAppGrayEntryConfig = new MiniAppGrayEntryConfig();
                                // If appId is neither Double nor Integer it stays 0, so the entry
                                // applies only when the app category id is also 0.
                                int appId = 0;
                                Object appIdValue = entryMap.get("appId");
                                if (appIdValue instanceof Double) {
                                    appId = ((Double) ((Map) map.get(entryKey)).get("appId")).intValue();
                                } else if (appIdValue instanceof Integer) {
                                    appId = ((Integer) ((Map) map.get(entryKey)).get("appId")).intValue();
                                }
                                // A missing "global" or "enable" reads as false, so the entries
                                // after it are still handled.
                                miniAppGrayEntryConfig.global = Boolean.TRUE.equals((Boolean) entryMap.get("global"));
                                miniAppGrayEntryConfig.enable = Boolean.TRUE.equals((Boolean) entryMap.get("enable"));
                                miniAppGrayEntryConfig.entry = (String) entryMap.get("entry");
                                miniAppGrayEntryConfig.urls = (List) entryMap.get("urls");
                                // Entries for other app categories are skipped. An enabled entry
                                // adds its urls, and a disabled one removes the configs matching
                                // its urls.
                                if (appId == MCEnviroment.getAppCatId()) {
                                    if (miniAppGrayEntryConfig.enable) {
                                        MiniAppEntryGrayHorn.this.putEntryGrayUrl(key, miniAppGrayEntryConfig.urls, miniAppGrayEntryConfig);
                                    } else {
                                        MiniAppEntryGrayHorn.this.removeEntryGrayUrls(key, miniAppGrayEntryConfig.urls);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            MCLog.codeLog(MiniAppEntryGrayHorn.TAG, e);
                        }
                    } else {
                        MiniAppEntryGrayHorn.this.removeAllEntryGrayUrls(key);
                    }
                } else {
                    MiniAppEntryGrayHorn.this.removeAllEntryGrayUrls(key);
                }
            }
        });
    }

    @Override
    public synchronized boolean checkExistGrayEntryByUrl(String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "725c5d0338db62922688fe9a9e573783", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "725c5d0338db62922688fe9a9e573783")).booleanValue();
        } else if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            return this.entryConfigMap.containsKey(url);
        }
    }

    @Override
    public synchronized GrayMiniAppConfig getEntryGrayUrl(String bizName, String url, Map<String, String> queryParams, boolean checkBundle) {
        Object[] args = {bizName, url, queryParams, new Byte(checkBundle ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3762bcb426381cff3c997967ba9becb0", 4611686018427387904L)) {
            return (GrayMiniAppConfig) PatchProxy.accessDispatch(args, this, redirect, false, "3762bcb426381cff3c997967ba9becb0");
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Set set = this.entryConfigMap.get(url);
        MiniAppGrayEntryConfig matchedConfig = null;
        if (set != null && set.size() > 0) {
            Iterator it = set.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                MiniAppGrayEntryConfig miniAppGrayEntryConfig = (MiniAppGrayEntryConfig) it.next();
                if (urlParamKeysValuesContains(miniAppGrayEntryConfig.paramKeysValues, queryParams)) {
                    matchedConfig = miniAppGrayEntryConfig;
                    break;
                }
            }
        }
        // No match, a disabled match, or a match without a mini app id all give null.
        if (matchedConfig == null || !matchedConfig.enable || TextUtils.isEmpty(matchedConfig.miniAppId)) {
            return null;
        }
        // With checkBundle false the bundle is not looked up at all; with it true, a missing
        // bundle makes the call return null.
        if (!checkBundle || checkBundleValideByName(bizName, matchedConfig.miniAppId)) {
            GrayMiniAppConfig grayMiniAppConfig = new GrayMiniAppConfig();
            grayMiniAppConfig.miniAppId = matchedConfig.miniAppId;
            // A global config returns only the mini app id, so the caller keeps its default entry;
            // otherwise a non-empty entry is passed on.
            if (!matchedConfig.global && !TextUtils.isEmpty(matchedConfig.entry)) {
                grayMiniAppConfig.entry = matchedConfig.entry;
            }
            return grayMiniAppConfig;
        }
        return null;
    }

    /**
     * Reports whether the bundle for this mini app can be used, logging the result and an extra
     * code log when it cannot.
     */
    private boolean checkBundleValideByName(String bizName, String miniAppId) {
        Object[] args = {bizName, miniAppId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "948e300e994058cc9a58a4d3bcbcde85", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "948e300e994058cc9a58a4d3bcbcde85")).booleanValue();
        }
        // The bundle name is built by CommonUtils from the business name and mini app id.
        String convertToBundleName = CommonUtils.convertToBundleName(bizName, miniAppId);
        // The bundle is usable if it is either loaded or available from the update store
        boolean valid = (MRNBundleManager.sharedInstance().getBundle(convertToBundleName) == null && BundleUpdateStore.getBundle(convertToBundleName) == null) ? false : true;
        MCLog.logan(TAG, "checkBundleValideByName: " + valid);
        if (!valid) {
            MCLog.codeLog(TAG, "bundle不可用：" + miniAppId);
        }
        return valid;
    }

    /**
     * Called on every kind of global failure; it clears every listed sub key, their urls and
     * globalConfigs itself.
     */
    private void unregisterMiniAppEntryGrayKeys() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4431be05635cc5046653e6a12e4c22f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4431be05635cc5046653e6a12e4c22f7");
            return;
        }
        removeAllEntryGrayUrls();
        MCLog.logan(TAG, "Clear all Globals");
    }

    /**
     * Reconciles the new global list with the keys held so far. Example: globalConfigs [k1, k2]
     * and list [k2, k3]: k2 and k3 are removed from the old list, leaving k1, which gets the no-op
     * callback and loses its urls; globalConfigs then becomes [k2, k3].
     */
    private synchronized void putGlobalEntryUrl(List<String> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "20b6e09fedaf974996c40da569b7e014", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "20b6e09fedaf974996c40da569b7e014");
            return;
        }
        // Stale keys are only looked for when the list is non-empty; the callback never passes an
        // empty list here, since it unregisters everything first.
        if (list != null) {
            if (list.size() > 0) {
                for (String key : list) {
                    if (!TextUtils.isEmpty(key)) {
                        this.globalConfigs.remove(key);
                    }
                }
                // Keys left over are no longer listed: detach their callbacks and drop their urls
                for (String staleKey : this.globalConfigs) {
                    Horn.register(staleKey, this.emptyCallback);
                    removeAllEntryGrayUrls(staleKey);
                }
            }
        }
        // The new list replaces the old one wholesale, so the sub-key callbacks that follow see
        // exactly these keys as allowed.
        this.globalConfigs.clear();
        this.globalConfigs.addAll(list);
    }

    /**
     * Adds one config per url of an enabled entry under its base url and records those base urls
     * for the key. If the list is empty or the key is no longer listed in globalConfigs, all urls
     * of the key are dropped instead.
     */
    private synchronized void putEntryGrayUrl(@NonNull String key, List<String> list, @NonNull MiniAppGrayEntryConfig miniAppGrayEntryConfig) {
        Object[] args = {key, list, miniAppGrayEntryConfig};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b99d163add79c75ed004223aed3b466f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b99d163add79c75ed004223aed3b466f");
        } else if (list != null && !list.isEmpty() && this.globalConfigs.contains(key)) {
            HashSet baseUrls = new HashSet();
            String separator = "\\?";
            for (String url : list) {
                if (!TextUtils.isEmpty(url)) {
                    String[] parts = url.split(separator);
                    if (parts.length != 0) {
                        String baseUrl = parts[0];
                        Set<MiniAppGrayEntryConfig> set = this.entryConfigMap.get(baseUrl);
                        if (set == null) {
                            set = new HashSet<>();
                        }
                        // Each url gets its own copy, because baseUrl and paramKeysValues differ
                        // per url while the entry fields are shared.
                        MiniAppGrayEntryConfig clonedConfig = miniAppGrayEntryConfig.clone();
                        // The mini app id is the config key without its prefix
                        clonedConfig.miniAppId = key.substring("doraemon_gray_config_".length());
                        clonedConfig.baseUrl = baseUrl;
                        clonedConfig.paramKeysValues = new HashMap();
                        if (parts.length > 1) {
                            Uri uri = Uri.parse(url);
                            if (uri != null) {
                                Set<String> queryParameterNames = uri.getQueryParameterNames();
                                if (queryParameterNames != null && !queryParameterNames.isEmpty()) {
                                    for (String paramName : queryParameterNames) {
                                        clonedConfig.paramKeysValues.put(paramName, uri.getQueryParameter(paramName));
                                    }
                                }
                            }
                        }
                        // HashSet.add keeps an equal config already present, and equality looks
                        // only at baseUrl and parameters, so a later update with the same url and
                        // parameters leaves the stored enable, entry and mini app id unchanged.
                        set.add(clonedConfig);
                        this.entryConfigMap.put(baseUrl, set);
                        baseUrls.add(baseUrl);
                    }
                }
            }
            // The key's base urls accumulate across updates; only removals shrink the set.
            Set keyUrls = this.keysMap.get(key);
            if (keyUrls != null) {
                keyUrls.addAll(baseUrls);
            } else {
                keyUrls = baseUrls;
            }
            this.keysMap.put(key, keyUrls);
            // A copy is posted so the UI-thread task never reads the set while a later update
            // changes it.
            updateRouteHandler(new HashSet(keyUrls));
        } else {
            removeAllEntryGrayUrls(key);
        }
    }

    /**
     * Synchronized so that the maps logged from the UI thread are not being changed at the same
     * time by a callback.
     */
    private synchronized void printToLogan(Set<String> urls) {
        Object[] args = {urls};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b5c3cd05291048efb0efd449f4c5f9d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b5c3cd05291048efb0efd449f4c5f9d9");
            return;
        }
        MCLog.logan("GrayRouterFilter", "registerRouteHandler,  urls.size: " + (urls != null ? Integer.valueOf(urls.size()) : ""));
        MCLog.logan("GrayRouterFilter", "registerRouteHandler,  globalConfigs: " + this.globalConfigs.toString());
        MCLog.logan("GrayRouterFilter", "registerRouteHandler,  keysMap: " + this.keysMap.toString());
        MCLog.logan("GrayRouterFilter", "registerRouteHandler,  entryConfigMap: " + this.entryConfigMap.toString());
    }

    /**
     * Hands the key's base urls to the filter on the UI thread; logging failures are caught so
     * they cannot undo the registration.
     */
    private void updateRouteHandler(final Set<String> urls) {
        Object[] args = {urls};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4f1f7c98f2bb189fb3d42cd5e8657cb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4f1f7c98f2bb189fb3d42cd5e8657cb8");
            return;
        }
        MCThreadUtil.executeOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] runArgs = new Object[0];
                ChangeQuickRedirect runRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(runArgs, this, runRedirect, false, "a22832b1d3dfe35c7bfa5984d48d1a7f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(runArgs, this, runRedirect, false, "a22832b1d3dfe35c7bfa5984d48d1a7f");
                    return;
                }
                MiniAppEntryGrayHorn.this.grayRouterFilter.registerRouteHandler(urls);
                try {
                    MiniAppEntryGrayHorn.this.printToLogan(urls);
                } catch (Exception e) {
                    MCLog.codeLog("GrayRouterFilter", e);
                }
            }
        });
    }

    /**
     * Removes the key from keysMap and deletes each of its base urls from entryConfigMap as a
     * whole, including configs in that set that came from other keys.
     */
    private synchronized void removeAllEntryGrayUrls(@NonNull String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "356f40f9310f7f10534c5a47878e5a13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "356f40f9310f7f10534c5a47878e5a13");
            return;
        }
        Set<String> removedUrls = this.keysMap.remove(key);
        if (removedUrls != null && removedUrls.size() > 0) {
            for (String url : removedUrls) {
                if (url != null) {
                    this.entryConfigMap.remove(url);
                }
            }
        }
    }

    /**
     * Removes, for each url of a disabled entry, one config whose stored parameters are all
     * present in that url's query. A null or empty list drops every url of the key instead.
     */
    private synchronized void removeEntryGrayUrls(@NonNull String key, List<String> list) {
        Object[] args = {key, list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4c2c241a46767cfa6d46876f7cc156a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4c2c241a46767cfa6d46876f7cc156a2");
        } else if (list != null && !list.isEmpty()) {
            // Nothing happens when the key has no recorded urls, because there is nothing of its
            // own to take away.
            Set<String> set = this.keysMap.get(key);
            if (set != null) {
                if (set.size() > 0) {
                    // Removals go to a copy of the key's stored base urls, which replaces the
                    // stored set after the loop.
                    HashSet remainingUrls = new HashSet(set);
                    for (String url : list) {
                        if (url != null) {
                            String[] parts = url.split("\\?");
                            if (parts.length != 0) {
                                String baseUrl = parts[0];
                                Set<MiniAppGrayEntryConfig> configs = this.entryConfigMap.get(baseUrl);
                                Uri uri = Uri.parse(url);
                                if (uri != null && configs != null) {
                                    Set queryParameterNames = uri.getQueryParameterNames();
                                    // The map stays null when the url has no query, and then only
                                    // a config with no stored parameters can match.
                                    Map map = null;
                                    if (queryParameterNames != null && !queryParameterNames.isEmpty()) {
                                        map = new HashMap();
                                        Iterator it = queryParameterNames.iterator();
                                        while (it.hasNext()) {
                                            String paramName = (String) it.next();
                                            map.put(paramName, uri.getQueryParameter(paramName));
                                        }
                                    }
                                    // The loop breaks right after remove(), so the set is never
                                    // iterated after it has been changed.
                                    Iterator it2 = configs.iterator();
                                    while (true) {
                                        if (!it2.hasNext()) {
                                            break;
                                        }
                                        MiniAppGrayEntryConfig miniAppGrayEntryConfig = (MiniAppGrayEntryConfig) it2.next();
                                        if (urlParamKeysValuesContains(miniAppGrayEntryConfig.paramKeysValues, map)) {
                                            configs.remove(miniAppGrayEntryConfig);
                                            break;
                                        }
                                    }
                                }
                                // The base url leaves the key's list only once its config set is
                                // empty or missing; the empty set itself stays in entryConfigMap.
                                if (configs == null || configs.isEmpty()) {
                                    remainingUrls.remove(baseUrl);
                                }
                            }
                        }
                    }
                    // A key left with no urls is removed from keysMap rather than kept with an
                    // empty set.
                    if (remainingUrls.isEmpty()) {
                        this.keysMap.remove(key);
                    } else {
                        this.keysMap.put(key, remainingUrls);
                    }
                }
            }
        } else {
            removeAllEntryGrayUrls(key);
        }
    }

    /**
     * Gives every listed key the no-op callback, drops its urls, and then empties the list; with
     * an empty list it does nothing.
     */
    private synchronized void removeAllEntryGrayUrls() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "134e9069c95ffe6ddc70aa9c7d49fcb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "134e9069c95ffe6ddc70aa9c7d49fcb5");
            return;
        }
        if (this.globalConfigs.size() > 0) {
            for (String key : this.globalConfigs) {
                Horn.register(key, this.emptyCallback);
                removeAllEntryGrayUrls(key);
            }
            this.globalConfigs.clear();
        }
    }

    /**
     * The global key depends on the app category id, so each category reads its own list.
     */
    private String getGloablEntryGrayConfigKey() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c8a90dfea2c0b85ac111b3c829a0ccb8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "c8a90dfea2c0b85ac111b3c829a0ccb8");
        }
        return "doraemon_graylist_" + MCEnviroment.getAppCatId();
    }

    /**
     * Tests whether every key in required maps to an equal value in actual. Example: required
     * {a=1} against actual {a=1, b=2} is true, and against {a=2} is false; an empty or null
     * required is true for any actual, even null.
     */
    public boolean urlParamKeysValuesContains(Map<String, String> required, Map<String, String> actual) {
        Object[] args = {required, actual};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "40b85b127092ede6afd9ed30ef460b16", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "40b85b127092ede6afd9ed30ef460b16")).booleanValue();
        } else if (required == null || required.isEmpty()) {
            return true;
        } else {
            if (actual == null) {
                return false;
            }
            if (required == actual) {
                return true;
            }
            // A larger required map cannot be contained, so this exits before comparing values.
            if (required.size() > actual.size()) {
                return false;
            }
            for (String paramName : required.keySet()) {
                // TextUtils.equals treats two nulls as equal, so a required null value is
                // satisfied by a key missing from actual.
                if (!TextUtils.equals(required.get(paramName), actual.get(paramName))) {
                    return false;
                }
            }
            return true;
        }
    }

    @Keep
    public class GlobalsEntryGrayListConfigs {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Keep
        public List<String> list;
    }

    /**
     * One gray entry bound to one base url and its query parameters; equality and hashing use only
     * those two, so a HashSet holds at most one config for each url and parameter combination.
     */
    public class MiniAppGrayEntryConfig implements Cloneable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String baseUrl;
        public boolean enable;
        public String entry;
        public boolean global;
        public String miniAppId;
        @NonNull
        public Map<String, String> paramKeysValues;
        public List<String> urls;

        /**
         * Private and inner, so only this class creates configs, and each one holds a reference to
         * the singleton.
         */
        private MiniAppGrayEntryConfig() {
            Object[] args = {MiniAppEntryGrayHorn.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "37935bd81238e00a93f2acaf0442d0fe", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "37935bd81238e00a93f2acaf0442d0fe");
            }
        }

        @Override
        public MiniAppGrayEntryConfig clone() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "cfaaa35e5e55ef70cd305f01de678e95", 4611686018427387904L)) {
                return (MiniAppGrayEntryConfig) PatchProxy.accessDispatch(args, this, redirect, false, "cfaaa35e5e55ef70cd305f01de678e95");
            }
            try {
                MiniAppGrayEntryConfig miniAppGrayEntryConfig = (MiniAppGrayEntryConfig) super.clone();
                miniAppGrayEntryConfig.urls = new ArrayList(this.urls);
                return miniAppGrayEntryConfig;
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }

        @Override
        public int hashCode() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "e5f14df1a03d29b27e8c6ce0daacf26f", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "e5f14df1a03d29b27e8c6ce0daacf26f")).intValue();
            }
            // Adds keyHash ^ valueHash for every parameter, so the sum does not depend on map
            // order and stays consistent with equals, which compares the same baseUrl and
            // parameter pairs.
            int hashCode = 527 + this.baseUrl.hashCode();
            if (this.paramKeysValues.size() > 0) {
                for (String paramName : this.paramKeysValues.keySet()) {
                    String paramValue = this.paramKeysValues.get(paramName);
                    hashCode += (paramName == null ? 0 : paramName.hashCode()) ^ (paramValue == null ? 0 : paramValue.hashCode());
                }
            }
            return hashCode;
        }

        @Override
        public boolean equals(Object obj) {
            Object[] args = {obj};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "8cd67426f45d70978d246c77e0926ba4", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "8cd67426f45d70978d246c77e0926ba4")).booleanValue();
            } else if (!(obj instanceof MiniAppGrayEntryConfig)) {
                return false;
            } else {
                MiniAppGrayEntryConfig miniAppGrayEntryConfig = (MiniAppGrayEntryConfig) obj;
                if (!TextUtils.equals(this.baseUrl, miniAppGrayEntryConfig.baseUrl)) {
                    return false;
                }
                if (this.paramKeysValues == miniAppGrayEntryConfig.paramKeysValues) {
                    return true;
                }
                if (this.paramKeysValues.size() != miniAppGrayEntryConfig.paramKeysValues.size()) {
                    return false;
                }
                // Equal sizes of zero mean both configs carry no parameters and are equal.
                if (this.paramKeysValues.isEmpty()) {
                    return true;
                }
                for (String paramName : this.paramKeysValues.keySet()) {
                    if (!TextUtils.equals(this.paramKeysValues.get(paramName), miniAppGrayEntryConfig.paramKeysValues.get(paramName))) {
                        return false;
                    }
                }
                return true;
            }
        }

        @Override
        public String toString() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "bda61810a810d17d0eed59c6b561aa94", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(args, this, redirect, false, "bda61810a810d17d0eed59c6b561aa94");
            }
            StringBuilder sb = new StringBuilder();
            sb.append("GrayEntryConfig[ ");
            sb.append("baseUrl:");
            sb.append(this.baseUrl);
            sb.append(" , ");
            sb.append("enable:");
            sb.append(this.enable);
            sb.append(" , ");
            sb.append("global:");
            sb.append(this.global);
            sb.append(" , ");
            sb.append("entry:");
            sb.append(this.entry);
            sb.append(" , ");
            sb.append("miniAppId:");
            sb.append(this.miniAppId);
            sb.append(" , ");
            sb.append("miniAppId:");
            sb.append(this.miniAppId);
            sb.append("\n");
            if (this.urls != null && this.urls.size() > 0) {
                for (int i = 0; i < this.urls.size(); i++) {
                    sb.append("url" + i);
                    sb.append(": " + this.urls.get(i));
                    sb.append("\n");
                }
            }
            if (this.paramKeysValues != null) {
                sb.append(this.paramKeysValues.toString());
            }
            sb.append(" ]");
            return sb.toString();
        }
    }
}
