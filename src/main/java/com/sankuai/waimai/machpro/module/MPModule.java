/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.module;

import com.sankuai.waimai.machpro.instance.MPContext;

/** Base of native modules; each is created with the context of the page that uses it. */
public class MPModule {
    private final MPContext mMachContext;

    public MPModule(MPContext context) {
        this.mMachContext = context;
    }

    public MPContext getMachContext() {
        return mMachContext;
    }
}
