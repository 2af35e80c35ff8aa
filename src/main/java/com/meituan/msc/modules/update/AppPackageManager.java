package com.meituan.msc.modules.update;

import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

/**
 * The packages a runtime loaded: the base package, the app's main package and the app's meta info
 * (null until fetched).
 */
public class AppPackageManager {
    public volatile Object metaInfo;
    public volatile PackageInfoWrapper basePackage;
    public volatile PackageInfoWrapper mainPackage;

    /**
     * Version of the base package the runtime loaded, null before it is set.
     */
    public String getBasePkgVersion() {
        PackageInfoWrapper base = basePackage;
        return base == null ? null : base.getVersion();
    }

    public PackageInfoWrapper getMainPackage() {
        return mainPackage;
    }

    /**
     * The package that holds the page. This manager keeps no sub packages, so every page is in the
     * main package (null until it is loaded).
     */
    public PackageInfoWrapper getPackageForPage(String pagePath) {
        return mainPackage;
    }

    /** Local path of the main package, or null until it is loaded. */
    public String getMainPackagePath() {
        PackageInfoWrapper main = mainPackage;
        return main == null ? null : main.getLocalPath();
    }
}
