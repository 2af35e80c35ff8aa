/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.common;

import android.content.Context;

/** The host app as the engine sees it: context, name, device uuid, version and debug mode. */
public class MachConfig {
    public Context context;
    public String appName;
    public Object networkMonitor;
    public String uuid;
    public boolean debugMode;
    public String versionCode;
    public String versionName;

    public static class Builder {
        public Context context;
        public String appName;
        public Object networkMonitor;
        public String uuid;
        public boolean debugMode;

        public MachConfig build() {
            MachConfig config = new MachConfig();
            config.context = context;
            config.appName = appName;
            config.networkMonitor = networkMonitor;
            config.uuid = uuid;
            config.debugMode = debugMode;
            return config;
        }
    }
}
