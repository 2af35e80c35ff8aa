package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

/**
 * Sizes of directories and of the key-value files of channels.
 */
public final class DirSizeUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    private DirSizeUtil() {
    }

    /**
     * Bytes of the file, or of every file below the directory; 0 when it does not exist.
     */
    public static long getDirSize(File file) {
        return CIPStorageCenter.sizeOf(file);
    }

    /**
     * Path of the file that keeps the key-value data of channel under config.
     */
    public static String getKvFilePath(String channel, StorageConfig config) {
        return CIPStorageCenter.prefsFile(AppContextHolder.context, channel, CIPStorageCenter.orDefault(config)).getAbsolutePath();
    }
}
