/*
 * Turns a File into a Uri that can be passed to other apps. Below API 24 it is a plain file Uri;
 * from API 24 on it is a content Uri from the FileProvider whose authority is the package name
 * plus ".fileprovider".
 */
package com.meituan.banma.base.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

/**
 * 文件 Uri 工具类
 */
public final class FileUriUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Android N 以上，通过 content provider 返回 Uri
    public static final String AUTHORITY_SUFFIX = ".fileprovider";

    static {
        Paladin.record(7246864171137936888L);
    }

    public static Uri getFileUri(@NonNull Context context, @NonNull File file) {
        // Example: package com.example.app gives the authority com.example.app.fileprovider, which
        // has to match a provider the app declares.
        String authority = context.getApplicationContext().getPackageName() + AUTHORITY_SUFFIX;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        } else {
            return FileProvider.getUriForFile(context, authority, file);
        }
    }
}
