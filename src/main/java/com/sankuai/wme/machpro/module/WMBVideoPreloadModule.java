package com.sankuai.wme.machpro.module;

import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;

/**
 * The "WMBVideo" module of Mach Pro pages, for preloading videos. No script method is exposed in
 * this build.
 */
public class WMBVideoPreloadModule extends MPModule {

    public WMBVideoPreloadModule(MPContext context) {
        super(context);
    }
}
