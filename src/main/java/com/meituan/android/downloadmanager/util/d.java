// Stand-in for the downloadmanager library's file-name helper (obfuscated name kept as callers use it; not the original).
package com.meituan.android.downloadmanager.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class d {

    private d() {
    }

    /** The file name the url ends in (last path segment with an extension), or "" when it has none. */
    public static String a(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String segment = Uri.parse(url).getLastPathSegment();
        return segment != null && segment.contains(".") ? segment : "";
    }

    /** Where a download of url is stored in directory: its own file name, else the url's MD5. */
    public static String a(String directory, String url) {
        String name = a(url);
        return directory + File.separator + (TextUtils.isEmpty(name) ? FileNameUtils.getFileName(url) : name);
    }

    /** The directory used when no directory is given: the app's "download" files dir. */
    public static String a(Context context) {
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        return dir.getAbsolutePath();
    }

    /** Where a download of url is stored when no directory is given: the app's "download" files dir. */
    public static String a(Context context, String url) {
        return a(a(context), url);
    }
}
