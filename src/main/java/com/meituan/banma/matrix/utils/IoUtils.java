/*
 * Stream, file and cleanup helpers built around a 4096-byte copy loop. copyStream moves every byte
 * from an input stream to an output stream and reports an int count. readBytes collects a whole
 * stream into a byte array through copyStream, and writeStringToFile writes a string's
 * default-charset bytes to a path. closeQuietly and closeCursor accept null; closeQuietly logs
 * close failures through Logger2 under TAG instead of throwing. The copy methods do not close
 * either stream passed to them.
 */
package com.meituan.banma.matrix.utils;

import android.database.Cursor;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "IOUtils";

    static {
        Paladin.record(8182486700611306080L);
    }

    /**
     * Same loop as copyStream, but it returns the full long total, so counts above
     * Integer.MAX_VALUE are kept.
     */
    private static long copyStreamLong(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] bArr = new byte[4096];
        long j = 0;
        while (true) {
            int read = inputStream.read(bArr);
            // The loop ends when read returns -1 at end of stream, or 0.
            if (read <= 0) {
                return j;
            }
            outputStream.write(bArr, 0, read);
            j += (long) read;
        }
    }

    private static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        copyStream(inputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    private static byte[] getBytes(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1f2a75f1d1ffc9b125604c332e01517c", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1f2a75f1d1ffc9b125604c332e01517c");
        }
        try {
            // A null string or an unknown charset name is caught and logged and becomes an empty
            // array, so callers cannot tell it apart from an empty string.
            return str.getBytes(str2);
        } catch (Exception e) {
            Logger2.logException(TAG, e);
            return new byte[0];
        }
    }

    private static void writeStringToFile(String str, String str2) throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(str2);
            fileOutputStream.write(str.getBytes());
        } finally {
            // Runs even when the open or the write fails. Closing a null stream does nothing, so
            // the original exception still propagates.
            closeQuietly(fileOutputStream);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger2.logException(TAG, e);
            }
        }
    }

    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] bArr = new byte[4096];
        long j = 0;
        while (true) {
            int read = inputStream.read(bArr);
            if (read <= 0) {
                // Totals above Integer.MAX_VALUE come back as -1 rather than a wrapped negative
                // number; copying 10,000 bytes returns 10000.
                return j > 2147483647L ? -1 : (int) j;
            }
            outputStream.write(bArr, 0, read);
            j += (long) read;
        }
    }
}
