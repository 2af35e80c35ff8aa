/*
 * Checks whether a url was already downloaded and returns the local path if that file exists, or
 * null otherwise, including for an empty url.
 */
package com.sankuai.wme.download;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.downloadmanager.util.d;
import com.meituan.android.paladin.Paladin;

import java.io.File;

/**
 * 已下载的文件定位器。
 */
public final class DownloadedFileLocator {

    static {
        Paladin.record(9013989925229136771L);
    }

    public static String findDownloadedFile(Context context, String directory, String url, String fileSuffix) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Context must be non-null whenever url is non-empty, since it is dereferenced here.
        context = context.getApplicationContext();
        // With a directory, the path is built from directory and url; without one, the download
        // library's default location for the url is used.
        if (!TextUtils.isEmpty(directory)) {
            String fileName = d.a(url);
            String path = d.a(directory, url);
            // url中取不到文件名时补上后缀
            if (TextUtils.isEmpty(fileName)) {
                // A null or empty suffix leaves the path unchanged.
                path += TextUtils.isEmpty(fileSuffix) ? "" : fileSuffix;
            }
            if (new File(path).exists()) {
                return path;
            }
        } else {
            String path = d.a(context, url);
            if (new File(path).exists()) {
                return path;
            }
        }
        return null;
    }
}
