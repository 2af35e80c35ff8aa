package com.sankuai.xm.file.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Uris of local files handed to other apps: content uris of the app's FileProvider from Android N
 * on, file uris before.
 */
public class FileProviderHelper {

    public static Uri getUriForFile(Context context, File file, String authority) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Sets the file's uri and the type on the intent and lets the receiving app read (and, when
     * writeAble, write) it.
     */
    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, String authority, boolean writeAble) {
        intent.setDataAndType(getUriForFile(context, file, authority), type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }
}
