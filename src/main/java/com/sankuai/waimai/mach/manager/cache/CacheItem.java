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

    public String getTemplateId() {
        return templateId;
    }

    public String getMimeType() {
        return null;
    }
}
