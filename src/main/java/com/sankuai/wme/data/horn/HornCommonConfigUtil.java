/*
 * Serves feature switches from a JSON config kept in shared storage, in group horn_common under
 * key horn_common_config. The first lookup parses the stored string into cachedCommonConfig and
 * registers an observer; on each change, the observer re-parses the string and starts the web
 * process on a background thread. Each is...Enabled or get...Extra method takes the section list
 * it names and returns the configValue or configExtra of the first entry whose configKey equals
 * the key. A null cache, an empty key, a missing section or no matching entry yields false or
 * null.
 */
package com.sankuai.wme.data.horn;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.knb.webprocess.WebProcessHelper;
import com.sankuai.wme.knb.webprocess.ipc.SpHelper;
import com.sankuai.wme.sp.SharedPreferencesWrapper;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.thread.ThreadManager;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class HornCommonConfigUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Storage key, inside the hornCommonGroup group, of the raw JSON string that loadCommonConfig
     * parses and the observer watches.
     */
    public static final String commonConfigKey = "horn_common_config";
    public static final String ehWebViewKey = "ehWebView";
    public static final String liveWebUrlKey = "liveWebUrl";
    public static final String myRestaurantKey = "myRestaurant";
    public static final String hornCommonGroup = "horn_common";
    public static final String checkUpdateDialogKey = "checkUpdateDialog";
    public static final String webSlowWholeDocumentDrawKey = "webSlowWholeDocumentDraw";
    /**
     * Written only by loadCommonConfig. It is null until a load has run and whenever parsing
     * yields no object. Being public, it can be read from outside before any lookup has triggered
     * a load.
     */
    @Nullable
    public static HornCommonConfigData.HornCommonConfig cachedCommonConfig;
    /**
     * Raised on the first getCommonConfig call, so later calls skip both the initial load and the
     * observer registration and just return the cache.
     */
    private static boolean commonConfigObserved;
    
    static {
        Paladin.record(-3243630522823043144L);
    }
    
    /**
     * Re-parses storage into the cache without touching commonConfigObserved, so calling it does
     * not register the observer.
     */
    public static void reloadCommonConfig() {
        loadCommonConfig();
    }
    
    private static HornCommonConfigData.HornCommonConfig getCommonConfig() {
        Object[] args = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        // When PatchProxy reports a redirect installed in changeQuickRedirect, its result is
        // returned and the body is skipped. Every method here except reloadCommonConfig opens with
        // this guard.
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "53c6a95ee23ec0b32431fe4179a0115a", 4611686018427387904L)) {
            return (HornCommonConfigData.HornCommonConfig) PatchProxy.accessDispatch(args, null, patchRedirect, true, "53c6a95ee23ec0b32431fe4179a0115a");
        }
        // Lazy setup: the flag is raised before loading, and the load runs before the observer is
        // added, so this very call already returns the parsed config.
        if (!commonConfigObserved) {
            commonConfigObserved = true;
            loadCommonConfig();
            // Reload the config and restart the web process whenever the stored config changes
            SpHelper.getSp().addObserver(hornCommonGroup, commonConfigKey, new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;
                
                @Override
                public final void update(Observable observable, Object arg) {
                    // The callback only posts work to a background thread, so parsing and starting
                    // the web process do not run on the thread that delivered the change.
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        
                        @Override
                        public final void run() {
                            HornCommonConfigUtil.reloadCommonConfig();
                            WebProcessHelper.startWebProcess(AppEnv.getAppContext());
                        }
                    });
                }
            });
        }
        return cachedCommonConfig;
    }
    
    /**
     * Synchronized on the class, so a reload from the observer's background thread and a load from
     * a caller cannot interleave their parse-and-assign. A missing stored value is read as an
     * empty string.
     */
    private static synchronized void loadCommonConfig() {
        Object[] args = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "a2a1a7cf266db832b1d96db0dc221cd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, patchRedirect, true, "a2a1a7cf266db832b1d96db0dc221cd4");
            return;
        }
        HornCommonConfigData commonConfigData = JsonUtils2.fromJson20(SpHelper.getSp().getStringValue(hornCommonGroup, commonConfigKey, ""), HornCommonConfigData.class);
        // Replaces rather than merges: a stored string that no longer parses to an object clears
        // the cache. Every lookup then returns false or null until a valid config is stored.
        cachedCommonConfig = commonConfigData != null ? commonConfigData.commonConfig : null;
    }
    
    private static boolean isOrderEnabled(String key) {
        Object[] args = {key};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "c23cb5649cecebb0cf9043eb2400d65e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, patchRedirect, true, "c23cb5649cecebb0cf9043eb2400d65e")).booleanValue();
        }
        HornCommonConfigData.HornCommonConfig commonConfig = getCommonConfig();
        // The same guard opens each of the eight lookups. With no loaded config or a null or empty
        // key, the method returns before any list is scanned, which also keeps key non-null for
        // findValue and findExtra.
        if (commonConfig == null || TextUtils.isEmpty(key)) {
            return false;
        }
        return findValue(key, commonConfig.order);
    }
    
    /**
     * Linear scan where the first match wins: with entries (a, true) then (a, false), key a
     * returns true. An entry with a null configKey never matches, since key.equals(null) is false.
     */
    private static boolean findValue(String key, List<HornCommonConfigData.CommonConfigData> list) {
        Object[] args = {key, list};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "68cec78527be316af95bc05774a7af66", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, patchRedirect, true, "68cec78527be316af95bc05774a7af66")).booleanValue();
        } else if (list == null) {
            return false;
        } else {
            for (HornCommonConfigData.CommonConfigData commonConfigData : list) {
                if (key.equals(commonConfigData.configKey)) {
                    return commonConfigData.configValue;
                }
            }
            // A key with no entry reads as disabled, the same answer as an entry present with
            // configValue false.
            return false;
        }
    }
    
    /**
     * Looks the key up in the me section only; the same key listed in another section has no
     * effect here.
     */
    public static boolean isMeEnabled(String key) {
        Object[] args = {key};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "eb81bc7b7e3dd85c8bdbaae74db6f509", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, patchRedirect, true, "eb81bc7b7e3dd85c8bdbaae74db6f509")).booleanValue();
        }
        HornCommonConfigData.HornCommonConfig commonConfig = getCommonConfig();
        if (commonConfig == null || TextUtils.isEmpty(key)) {
            return false;
        }
        return findValue(key, commonConfig.me);
    }
    
    /**
     * Same rules as isMeEnabled, reading the other section.
     */
    public static boolean isOtherEnabled(String key) {
        Object[] args = {key};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "ef48c1b485c89bd76b1a38d86b0bcc17", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, patchRedirect, true, "ef48c1b485c89bd76b1a38d86b0bcc17")).booleanValue();
        }
        HornCommonConfigData.HornCommonConfig commonConfig = getCommonConfig();
        if (commonConfig == null || TextUtils.isEmpty(key)) {
            return false;
        }
        return findValue(key, commonConfig.other);
    }
    
    /**
     * Same rules as isMeEnabled, reading the web section.
     */
    public static boolean isWebEnabled(String key) {
        Object[] args = {key};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "e295ae9d8500a5cc91aa15bbd35f331c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, patchRedirect, true, "e295ae9d8500a5cc91aa15bbd35f331c")).booleanValue();
        }
        HornCommonConfigData.HornCommonConfig commonConfig = getCommonConfig();
        if (commonConfig == null || TextUtils.isEmpty(key)) {
            return false;
        }
        return findValue(key, commonConfig.web);
    }
    
    /**
     * Returns the configExtra of the first me entry with this key. It returns null when no config
     * is loaded, the key is empty or nothing matches.
     */
    @Nullable
    private static String getMeExtra(String key) {
        Object[] args = {key};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "4e20022541d52d438acc429e737c11c8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, patchRedirect, true, "4e20022541d52d438acc429e737c11c8");
        }
        HornCommonConfigData.HornCommonConfig commonConfig = getCommonConfig();
        if (commonConfig == null || TextUtils.isEmpty(key)) {
            return null;
        }
        return findExtra(key, commonConfig.me);
    }
    
    /**
     * Same as getMeExtra, reading the order section.
     */
    @Nullable
    private static String getOrderExtra(String key) {
        Object[] args = {key};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "4a58cb035e08eccca0fe990126f03880", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, patchRedirect, true, "4a58cb035e08eccca0fe990126f03880");
        }
        HornCommonConfigData.HornCommonConfig commonConfig = getCommonConfig();
        if (commonConfig == null || TextUtils.isEmpty(key)) {
            return null;
        }
        return findExtra(key, commonConfig.order);
    }
    
    /**
     * Public counterpart of the other extra getters, reading the web section. Null covers both a
     * missing entry and an entry without an extra.
     */
    @Nullable
    public static String getWebExtra(String key) {
        Object[] args = {key};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "6b6cc3b652ab803a41af53e9619c4e69", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, patchRedirect, true, "6b6cc3b652ab803a41af53e9619c4e69");
        }
        HornCommonConfigData.HornCommonConfig commonConfig = getCommonConfig();
        if (commonConfig == null || TextUtils.isEmpty(key)) {
            return null;
        }
        return findExtra(key, commonConfig.web);
    }
    
    /**
     * Same as getMeExtra, reading the other section.
     */
    @Nullable
    private static String getOtherExtra(String key) {
        Object[] args = {key};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "bd8b6008c832e6d3a1c68fc08c7ac261", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, patchRedirect, true, "bd8b6008c832e6d3a1c68fc08c7ac261");
        }
        HornCommonConfigData.HornCommonConfig commonConfig = getCommonConfig();
        if (commonConfig == null || TextUtils.isEmpty(key)) {
            return null;
        }
        return findExtra(key, commonConfig.other);
    }
    
    /**
     * Mirrors findValue but returns configExtra. A matching entry whose extra is null gives the
     * same null as no match, so callers cannot tell the two apart.
     */
    @Nullable
    private static String findExtra(String key, List<HornCommonConfigData.CommonConfigData> list) {
        Object[] args = {key, list};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "f45cf6d75a308678c97499599bc95933", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, patchRedirect, true, "f45cf6d75a308678c97499599bc95933");
        } else if (list == null) {
            return null;
        } else {
            for (HornCommonConfigData.CommonConfigData commonConfigData : list) {
                if (key.equals(commonConfigData.configKey)) {
                    return commonConfigData.configExtra;
                }
            }
            return null;
        }
    }
    
    /**
     * Returns the app preferences, in which every read names its file; name is not used. This reads
     * storage directly and does not use the parsed cache.
     */
    public static SharedPreferencesWrapper getSpConfig(String name) {
        Object[] args = {name};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "176ce28c6bdd4fb5116e5da58a8010fc", 4611686018427387904L)) {
            return (SharedPreferencesWrapper) PatchProxy.accessDispatch(args, null, patchRedirect, true, "176ce28c6bdd4fb5116e5da58a8010fc");
        }
        return WaimaiSharedPreferences.getInstance();
    }
}
