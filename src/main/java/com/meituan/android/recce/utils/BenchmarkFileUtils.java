/*
 * Groups static helpers for benchmark files behind a shared TAG label, with no state between
 * calls. As written, getBenchmarkFile yields null, saveUriToFile yields false and the remaining
 * helpers return without doing anything.
 */
package com.meituan.android.recce.utils;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

/** 工具文件，用于对性能测试文件进行操作 */
public final class BenchmarkFileUtils {
    public static final String TAG = "BenchmarkFileUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2657991010613270953L);
    }

    /**
     * Returns null, so any caller must handle a null File.
     */
    public static File getBenchmarkFile() {
        return null;
    }

    public static void deleteFile(File file) {
    }

    private static void zipFile(File fileToZip, ZipOutputStream zipOut, String fileName) throws IOException {
    }

    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private static void copyFile(String fileLocation, String outFileLocation) throws IOException {
    }

    /**
     * Returns false for every input, and no file is written.
     */
    private static boolean saveUriToFile(Context c, String path, Uri uri) {
        return false;
    }

    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private static void zipDirectory(File directoryToZip, ZipOutputStream zipOut, String fileName) throws IOException {
    }

}
