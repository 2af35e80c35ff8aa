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

    public PackageInfoWrapper getMainPackage() {
        return mainPackage;
    }
}
