package com.meituan.android.mrn.engine;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track of installed bundles and of the folders downloads pass through, and clears them.
 */
public class BundleCleaner {
    private static volatile BundleCleaner instance;

    private final List<MRNBundle> bundles = new ArrayList<>();

    public static BundleCleaner getInstance() {
        if (instance == null) {
            synchronized (BundleCleaner.class) {
                if (instance == null) {
                    instance = new BundleCleaner();
                }
            }
        }
        return instance;
    }

    /** Folder downloaded bundle zips are saved in. */
    public File getZipDir() {
        return ensureDir(new File(MRNStorageManager.getInstance().getStorageDir().getParentFile(), "mrn_zip"));
    }

    /** Folder bundle zips are unpacked in before they are installed. */
    public File getUnzipDir() {
        return ensureDir(new File(MRNStorageManager.getInstance().getStorageDir().getParentFile(), "mrn_unzip"));
    }

    public synchronized void addBundle(MRNBundle bundle) {
        if (bundle != null && !bundles.contains(bundle)) {
            bundles.add(bundle);
        }
    }

    public synchronized void removeBundle(MRNBundle bundle) {
        bundles.remove(bundle);
    }

    public synchronized void removeBundleByName(String name) {
        Iterator<MRNBundle> it = bundles.iterator();
        while (it.hasNext()) {
            MRNBundle bundle = it.next();
            if (name != null && name.equals(bundle.name)) {
                it.remove();
            }
        }
    }

    /** Deletes the download leftovers and every installed bundle that is not locked. */
    public synchronized void clean() {
        deleteChildren(getZipDir());
        deleteChildren(getUnzipDir());
        for (MRNBundle bundle : MRNBundleManager.sharedInstance().getAllBundles()) {
            if (!bundle.isLocked && MRNBundleManager.deleteBundleDir(bundle.dir)) {
                removeBundle(bundle);
            }
        }
    }

    /** Deletes the download leftovers and every installed bundle. */
    public synchronized void clearAll() {
        deleteChildren(getZipDir());
        deleteChildren(getUnzipDir());
        deleteChildren(MRNStorageManager.getInstance().getStorageDir());
        bundles.clear();
    }

    private static File ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            MRNBundleManager.deleteBundleDir(child.getAbsolutePath());
        }
    }
}
