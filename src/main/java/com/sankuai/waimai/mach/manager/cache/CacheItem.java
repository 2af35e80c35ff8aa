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
