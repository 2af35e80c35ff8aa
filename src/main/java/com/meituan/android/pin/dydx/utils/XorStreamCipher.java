/*
 * XORs every byte read from a stream with a repeating key and returns the whole result as one byte
 * array. The key position carries on across reads, so the output depends only on the bytes and not
 * on how the stream splits them into chunks. XOR with the same key is its own inverse, so one call
 * both scrambles and restores data. KEY_BYTES is a default key built once at class load from four
 * strings supplied by other classes.
 */
package com.meituan.android.pin.dydx.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.dynamic2.StringDecoder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class XorStreamCipher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final byte[] KEY_BYTES;

    static {
        Paladin.record(-2936094947323446920L);
        // getBytes uses the platform default charset, so the key bytes depend on that charset.
        KEY_BYTES = buildKeyString().getBytes();
    }

    public static byte[] xorStream(InputStream inputStream, byte[] key) throws IOException {
        Object[] params = {inputStream, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport finds a registered redirect for this method, accessDispatch's
        // result is returned and the body below does not run.
        if (PatchProxy.isSupport(params, null, redirect, true, "413f62b44a0e8b7ff02a0a36cd10cd69", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(params, null, redirect, true, "413f62b44a0e8b7ff02a0a36cd10cd69");
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // i counts bytes across all chunks, so the key resumes where the previous chunk stopped.
        int i = 0;
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                // The input stream is left open, and an empty stream returns an empty array.
                return byteArrayOutputStream.toByteArray();
            }
            for (int i2 = 0; i2 < read; i2++) {
                // With a 3-byte key, a 1024-byte first chunk leaves i at 1024, so the next chunk
                // starts at key[1024 % 3] = key[1]. An empty key makes the modulo throw
                // ArithmeticException on the first byte.
                buffer[i2] = (byte) (buffer[i2] ^ key[i % key.length]);
                i++;
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    public static byte[] xorStreamChecked(InputStream inputStream, byte[] key) throws IOException {
        Object[] params = {inputStream, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "4d4ea087aabf8b3316273e8587cd7531", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(params, null, redirect, true, "4d4ea087aabf8b3316273e8587cd7531");
        }
        // Adds only the patch check, so the result is the same as xorStream's.
        return xorStream(inputStream, key);
    }

    private static String buildKeyString() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(params, null, redirect, true, "ef7fe063caebb54bd8cb670d60d59517", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(params, null, redirect, true, "ef7fe063caebb54bd8cb670d60d59517") : new StringBuilder().append(FileUtils2.getDefaultPath()).append(StringDecoder.getDefault()).append(DigestUtils.getDefaultHash()).append(buildDefaultSuffix()).toString();
    }

    private static String buildDefaultSuffix() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Returns the output of StringDecoder.decode on a fixed literal; buildKeyString appends it
        // last.
        return PatchProxy.isSupport(params, null, redirect, true, "b47a91b969e73cf6f69ef8df99a6eb0e", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(params, null, redirect, true, "b47a91b969e73cf6f69ef8df99a6eb0e") : StringDecoder.decode("_\\69++U^");
    }
}
