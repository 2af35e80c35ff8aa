/*
 * Holds an exclusive lock over a whole file for as long as the holder stays open, pairing a
 * RandomAccessFile with the FileLock taken on its channel. Creating a holder opens the file,
 * creating it if absent, and blocks until the lock is granted. close then releases the lock and
 * closes the file, in that order.
 */
package com.meituan.android.pin.dydx.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public final class FileLockHolder implements Closeable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RandomAccessFile file;
    public final FileLock lock;

    static {
        Paladin.record(-3765970131679865633L);
    }

    private FileLockHolder(File file) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
        try {
            this.lock = this.file.getChannel().lock();
        } catch (Throwable e) {
            // Closing before rethrowing means a failed lock attempt does not leave the file handle
            // open.
            this.file.close();
            throw e;
        }
        if (this.lock == null) {
            this.file.close();
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        try {
            lock.release();
        } finally {
            // This is in finally, so the file is closed even if release throws.
            this.file.close();
        }
    }

    private static FileLockHolder open(File file) throws IOException {
        Object[] params = {file};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "8db1de9bee031e443ef3b4d2bee8f322", 4611686018427387904L)) {
            return (FileLockHolder) PatchProxy.accessDispatch(params, null, redirect, true, "8db1de9bee031e443ef3b4d2bee8f322");
        }
        return new FileLockHolder(file);
    }
}
