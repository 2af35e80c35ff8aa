/*
 * Guesses a text encoding from the first two bytes of a file or stream: three byte-order-mark
 * openings are recognised, and anything else yields GBK. The name and File overloads open a
 * FileInputStream and pass it to the stream overload. That overload reads two bytes, maps them to
 * a charset name and closes the stream, so a stream passed in cannot be read again afterwards.
 */
package com.sankuai.xm.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CharsetDetectorUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned only when the stream argument is null; a non-null stream without a known mark
     * yields GBK instead.
     */
    private static final String NO_MATCH = "gb2312";
    private static String foundCharset;// 文件编码
    private static boolean found = false;// 是否已有编码

    public CharsetDetectorUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "109c4aa8361fea72c59d003ff3d63c0c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "109c4aa8361fea72c59d003ff3d63c0c", new Class[0], Void.TYPE);
        }
    }

    /**
     * 获取文件编码
     *
     * @param fileName 文件名称
     * @return 文件编码
     * @throws IOException
     */
    public static String detectCharset(String fileName) throws IOException {
        return PatchProxy.isSupport(new Object[]{fileName}, null, changeQuickRedirect, true, "e094d6c40df3e2c5c983388800abfdd9", 6917529027641081856L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{fileName}, null, changeQuickRedirect, true, "e094d6c40df3e2c5c983388800abfdd9", new Class[]{String.class}, String.class) : detectCharset(new File(fileName));
    }

    /**
     * 获取文件编码
     *
     * @param file 文件
     * @return 文件编码
     * @throws IOException
     */
    public static String detectCharset(File file) throws IOException {
        // A missing or unreadable file makes the FileInputStream constructor throw
        // FileNotFoundException, an IOException, before any detection runs.
        return PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, "0f7aa4ab2175cc7b9732e457db732a50", 6917529027641081856L, new Class[]{File.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, "0f7aa4ab2175cc7b9732e457db732a50", new Class[]{File.class}, String.class) : detectCharset(new FileInputStream(file));
    }

    /**
     * 获取文件编码
     *
     * @param is 文件流
     * @return 文件编码
     * @throws IOException
     */
    public static String detectCharset(InputStream is) throws IOException {
        String charset;
        if (PatchProxy.isSupport(new Object[]{is}, null, changeQuickRedirect, true, "a3c445932f326ee2c7e89649c8503e2a", 6917529027641081856L, new Class[]{InputStream.class}, String.class)) {
            charset = (String) PatchProxy.accessDispatch(new Object[]{is}, null, changeQuickRedirect, true, "a3c445932f326ee2c7e89649c8503e2a", new Class[]{InputStream.class}, String.class);
        } else if (is == null) {
            charset = NO_MATCH;
        } else {
            BufferedInputStream bis = new BufferedInputStream(is);
            int p;
            try {
                // Builds a big-endian 16-bit value from two reads, e.g. bytes EF BB give 0xefbb.
                // An empty stream reads -1 twice, giving -257, and a one-byte stream gives (byte
                // << 8) - 1; neither matches a case, so both return GBK.
                p = (bis.read() << 8) + bis.read();
            } catch (IOException e) {
                // The stream is closed before the exception is passed on, so the file is closed
                // when a read fails.
                is.close();
                throw e;
            }
            switch (p) {
                // EF BB are the first two bytes of the UTF-8 mark EF BB BF; the third byte is not
                // checked.
                case 0xefbb:
                    charset = "UTF-8";
                    break;
                // FF FE is the little-endian UTF-16 mark and is reported as "Unicode", while FE FF
                // below gives UTF-16BE.
                case 0xfffe:
                    charset = "Unicode";
                    break;
                case 0xfeff:
                    charset = "UTF-16BE";
                    break;
                default:
                    charset = "GBK";
            }

            is.close();
            bis.close();
        }

        return charset;
    }
}
