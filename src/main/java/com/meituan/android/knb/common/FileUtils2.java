/*
 * Provides two stream helpers. readAll decodes a whole InputStream into text and lets an
 * IOException reach the caller. copyStream moves raw bytes and only logs its errors. Both close
 * the input stream they are given, so callers must not reuse it afterwards.
 */
package com.meituan.android.knb.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public final class FileUtils2 {

    public static final String TAG = "FileUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6716689272383620185L);
    }

    /**
     * Decodes with the platform default charset and appends System.lineSeparator() after every
     * line, including the last. So "a\nb" reads back as "a" + sep + "b" + sep, and \r\n endings
     * are normalised. Closing the reader also closes the passed stream.
     */
    public static String readAll(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new IllegalArgumentException("InputStream cannot be null");
        }
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append(System.lineSeparator());
            }
        }
        return builder.toString();
    }

    // copies all bytes, then closes both streams
    public static void copyStream(InputStream inputStream, OutputStream outputStream) {
        if (PatchProxy.isSupport(new Object[]{inputStream, outputStream}, null, changeQuickRedirect, true, "555cc7ee52538f7d783a8a70f4526d47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{inputStream, outputStream}, null, changeQuickRedirect, true, "555cc7ee52538f7d783a8a70f4526d47");
            return;
        }
        try {
            // Reads up to 1024 bytes per pass and writes only len of them, since a read can return
            // fewer; -1 marks end of stream.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            KnbLog.logError(CommonConstants.MODULE_TAG, TAG, "拷贝输入流异常", e);
        } finally {
            // Each close has its own try, so a failure closing the input still lets the output be
            // closed.
            try {
                inputStream.close();
            } catch (Exception e) {
                KnbLog.logError(CommonConstants.MODULE_TAG, TAG, "关闭输入流/输出流异常", e);
            }
            try {
                outputStream.close();
            } catch (Exception e) {
                KnbLog.logError(CommonConstants.MODULE_TAG, TAG, "关闭输入流/输出流异常", e);
            }
        }
    }
}
