package com.meituan.fd.xiaodai.ocr.utils;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * File checks of the OCR flow: a file's MD5 and the free space of a directory.
 */
public final class Md5Utils {

    private Md5Utils() {
    }

    /**
     * Lower-case hex MD5 of the file, or "" when it cannot be read.
     */
    public static String getFileMd5(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * True when the directory's volume has room for size bytes, keeping 10% of the free space back.
     */
    public static boolean hasEnoughSpaceOnSdCard(String dir, long size) {
        if (TextUtils.isEmpty(dir)) {
            return false;
        }
        try {
            StatFs fs = new StatFs(dir);
            return (long) fs.getBlockSize() * fs.getAvailableBlocks() * 0.9d >= size;
        } catch (Exception e) {
            return false;
        }
    }
}
