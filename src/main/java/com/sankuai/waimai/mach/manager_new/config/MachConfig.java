package com.sankuai.waimai.mach.manager_new.config;

import com.sankuai.waimai.mach.manager.download.update.BundleInfo;

/**
 * The bundle list the app knows of, by mach id. The list comes from the update check, which this
 * build does not run: no bundle is known, and refresh and triggerUpdate change nothing.
 */
public class MachConfig {

    /**
     * The known bundle of that mach id; null, as no bundle list is loaded.
     */
    public BundleInfo getBundleInfo(String machId) {
        return null;
    }

    /**
     * Whether the bundle list has been loaded; never, as no list is loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void refresh() {
    }

    public void triggerUpdate() {
    }
}
