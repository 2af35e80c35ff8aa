package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

import android.database.Cursor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * IO 工具类
 */
public final class IOUtils2 {

    public static final String TAG = "IOUtils";
    public static final int BUFFER_SIZE = 1024 * 4;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1322516829132955355L);
    }

    /**
     * 关闭已打开的Cursor
     *
     * @param cursor 已打开的Cursor
     */
    public static void closeCursor(Cursor cursor) {
        // A null cursor is ignored.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * 关闭已打开的Closeable
     *
     * @param closeable 已打开的Closeable
     */
    private static void closeQuietly(Closeable closeable) {
        // An IOException from close is logged and reported, not rethrown. Runtime exceptions still
        // propagate.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (final IOException ioe) {
            AppLogger.logExceptionWithTag(TAG, ioe);
            MonitorManager2.getInstance().reportException(ioe, TAG);
        }
    }

    /**
     * Copies bytes from an InputStream to an OutputStream.
     * <p>
     * This method uses the provided buffer, so there is no need to use a
     * <code>BufferedInputStream</code>.
     * <p>
     * Large streams (over 2GB) will return a bytes copied value of <code>-1</code> after the copy has completed since
     * the correct number of bytes cannot be returned as an int. For large streams use the
     * <code>copyLarge(InputStream, OutputStream)</code> method.
     *
     * @param input  the <code>InputStream</code> to read from
     * @param output the <code>OutputStream</code> to write to
     * @return the number of bytes copied, or -1 if > Integer.MAX_VALUE
     * @throws NullPointerException if the input or output is null
     * @throws IOException          if an I/O error occurs
     */
    private static int copy(InputStream input, OutputStream output) throws IOException {
        // The copy always runs to the end. Only the return value is capped: a 3 GB stream is fully
        // copied and then returns -1.
        long count = copyLarge(input, output);
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    /**
     * Copies bytes from an InputStream to an OutputStream.
     * <p>
     * This method uses the provided buffer, so there is no need to use a
     * <code>BufferedInputStream</code>.
     *
     * @param input  the <code>InputStream</code> to read from
     * @param output the <code>OutputStream</code> to write to
     * @return the number of bytes copied
     * @throws NullPointerException if the input or output is null
     * @throws IOException          if an I/O error occurs
     */
    private static long copyLarge(final InputStream input, final OutputStream output)
            throws IOException {
        // Uses a 4096-byte buffer. The loop stops at end of stream or on a zero-byte read. Neither
        // stream is closed here; the caller owns both.
        byte[] buffer = new byte[BUFFER_SIZE];
        long count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            if (n > 0) {
                output.write(buffer, 0, n);
                count += n;
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * Gets the contents of an <code>InputStream</code> as a <code>byte[]</code>.
     * <p>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedInputStream</code>.
     *
     * @param input the <code>InputStream</code> to read from
     * @return the requested byte array
     * @throws NullPointerException if the input is null
     * @throws IOException          if an I/O error occurs
     */
    private static byte[] toByteArray(final InputStream input) throws IOException {
        // Holds the whole stream in memory. The input is left open.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toByteArray();
    }

    /**
     * Writes a String to a file creating the file if it does not exist using the default encoding for the VM.
     *
     * @param content the content to write to the file
     * @param path    the given file path
     * @throws IOException in case of an I/O error
     */
    private static void writeStringToFile(String content, String path) throws IOException {
        // An existing file is truncated, not appended to. getBytes uses the platform default
        // charset, which is UTF-8 on Android. A null content throws only after the file is already
        // opened, leaving it empty.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            out.write(content.getBytes());
        } finally {
            IOUtils2.closeQuietly(out);
        }
    }
}
