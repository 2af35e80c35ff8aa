// Stand-in for the MMP engine's per-app runtime (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.engine;

import android.content.Context;

import com.meituan.mmp.lib.config.AppConfig;
import com.meituan.mmp.lib.devtools.DevToolClient;
import com.meituan.mmp.lib.devtools.DevToolsSession;

public class AppRuntime {
    public Context context;
    public AppConfig appConfig = new AppConfig();
    public DevToolsSession devToolsSession;
    public DevToolClient devToolClient;
    public final Metrics metrics = new Metrics();

    /** A short description of the runtime's state for logs. */
    public String getStatusInfo() {
        return "runtime";
    }

    public static class Metrics {
        public void record(String key, java.util.Map<String, Object> tags) {
        }
    }
}
