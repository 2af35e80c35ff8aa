// Stand-in for metricx's ProcessLock (outside code no registry serves; not the original): an exclusive lock on a file, shared by all processes of the app.
package com.meituan.android.common.metricx.utils;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class ProcessLock {

    private RandomAccessFile file;
    private FileChannel channel;
    private FileLock lock;

    private ProcessLock() {
    }

    /**
     * Tries once, without waiting, to lock the file name in the app's files dir; never null, see
     * isLockSuccess.
     */
    public static ProcessLock lock(Context context, String name) {
        ProcessLock processLock = new ProcessLock();
        try {
            processLock.file = new RandomAccessFile(new File(context.getFilesDir(), name), "rw");
            processLock.channel = processLock.file.getChannel();
            processLock.lock = processLock.channel.tryLock();
        } catch (Throwable e) {
            processLock.unlock();
        }
        return processLock;
    }

    public boolean isLockSuccess() {
        return lock != null && lock.isValid();
    }

    public void unlock() {
        try {
            if (lock != null) {
                lock.release();
            }
        } catch (Throwable ignored) {
        }
        try {
            if (channel != null) {
                channel.close();
            }
            if (file != null) {
                file.close();
            }
        } catch (Throwable ignored) {
        }
        lock = null;
        channel = null;
        file = null;
    }
}
