package com.sankuai.waimai.mach.manager_new;

import com.sankuai.waimai.mach.manager.download.update.BundleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundle side of MachManager: hands out the manager of the bundles stored on the device.
 * This build keeps no bundle store, so the local bundle list is empty.
 */
public class BundleService {
    private final BundleManager bundleManager = new BundleManager();

    public BundleManager getBundleManager() {
        return bundleManager;
    }

    public static class BundleManager {
        /** The bundles stored on the device; a new list on every call. */
        public List<BundleInfo> getLocalBundle() {
            return new ArrayList<>();
        }
    }
}
