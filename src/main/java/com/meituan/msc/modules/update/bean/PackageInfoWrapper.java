package com.meituan.msc.modules.update.bean;

import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.dio.easy.DioFile;

/**
 * One package of a mini-program (the base library, the main package or a subpackage) together
 * with the downloaded resource that holds its files. The local path, version and origin come from
 * the resource once it is set; before that the package counts as not downloaded.
 */
public class PackageInfoWrapper {
    public static final int PACKAGE_TYPE_BASE = 0;
    public static final int PACKAGE_TYPE_MAIN = 1;
    public static final int PACKAGE_TYPE_SUB = 2;

    public final String appId;
    public final String packageName;
    public final String version;
    public final int packageType;
    /**
     * The downloaded package file, null until the download finished.
     */
    public DDResource ddResource;
    public boolean downloaded;
    /**
     * Set when the local package file was deleted (e.g. by cache cleanup) after it was loaded.
     */
    public boolean isDeleted;
    /**
     * The state found by the package check before loading; see setLocalState.
     */
    public boolean localFileExists;
    public boolean localCacheValid;

    public PackageInfoWrapper(String appId, String packageName, String version, int packageType) {
        this.appId = appId;
        this.packageName = packageName;
        this.version = version;
        this.packageType = packageType;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The version of the downloaded resource, else the one the package was described with.
     */
    public String getVersion() {
        return ddResource != null ? ddResource.getVersion() : version;
    }

    /**
     * For the base package, the version of the MSC base library it holds.
     */
    public String getMscVersion() {
        return getVersion();
    }

    public boolean isMainPackage() {
        return packageType == PACKAGE_TYPE_MAIN;
    }

    public boolean isDownloaded() {
        return downloaded || ddResource != null;
    }

    public boolean isFromNet() {
        return ddResource != null && ddResource.isFromNet();
    }

    /**
     * Path of the package file (a .dio archive), null until downloaded.
     */
    public String getLocalPath() {
        return ddResource != null ? ddResource.getLocalPath() : null;
    }

    public String getFilePath() {
        return getLocalPath();
    }

    public String getPackagePath() {
        return getLocalPath();
    }

    /**
     * The archive is read as a directory of the package's files.
     */
    public String getPackageDir() {
        return getLocalPath();
    }

    /**
     * Id of this package's frame in the devtools page tree.
     */
    public String getFrameId() {
        return appId + "_" + packageName;
    }

    public void setLocalState(boolean fileExists, boolean localCacheValid) {
        this.localFileExists = fileExists;
        this.localCacheValid = localCacheValid;
    }

    public boolean preCheckFileExist() {
        String path = getLocalPath();
        return path != null && new DioFile(path).exists();
    }

    public boolean preCheckIsMd5Same() {
        return ddResource != null && ddResource.isLocalCacheValid();
    }
}
