/*
 * Computes the MD5 digest of a file's contents and returns it as an uppercase hex string, or logs
 * the error and returns null on any failure.
 */
package com.sankuai.meituan.print.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Utils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5737387541649074228L);
    }

    public static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };



    public static String getFileMd5(String path) {
        InputStream in = null;
        try {

            byte[] buffer = new byte[1024];
            in = new FileInputStream(path);
            MessageDigest digest = MessageDigest.getInstance("MD5");

            int len;
            // Reads 1024-byte chunks until read returns -1 at end of file, and feeds the digest
            // only the len bytes actually read.
            while ((len = in.read(buffer)) > 0) {

                digest.update(buffer, 0, len);

            }

            in.close();
            byte[] md5Bytes  = digest.digest();//16个字节

            return toHexString(md5Bytes);//如果要32位的得到这里即可。

        } catch (Exception e) {

            // Any failure, such as a missing file or a null path, is logged here, and control then
            // falls through to return null.
            PrintLogger.logStackTrace(e);

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }

        return null;

    }

    private static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {

            // Each byte becomes two hex digits, high nibble first, and the masks drop the sign
            // extension of Java's signed byte. Example: byte -89 (0xA7) gives (0xA0 >>> 4) = 10,
            // which is 'A', and 0x07, which is '7', so the 16 digest bytes yield 32 characters.
            sb.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }

}
