package com.rentenia.android.utils;

import android.text.TextUtils;

import java.io.File;

public final class FileUtils2 {

    /**
     * True when the path is not empty and a file or directory exists there.
     */
    public static boolean isFileExist2(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
