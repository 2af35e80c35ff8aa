package com.sankuai.waimai.alita.bundle.download.update;

/**
 * A bundle as listed by the update check: its name with the version and the bundle version.
 */
public class BundleInfo {

    public String name;
    public String version;
    public String bundleVersion;

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getBundleVersion() {
        return bundleVersion;
    }
}
