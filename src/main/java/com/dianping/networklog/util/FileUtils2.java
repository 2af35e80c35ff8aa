/*
 * Static file helpers that read a whole file into a String, write a String to a file, and compute
 * a file's MD5 as hex. Each opens its own stream and releases it through closeQuietly in a finally
 * block. Each reports failure by returning null or by doing nothing, not by throwing.
 */
package com.dianping.networklog.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class FileUtils2 {

    public static String readFile(File path) {
        if (path == null) {
            return null;
        }

        InputStream is = null;
        try {
            is = new FileInputStream(path);
            // The buffer is sized from the file length, taken once before reading, so the loop
            // reads exactly that many bytes; if the stream ends earlier, the whole read returns
            // null.
            int size = (int) path.length();
            byte[] buffer = new byte[size];
            int offset = 0;
            int numRead;
            while (offset < buffer.length) {
                numRead = is.read(buffer, offset, size - offset);
                // 文件提前结束视为读取失败
                if (numRead < 0) {
                    return null;
                }
                offset += numRead;
            }
            return new String(buffer);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(is);
        }
    }

    public static boolean enabled = true;

    /**
     * Close errors are swallowed so that cleanup in a finally block cannot replace the caller's
     * result with an IOException; a null argument is accepted and ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void writeFile(File path, String content) {
        if (path == null) {
            return;
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(path);
            // Any I/O failure while opening or writing is swallowed, so callers get no signal of
            // whether the file was written.
            os.write(content.getBytes());
        } catch (IOException e) {
        } finally {
            closeQuietly(os);
        }
    }

    public static String getFileMd5(File file) {
        byte buffer[] = new byte[1024 * 4];
        if (null == file) {
            closeQuietly(null);
            return null;
        }

        String value = null;
        InputStream in = null;
        try {
            if (file.exists() && file.isFile()) {
                in = new FileInputStream(file);
                MessageDigest digester = MessageDigest.getInstance("MD5");
                int len;
                while ((len = in.read(buffer)) != -1) {
                    digester.update(buffer, 0, len);
                }
                // The digest bytes are read as a positive number and printed in base 16; a missing
                // path or a directory skips this and yields null.
                BigInteger bi = new BigInteger(1, digester.digest());
                value = bi.toString(16);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        return value;
    }
}
