/*
 * Keeps a native-library version key as the name of a single marker file under an app-relative
 * directory. getSoBasePath builds a per-ABI guardLibs path from a parent directory. readVersionKey
 * and writeVersionKey work in its cache subdirectory, where the key is stored as
 * '<key>.store_so_version' and at most one entry is allowed. Except readVersionKey, each method
 * first hands the call to a Robust patch when PatchProxy reports one.
 */
package com.meituan.android.common.mtguard.utils;

import android.text.TextUtils;

import com.meituan.android.common.mtguard.NativeLibPaths;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class SoVersionStore {

    /**
     * Lazily created singleton, volatile so the unlocked null check in getInstance sees a fully
     * built object.
     */
    public static volatile SoVersionStore instance;
    /**
     * Set by the Robust patch system; when PatchProxy.isSupport accepts a method's arguments, that
     * method returns the accessDispatch result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SoVersionStore getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "99f8038524dc087fe22294f8b3522344",
                6917529027641081856L)) {
            return (SoVersionStore) PatchProxy.accessDispatch(args, null, redirect, true,
                    "99f8038524dc087fe22294f8b3522344");
        }
        // Double-checked locking: once the instance exists the lock is skipped, and the second
        // check inside the lock stops two racing threads from each building one.
        if (instance != null) {
            return instance;
        }
        synchronized (SoVersionStore.class) {
            if (instance == null) {
                instance = new SoVersionStore();
            }
        }
        return instance;
    }

    /**
     * Suffix after the dot in a marker file name; the text before the dot is the version key.
     */
    public static final String SO_VERSION_FILE_KEY = "store_so_version";

    public static String getSoBasePath(String pathParent) {
        Object[] args = {pathParent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "fb7b4adf6afa32cab6a343c27b5430bf",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "fb7b4adf6afa32cab6a343c27b5430bf");
        }
        // An empty or null parent yields an empty string, which each caller here treats as
        // failure.
        if (TextUtils.isEmpty(pathParent)) {
            return "";
        }

        // Example: parent '/p' in a 64-bit process gives
        // '/p/files/cips/common/sec_shell_settings/64/guardLibs'; a 32-bit process gets '32' in
        // that slot.
        return pathParent +
                File.separator +
                "files" +
                File.separator +
                "cips" +
                File.separator +
                "common" +
                File.separator +
                "sec_shell_settings" +
                File.separator +
                (NativeLibPaths.is64Bit() ? "64" : "32") +
                File.separator +
                "guardLibs";
    }

    /**
     * Returns the guardLibs directory, creating it and missing parents when needed; null for an
     * empty parent or when mkdirs fails, including when the path exists as a regular file.
     */
    private static File getOrCreateBaseDir(String pathParent) {
        Object[] args = {pathParent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "50aa70807e8dd2df9816bd98d77e00f5",
                6917529027641081856L)) {
            return (File) PatchProxy.accessDispatch(args, null, redirect, true,
                    "50aa70807e8dd2df9816bd98d77e00f5");
        }
        if (TextUtils.isEmpty(pathParent)) {
            return null;
        }

        String path = getSoBasePath(pathParent);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            return dir;
        }

        if (!dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    public static String readVersionKey(String pathParent) {
        if (TextUtils.isEmpty(pathParent)) {
            return "";
        }

        String rootPath = getSoBasePath(pathParent);
        if (TextUtils.isEmpty(rootPath)) {
            return "";
        }

        // The key lives in the cache subdirectory of the base path, not in guardLibs itself.
        File dir = new File(rootPath + File.separator + "cache");
        if (!dir.exists()) {
            return "";
        }

        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return "";
            }
            // More than one entry makes the key ambiguous, so it reads as no key; an empty
            // directory skips the loop and also yields an empty string.
            if (files.length > 1) {
                return "";
            }

            for (File file : files) {
                String name = file.getName();
                if (!TextUtils.isEmpty(name) && name.endsWith("." + SO_VERSION_FILE_KEY)) {
                    MTGuardLog.setLogan("readKey end: " + System.currentTimeMillis());
                    // Strips the dot and suffix: 'abc.store_so_version' has length 20, and 20 - 1
                    // - 16 = 3 gives 'abc'.
                    return name.substring(0, name.length() - 1 - SO_VERSION_FILE_KEY.length());
                }
            }
        }

        return "";
    }

    public static boolean writeVersionKey(String preVerKey, String pathParent) {
        Object[] args = {preVerKey, pathParent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3645f18a5f44e6389d754f06117a88ad",
                6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "3645f18a5f44e6389d754f06117a88ad");
        }
        if (TextUtils.isEmpty(pathParent)) {
            return false;
        }

        String rootPath = getSoBasePath(pathParent);
        if (TextUtils.isEmpty(rootPath)) {
            return false;
        }

        String basePath = rootPath + File.separator + "cache";
        File baseDir = new File(basePath);
        // Target marker name; a null preVerKey becomes the text 'null' through string
        // concatenation.
        File file = new File(basePath, preVerKey + "." + SO_VERSION_FILE_KEY);
        if (baseDir.exists() && baseDir.isDirectory()) {
            File[] files = baseDir.listFiles();
            if (files != null) {
                // Same single-entry rule as readVersionKey: a directory already holding two or
                // more entries is refused, not cleaned up.
                if (files.length > 1) {
                    return false;
                }
                // An existing version marker is reused or renamed to the new key
                for (File f : files) {
                    String name = f.getName();
                    // The marker for this key already exists, so nothing is written and the call
                    // counts as success.
                    if (file.getName().equals(name)) {
                        return true;
                    }
                    if (!TextUtils.isEmpty(name) && name.endsWith("." + SO_VERSION_FILE_KEY)) {
                        // Any other marker is renamed to the new key, keeping one entry; the
                        // rename result is returned.
                        return f.renameTo(file);
                    }
                }
            }
            // Reached when the directory is empty, listFiles returned null, or the only entry is
            // not a marker; createNewFile returns false if the file already exists.
            try {
                return file.createNewFile();
            } catch (Throwable e) {
                MTGuardLog.setLogan("writeKey dir exception: " + e.getMessage());
                return false;
            }

        } else {
            // Covers both a missing cache directory and a regular file at that path; in the latter
            // case mkdirs fails and false is returned.
            if (!baseDir.mkdirs()) {
                return false;
            }
            try {
                return file.createNewFile();
            } catch (Throwable e) {
                MTGuardLog.setLogan("writeKey exception: " + e.getMessage());
                return false;
            }
        }
    }
}
