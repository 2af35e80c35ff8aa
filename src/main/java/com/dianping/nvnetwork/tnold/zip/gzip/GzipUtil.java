package com.dianping.nvnetwork.tnold.zip.gzip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip compression of frame headers and bodies, and the shared exceptions the gzip coders throw
 * in place of the original cause.
 */
public class GzipUtil {

    public static final GzipEncodingException GZIP_HEADER_ENCODING_EXCEPTION = new GzipEncodingException("gzip header encode failed.");
    public static final GzipEncodingException GZIP_BODY_ENCODING_EXCEPTION = new GzipEncodingException("gzip body encode failed.");
    public static final GzipDecodingException GZIP_HEADER_DECODING_EXCEPTION = new GzipDecodingException("gzip header decode failed.");
    public static final GzipDecodingException GZIP_BODY_DECODING_EXCEPTION = new GzipDecodingException("gzip body decode failed.");

    public static byte[] encode(byte[] in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        try {
            gzip.write(in);
        } finally {
            gzip.close();
        }
        return out.toByteArray();
    }

    public static byte[] decode(byte[] in) throws IOException {
        GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(in));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = gzip.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            gzip.close();
        }
    }
}
