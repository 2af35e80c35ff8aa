/*
 * Helpers for transfer payloads: guess a MIME type from a file name, compute the MD5 of a file or
 * an in-memory stream, Base64-encode bytes on one line, and copy one stream into another. The
 * digest and copy helpers catch their I/O errors and report failure as null or false instead of
 * throwing. They close the streams they read or write. The digest and encode helpers log how many
 * milliseconds they took through MssLog.
 */
package com.meituan.android.mss.utils;

import android.util.Base64;

import com.meituan.android.mss.net.TransferCallback;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.security.MessageDigest;

public final class FileUtils2 {
    /**
     * guess content type by file name
     */
    public static String guessContentType(String fileName) {
        // Only the name's extension is consulted, through the platform file name map. An unknown
        // extension gives null.
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return contentType;
    }

    /**
     * Digests from the stream's current position to its end, so bytes already read are left out.
     * Afterwards the stream sits at its end and needs reset() before it is read again.
     */
    public static byte[] computeStreamMd5(ByteArrayInputStream inputStream) {
        if (inputStream == null) {
            return null;
        }

        byte[] md5 = null;
        long start = System.currentTimeMillis();

        byte[] buffer = new byte[8 * 1024];
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                digester.update(buffer, 0, length);
            }
            // Any failure while digesting leaves md5 null, so null means either no input or a
            // failed digest.
            md5 = digester.digest();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        long end = System.currentTimeMillis();
        MssLog.logLegacy("FileUtils", "file md5 during : " + (end - start) + "ms");

        return md5;
    }

    public static byte[] computeFileMd5(File file) {
        // Null, directories and missing paths all return null at once, without logging.
        if (file == null || !file.isFile() || !file.exists()) {
            return null;
        }

        byte[] md5 = null;
        long start = System.currentTimeMillis();

        FileInputStream fis = null;
        byte[] buffer = new byte[8 * 1024];
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            int length;
            while ((length = fis.read(buffer)) != -1) {
                digester.update(buffer, 0, length);
            }
            md5 = digester.digest();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long end = System.currentTimeMillis();
        MssLog.logLegacy("FileUtils", "file md5 during : " + (end - start) + "ms");

        return md5;
    }

    public static String encodeBase64(byte[] b) {
        if (b == null) {
            return null;
        }

        long time = System.currentTimeMillis();
        // NO_WRAP keeps the output on one line with no trailing newline. For example, a 16-byte
        // MD5 becomes exactly 24 characters.
        String result = Base64.encodeToString(b, Base64.NO_WRAP);
        long end = System.currentTimeMillis();
        MssLog.logLegacy("FileUtils", "msg base64 during : " + (end - time) + "ms");
        return result;
    }

    public static boolean copyStream(InputStream from, OutputStream to) {
        // A zero length and a null callback mean no progress is reported.
        return copyStreamWithProgress(from, to, 0, null);
    }

    /**
     * 用流拷贝文件
     *
     * @param from Input stream to copy from.
     * @param to Output stream to copy to.
     * @param length Total length of data, used for calculate progress.
     * @param callback Progress callback.
     */
    private static boolean copyStreamWithProgress(InputStream from, OutputStream to, long length,
                                                  TransferCallback callback) {
        if (from == null || to == null) {
            return false;
        }

        boolean success = false;
        try {
            byte[] data = new byte[4096];
            int count;
            int progress = 0;
            while ((count = from.read(data)) != -1) {
                progress += count;
                to.write(data, 0, count);
                if (callback != null) {
                    // Reports cumulative bytes against the caller's total. For example, a
                    // 10000-byte copy reports 4096, 8192 and then 10000.
                    callback.onProgress(progress, length);
                }
            }

            to.flush();
            success = true;
        } catch (IOException e) {
            success = false;
        } finally {
            // Both streams are closed even after a successful copy, so callers must not use them
            // afterwards. An IOException while closing turns the result into false.
            try {
                if (from != null)
                    from.close();
                if (to != null)
                    to.close();
            } catch (IOException e) {
                return false;
            }
        }

        return success;
    }
}
