package com.sankuai.waimai.mach.manager.cache;

/**
 * One cached Mach bundle: the template it holds is named by templateId.
 */
public class CacheItem {

    public String templateId;

    public String getTemplateId() {
        return templateId;
    }

    public String getMimeType() {
        return null;
    }
}
