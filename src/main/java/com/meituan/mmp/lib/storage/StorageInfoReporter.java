/*
 * Measures disk use under the storage root from View2.getStoragePath and sends all figures as tags
 * of one "mmp.storage.information" log event. reportStorageInfo records a "total" for the root and
 * a size for each top-level entry. For each top-level directory whose path lacks "framework", it
 * adds one JSON string per child entry with that child's full size and the sizes of its temp, usr,
 * store and pkgsource subfolders. Every size comes from PageContext.getSize with argument 1,
 * reached through getPathSize or getDirSize. Each method first offers its call to PatchProxy, and
 * a dispatched call skips the local body.
 */
package com.meituan.mmp.lib.storage;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.utils.PageContext;
import com.meituan.mmp.lib.utils.View2;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StorageInfoReporter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Subfolder names that getDirSize appends to each app path; the JSON keys in reportStorageInfo
     * use the same words.
     */
    public static final String TEMP_DIR = "temp";
    public static final String STORE_DIR = "store";
    public static final String USR_DIR = "usr";
    public static final String PKG_SOURCE_DIR = "pkgsource";

    static {
        Paladin.record(3187709547851566049L);
    }

    /**
     * Sizes are gathered and logged on the calling thread. Top-level names and child names share
     * one tags map, so a repeated name keeps only the last value written, and the listing order
     * decides which one that is.
     */
    private static void reportStorageInfo(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "0e0047daecdc9410b4b0e4edc3118978", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "0e0047daecdc9410b4b0e4edc3118978");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        String storageRootPath = View2.getStoragePath(context);
        File storageRootDir = new File(storageRootPath);
        // The whole root is measured as well as each entry, so "total" is reported next to the
        // per-entry figures.
        tags.put("total", PageContext.getSize(storageRootPath, 1));
        for (File file : storageRootDir.listFiles()) {
            // Every top-level entry gets a size tag, including plain files and the "framework"
            // paths skipped just below.
            double dirSize = getPathSize(file.getAbsolutePath());
            tags.put(file.getName(), Double.valueOf(dirSize));
            // The test runs on the absolute path, so any path segment containing "framework", the
            // root's included, skips the per-app breakdown.
            if (file.getAbsolutePath().contains("framework")) continue;
            File[] appInfoList = file.listFiles();
            // listFiles returns null for a plain file, so only directories are broken down
            // further.
            if (appInfoList == null) continue;
            // one JSON object per directory, refilled for each app entry
            JSONObject appJson = new JSONObject();
            for (File appDir : appInfoList) {
                try {
                    // JSONObject.put with a double throws JSONException for NaN or infinite
                    // values. The keys written before the failure stay, and the partly filled
                    // object is still stored below.
                    appJson.put("size", getPathSize(appDir.getAbsolutePath()));
                    appJson.put("temp", getTempSize(appDir.getAbsolutePath()));
                    appJson.put("usr", getUsrSize(appDir.getAbsolutePath()));
                    appJson.put("store", getStoreSize(appDir.getAbsolutePath()));
                    appJson.put("pkgsource", getPkgSourceSize(appDir.getAbsolutePath()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // toString copies the current contents into a string, so refilling appJson for the
                // next child leaves this tag unchanged.
                tags.put(appDir.getName(), appJson.toString());
            }
        }
        MMPEnvHelper.getLogger().log("mmp.storage.information", null, tags);
    }

    private static double getTempSize(String filePath) {
        Object[] objArr = {filePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "81dde522f65e793f1658c44748411aec", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "81dde522f65e793f1658c44748411aec")).doubleValue();
        }
        // For "/root/a1" this measures "/root/a1/temp".
        return getDirSize(filePath, TEMP_DIR);
    }

    private static double getStoreSize(String filePath) {
        Object[] objArr = {filePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "3aad4730eac9776f441394b9e86f4c35", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "3aad4730eac9776f441394b9e86f4c35")).doubleValue();
        }
        return getDirSize(filePath, STORE_DIR);
    }

    private static double getUsrSize(String filePath) {
        Object[] objArr = {filePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "3d48646a97aa957fccc099dbf9ea48ba", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "3d48646a97aa957fccc099dbf9ea48ba")).doubleValue();
        }
        return getDirSize(filePath, USR_DIR);
    }

    private static double getPkgSourceSize(String filePath) {
        Object[] objArr = {filePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "e17efdf924f1ad0a1568c4a5ab7befee", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "e17efdf924f1ad0a1568c4a5ab7befee")).doubleValue();
        }
        return getDirSize(filePath, PKG_SOURCE_DIR);
    }

    /**
     * Joins with a literal "/", so "/root/a1" with "usr" gives "/root/a1/usr". A trailing slash in
     * filepath yields a double slash, which java.io paths tolerate.
     */
    private static double getDirSize(String filepath, String dirName) {
        Object[] objArr = {filepath, dirName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "4729654365c867f8bddac5d400a10880", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "4729654365c867f8bddac5d400a10880")).doubleValue();
        }
        return PageContext.getSize(filepath + "/" + dirName, 1);
    }

    /**
     * Measures the whole path, file or directory, with the same PageContext.getSize call that
     * getDirSize uses.
     */
    private static double getPathSize(String filepath) {
        Object[] objArr = {filepath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "256fc448ecefcd5356940100f1dc80aa", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "256fc448ecefcd5356940100f1dc80aa")).doubleValue();
        }
        return PageContext.getSize(filepath, 1);
    }
}
