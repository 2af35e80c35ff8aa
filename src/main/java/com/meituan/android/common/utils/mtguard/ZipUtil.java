/*
 * Compresses and decompresses whole byte arrays in memory using zlib through Deflater and
 * Inflater. Output is drained in 1 KB chunks into a ByteArrayOutputStream sized to the input. Both
 * methods return an empty array for null input. When an exception is caught, they return the input
 * array as it was given. decompress expects the zlib-wrapped format that compress produces.
 */
package com.meituan.android.common.utils.mtguard;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ZipUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * setInput followed by finish marks the whole array as the complete input, so the loop drains
     * every compressed byte, including the trailer. Example: a 3000-byte result arrives in passes
     * of 1024, 1024 and 952 bytes.
     */
    public static byte[] compress(byte[] src) {
        Object[] args = new Object[]{src};
        ChangeQuickRedirect changeQuickRedirect = ZipUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, changeQuickRedirect, true, "e6cf18c46d265edc294704589217e5ad", 4611686018427387904L)) {
            return (byte[])PatchProxy.accessDispatch(args, (Object)null, changeQuickRedirect, true, "e6cf18c46d265edc294704589217e5ad");
        } else {
            byte[] output = new byte[0];
            if (src == null) {
                return output;
            } else {
                Deflater compresser = new Deflater();
                compresser.reset();
                compresser.setInput(src);
                compresser.finish();
                ByteArrayOutputStream bos = new ByteArrayOutputStream(src.length);

                try {
                    byte[] buf = new byte[1024];

                    while(!compresser.finished()) {
                        int i = compresser.deflate(buf);
                        bos.write(buf, 0, i);
                    }

                    // on failure the input is returned unchanged
                    src = bos.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                // Frees the Deflater's native memory; the instance is not used again after this
                // point.
                compresser.end();
                return src;
            }
        }
    }

    /**
     * Loops until the Inflater reports the end of the zlib stream. Input not in that format raises
     * an exception from inflate, which is printed, and src comes back unchanged.
     */
    public static byte[] decompress(byte[] src) {
        Object[] args = new Object[]{src};
        ChangeQuickRedirect changeQuickRedirect = ZipUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, changeQuickRedirect, true, "f74d823ec02c446bc4cf18036616519b", 4611686018427387904L)) {
            return (byte[])PatchProxy.accessDispatch(args, (Object)null, changeQuickRedirect, true, "f74d823ec02c446bc4cf18036616519b");
        } else {
            byte[] output = new byte[0];
            if (src == null) {
                return output;
            } else {
                Inflater decompresser = new Inflater();
                decompresser.reset();
                decompresser.setInput(src);
                ByteArrayOutputStream o = new ByteArrayOutputStream(src.length);

                try {
                    byte[] buf = new byte[1024];

                    while(!decompresser.finished()) {
                        int i = decompresser.inflate(buf);
                        o.write(buf, 0, i);
                    }

                    // on failure the input is returned unchanged
                    src = o.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        o.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                // Frees the Inflater's native memory once the result or the unchanged input is
                // settled.
                decompresser.end();
                return src;
            }
        }
    }

    static {
        PaladinResolver.register("e0637cb215d8718c5862e412faa936ab");
    }
}
