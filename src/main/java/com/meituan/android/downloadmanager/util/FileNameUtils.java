package com.meituan.android.downloadmanager.util;

import android.net.Uri;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * 下载文件的本地命名：同一 url 总是得到同一个文件名（url 的 MD5），扩展名取自 url 路径的最后一段。
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /**
     * url 对应的本地文件名（不含扩展名）：url 的 MD5 十六进制串；url 为空时返回空串。
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }

    /**
     * url 路径最后一段的扩展名，含开头的点（如 ".mp3"）；没有扩展名时返回空串。
     */
    public static String getFileExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            path = url;
        }
        String lastSegment = path.substring(path.lastIndexOf('/') + 1);
        int dot = lastSegment.lastIndexOf('.');
        if (dot < 0 || dot == lastSegment.length() - 1) {
            return "";
        }
        return lastSegment.substring(dot);
    }
}
