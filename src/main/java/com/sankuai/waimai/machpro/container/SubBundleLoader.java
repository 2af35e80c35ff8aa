/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.container;

import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;

/** Where a page's requests for sub-bundles go; the host supplies the Adapter that fetches them. */
public final class SubBundleLoader {

    private SubBundleLoader() {
    }

    /** Fetches a sub-bundle by name, or by its update-list entry (bundleName, bundleVersion, url, ...), and answers the script. */
    public interface Adapter {
        void loadSubBundle(String bundleName, MPJSCallBack jsCallBack);

        void loadSubBundleByInfo(MachMap bundleDic, MPJSCallBack callback);
    }
}
