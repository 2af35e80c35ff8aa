package com.sankuai.waimai.mach.manager.cache;

import com.sankuai.waimai.mach.manager.download.update.BundleInfo;

/**
 * One cached Mach bundle: the template it holds is named by templateId.
 */
public class CacheItem {

    public String templateId;

    /**
     * The bundle this item was loaded from; null when unknown.
     */
    public BundleInfo bundleInfo;

    /** Set when a newer version of this bundle should be fetched. */
    public boolean needsUpdate;

    /** The files the bundle was read from; null when unknown. */
    public CacheFiles cacheFiles;

    /** Template and script text carried in memory, as the playground and the local server load them. */
    public String templateJson;
    public String jsContent;

    /** When set, the card renders without its initial props. */
    public boolean skipInitProps;

    /** Set for a bundle served by the local debug server rather than the regular cache. */
    public boolean isLocalServer;

    public CacheItem() {
    }

    public CacheItem(CacheFiles cacheFiles, String templateId, boolean needsUpdate) {
        this.cacheFiles = cacheFiles;
        this.templateId = templateId;
        this.needsUpdate = needsUpdate;
    }

    public String getTemplateId() {
        return templateId;
    }

    /** The bundle version this item holds, or null when unknown. */
    public String getVersion() {
        return bundleInfo == null ? null : bundleInfo.getBundleVersion();
    }

    public String getMimeType() {
        return null;
    }
}
