/*
 * Turns a response body byte array into a String, gunzipping first when the encoding says gzip.
 * Data flows decode → gunzip → copyChars → countCopy: countCopy pumps chars in 4096-char chunks
 * from a charset reader over the gzip stream into a StringWriter. Any failure along the way
 * surfaces in decode as a null result. The class also holds three public host strings assigned at
 * class load.
 */
package com.sankuai.meituan.wmnetwork;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

public final class ResponseDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String eapiHost;
    public static String waimaiHost;
    public static String yiyaoHost;

    static {
        Paladin.record(1900660463950457339L);
        eapiHost = "eapi.delivery.example";
        waimaiHost = "eapp.delivery.example";
        yiyaoHost = "health.delivery.example";
    }

    /**
     * A null or non-gzip encoding decodes the bytes directly with the charset. Null bytes, a null
     * charset or corrupt gzip data all throw inside the try and yield null instead of an
     * exception.
     */
    public static String decode(byte[] bytes, Charset charset, String encoding) {
        Object[] args = {bytes, charset, encoding};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dc1595d5abbfb4bd186c478e995406b5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "dc1595d5abbfb4bd186c478e995406b5");
        }
        try {
            // For example, "GZIP" and "gzip" both take the gunzip path, while "deflate" is decoded
            // as plain bytes.
            if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                return gunzip(bytes, charset);
            }
            return new String(bytes, charset);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * If the GZIPInputStream constructor throws on a bad header, stream is still null and the
     * finally skips close. Otherwise closing the gzip stream also closes the wrapped
     * ByteArrayInputStream.
     */
    private static String gunzip(byte[] bytes, Charset charset) throws IOException {
        Object[] args = {bytes, charset};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "27c0d797a1485a4b0fd945f0c788ca3d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "27c0d797a1485a4b0fd945f0c788ca3d");
        }
        GZIPInputStream stream = null;
        try {
            stream = new GZIPInputStream(new ByteArrayInputStream(bytes));
            StringWriter stringWriter = new StringWriter();
            // The char count returned here is discarded; a RuntimeException wrapped by countCopy
            // propagates up to decode, where it becomes null.
            copyChars(new InputStreamReader(stream, charset), stringWriter);
            return stringWriter.toString();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    // Returns the number of copied chars, or -1 when it exceeds the int range.
    private static int copyChars(Reader reader, Writer writer) {
        Object[] args = {reader, writer};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "58b4509dfb17933a3f4a01cd8aa34b88", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, null, redirect, true, "58b4509dfb17933a3f4a01cd8aa34b88")).intValue();
        }
        long countCopy = countCopy(reader, writer);
        // 2147483647 is Integer.MAX_VALUE; a copy of 3,000,000,000 chars would return -1 rather
        // than a wrapped negative int.
        if (countCopy > 2147483647L) {
            return -1;
        }
        return (int) countCopy;
    }

    /**
     * Counts in a long so large streams cannot overflow. Each read writes exactly the number of
     * chars received, and the loop ends only when read returns -1. For example, reads of 4096,
     * 4096 and 1808 chars return 10000. An IOException from either side is rethrown unchecked.
     */
    private static long countCopy(Reader reader, Writer writer) throws RuntimeException {
        Object[] args = {reader, writer};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "53b0bc04d0c46e5cd53e22c7a9c94184", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(args, null, redirect, true, "53b0bc04d0c46e5cd53e22c7a9c94184")).longValue();
        }
        try {
            char[] buffer = new char[4096];
            long count = 0;
            while (true) {
                int read = reader.read(buffer);
                if (-1 == read) {
                    return count;
                }
                writer.write(buffer, 0, read);
                count += (long) read;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
