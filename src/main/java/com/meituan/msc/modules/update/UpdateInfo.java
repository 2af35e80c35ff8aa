package com.meituan.msc.modules.update;

import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

/**
 * The update state of the app a runtime runs (which packages are to be fetched or were updated).
 */
public class UpdateInfo {
    /** The business package from the app's meta info, once it is known. */
    public AppPackageInfo appPackageInfo;
    /** The framework (base library) package the app runs on, once it is loaded. */
    public PackageInfoWrapper frameworkPackage;

    /** Ready once the app's meta info (its business package) is known. */
    public boolean isReady() {
        return appPackageInfo != null && appPackageInfo.metaInfo != null;
    }

    public String getAppId() {
        return isReady() ? appPackageInfo.metaInfo.getAppId() : null;
    }

    public String getVersion() {
        return isReady() ? appPackageInfo.metaInfo.getVersion() : null;
    }

    /** Local path of the app's main package, or null while it is not known. */
    public String getPath() {
        return appPackageInfo == null || appPackageInfo.mainPackage == null ? null : appPackageInfo.mainPackage.getLocalPath();
    }
}
