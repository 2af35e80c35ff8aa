/*
 * Owns a download directory in storage resolved through CIPStorageCenter, hands out temporary file
 * paths in it, and sweeps out old files. The constructor resolves the directory and creates it.
 * expire starts a background thread that runs removeStaleFiles. The sweep is skipped when the
 * timestamp stored under LAST_CLEAN_TIME_KEY is within the 48-hour window. The sweep and
 * getTempFile lock the same instance, so a temp-file lookup waits while a sweep runs.
 */
package com.sankuai.meituan.retrofit2.downloader;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.LogUtil2;

import java.io.File;

public final class DownloadFileManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DOWNLOAD_DIR_NAME = "retrofit_download"; //mtplatform 安全存储目录下的对应结构

    public static final String TEMP_SUFFIX = ".tmp";

    //1小时
    public static final long CLEAN_INTERVAL_MS = 1000 * 60 * 60;

    public static final long STALE_FILE_AGE_MS = 1000 * 60 * 60 * 24; //1天

    /**
     * 3,600,000 × 48 = 172,800,000 ms, measured against the time since the stored clean timestamp.
     */
    public static final long STALE_CHECK_WINDOW_MS = CLEAN_INTERVAL_MS * 48; // 最后清理时间超过 48小时

    public static final String LAST_CLEAN_TIME_KEY = "download_last_clean_time";

    static {
        Paladin.record(-8435288501017548218L);
    }

    public Context context;
    public File downloadDir;

    public LogUtil2.Logger logger;

    public DownloadFileManager(Context context, LogUtil2.Logger logger) {
        if (PatchProxy.isSupport(new Object[]{context, logger}, this, changeQuickRedirect, false, "95600344b72cceaf96fb5db3899c6986", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, logger}, this, changeQuickRedirect, false, "95600344b72cceaf96fb5db3899c6986");
            return;
        }
        this.context = context;
        // mkdirs' result is ignored, so if creating the directory fails, getTempFile later returns
        // null.
        this.downloadDir = CIPStorageCenter.requestFilePath(this.context, "mtplatform", DOWNLOAD_DIR_NAME, StorageConfig.DEFAULT_CONFIG);
        if (!downloadDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            downloadDir.mkdirs();
        }
        this.logger = logger;
    }

    final void expire() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e597e6350a63bc64644e602bd03f6a6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e597e6350a63bc64644e602bd03f6a6");
            return;
        }
        // The sweep does file I/O, so it runs on its own thread and expire returns at once. Any
        // Throwable is caught and printed so it cannot escape the thread.
        Jarvis.newThread("rt-downloader-rsf", new Runnable() {
            @Override
            public final void run() {
                try {
                    log("tryRemoveStaleFile...");
                    removeStaleFiles();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void removeStaleFiles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc5f0affe679d596d78b76d5992ab622", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc5f0affe679d596d78b76d5992ab622");
            return;
        }
        if (downloadDir.exists() && downloadDir.isDirectory()) {
            // The value defaults to 0 when no sweep has been recorded. The first check then
            // passes, because now − 0 is far beyond 172,800,000 ms.
            long lastModified = getStorage(context).getLong(LAST_CLEAN_TIME_KEY, 0);
            if (System.currentTimeMillis() - lastModified > STALE_CHECK_WINDOW_MS) {
                // Uses the same lock as the synchronized getTempFile, so path lookups cannot
                // interleave with deletions.
                synchronized (this) {
                    File[] files = downloadDir.listFiles();
                    if (files != null && files.length > 0) {
                        log("delete stale file list size: " + files.length);
                        for (File f : files) {
                            if (f == null || !f.exists()) {
                                continue;
                            }
                            long fileModify = f.lastModified();
                            long curTime = System.currentTimeMillis();
                            long diff = curTime - fileModify;
                            // 文件超过5天未修改则删除
                            if (fileModify > 0 && diff > 432000000L) {
                                f.delete();
                                log("delete stale file: " + f.getPath());
                            }
                        }
                    }
                    // The timestamp is written even when nothing was found, so the next sweep
                    // waits another 48 hours.
                    getStorage(context).setLong(LAST_CLEAN_TIME_KEY, System.currentTimeMillis());
                }
            }
        }
    }

    //tmp保存到临时文件夹
    public final synchronized File getTempFile(String fileName) {
        if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, "483670b5210fa91297cd6851bdf5e732", 6917529027641081856L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, "483670b5210fa91297cd6851bdf5e732");
        }
        // Returns null if the directory is missing or is not a directory. Otherwise fileName
        // "a.apk" maps to downloadDir/a.apk.tmp.
        if (downloadDir == null || !downloadDir.exists() || !downloadDir.isDirectory()) {
            return null;
        }
        return new File(downloadDir, fileName + TEMP_SUFFIX);
    }

    //获取下载目录
    private File getDownloadDir() {
        return downloadDir;
    }

    private static CIPStorageCenter getStorage(Context context) {
        // Every read and write of the clean timestamp goes through this same "mtplatform"
        // instance.
        return CIPStorageCenter.instance(context, "mtplatform", 2);
    }

    private void log(String msg) {
        if (logger != null) {
            logger.out(msg);
        }
    }
}
