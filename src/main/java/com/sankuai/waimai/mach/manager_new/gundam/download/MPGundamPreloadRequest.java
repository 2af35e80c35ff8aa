package com.sankuai.waimai.mach.manager_new.gundam.download;

import java.util.List;

/**
 * Body of the Gundam preload request: the app it comes from and the bundles it already has.
 */
public final class MPGundamPreloadRequest {
    public String app;
    public String app_version;
    public String platform;
    public String uuid;
    public String mach_version;
    public List<String> bundles;
}
