/*
 * Packs strings into compact text and back: compress gzips a string's default-charset bytes and
 * Base64-encodes them, and decompress reverses both steps. Both return null for a null or empty
 * input. Both also return null when an IOException occurs, after printing its stack trace, so a
 * null result does not say which case happened. All streams are in memory and are closed in
 * finally blocks that ignore their own exceptions.
 */
package com.meituan.banma.matrix.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class StringCodec {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7789518647417461223L);
    }

    public static String compress(String str) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        GZIPOutputStream gZIPOutputStream = null;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fccc5dd0b2243d7bb8b7456d34833928", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fccc5dd0b2243d7bb8b7456d34833928");
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            String encodeToString = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gZIPOutputStream.write(str.getBytes());
                // The gzip stream must be closed before the buffer is read. Closing writes the
                // final deflate block and the gzip trailer; without it the bytes would be an
                // incomplete gzip stream.
                gZIPOutputStream.close();
                // Flag 10 is Base64.URL_SAFE | Base64.NO_WRAP: '-' and '_' replace '+' and '/',
                // and no line breaks are added.
                encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 10);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (gZIPOutputStream != null) {
                        gZIPOutputStream.close();
                    }
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                } catch (Exception e) {
                }
            }
            return encodeToString;
        }
    }

    private static String decompress(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gZIPInputStream = null;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1c13a1a27a3035bf8ae95f36e74d1779", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1c13a1a27a3035bf8ae95f36e74d1779");
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            ByteArrayOutputStream byteArrayOutputStream = null;
            String result = null;
            try {
                // Must use the same flags as compress. Text that is not valid Base64 makes decode
                // throw IllegalArgumentException, which this method does not catch.
                byte[] decode = Base64.decode(str, 10);
                byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayInputStream = new ByteArrayInputStream(decode);
                gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
                byte[] bArr = new byte[256];
                while (true) {
                    int read = gZIPInputStream.read(bArr);
                    // read returns -1 only at the end of the gzip data; corrupt or truncated data
                    // throws IOException instead, and the method returns null.
                    if (read < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
                // Decodes with the platform default charset, so the text matches the input to
                // compress only when both calls run with the same default.
                result = byteArrayOutputStream.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                    if (byteArrayInputStream != null) {
                        byteArrayInputStream.close();
                    }
                    if (gZIPInputStream != null) {
                        gZIPInputStream.close();
                    }
                } catch (Exception e) {
                }
            }
            return result;
        }
    }
}
