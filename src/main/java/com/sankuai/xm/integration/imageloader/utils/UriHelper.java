package com.sankuai.xm.integration.imageloader.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.xm.base.util.SAFUriHelper;
import com.sankuai.xm.file.util.FileProviderHelper;

import java.io.File;

/**
 * Uris of the images the IM kit loads and shares: of web urls, of local files, and content uris
 * of local files handed to other apps.
 */
public class UriHelper {

    /**
     * The uri of the url; the empty uri for none.
     */
    public static Uri urlToUri(String url) {
        return TextUtils.isEmpty(url) ? Uri.EMPTY : Uri.parse(url);
    }

    /**
     * The file uri of the local path; the empty uri for none.
     */
    public static Uri filePathToUri(String path) {
        return TextUtils.isEmpty(path) ? Uri.EMPTY : Uri.fromFile(new File(path));
    }

    public static String getExtension(String path) {
        return SAFUriHelper.getExtension(path);
    }

    public static String getFilePath(Context context, Uri uri) {
        return SAFUriHelper.getFilePath(context, uri);
    }

    /**
     * A uri of the local file that the app the intent goes to may read (the kit's file provider,
     * authority package name + ".DxFileProvider"); null for a missing file.
     */
    public static Uri getShareUri(Context context, String path, Intent intent) {
        if (context == null || TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        Uri uri = FileProviderHelper.getUriForFile(context, new File(path), context.getPackageName() + ".DxFileProvider");
        if (intent != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return uri;
    }
}
