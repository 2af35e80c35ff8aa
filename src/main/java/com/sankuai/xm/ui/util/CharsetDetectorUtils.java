/*
 * Guesses a text encoding from the first two bytes of a file or stream by checking for a byte
 * order mark. The path and File overloads open the file and pass the stream to the InputStream
 * overload. That overload reads two bytes, maps known marks to charset names, answers GBK for
 * anything else, and then closes the stream.
 */
package com.sankuai.xm.ui.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取文件编码
 *
 */
public class CharsetDetectorUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned only when the stream is null; bytes that are not recognized get GBK instead.
     */
    private static final String NO_MATCH = "gb2312";
    private static boolean found = false;
    private static String foundCharset;

    /**
     * Constructor of <code>CharsetDetectorUtils</code>.
     */
    public CharsetDetectorUtils() {
        // Instances hold no state of their own, since every field and detection method in the
        // class is static.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "deef8f01affc6095ef70ec5d64b3ed72", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "deef8f01affc6095ef70ec5d64b3ed72", new Class[0], Void.TYPE);
        }
    }

    /**
     * 通过文件路径获取当前文件的编码
     *
     * @param fileName the name of the file to detect encoding.
     * @return the encoding of the given file.
     * @throws IOException if an error occurred.
     */
    public static String detectCharset(String fileName) throws IOException {
        if (PatchProxy.isSupport(new Object[]{fileName}, null, changeQuickRedirect, true, "b467d09cab3d39255aa18af756f5a906", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fileName}, null, changeQuickRedirect, true, "b467d09cab3d39255aa18af756f5a906", new Class[]{String.class}, String.class);
        } else {
            // A missing path shows up as the FileNotFoundException thrown by FileInputStream.
            return detectCharset(new File(fileName));
        }
    }

    /**
     * 通过File文件获取当前文件的编码
     *
     * @param file the file to detect encoding.
     * @return the encoding of the given file.
     * @throws IOException if an error occurred.
     */
    public static String detectCharset(File file) throws IOException {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, "647f6da409808e0136fa90f8ccfdb5b1", 4611686018427387904L, new Class[]{File.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, "647f6da409808e0136fa90f8ccfdb5b1", new Class[]{File.class}, String.class);
        } else {
            // The stream opened here is closed by the InputStream overload on both its normal path
            // and its read-error path.
            InputStream fis = new FileInputStream(file);
            return detectCharset(fis);
        }
    }

    /**
     * 通过输入流开头的字节获取编码，读取后关闭该流
     *
     * @param in the stream to detect encoding.
     * @return the detected encoding.
     * @throws IOException if an error occurred.
     */
    public static String detectCharset(InputStream in) throws IOException {
        if (PatchProxy.isSupport(new Object[]{in}, null, changeQuickRedirect, true, "9ee4d2e6b2bdeec759f385c7b5f407ef", 4611686018427387904L, new Class[]{InputStream.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{in}, null, changeQuickRedirect, true, "9ee4d2e6b2bdeec759f385c7b5f407ef", new Class[]{InputStream.class}, String.class);
        }
        if (in == null) {
            return NO_MATCH;
        }
        BufferedInputStream bis = new BufferedInputStream(in);
        int p;
        try {
            // The first byte goes into the high half and the second into the low half, so the
            // UTF-8 mark EF BB gives 0xEFBB. At end of stream read returns -1, so an empty stream
            // gives (-1 << 8) + -1 = -257 and a one-byte file holding 0x41 gives 0x4100 - 1 =
            // 0x40FF, and both fall to the default.
            p = (bis.read() << 8) + bis.read();
        } catch (IOException e) {
            // The caller's stream is closed before the error is rethrown.
            in.close();
            throw e;
        }

        String charset;
        switch (p) {
            // Only the first two bytes of the three-byte UTF-8 mark are checked.
            case 0xefbb:
                charset = "UTF-8";
                break;
            case 0xfeff:
                charset = "UTF-16BE";
                break;
            // FF FE, the little-endian UTF-16 mark, maps to the charset name Unicode.
            case 0xfffe:
                charset = "Unicode";
                break;
            default:
                // Any other pair, including text that has no byte order mark, yields GBK.
                charset = "GBK";
                break;
        }
        // The stream is closed whatever the result, and the bytes read are not pushed back, so
        // callers that need the content must open it again.
        in.close();
        bis.close();
        return charset;
    }
}
