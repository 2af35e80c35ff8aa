/*
 * Decompresses one gzip file into a destination file, copying 8 KB chunks until the gzip stream
 * reports the end of the data.
 */
package com.meituan.android.offline.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class ZipUtils {

    public static final String TAG = "ZipUtils";

    public static void decompress(String srcGzip, String dst) throws IOException {
        FileInputStream fileInputStream = null;
        GZIPInputStream gzipInputstream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(srcGzip);
            gzipInputstream = new GZIPInputStream(fileInputStream);
            fileOutputStream = new FileOutputStream(dst);
            byte[] buf = new byte[8192];
            int len = -1;
            while ((len = gzipInputstream.read(buf, 0, buf.length)) != -1) {
                fileOutputStream.write(buf, 0, len);
            }
        } finally {
            // All three streams are closed even on failure; IoUtils.close skips nulls left by a
            // failed open and ignores close errors, so the first exception still propagates.
            IoUtils.close(fileInputStream);
            IoUtils.close(gzipInputstream);
            IoUtils.close(fileOutputStream);
        }
    }
}
