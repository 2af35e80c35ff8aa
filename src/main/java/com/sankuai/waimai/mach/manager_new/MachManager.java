package com.sankuai.waimai.mach.manager_new;

import com.sankuai.waimai.mach.manager_new.config.MachConfig;

/**
 * Entry to the Mach bundle manager; nativeObserver holds the bundle list the app knows of.
 */
public class MachManager {

    private static final MachManager INSTANCE = new MachManager();

    public MachConfig nativeObserver = new MachConfig();

    public static MachManager getInstance() {
        return INSTANCE;
    }
}
