// Stand-in for the common utils library's FileUtils (only the members called here).
package com.sankuai.common.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExist(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }
}
