/*
 * Closes resources quietly and copies the lines of several source files into one target file. Each
 * copied file is preceded by a header line with its absolute path and a timestamp. The by-path
 * method only builds File objects and hands them to appendFiles. appendFiles in turn uses closeAll
 * to release every reader and the writer. Failures are logged rather than thrown.
 */
package com.meituan.metrics.exitinfo;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.util.TimeUtil;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class IoUtils {

    public static final String LOG_TAG = "b";

    /**
     * A null or empty array is a no-op. Null entries are skipped, and a failing close is logged
     * without stopping the loop, so every later closeable still gets closed.
     */
    public static void closeAll(Closeable... closeables) {
        if (closeables == null || closeables.length == 0) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    XLog.d(LOG_TAG, "close err", e);
                }
            }
        }
    }

    /**
     * 附加多个文件的内容到指定文件
     *
     * @param filePaths  要读取的文件
     * @param targetFile 附加信息到目标文件
     * @param append     追加或者覆盖
     * @return true if 更新成功
     */
    private static boolean appendFilesByPath(String[] filePaths, File targetFile, boolean append) {

        // filePaths must be non-null; an empty array reaches appendFiles and yields false.
        File[] files = new File[filePaths.length];
        for (int i = 0; i < filePaths.length; i++) {
            files[i] = new File(filePaths[i]);
        }
        return appendFiles(files, targetFile, append);
    }

    /**
     * 附加多个文件的内容到指定文件
     *
     * @param files      要读取的文件
     * @param targetFile 附加信息到目标文件
     * @param append     追加或者覆盖
     * @return true if 更新成功
     */
    private static boolean appendFiles(File[] files, File targetFile, boolean append) {

        // The method returns false without touching the target when there are no sources.
        if (files == null || files.length == 0) {
            return false;
        }

        FileWriter writer = null;
        try {
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            // When append is true, existing target content is kept; when false, the file is
            // truncated before copying.
            writer = new FileWriter(targetFile, append);
        } catch (IOException e) {
            XLog.d(LOG_TAG, "create writer err", e);
        }
        // If creating the parent directories, the file or the writer threw, writer is still null
        // and nothing is copied.
        if (null == writer) {
            return false;
        }
        for (File file : files) {
            // Missing source files are skipped silently and get no header.
            if (!file.exists()) {
                continue;
            }
            BufferedReader reader = null;
            try {
                // Each line is rewritten with "\n", so a source's original line endings are
                // normalised in the target.
                writer.write("\n" + file.getAbsolutePath() + " " + TimeUtil.formatTimeStamp(System.currentTimeMillis()) + "\n");
                reader = new BufferedReader(new FileReader(file));
                String tempString;
                while ((tempString = reader.readLine()) != null) {
                    writer.write(tempString + "\n");
                }
            } catch (IOException e) {
                // A read error on one source is only logged, and the loop moves on. The method can
                // therefore still return true after a partial copy.
                XLog.d(LOG_TAG, "copy err", e);
            } finally {
                closeAll(reader);
            }
        }

        try {
            writer.flush();
        } catch (IOException e) {
            XLog.d(LOG_TAG, "writer.flush err", e);
            // Only a flush failure makes the copy report false; the finally block still closes the
            // writer.
            return false;
        } finally {
            closeAll(writer);
        }

        return true;
    }
}
