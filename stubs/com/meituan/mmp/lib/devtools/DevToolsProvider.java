// Stand-in for the MMP dev tools entry (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.devtools;

public class DevToolsProvider {
    private static volatile DevToolsProvider instance;

    /** The installed dev tools; null in a build without them. */
    public static DevToolsProvider getInstance() {
        return instance;
    }

    public DevToolsSession createSession() {
        return new DevToolsSession();
    }
}
