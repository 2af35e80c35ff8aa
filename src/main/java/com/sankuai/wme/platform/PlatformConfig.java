package com.sankuai.wme.platform;

/**
 * These constants are fixed at build time. Java inlines them into callers, so changing one needs
 * callers recompiled.
 */
public final class PlatformConfig {
    
    /**
     * true if in debug mode, false otherwise
     */
    public static final boolean DEBUG = false;
    
    /**
     * Application's package name.
     */
    public static final String PACKAGE_NAME = "com.sankuai.wme.platform";

    /**
     * version code
     */
    public static final int VERSION_CODE = 1;

    /**
     * version name
     */
    public static final String VERSION_NAME = "1.0";

    public static final String BUILD_TYPE = "release";

    public static final String EMPTY_STRING = "";
    
}
