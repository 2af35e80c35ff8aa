package com.sankuai.wme.react.reactx;

import com.sankuai.waimai.mach.MachImageLoader;

import java.util.HashMap;

/**
 * The one Mach config of ReactX: ReactXConfigBuilder fills it and the Mach container reads the
 * image loader from it. Fields stay null until set.
 */
public final class MachConfig {

    private static final MachConfig INSTANCE = new MachConfig();

    public HashMap oceanParams;

    public HashMap businessParams;

    public MachImageLoader imageLoader;

    private MachConfig() {
    }

    public static MachConfig create() {
        return INSTANCE;
    }

    public static MachConfig getInstance() {
        return INSTANCE;
    }
}
