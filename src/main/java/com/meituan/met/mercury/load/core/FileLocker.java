/*
 * Guards a path with a java.nio exclusive file lock, which excludes other processes. create only
 * stores the path. acquire makes the parent directories and opens the file for writing. It then
 * blocks in FileChannel.lock, retrying after 10 ms sleeps only when the error message reports a
 * resource deadlock. release deletes the file, closes the lock, channel and stream, and nulls
 * them. Because acquire reopens every field, the instance can go through acquire and release
 * again.
 */
package com.meituan.met.mercury.load.core;

import android.support.annotation.GuardedBy;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CloseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class FileLocker {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 文件锁的路径
     */
    public final String lockPath;

    /**
     * 最终上锁的文件
     */
    @GuardedBy("this")
    public File lockFile;

    /**
     * 文件管道，连接文件写入
     */
    @GuardedBy("this")
    public FileOutputStream outputStream;
    @GuardedBy("this")
    public FileChannel fileChannel;

    /**
     * 文件锁标识
     */
    @GuardedBy("this")
    public FileLock fileLock;
    static {
        Paladin.record(-1033131520222011063L);
    }

    @NonNull
    public static FileLocker create(@NonNull final String lockPath) {
        // A PatchProxy redirect, if present, supplies the instance instead of the constructor.
        if (PatchProxy.isSupport(new Object[]{lockPath}, null, changeQuickRedirect, true, "a6b87b528a4034b9aa0b2f33d50933ff",
                4611686018427387904L)) {
            return (FileLocker) PatchProxy.accessDispatch(new Object[]{lockPath}, null, changeQuickRedirect, true,
                    "a6b87b528a4034b9aa0b2f33d50933ff");
        }
        return new FileLocker(lockPath);
    }

    private FileLocker(final String lockPath) {
        this.lockPath = lockPath;
    }

    /**
     * Total lock attempts allowed in acquire, counting only deadlock failures.
     */
    private static final int RETRY_FILE_LOCK_MAX_COUNT = 6;

    public final void acquire() throws IOException {
        lockFile = new File(lockPath);
        File parent = lockFile.getParentFile();
        // If mkdirs fails, the FileOutputStream below throws FileNotFoundException, an
        // IOException.
        if (!parent.exists()) {
            parent.mkdirs();
        }
        outputStream = new FileOutputStream(lockFile);
        fileChannel = outputStream.getChannel();
        int retryCount = 0;
        while (retryCount < RETRY_FILE_LOCK_MAX_COUNT) {
            try {
                // Blocks until the whole file is exclusively locked; the first success ends
                // acquire.
                fileLock = fileChannel.lock();
                return;
            } catch (IOException e) {
                String ioMessage = e.getMessage();
                // Only the deadlock message is retried; any other IOException propagates at once,
                // with the opened stream and channel left for release to close.
                if((ioMessage != null) && ioMessage.contains("Resource deadlock would occur")) {
                    try {
                        // An interrupt is ignored and still counts as one attempt.
                        Thread.sleep(10);
                    } catch (InterruptedException i) {
                        //continue
                    }
                    ++retryCount;
                    continue;
                } else {
                    throw e;
                }
            }
        }

        // Reached after six deadlock failures, about 60 ms of sleeping in total.
        throw new IOException("FileLock failed: (end retry)");
    }

    public final void release() {
        try {
            if (lockFile != null && lockFile.exists()) {
                // Errors from deleting are ignored so that closing the lock and streams still
                // runs.
                lockFile.delete();
            }
        } catch (Exception e) {
            //do nothing
        }
        if (fileLock != null) {
            try {
                fileLock.close();
            } catch (IOException e) {
                //do nothing
            }
        }
        CloseUtils.closeQuietly(fileChannel);
        CloseUtils.closeQuietly(outputStream);
        // Nulling means a repeated release skips fileLock.close.
        fileLock = null;
        fileChannel = null;
        outputStream = null;
    }
}
