/*
 * XORs an entire input stream with a repeating key and returns the result in memory; since XOR
 * with the same key undoes itself, decodeStream runs the same operation. The static key is the
 * bytes of a string joined from FileUtils2.getRootPath, StringDecoder and Md5Utils values,
 * matching what buildKeySource assembles.
 */
package com.meituan.android.qq.dylib.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 对输入流做循环异或处理
 */
@SuppressWarnings("unused")
public final class StreamCipher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2152974893967153144L);
    }

    /**
     * getBytes uses the platform default charset, so the key bytes depend on that encoding.
     */
    public static final byte[] key = (FileUtils2.getRootPath()
            + StringDecoder.getLabel()
            + Md5Utils.getDefaultName()
            + StringDecoder.decode("")).getBytes();

    public static byte[] xorStream(InputStream is, byte[] key) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        // curIndex keeps counting across reads so the key position continues between buffer fills;
        // with a 3-byte key, stream byte 1025 (index 1024) uses key[1024 % 3], which is key[1].
        int curIndex = 0;
        int length;
        while ((length = is.read(buffer)) != -1) {

            for (int i = 0; i < length; i ++, curIndex ++) {
                // An empty key makes key.length zero and the modulo throws ArithmeticException.
                byte xorResult = (byte) (buffer[i] ^ key[curIndex % key.length]);
                buffer[i] = xorResult;
            }
            // The stream is read to its end and is not closed here; the caller keeps ownership.
            baos.write(buffer, 0, length);
        }

        return baos.toByteArray();
    }

    public static byte[] decodeStream(InputStream is, byte[] key) throws IOException {
        return xorStream(is, key);
    }

    private static String buildKeySource() {
        return FileUtils2.getRootPath()
                + StringDecoder.getLabel()
                + Md5Utils.getDefaultName()
                + StringDecoder.decode("");
    }

    private static String buildSuffix() {
        return StringDecoder.decode("");
    }


}
