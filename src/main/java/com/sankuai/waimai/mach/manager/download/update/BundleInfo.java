package com.sankuai.waimai.mach.manager.download.update;

/**
 * What is known of one Mach bundle: its name, mach id, version and download url.
 */
public class BundleInfo {

    public String name;
    public String machId;
    public String bundleVersion;
    public String url;
    /** "1" for a Mach Pro bundle split into sub-packages. */
    public String bundleType;
    public String tags;
    public String version;

    public String getName() {
        return name;
    }

    public void setBundleName(String name) {
        this.name = name;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMachId() {
        return machId;
    }

    public void setMachId(String machId) {
        this.machId = machId;
    }

    public String getBundleVersion() {
        return bundleVersion;
    }

    public void setBundleVersion(String bundleVersion) {
        this.bundleVersion = bundleVersion;
    }

    public String getBundleType() {
        return bundleType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
