/*
 * Recognises paths that point inside a .dio container rather than at a real file, and wraps such
 * paths as DioFile objects. A path counts only when it is non-empty, does not exist on the file
 * system and contains ".dio"; the Uri check also requires the file scheme. The private path
 * helpers mirror the public Uri ones.
 */
package com.meituan.msc.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

public final class DioFileUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7278352526997971320L);
    }

    public static boolean isDioFileUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (!"file".equals(uri.getScheme())) {
            return false;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        // A path that exists on disk is a plain file, so it is rejected even if its name contains
        // .dio; e.g. /data/pkg.dio/main.js is accepted only while no such file exists.
        if (file.exists()) {
            return false;
        }

        return path.contains(".dio");
    }


    private static boolean isDioFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return false;
        }
        return filePath.contains(".dio");
    }

    /**
     * Does not call isDioFileUri: any non-empty path of any scheme is wrapped, and null is
     * returned for a null uri or an empty path.
     */
    public static DioFile toDioFileFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            return new DioFile(path);
        }
        return null;
    }

    private static DioFile toDioFileFromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new DioFile(path);
    }
}
