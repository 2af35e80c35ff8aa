/*
 * Appends timestamped lines to logs.txt in a chosen directory on one background thread, and
 * rotates the file once it reaches one mebibyte. setLogPath must run first, because it builds the
 * file path and opens the buffered append writer; until then every queued line is dropped.
 * writeLogToFile stamps the time on the caller's thread and queues writeLog, which buffers each
 * line, flushes at most every five seconds and checks the file size only on a flush. Rotation
 * closes the writer, renames the file to a timestamped .bak name, opens a fresh logs.txt and trims
 * the directory to the three newest .bak files.
 */
package com.sankuai.xm.chatkit.util;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogWriter {
    /**
     * Every method below first asks PatchProxy whether a replacement is registered through this
     * field. If one is, the call is handed to it and the normal body is skipped; in the static
     * block, the formats are then never created.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SuppressLint("SimpleDateFormat") //只在单线程的mExecutors中使用
    private static SimpleDateFormat DATE_TIME_FORMAT;
    @SuppressLint("SimpleDateFormat") //只在单线程的mExecutors中使用
    private static SimpleDateFormat BAK_FILE_PART;
    private static final int BUFF_SIZE = 32 * 1024; //32K
    /**
     * Measured against SystemClock.elapsedRealtime, so changes to the wall clock do not speed up
     * or delay flushing.
     */
    private static final long FLUSH_INTERVAL = 5000; //刷新写入文件的间隔
    private static final String LOG_FILE_NAME = "logs.txt";
    private static final String BAK_EXT = ".bak";
    private static final int BAK_FILE_COUNT = 3; //备份日志文件个数
    private BufferedWriter mWriter;
    private String mLogDir;
    /**
     * Holds the elapsedRealtime of the last flush. Starting at 0 means the first write flushes as
     * soon as uptime is at least 5000 ms.
     */
    private long mLastMillis;
    /**
     * Compared with the file length shifted right by 20, which is whole mebibytes. For example,
     * 1,500,000 bytes gives 1 and triggers rotation, but 1,000,000 bytes gives 0 and does not.
     */
    private final static int MAX_FILE_SIZE = 1; //1M  //日志文件的最大值
    private String mLogFilePath;
    /**
     * A single worker thread, so writeLog, rotation and backup deletion run one at a time, in the
     * order the lines were submitted.
     */
    private ExecutorService mExecutors;
    /**
     * Replaced by createWriter after every rotation, so size checks always look at the current
     * logs.txt and not the renamed backup.
     */
    private File mLogFile;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6b86cee00f76389e6f9191876c76efcc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6b86cee00f76389e6f9191876c76efcc", new Class[0], Void.TYPE);
        } else {
            // The kk pattern prints hours 1 to 24, so the midnight hour appears as 24.
            DATE_TIME_FORMAT = new SimpleDateFormat("yyyy:MM:dd kk:mm:ss:SSS");
            BAK_FILE_PART = new SimpleDateFormat("-yyyy-MM-dd-HH-mm-ss");
        }
    }

    public LogWriter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3875ea0aebd0b4f8f24216171c95602", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3875ea0aebd0b4f8f24216171c95602", new Class[0], Void.TYPE);
            return;
        }
        mLastMillis = 0;
        mExecutors = Executors.newSingleThreadExecutor();
    }

    /**
     * Runs on the caller's thread, not the executor. Throws for null or empty input before any
     * field is touched.
     */
    public void setLogPath(String logPath) throws IllegalArgumentException {
        if (PatchProxy.isSupport(new Object[]{logPath}, this, changeQuickRedirect, false, "4412999c76508702c42d0a835ded239e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logPath}, this, changeQuickRedirect, false, "4412999c76508702c42d0a835ded239e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(logPath)) {
            throw new IllegalArgumentException("LogWriter.setLogPath logPath should not be nul or empty");
        }
        mLogDir = logPath;
        File logDir = new File(mLogDir);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        // Both "/a/logs/" and "/a/logs" give "/a/logs/logs.txt".
        if (mLogDir.endsWith(File.separator)) {
            mLogFilePath = mLogDir + LOG_FILE_NAME;
        } else {
            mLogFilePath = mLogDir + File.separator + LOG_FILE_NAME;
        }
        createWriter();
    }

    public void writeLogToFile(final String msg) throws IOException {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "5040086d4af78f02a88d7ea27a888b97", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "5040086d4af78f02a88d7ea27a888b97", new Class[]{String.class}, Void.TYPE);
        } else {
            // The time is taken before queuing, so the stamp shows when the line was logged even
            // if the queue is backed up.
            final long timeMilis = System.currentTimeMillis();
            mExecutors.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d502a7bddbe95e068f54df8b65ed4d51", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d502a7bddbe95e068f54df8b65ed4d51", new Class[0], Void.TYPE);
                        return;
                    }
                    try {
                        // Caught here because Runnable.run cannot throw checked exceptions. On
                        // failure the trace is printed and the line is lost.
                        writeLog(msg, timeMilis);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Always runs on the executor thread. Builds "timestamp message\n" and writes it into the 32K
     * buffer.
     */
    private void writeLog(String msg, long timeMillis) throws IOException {
        if (PatchProxy.isSupport(new Object[]{msg, new Long(timeMillis)}, this, changeQuickRedirect, false, "c2e233e1cb7b3a957b2967c887dca4c0", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Long(timeMillis)}, this, changeQuickRedirect, false, "c2e233e1cb7b3a957b2967c887dca4c0", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        String s = DATE_TIME_FORMAT.format(timeMillis);
        StringBuffer sb = new StringBuffer(s).append(' ').append(msg).append('\n');
        // Null before setLogPath, or if the file could not be opened; in both cases the line is
        // discarded.
        if (mWriter != null) {
            mWriter.write(sb.toString());
            long cur = SystemClock.elapsedRealtime();
            // The size check sits inside the flush branch. Because the buffer was just flushed,
            // length() counts every line written so far, but the file can grow past the limit for
            // up to five seconds before it is checked.
            if (cur - mLastMillis >= FLUSH_INTERVAL) {
                mWriter.flush();
                mLastMillis = cur;
                //判断日志文件的大小，如果超出指定大小就另起新文件并删除多余的备份文件
                long fileSizeM = mLogFile.length() >>> 20;
                new StringBuilder("writeLog filesize: ").append(mLogFile.length()).append("  M:").append(fileSizeM);
                if (fileSizeM >= MAX_FILE_SIZE) {
                    //需要删除一部分文件了
                    logToNewFile(timeMillis);
                    deleteOldBakFiles();
                }
            }
        }
    }

    /**
     * 重命名当前记录日志的文件为bak文件，重新创建一个新的日志文件,重新生成mWriter
     */
    private void logToNewFile(long timeMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeMillis)}, this, changeQuickRedirect, false, "f01115d563f16b561716843d542f3498", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timeMillis)}, this, changeQuickRedirect, false, "f01115d563f16b561716843d542f3498", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        //关闭mWriter
        close();
        //生成备份文件名
        String tail = BAK_FILE_PART.format(timeMillis);
        // The backup name is the log path plus year-month-day-hour-minute-second, e.g.
        // logs.txt-2024-03-15-14-30-05.bak.
        StringBuilder sb = new StringBuilder(mLogFilePath).append(tail)
                .append(BAK_EXT);
        new StringBuilder("asd new file：").append(sb.toString());
        File bakf = new File(sb.toString());
        // The rename comes after close so the buffered text is already in the file. The old file
        // keeps all its content under the .bak name.
        mLogFile.renameTo(bakf);
        // The path no longer exists after the rename, so createWriter creates an empty logs.txt
        // and points mLogFile and mWriter at it.
        createWriter();
    }

    /**
     * Deletes nothing if the directory is missing, unlistable or empty. Otherwise collects the
     * .bak files and passes them on only when there are more than three.
     */
    private void deleteOldBakFiles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2a5a9274676a394aedbf7069342fbc3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2a5a9274676a394aedbf7069342fbc3", new Class[0], Void.TYPE);
            return;
        }
        File logDir = new File(mLogDir);
        if (logDir.exists()) {
            File[] files = logDir.listFiles();
            if (files == null || files.length == 0) {
                return;
            }
            List<File> bakList = new ArrayList<>();
            for (File f : files) {
                // Any file in the directory ending in .bak counts, whatever its prefix.
                if (f.getName().endsWith(BAK_EXT)) {
                    bakList.add(f);
                }
            }
            if (bakList.size() > BAK_FILE_COUNT) {
                // The list is copied into an array because deleteOldFiles sorts and indexes an
                // array.
                File[] bakFiles = new File[bakList.size()];
                for (int i = 0; i < bakFiles.length; i++) {
                    bakFiles[i] = bakList.get(i);
                }
                deleteOldFiles(bakFiles, BAK_FILE_COUNT);
            }
        }
    }

    /**
     * Sorts the array in place, newest first, then deletes everything from index
     * beginPosInLastToDelete to the end. For example, with five backups and a position of 3, it
     * deletes indices 3 and 4, the two oldest.
     */
    private void deleteOldFiles(File[] files, int beginPosInLastToDelete) {
        if (PatchProxy.isSupport(new Object[]{files, new Integer(beginPosInLastToDelete)}, this, changeQuickRedirect, false, "3aa50af0986cf486483d044eaffdc7aa", 4611686018427387904L, new Class[]{File[].class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{files, new Integer(beginPosInLastToDelete)}, this, changeQuickRedirect, false, "3aa50af0986cf486483d044eaffdc7aa", new Class[]{File[].class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(File f1, File f2) {
                if (PatchProxy.isSupport(new Object[]{f1, f2}, this, changeQuickRedirect, false, "fd2c92be704c91a9368916e24a49938a", 4611686018427387904L, new Class[]{File.class, File.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{f1, f2}, this, changeQuickRedirect, false, "fd2c92be704c91a9368916e24a49938a", new Class[]{File.class, File.class}, Integer.TYPE)).intValue();
                }
                // Names are sorted in descending order. For these year-first suffixes, later
                // times come first.
                return f2.getName().compareTo(f1.getName());
            }

        });
        for (int i = beginPosInLastToDelete; i < files.length; i++) {
            File f = files[i];
            new StringBuilder("deleteOldFiles f:").append(f.getName());
            f.delete();
        }
    }


    /**
     * Creates logs.txt if it is missing, then opens it in append mode, so text from earlier runs
     * stays at the top. If opening fails, the exception is printed and mWriter keeps its previous
     * value, which is null before the first successful open.
     */
    private void createWriter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d3b68e52791f0a251ff8c06999472ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d3b68e52791f0a251ff8c06999472ef", new Class[0], Void.TYPE);
            return;
        }
        mLogFile = new File(mLogFilePath);
        if (!mLogFile.exists()) {
            try {
                mLogFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileWriter fileWriter = null;
        try {
            //追加模式
            fileWriter = new FileWriter(mLogFile, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fileWriter != null) {
            mWriter = new BufferedWriter(fileWriter, BUFF_SIZE);
        }
    }

    private void flush() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "063fefa2681befecbdbd5039b0ca3945", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "063fefa2681befecbdbd5039b0ca3945", new Class[0], Void.TYPE);
            return;
        }
        if (mWriter != null) {
            try {
                mWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closing the BufferedWriter flushes what is left in the buffer first. mWriter is not cleared
     * here, so createWriter must assign a new writer before any further write.
     */
    private void close() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca985a19f5e270e01771e334c660af31", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca985a19f5e270e01771e334c660af31", new Class[0], Void.TYPE);
            return;
        }
        if (mWriter != null) {
            try {
                mWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
