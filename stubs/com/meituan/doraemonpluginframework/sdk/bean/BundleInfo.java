// Stand-in for the Doraemon plugin framework's BundleInfo (com.meituan.doraemonpluginframework.sdk.bean, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.doraemonpluginframework.sdk.bean;

/**
 * Which bundle a container page runs: its package (biz), module, entry component and bundle
 * address.
 */
public class BundleInfo {
    public final String packageName;
    public final String moduleName;
    public final String entry;
    public final String bundleUrl;

    public BundleInfo(String packageName, String moduleName, String entry, String bundleUrl) {
        this.packageName = packageName;
        this.moduleName = moduleName;
        this.entry = entry;
        this.bundleUrl = bundleUrl;
    }
}
