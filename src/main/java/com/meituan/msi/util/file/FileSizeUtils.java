package com.meituan.msi.util.file;

import java.io.File;

/**
 * Size of a file or directory tree in a chosen unit.
 */
public final class FileSizeUtils {

    public static final int SIZE_TYPE_B = 1;
    public static final int SIZE_TYPE_KB = 2;
    public static final int SIZE_TYPE_MB = 3;
    public static final int SIZE_TYPE_GB = 4;

    private FileSizeUtils() {
    }

    /**
     * Size of the file, or of every file under the directory, at path in the unit given by
     * sizeType (1 bytes, 2 KB, 3 MB, 4 GB); 0 for a path that does not exist.
     */
    public static double getSize(String path, int sizeType) {
        long bytes = path == null ? 0 : FileUtils2.getDirSize(new File(path));
        switch (sizeType) {
            case SIZE_TYPE_KB:
                return bytes / 1024d;
            case SIZE_TYPE_MB:
                return bytes / (1024d * 1024d);
            case SIZE_TYPE_GB:
                return bytes / (1024d * 1024d * 1024d);
            default:
                return bytes;
        }
    }
}
