package com.sankuai.wme.utils;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件 MD5：小写十六进制字符串；文件不存在或读取失败时为 ""。
 */
public final class FileMd5Util {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "FileMd5Util";
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String getFileMd5(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHexString(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            AppLogger.logExceptionTagged(TAG, e);
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    AppLogger.logExceptionTagged(TAG, e);
                }
            }
        }
    }

    public static String getMd5(String path) {
        return getFileMd5(path);
    }

    public static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
