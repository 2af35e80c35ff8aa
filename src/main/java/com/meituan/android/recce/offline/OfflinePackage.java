package com.meituan.android.recce.offline;

import java.util.Map;

/**
 * Description of an installed offline package: its version, bundle name and the biz map of its
 * offline info.
 */
public class OfflinePackage {
    public final String version;
    public final String bundleName;
    public final Map<String, Object> biz;

    public OfflinePackage(String version, String bundleName, Map<String, Object> biz) {
        this.version = version;
        this.bundleName = bundleName;
        this.biz = biz;
    }

    public String getVersion() {
        return version;
    }

    public String getBundleName() {
        return bundleName;
    }

    public Map<String, Object> getBiz() {
        return biz;
    }
}
