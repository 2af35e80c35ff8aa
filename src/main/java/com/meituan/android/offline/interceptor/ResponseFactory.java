/*
 * Builds a WebResourceResponse for a url from the offline cache. createResponse asks
 * OfflineResourceCache for the file path; an empty path, or a file that cannot be opened, gives
 * null. Otherwise the file is opened as a stream and paired with UTF-8 and a MIME type that
 * MimeTypeMap2 picks by the path's extension.
 */
package com.meituan.android.offline.interceptor;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import com.meituan.android.offline.OfflineLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

public final class ResponseFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2558034478116991018L);
    }

    /**
     * 创建离线包返回体
     *
     * @param requestUrl 请求url
     * @return 离线包返回体
     */
    public static WebResourceResponse createResponse(String requestUrl) {
        Object[] objArr = {requestUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9417019bf4ced8b5d2430dfd00c0a0c0", 4611686018427387904L)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9417019bf4ced8b5d2430dfd00c0a0c0");
        }
        // A null or empty path means the url has no cached file.
        String filePath = OfflineResourceCache.getInstance().getFilePath(requestUrl);
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            // An IOException, such as FileNotFoundException when the path no longer exists, is
            // printed and treated as a miss.
            return createFileResponse(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The stream is opened here and never closed; the returned response owns it, and whoever
     * discards the response must close it, as OfflineResourceHandler does.
     */
    private static WebResourceResponse createFileResponse(String str) throws IOException {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8ca89ba580351a71e08e9de15c2389c0", 4611686018427387904L)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8ca89ba580351a71e08e9de15c2389c0");
        }
        FileInputStream fileInputStream = new FileInputStream(str);
        // The encoding is declared as UTF-8 for every file, whatever its type.
        return new WebResourceResponse(getMimeTypeOf(str), "UTF-8", fileInputStream);
    }

    /**
     * Takes the text after the last '.', lowercases it and looks it up in MimeTypeMap2's map;
     * returns null before init2 has run, when no map was loaded, or when the extension is unknown.
     */
    private static String getMimeTypeOf(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String str2 = null;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6fe6d49fe3110aae9937182db8d5f534", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6fe6d49fe3110aae9937182db8d5f534");
        }
        // 46 is the char code of '.'. Example: "/data/pkg/app.JS" gives "JS" here, then "js" after
        // lowercasing; a path with no dot is used whole.
        int lastIndexOf = str.lastIndexOf(46);
        if (lastIndexOf != -1) {
            str = str.substring(lastIndexOf + 1);
        }
        String lowerCase = str.toLowerCase(Locale.getDefault());
        MimeTypeMap2 instance = MimeTypeMap2.getInstance();

        // Reads MimeTypeMap2's fields directly, applying the same checks as its lookupMimeType.
        if (instance.context == null) {
            Log.e("MimeTypeMap", "error, MimeTypeMap does not call init()");
        } else if (!(instance.mimeMap == null || instance.mimeMap.size() == 0)) {
            str2 = instance.mimeMap.get(lowerCase);
        }
        OfflineLog.log("{extension, memeType} = {" + lowerCase + ", " + str2 + "}");
        return str2;
    }
}
