package com.sankuai.waimai.mach.utils;

import com.sankuai.waimai.mach.manager_new.common.FileUtils2;

import java.io.File;
import java.util.Collection;

/** Small helpers of the Mach engine: collection checks and directory deletion. */
public final class MachUtils {

    private MachUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Deletes the directory with everything in it. */
    public static boolean deleteDirectory(File dir) {
        return FileUtils2.deleteFile(dir);
    }

    /** Deletes the file, or the directory with everything in it. */
    public static boolean deleteRecursively(File file) {
        return FileUtils2.deleteFile(file);
    }
}
