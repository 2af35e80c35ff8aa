/*
 * Locates the playground's bundle storage and tells whether a bundle is present on disk. Bundles
 * live in per-bundle folders named name@version under a persistent template/prod directory whose
 * path is computed once and kept in a static field. Download and unzip scratch space sit in
 * separate temp-type folders. A folder counts as cached only if it has no _DELETE_ marker file and
 * holds bundle.qbc or bundle.css.json.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;

import java.io.File;
import java.io.FilenameFilter;

public final class PlaygroundBundleUtils {

    public static final String META_FILE = "meta.json";
    public static final String BUNDLE_QBC_FILE = "bundle.qbc";
    public static final String BUNDLE_CSS_FILE = "bundle.css.json";
    public static final String DELETE_MARK = "_DELETE_";
    public static final String PLAYGROUND_DIR = "machpro_playground";

    public static final String BETA_CHANNEL = "machpro-beta";

    /**
     * Empty until the first getTemplateDir call fills it; assigning it elsewhere redirects every
     * later lookup.
     */
    public static String cachedTemplateDir = "";

    static {
        Paladin.record(6096034491438414449L);
    }

    public static String bundleKey(MPBundleInfo.BundleEntry entry) {
        return entry.bundleName + "@" + entry.bundleVersion;
    }

    public static boolean isBundleCached(MPBundleInfo.BundleEntry entry) {
        File bundleDir = new File(getTemplateDir() + File.separator + bundleKey(entry));
        if (!bundleDir.isDirectory()) {
            return false;
        }
        // The marker wins even when bundle files are still present, so a folder flagged for
        // deletion reads as not cached.
        File deleteMark = new File(bundleDir.getAbsolutePath() + File.separator + DELETE_MARK);
        if (deleteMark.exists()) {
            return false;
        }
        File[] files = bundleDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return BUNDLE_QBC_FILE.equals(name) || BUNDLE_CSS_FILE.equals(name);
            }
        });
        // listFiles returns null on an I/O error, which counts as not cached; one matching file,
        // either .qbc or .css.json, is enough.
        return files != null && files.length > 0;
    }

    /**
     * Same checks as isBundleCached but on any given directory, returning false for null instead
     * of building the path from an entry.
     */
    private static boolean hasBundleFiles(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File deleteMark = new File(dir.getAbsolutePath() + File.separator + DELETE_MARK);
        if (deleteMark.exists()) {
            return false;
        }
        File[] files = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return BUNDLE_QBC_FILE.equals(name) || BUNDLE_CSS_FILE.equals(name);
            }
        });
        return files != null && files.length > 0;
    }

    public static String getTemplateDir() {
        if (TextUtils.isEmpty(cachedTemplateDir)) {
            // Resolves wm_mach/machpro_playground in persistent storage and appends template/prod.
            String dir = CIPStorageCenter.requestFilePath(ContextHolder.getContext(),
                    "wm_mach", PLAYGROUND_DIR, StorageConfig
                            .PERSISTENT_TYPE).getAbsolutePath() + File.separator + "template" + File.separator + "prod";
            File file = new File(dir);
            // The result of ensureDir is not checked, so the path is cached even if creation
            // failed.
            if (!file.exists()) {
                FileUtils2.ensureDir(file);
            }
            cachedTemplateDir = dir;
        }
        return cachedTemplateDir;
    }

    /**
     * Returns null when the directory cannot be ensured, so callers must check before writing into
     * it.
     */
    public static File getDownloadTempDir(Context context) {
        File dir = CIPStorageCenter.requestFilePath(context, "wm_mach",
                PLAYGROUND_DIR + File.separator + "download_temp", StorageConfig.TEMP_TYPE);
        if (FileUtils2.ensureDir(dir)) {
            return dir;
        }
        return null;
    }

    /**
     * Unlike getDownloadTempDir this neither creates the directory nor returns null; it only
     * yields the path string.
     */
    public static String getUnzipTempDir(Context context) {
        return CIPStorageCenter.requestFilePath(context, "wm_mach",
                PLAYGROUND_DIR + File.separator + "unzip_temp", StorageConfig.TEMP_TYPE).getAbsolutePath();
    }

}
