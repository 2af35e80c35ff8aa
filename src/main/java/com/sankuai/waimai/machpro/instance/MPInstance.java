/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.instance;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.machpro.component.MPComponent;

import java.util.ArrayList;
import java.util.List;

/** One running page of the engine; keeps the hooks that modules add to it. */
public class MPInstance {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<MPInstanceHooks> hooks = new ArrayList<>();

    private final String bundleAssetsDir;

    public MPInstance(String bundleAssetsDir) {
        this.bundleAssetsDir = bundleAssetsDir;
    }

    public void addHook(MPInstanceHooks hook) {
        if (hook != null && !hooks.contains(hook)) {
            hooks.add(hook);
        }
    }

    /** The component with that native id; the stand-in builds no component tree, so none is found. */
    public MPComponent getComponentByNativeID(String nativeId) {
        return null;
    }

    public String getBundleAssetsDir() {
        return bundleAssetsDir;
    }
}
