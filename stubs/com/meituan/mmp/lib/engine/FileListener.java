// Stand-in for the MMP engine object the page exception reporter reads (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.engine;

import com.meituan.mmp.lib.config.AppConfig;

public class FileListener {
    public String appId;
    public volatile boolean serviceReady;
    public volatile boolean foreground;
    public AppConfig appConfig;
}
