/*
 * Plain-text file helpers: read a whole file line by line, overwrite a file with a string, and
 * delete a path with everything beneath it. Errors are swallowed rather than thrown, so callers
 * learn of failure only through null, false or unchanged results.
 */
package com.meituan.android.loader.impl;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class FileUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8193324572003214711L);
    }


    /**
     * A missing file yields an empty string, while a failure after the file was found yields null,
     * so the two cases stay distinguishable.
     */
    public static String readText(File file) {
        if (!file.exists()) {
            return "";
        } else {
            BufferedReader reader = null;
            String text;
            try {
                StringBuilder sb = new StringBuilder();
                FileReader fileReader = new FileReader(file);
                reader = new BufferedReader(fileReader);

                String line;
                // readLine strips \n, \r\n or \r and a '\n' is appended after every line, so a
                // file holding "a\r\nb" comes back as "a\nb\n".
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    sb.append('\n');
                }

                text = sb.toString();
                return text;
            } catch (Exception ignore) {
            } finally {
                // Runs on both the success and failure paths; a close error is ignored because the
                // result is already decided.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignore) {
                    }
                }

            }

            // Read failures yield null
            text = null;
            return text;
        }
    }

    /**
     * A null text leaves the file untouched; otherwise FileWriter truncates existing content
     * first, and write failures are dropped.
     */
    public static void writeText(File file, String text) {
        if (text != null) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.write(text);
            } catch (IOException ignored) {
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }

    }

    /**
     * A null or missing file counts as success; for a regular file listFiles returns null, so only
     * the final delete runs.
     */
    public static boolean deleteRecursively(File file) {
        boolean success = true;
        if (file != null && file.exists()) {
            File[] subFiles = file.listFiles();
            if (subFiles != null) {
                File[] files = subFiles;
                int count = subFiles.length;

                // A failed child does not stop the loop, but it makes the overall result false.
                for (int i = 0; i < count; ++i) {
                    File subFile = files[i];
                    if (subFile.isDirectory()) {
                        // Deletes the sub directory itself as well
                        success &= deleteRecursively(subFile);
                    } else if (!subFile.delete()) {
                        success = false;
                    }
                }
            }

            // The directory goes last because File.delete fails on a non-empty directory, so one
            // undeletable child also makes this delete fail.
            success &= file.delete();
            return success;
        } else {
            return true;
        }
    }

    /**
     * Unlike deleteRecursively, an empty path or a path that does not exist returns false.
     */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            File file = new File(filePath);
            if (file.exists()) {
                if (file.isDirectory()) {
                    return deleteRecursively(file);
                } else {
                    return file.delete();
                }
            } else {
                return false;
            }
        }
    }
}
