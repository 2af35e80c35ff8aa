package com.meituan.android.mrn.engine;

import android.content.Context;

import com.meituan.android.singleton.ContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The folder MRN bundles are installed in: one folder per bundle, named name_version, each
 * described by its meta.json.
 */
public class MRNStorageManager {
    public static final String STORAGE_DIR_NAME = "mrn_bundles";

    private static volatile MRNStorageManager instance;

    private final File storageDir;
    /** Whether bundles were already installed when this process first looked. */
    private final boolean oldUser;

    public static MRNStorageManager getInstance() {
        if (instance == null) {
            synchronized (MRNStorageManager.class) {
                if (instance == null) {
                    instance = new MRNStorageManager(ContextHolder.getContext());
                }
            }
        }
        return instance;
    }

    private MRNStorageManager(Context context) {
        storageDir = new File(context.getFilesDir(), STORAGE_DIR_NAME);
        String[] installed = storageDir.list();
        oldUser = installed != null && installed.length > 0;
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
    }

    public File getStorageDir() {
        return storageDir;
    }

    /** Folder of the bundle with complete name name_version. */
    public File getBundleDir(String completeName) {
        return new File(storageDir, completeName);
    }

    public boolean isOldUser() {
        return oldUser;
    }

    /** Every installed bundle that has a readable meta.json. */
    public List<MRNBundle> getAllBundles() {
        List<MRNBundle> bundles = new ArrayList<>();
        File[] dirs = storageDir.listFiles();
        if (dirs == null) {
            return bundles;
        }
        for (File dir : dirs) {
            MRNBundle bundle = MRNBundle.fromFile(dir);
            if (bundle != null) {
                bundles.add(bundle);
            }
        }
        return bundles;
    }

    /** The installed bundle of that name with the highest version, or null. */
    public MRNBundle getBundle(String name) {
        MRNBundle highest = null;
        for (MRNBundle bundle : getAllBundles()) {
            if (name != null && name.equals(bundle.name)
                    && (highest == null || compareVersion(bundle.version, highest.version) > 0)) {
                highest = bundle;
            }
        }
        return highest;
    }

    /** Compares dotted versions part by part, numerically where both parts are numbers. */
    private static int compareVersion(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
