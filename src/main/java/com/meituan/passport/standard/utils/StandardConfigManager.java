/*
 * Holds the passport standard switch configuration and answers whether a URL is covered by it. The
 * first isEnabled call loads a cached JSON snapshot from CIP storage into config and registers a
 * Horn listener. Each Horn update is parsed into a fresh StandardHornBean, swapped in under the
 * write lock and written back to storage for the next load. isUrlEnabled reads config under the
 * read lock and checks the global enable flag, then the host-wide black and white lists, then
 * per-host path rules found by exact host or by dot suffix. Each path rule's status chooses
 * blacklist, whitelist or combined prefix matching.
 */
package com.meituan.passport.standard.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.standard.InterceptorUtils;
import com.meituan.passport.standard.pojo.StandardHornBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URI;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class StandardConfigManager {
    public static final String CONFIG_KEY = "passport_std_config";
    public static final String ENABLE_CTN_KEY = "enable_ctn";
    public static final String ENABLE_KEY = "enable";
    public static final String HOST_GLOBAL_CONFIG_KEY = "host_global_config";
    public static final String CONFIG_OBJECT_KEY = "android_passport_std_config_object";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once the stored snapshot has been loaded and the Horn listener registered; volatile so
     * the unsynchronized first check in isEnabled sees the write.
     */
    public static volatile boolean initialized = false;
    public static final ReentrantReadWriteLock configLock;
    /**
     * Replaced as a whole by setConfig; it starts as a default StandardHornBean, so reads before
     * loading see default values rather than null.
     */
    public static volatile StandardHornBean config;

    static {
        Paladin.record(-8531069765328425922L);
        configLock = new ReentrantReadWriteLock();
        config = new StandardHornBean();
    }

    private static void initConfig() {
        if (initialized) {
            return;
        }
        initialized = true;
        String value = CipStorageUtils.getStoredString(CONFIG_OBJECT_KEY, "global_mt_passport_standard");
        parseBeanJson(value);
        // 监听配置变更
        Horn.register(CONFIG_KEY, (isSuccess, newConfig) -> onHornConfigChanged(isSuccess, newConfig));
    }

    private static void onHornConfigChanged(boolean isSuccess, String newConfig) {
        // Failed or empty pushes are ignored and keep the current config.
        if (isSuccess && !TextUtils.isEmpty(newConfig)) {
            parseConfigJson(newConfig);
            // 缓存配置
            String str = null;
            try {
                // Serializes config as it stands after parsing, which is the previous config if
                // parsing failed. The stored form is the Gson shape of the bean, which
                // parseBeanJson reads back, not the raw Horn JSON.
                str = new Gson().toJson(config);
            } catch (Throwable th) {
            }
            if (!TextUtils.isEmpty(str)) {
                CipStorageUtils.putStoredString(CONFIG_OBJECT_KEY, str, "global_mt_passport_standard");
            }
        }
    }

    private static void parseConfigJson(String value) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for a method in this class, its dispatched result
        // replaces the method body.
        if (PatchProxy.isSupport(new Object[] {value}, null, changeQuickRedirect2, true, "1cfd4cf2f10a1af1b74d4c15b33a0a91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {value}, null, changeQuickRedirect2, true, "1cfd4cf2f10a1af1b74d4c15b33a0a91");
            return;
        }
        if (!TextUtils.isEmpty(value)) {
            try {
                // A new bean is filled from every top-level key and published only after the loop,
                // so readers see either the old config or the complete new one.
                JsonObject jsonObject = new JsonParser().parse(value).getAsJsonObject();
                if (jsonObject == null) {
                    return;
                }
                StandardHornBean newConfig = new StandardHornBean();
                for (String str : jsonObject.keySet()) {
                    // The equals checks set c to 0 for enable, 1 for enable_ctn and 2 for
                    // host_global_config; for any other key it stays 65535.
                    char c = 65535;
                    int hashCode = str.hashCode();
                    if (hashCode != -1298848381) {
                        if (hashCode != 1287155975) {
                            if (hashCode == 1893555553 && str.equals(ENABLE_CTN_KEY)) {
                                c = 1;
                            }
                        } else if (str.equals(HOST_GLOBAL_CONFIG_KEY)) {
                            c = 2;
                        }
                    } else if (str.equals(ENABLE_KEY)) {
                        c = 0;
                    }
                    if (c == 0) {
                        try {
                            // A non-boolean value is swallowed and leaves the bean's default.
                            newConfig.enable = jsonObject.get(ENABLE_KEY).getAsBoolean();
                        } catch (Throwable th) {
                        }
                    } else if (c == 1) {
                        try {
                            newConfig.enableCTN = jsonObject.get(ENABLE_CTN_KEY).getAsBoolean();
                        } catch (Throwable th2) {
                        }
                    } else if (c != 2) {
                        // Any other key is taken as a host or a dot-prefixed domain suffix and
                        // mapped to its path rule; entries that fail to parse or parse to null are
                        // dropped.
                        StandardHornBean.StandardHornItemBean item = null;
                        try {
                            item = new Gson().fromJson(jsonObject.get(str), StandardHornBean.StandardHornItemBean.class);
                        } catch (Throwable th3) {
                        }
                        if (item != null) {
                            newConfig.pathBeanMap.put(str, item);
                        }
                    } else {
                        try {
                            StandardHornBean.StandardHornItemBean hostItem = null;
                            try {
                                hostItem = new Gson().fromJson(jsonObject.get(str), StandardHornBean.StandardHornItemBean.class);
                            } catch (Throwable th4) {
                            }
                            newConfig.hostBean = hostItem;
                        } catch (Throwable th5) {
                            newConfig.hostBean = null;
                        }
                        // The status is forced because isAllowedByHost accepts only wb, so both
                        // lists of the host entry always apply.
                        if (newConfig.hostBean != null) {
                            // host配置统一按wb处理
                            newConfig.hostBean.status = "wb";
                        }
                    }
                }
                setConfig(newConfig);
                PassportLogger.logWarning("parseConfigResult:", config.toString(), "");
            } catch (Throwable th6) {
                // Malformed JSON or a root that is not an object ends here and leaves the previous
                // config in place.
                PassportLogger.logWarning("parseConfigResult,", "Exception e=" + th6, "");
            }
        }
    }

    private static void parseBeanJson(String value) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {value}, null, changeQuickRedirect2, true, "5368fd1323519565bba8648d6ccf95c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {value}, null, changeQuickRedirect2, true, "5368fd1323519565bba8648d6ccf95c2");
        } else if (!TextUtils.isEmpty(value)) {
            try {
                // The stored string is the Gson form of a whole StandardHornBean, so it maps
                // directly without the per-key parsing.
                StandardHornBean newConfig = new Gson().fromJson(value, StandardHornBean.class);
                if (newConfig != null) {
                    setConfig(newConfig);
                    PassportLogger.logWarning("parseBean:", config.toString(), "");
                }
            } catch (Throwable th) {
                PassportLogger.logWarning("parseBean,", "Exception e=" + th, "");
            }
        }
    }

    private static boolean isAllowedByHost(StandardHornBean.StandardHornItemBean item, String hostname) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {item, hostname}, null, changeQuickRedirect2, true, "13947419ddc25719d08e01dbb505d707", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[] {item, hostname}, null, changeQuickRedirect2, true, "13947419ddc25719d08e01dbb505d707")).booleanValue();
        } else if (item == null || !TextUtils.equals("wb", item.status)) {
            return false;
        } else {
            if (matchesDomainList(item.blackList, hostname)) {
                return false;
            }
            return matchesDomainList(item.whiteList, hostname);
        }
    }

    private static boolean isAllowedByPattern(StandardHornBean.StandardHornItemBean item, String pathname) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean z = false;
        if (PatchProxy.isSupport(new Object[] {item, pathname}, null, changeQuickRedirect2, true, "6a95e579bfa898556111c3931b789495", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[] {item, pathname}, null, changeQuickRedirect2, true, "6a95e579bfa898556111c3931b789495")).booleanValue();
        } else if (item == null || !TextUtils.equals("wb", item.status)) {
            return false;
        } else {
            // Same blacklist-first rule as for hosts, applied to path prefixes.
            if (matchesPrefixPattern(item.blackList, pathname)) {
                return false;
            }
            if (matchesPrefixPattern(item.whiteList, pathname)) {
                z = true;
            }
            return z;
        }
    }

    private static void setConfig(StandardHornBean newConfig) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {newConfig}, null, changeQuickRedirect2, true, "84b0d02f30d119fc237b9cd1d0b481f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {newConfig}, null, changeQuickRedirect2, true, "84b0d02f30d119fc237b9cd1d0b481f1");
            return;
        }
        // Taking the write lock waits for any isUrlEnabled check that holds the read lock, so one
        // check does not mix fields of two configs.
        configLock.writeLock().lock();
        try {
            config = newConfig;
        } finally {
            configLock.writeLock().unlock();
        }
    }

    public static boolean isUrlEnabled(String urlString) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {urlString}, null, changeQuickRedirect2, true, "e55ec63b674d4751e5db34d19f89795e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[] {urlString}, null, changeQuickRedirect2, true, "e55ec63b674d4751e5db34d19f89795e")).booleanValue();
        } else if (TextUtils.isEmpty(urlString)) {
            return false;
        } else {
            // A URL that fails to parse or has no host is never enabled.
            URI url = InterceptorUtils.parseUri(urlString);
            if (url == null) {
                return false;
            }
            String hostname = url.getHost();
            String pathname = url.getPath();
            if (TextUtils.isEmpty(hostname)) {
                return false;
            }
            configLock.readLock().lock();
            try {
                // The checks run in order: the global switch, then the host-wide rule, which can
                // only grant, then the per-host path rules.
                if (!config.enable) {
                    return false;
                }
                // A host allowed by host_global_config is enabled for every path. A host not
                // allowed there still falls through to the path rules.
                if (isAllowedByHost(config.hostBean, hostname)) {
                    return true;
                }
                if (CollectionUtils2.isMapEmpty(config.pathBeanMap)) {
                    return false;
                }
                // An exact host entry takes precedence over any suffix entry.
                if (config.pathBeanMap.containsKey(hostname)) {
                    return isPathAllowed(pathname, config.pathBeanMap.get(hostname));
                }
                // Tries each suffix that starts at a dot, longest first. For a.b.example.com it
                // looks up .b.example.com, then .example.com, then .com, and the first key found
                // decides. The loop stops before the last character, so a trailing dot on its own
                // is never tried.
                int i = 0;
                while (i < hostname.length() - 1) {
                    if (hostname.charAt(i) == '.') {
                        String subHost = hostname.substring(i);
                        if (config.pathBeanMap.containsKey(subHost)) {
                            return isPathAllowed(pathname, config.pathBeanMap.get(subHost));
                        }
                    }
                    i++;
                }
                return false;
            } finally {
                configLock.readLock().unlock();
            }
        }
    }

    public static boolean isCTNEnabled() {
        // Reads whichever config is currently published, without taking the read lock.
        return config.enableCTN;
    }

    public static boolean isEnabled() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "ea10a8828e4ec70188424a90fa7e9377", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "ea10a8828e4ec70188424a90fa7e9377")).booleanValue();
        }
        // Double-checked: the volatile flag skips locking after the first call, and the class lock
        // makes a single thread load storage and register the Horn listener.
        if (!initialized) {
            synchronized (StandardConfigManager.class) {
                if (!initialized) {
                    String value = CipStorageUtils.getStoredString(CONFIG_OBJECT_KEY, "global_mt_passport_standard");
                    parseBeanJson(value);
                    // Set only after the snapshot is loaded, so a thread that passes the outer
                    // check sees the loaded config.
                    initialized = true;
                    // 监听配置变更
                    Horn.register(CONFIG_KEY, (isSuccess, newConfig) -> onHornConfigChanged(isSuccess, newConfig));
                }
            }
        }
        return config.enable;
    }

    private static boolean matchesDomainList(List<String> domainList, String hostname) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {domainList, hostname}, null, changeQuickRedirect2, true, "88f5eb383ede3ac367ef2f9c98485918", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[] {domainList, hostname}, null, changeQuickRedirect2, true, "88f5eb383ede3ac367ef2f9c98485918")).booleanValue();
        } else if (CollectionUtils2.isCollectionEmpty(domainList) || TextUtils.isEmpty(hostname)) {
            return false;
        } else {
            for (String domain : domainList) {
                // A leading dot makes the entry a suffix: .example.com matches a.example.com but
                // not example.com itself. Other entries must equal the host exactly.
                if (domain.startsWith(".")) {
                    if (hostname.endsWith(domain)) {
                        return true;
                    }
                } else if (TextUtils.equals(hostname, domain)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static boolean isPathAllowed(String pathname, StandardHornBean.StandardHornItemBean item) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {pathname, item}, null, changeQuickRedirect2, true, "5c63b00fd294bc553a9083c6f70ccd26", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[] {pathname, item}, null, changeQuickRedirect2, true, "5c63b00fd294bc553a9083c6f70ccd26")).booleanValue();
        } else if (item == null) {
            return false;
        } else {
            // Status selects the mode. b allows any path not on the blacklist, w allows only
            // whitelisted paths, and anything else goes to isAllowedByPattern, which accepts only
            // wb and returns false otherwise.
            if (TextUtils.isEmpty(item.status)) {
                return false;
            }
            // The equals checks set c to 0 for b and 1 for w; otherwise it stays 65535.
            char c = 65535;
            int hashCode = item.status.hashCode();
            if (hashCode != 98) {
                if (hashCode == 119 && item.status.equals("w")) {
                    c = 1;
                }
            } else if (item.status.equals("b")) {
                c = 0;
            }
            if (c == 0) {
                return !matchesPrefixPattern(item.blackList, pathname);
            }
            if (c == 1) {
                return matchesPrefixPattern(item.whiteList, pathname);
            }
            return isAllowedByPattern(item, pathname);
        }
    }

    private static boolean matchesPrefixPattern(List<String> prefixList, String pathname) {
        String patternStr;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {prefixList, pathname}, null, changeQuickRedirect2, true, "c46124343dc4b60e619cd7f9690d6f8e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[] {prefixList, pathname}, null, changeQuickRedirect2, true, "c46124343dc4b60e619cd7f9690d6f8e")).booleanValue();
        } else if (CollectionUtils2.isCollectionEmpty(prefixList) || TextUtils.isEmpty(pathname)) {
            return false;
        } else {
            for (String prefix : prefixList) {
                // A plain prefix match is tried first for every entry, braces included.
                if (pathname.startsWith(prefix)) {
                    return true;
                }
                // An entry with braces is a template: the text before the first { must start the
                // path and the text after the first } must end it. For /user/{id}/info, the path
                // /user/42/info matches with prefix /user/ and suffix /info.
                if (prefix.contains("{") && prefix.contains("}")) {
                    int index1 = prefix.indexOf("{");
                    int index2 = prefix.indexOf("}");
                    String prefixStr = prefix.substring(0, index1);
                    if (index2 + 1 == prefix.length()) {
                        patternStr = "";
                    } else {
                        patternStr = prefix.substring(index2 + 1);
                    }
                    // With nothing before the brace only the suffix counts, so {name}.html matches
                    // any path ending in .html. With nothing after the closing brace, only the
                    // prefix counts.
                    if (TextUtils.isEmpty(prefixStr) && pathname.endsWith(patternStr)) {
                        return true;
                    }
                    if (TextUtils.isEmpty(patternStr) && pathname.startsWith(prefixStr)) {
                        return true;
                    }
                    if (pathname.startsWith(prefixStr) && pathname.endsWith(patternStr)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
