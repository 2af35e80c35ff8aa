/*
 * Holds the locations for one bundle as public string fields, mostly file paths, and checks
 * whether the files behind two of them exist on disk. isFilePresent and isZipPresent apply the
 * same test, to filePath and to zipPath: the path must be non-empty and name an existing regular
 * file larger than zero bytes. isUsable is true when either test passes. BundleModel reads the
 * fields directly to decide which kind of bundle it holds and which files to parse.
 */
package com.sankuai.waimai.alita.bundle.model;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class BundleInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * BundleModel reads these fields directly as file paths: checksum names the bundle-config
     * JSON, configUrl names the auto-runner JSON, downloadUrl names the file whose text becomes
     * the model's name, and filePath names the script file.
     */
    public String checksum;
    public String configUrl;
    public String downloadUrl;
    public String extraPath;
    public String filePath;
    /**
     * For a model bundle, modelUrl, extraPath and scriptUrl name the feature, predictor and script
     * files.
     */
    public String modelUrl;
    public String name;
    public String scriptUrl;
    public String sourceUrl;
    /**
     * tag is returned by BundleModel's getBundleTag, and version is copied into
     * BundleModel.bundleKey.
     */
    public String tag;
    public String version;
    /**
     * zipPath names the model-config JSON; any non-null zipPath makes BundleModel parse the bundle
     * as a model.
     */
    public String zipPath;

    static {
        Paladin.record(163535872979235334L);
    }

    private String getName() {
        return this.name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private String getVersion() {
        return this.version;
    }

    private void setVersion(String version) {
        this.version = version;
    }

    private String getTag() {
        return this.tag;
    }

    private void setTag(String tag) {
        this.tag = tag;
    }

    private String getDownloadUrl() {
        return this.downloadUrl;
    }

    private void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    private String getFilePath() {
        return this.filePath;
    }

    private void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private String getSourceUrl() {
        return this.sourceUrl;
    }

    private void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    private String getChecksum() {
        return this.checksum;
    }

    private void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    private String getConfigUrl() {
        return this.configUrl;
    }

    private void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    private String getScriptUrl() {
        return this.scriptUrl;
    }

    private void setScriptUrl(String scriptUrl) {
        this.scriptUrl = scriptUrl;
    }

    private String getZipPath() {
        return this.zipPath;
    }

    private void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    private String getModelUrl() {
        return this.modelUrl;
    }

    private void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    private String getExtraPath() {
        return this.extraPath;
    }

    private void setExtraPath(String extraPath) {
        this.extraPath = extraPath;
    }

    private boolean isFilePresent() {
        boolean isRegularFile;
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "")).booleanValue();
        } else if (TextUtils.isEmpty(this.filePath)) {
            return false;
        } else {
            File file = new File(this.filePath);
            if (!file.exists() || !file.isFile()) {
                isRegularFile = false;
            } else {
                isRegularFile = true;
            }
            // Example: a missing path, a directory or a zero-byte file all return false, while a
            // regular file of 1 byte or more returns true.
            if (!isRegularFile || file.length() <= 0) {
                return false;
            }
            return true;
        }
    }

    public final boolean isZipPresent() {
        boolean isRegularFile;
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "")).booleanValue();
        } else if (TextUtils.isEmpty(this.zipPath)) {
            return false;
        } else {
            File file = new File(this.zipPath);
            if (!file.exists() || !file.isFile()) {
                isRegularFile = false;
            } else {
                isRegularFile = true;
            }
            if (!isRegularFile || file.length() <= 0) {
                return false;
            }
            return true;
        }
    }

    private boolean isUsable() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "")).booleanValue();
        } else if (isFilePresent() || isZipPresent()) {
            return true;
        } else {
            return false;
        }
    }
}
