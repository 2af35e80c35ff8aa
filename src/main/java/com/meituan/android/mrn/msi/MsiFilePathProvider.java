package com.meituan.android.mrn.msi;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.meituan.android.mrn.util.DioFileUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.msi.provider.BaseFilePathProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;

public final class MsiFilePathProvider extends BaseFilePathProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String resolvePath(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (URLUtil.isNetworkUrl(str)) {
            return str;
        }
        if (str.startsWith("file:")) {
            // This strips the five characters of "file:", so "file:/sdcard/a.png" becomes
            // "/sdcard/a.png".
            String filePath = str.substring(5);
            if (new File(filePath).exists()) {
                return filePath;
            }
            if (new DioFile(filePath).exists()) {
                return filePath;
            }
            DioFile file = DioFileUtil.findDioFile(filePath);
            if (file != null && file.exists()) {
                return file.getAbsolutePath();
            }
            return filePath;
        } else if (str.startsWith("msifile://")) {
            String path;
            String relPath = str.substring(10);
            String prefix;
            if (TextUtils.isEmpty(relPath)) {
                return null;
            }
            // the first path segment selects the store, usr or temp directory
            int index = relPath.indexOf('/');
            if (index < 0) {
                prefix = relPath;
            } else {
                prefix = relPath.substring(0, index);
            }
            if (index < 0) {
                path = "";
            } else {
                path = relPath.substring(index + 1);
            }
            if (prefix.equals("store")) {
                return resolveInDir(getStoreDir(), path);
            } else if (prefix.equals("usr")) {
                return resolveInDir(getUsrDir(), path);
            } else if (prefix.equals("temp")) {
                return resolveInDir(getTempDir(), path);
            } else if (relPath.startsWith("store_")) {
                return resolveInDir(getStoreDir(), relPath);
            } else if (relPath.startsWith("tmp_")) {
                return resolveInDir(getTempDir(), relPath);
            } else {
                return resolveInDir(getTempDir(), relPath);
            }
        } else {
            File file = new File(str);
            if (file.isAbsolute()) {
                return str;
            }
            return null;
        }
    }

    private static String resolveInDir(String baseDir, String relPath) {
        // The parts are joined by plain concatenation, so baseDir needs a trailing separator, as
        // getStoreDir supplies.
        String resolved = baseDir + relPath;
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(resolved).getCanonicalPath();
            // This accepts the base itself or anything beneath it; e.g. base "/data/store" with
            // relPath "../x" canonicalises to "/data/x", fails the prefix test and yields null.
            // Appending the separator stops "/data/storeX" from matching "/data/store".
            if (target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
                return resolved;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private String getStoreDir() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7af88f9a1d5281013ac71eeceb96df07", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7af88f9a1d5281013ac71eeceb96df07");
        }
        File file = new File(getRootDir() + File.separator + "store");
        if (!file.exists() || !file.isDirectory()) {
            // The directory is created on demand, and the path is returned with a trailing
            // separator whether or not mkdirs succeeds.
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }

    static {
        Paladin.record(-1973141402370769925L);
    }
}
