package com.sankuai.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Whole-file text read and write as UTF-8. Failures are not thrown: a write returns false, a
 * read returns null.
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static boolean writeToFile(File file, String text, boolean append) {
        return TextFileWriter.write(file, text, append);
    }

    public static String readFromFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            CloseUtils.closeQuietly(in);
        }
    }
}
