/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.instance;

import android.content.Context;

import com.sankuai.waimai.machpro.bridge.ComponentRegistry;

/** What a module or component sees of its page: the Android context and the instance. */
public class MPContext {
    private final Context context;
    private final MPInstance instance;
    /** The components of this page, by element id. */
    private final ComponentRegistry componentManager = new ComponentRegistry();

    public MPContext(Context context, MPInstance instance) {
        this.context = context;
        this.instance = instance;
    }

    public Context getContext() {
        return context;
    }

    public MPInstance getInstance() {
        return instance;
    }

    /** The name of the bundle this page runs, as its instance was given it. */
    public String getBundleName() {
        return instance == null ? null : instance.bundleName;
    }

    public ComponentRegistry getComponentManager() {
        return componentManager;
    }
}
