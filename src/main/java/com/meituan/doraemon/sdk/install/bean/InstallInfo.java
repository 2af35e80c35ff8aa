/*
 * Plain data holder for one installed mini-app package: its appKey and version, three filesystem
 * paths (original package, unzip folder, install folder) and an optional parsed bundleConfig.
 * BusinessLauncher reads it after the install check or install finishes to build the bundle it
 * returns.
 */
package com.meituan.doraemon.sdk.install.bean;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public class InstallInfo {
    static {
        b.a("2616f4fb1e6775d340fdbe07bf089a2e");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public String appKey;
    public String version;

    public String originPackagePath;
    public String unzipPackageDir;
    public String installDir;

    /**
     * May be null; BusinessLauncher then builds a minimal config from the mini-app id instead of
     * converting this JSON.
     */
    public JSONObject bundleConfig;

    public InstallInfo() {
    }

    public InstallInfo(String appKey, String version, String originPackagePath, String unzipPackageDir, String installDir) {
        this.appKey = appKey;
        this.version = version;
        this.originPackagePath = originPackagePath;
        this.unzipPackageDir = unzipPackageDir;
        this.installDir = installDir;
    }

}
