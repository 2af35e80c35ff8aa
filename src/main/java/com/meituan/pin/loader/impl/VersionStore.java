package com.meituan.pin.loader.impl;

import com.meituan.pin.loader.impl.biz.qqdynloader.utils.FileUtils2;

/**
 * Files of the pin loader: the root directory its temporary and library folders live under, set
 * by LoaderBootstrap to the app's files dir (ending in a separator).
 */
public final class VersionStore {

    public static volatile String rootDir = "";

    private VersionStore() {
    }

    public static void setRootDir(String dir) {
        rootDir = dir;
    }

    /**
     * Deletes a file or a directory with everything in it; a missing path counts as deleted.
     */
    public static boolean deletePath(String path) {
        return FileUtils2.deleteFile(path);
    }
}
