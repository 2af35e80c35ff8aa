package com.meituan.msc.modules.update;

import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

/**
 * The update state of the app a runtime runs (which packages are to be fetched or were updated).
 */
public class UpdateInfo {
    /** The runtime whose app this is. */
    private final EngineContext runtime;
    /** The business package from the app's meta info, once it is known. */
    public AppPackageInfo appPackageInfo;
    /** The framework (base library) package the app runs on, once it is loaded. */
    public PackageInfoWrapper frameworkPackage;

    public UpdateInfo(EngineContext runtime) {
        this.runtime = runtime;
    }

    public EngineContext getRuntime() {
        return runtime;
    }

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

    /**
     * The package that holds the page path: the sub package whose name (its root folder) starts the
     * path, else the main package; null while the app's package is not known.
     */
    public PackageInfoWrapper getPackageInfoByPath(String path) {
        if (appPackageInfo == null) {
            return null;
        }
        if (path != null) {
            String p = path.startsWith("/") ? path.substring(1) : path;
            for (PackageInfoWrapper sub : appPackageInfo.subPackages) {
                String root = sub.getPackageName();
                if (root != null && !root.isEmpty() && isUnderRoot(p, root.startsWith("/") ? root.substring(1) : root)) {
                    return sub;
                }
            }
        }
        return appPackageInfo.mainPackage;
    }

    private static boolean isUnderRoot(String p, String r) {
        return p.startsWith(r) && (r.endsWith("/") || p.length() == r.length() || p.charAt(r.length()) == '/');
    }

    /**
     * The package that holds the file path: a sub package whose name starts the path, else the main
     * package; null while the app's package is not known, or (loadedOnly) while it is not downloaded.
     */
    public PackageInfoWrapper getPackageInfo(String path, boolean loadedOnly) {
        PackageInfoWrapper packageInfo = getPackageInfoByPath(path);
        if (packageInfo == null || (loadedOnly && !packageInfo.isDownloaded())) {
            return null;
        }
        return packageInfo;
    }

    /** Whether several scripts may be injected in one combined call (on unless rolled back). */
    public boolean isComboEnabled() {
        return !MSCHornRollbackConfig.getConfig().isRollbackImportScriptSupportCombo;
    }
}

