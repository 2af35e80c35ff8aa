/*
 * Turns a raw payload stream into a stream of its content. The whole input is first buffered in
 * memory by readAllBytes. isZipData then checks the leading bytes: a ZIP archive is unwrapped to
 * its first entry, and any other data is handed back unchanged.
 */
package com.meituan.android.pin.dydx.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 动态化库文件Stream工具
 */
public final class DyFileStreams {
    public static final String FILE_TAG = "dy-file";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5865763863328549980L);
    }

    /**
     * 提交文件输出，如果数据为压缩数据则直接解压缩后输出，如果数据为透传数据则直接输出源数据
     */
    public static InputStream openPayloadStream(InputStream inputStream) throws IOException {
        ByteArrayInputStream buffer = null;
        ByteArrayOutputStream raw = null;

        try {
            // The caller's stream is read to its end but not closed here; an empty input yields an
            // empty, non-ZIP stream.
            raw = readAllBytes(inputStream);
            byte[] data = raw.toByteArray();
            if (isZipData(data)) {
                buffer = new ByteArrayInputStream(data);
                ZipInputStream zipInputStream = new ZipInputStream(buffer);
                ZipEntry entry = zipInputStream.getNextEntry();
                // The returned ZipInputStream is positioned on the first entry, so reads give that
                // entry's decompressed bytes; a missing or directory first entry raises "unzip
                // fail".
                if (entry != null && !entry.isDirectory())
                    return zipInputStream;
                throw new IOException("unzip fail");
            } else {
                return new ByteArrayInputStream(data);
            }
        } finally {
            if (raw != null) {
                try {
                    raw.close();
                } catch (IOException ignore) {
                }
            }

            // Closing a ByteArrayInputStream has no effect, so the ZipInputStream returned above
            // can still read from it after this block.
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    private static ByteArrayOutputStream readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];

        int length;
        // Reads up to 1024 bytes per call; for example, 2500 bytes arrive as chunks of 1024, 1024
        // and 452.
        while ((length = inputStream.read(chunk)) != -1) {
            buffer.write(chunk, 0, length);
        }
        return buffer;
    }

    public static boolean isZipData(byte[] data) {
        // 0x50 0x4B is "PK", the ZIP local file header signature; null or shorter arrays count as
        // not ZIP.
        return data != null && data.length >= 2 && data[0] == 0x50 && data[1] == 0x4B;
    }

}
