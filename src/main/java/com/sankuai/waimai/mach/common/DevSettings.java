/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Developer settings of the engine: debug switches and bundles locked to a chosen version. */
public class DevSettings {
    public boolean debugEnabled;
    public boolean devServerEnabled;
    public boolean testEnv;
    private final Map<String, LockBundleInfo> lockBundles = new HashMap<>();

    /** A bundle pinned by the developer: which template, version and environment, and where it lies. */
    public static class LockBundleInfo {
        public String templateId;
        public String version;
        public String env;
        public String bundleDir;
    }

    public LockBundleInfo getLockBundleInfo(String templateId) {
        synchronized (lockBundles) {
            return lockBundles.get(templateId);
        }
    }

    /** Every locked bundle, in no particular order. */
    public List<LockBundleInfo> getLockBundleInfos() {
        synchronized (lockBundles) {
            return new ArrayList<>(lockBundles.values());
        }
    }

    public void putLockBundleInfo(String templateId, LockBundleInfo info) {
        synchronized (lockBundles) {
            lockBundles.put(templateId, info);
        }
    }

    public static class Builder {
        public boolean debugEnabled;
        public boolean devServerEnabled;

        public DevSettings build() {
            DevSettings settings = new DevSettings();
            settings.debugEnabled = debugEnabled;
            settings.devServerEnabled = devServerEnabled;
            return settings;
        }
    }
}
