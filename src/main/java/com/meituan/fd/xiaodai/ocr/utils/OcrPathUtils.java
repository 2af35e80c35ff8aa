package com.meituan.fd.xiaodai.ocr.utils;

import android.content.Context;

import java.io.File;

/**
 * Private directories of the OCR flow, under the app's files dir: the base dir, one dir per file
 * type inside it, and the work dir for photos. Each is created when asked for.
 */
public final class OcrPathUtils {

    private OcrPathUtils() {
    }

    public static File getBaseDir(Context context) {
        return mkdirs(new File(context.getFilesDir(), "xiaodai_ocr"));
    }

    public static File getTypedDir(Context context, int type) {
        return mkdirs(new File(getBaseDir(context), String.valueOf(type)));
    }

    public static File getWorkDir(Context context) {
        return mkdirs(new File(getBaseDir(context), "work"));
    }

    private static File mkdirs(File dir) {
        dir.mkdirs();
        return dir;
    }
}
