/*
 * Turns path strings of several schemes into local file paths or files. A knb-media string wraps
 * the real address in its "url" query parameter; getRealPath, resolveUri and getCacheFile unwrap
 * it. getPathFromUri then maps file, content and other URIs to a path, querying the media DATA
 * column for content URIs. getCacheFile instead copies a wrapped content URI into the app cache
 * directory so it can be read as a plain file. The isValid helpers test a string's scheme through
 * hasScheme, which matches case-insensitively.
 */
package com.rentenia.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.rentenia.android.logger.LoggerFacade;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.common.utils.CloseUtils;
import com.meituan.android.recce.utils.Md5Utils;
import com.sankuai.titans.result.util.ContentResolverProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class PathUtils {

    private static final String logTag = "KLPathUtils";

    // knb的图片
    private static final String knbMediaScheme = "knb-media";

    // 原生本地文件，格式：file://
    private static final String fileScheme = "file";

    private static final String httpScheme = "http";

    private static final String httpsScheme = "https";

    // android使用，格式:content://
    private static final String contentScheme = "content";

    // msi使用，格式:msifile://
    private static final String msiFileScheme = "msifile";

    /**
     * Returns a path that passes FileUtils2.isFileExist2, or null. A resolved path is preferred;
     * if resolving gives nothing, the input itself is tried. An opaque or url-less knb-media
     * string leads to a null uri, for which getPathFromUri logs and returns null.
     */
    private static String getRealPath(Context context, String filePath, String businessId) {
        try {
            Uri uri;
            if (isValidKNB(filePath)) {
                Uri realUri = Uri.parse(filePath);
                if (realUri.isHierarchical()) {
                    String urlPath = realUri.getQueryParameter("url");
                    uri = !TextUtils.isEmpty(urlPath) ? Uri.parse(urlPath) : null;
                } else {
                    uri = null;
                }
            } else {
                uri = Uri.parse(filePath);
            }
            String path = getPathFromUri(context, uri, businessId);
            if (TextUtils.isEmpty(path)) {
                path = filePath;
            }
            if (FileUtils2.isFileExist2(path)) {
                filePath = path;
            }
        } catch (Throwable exception) {
            LoggerFacade.getInstance().logError(exception, "KLPathUtils#getRealPath, ex{0}", exception.getMessage());
        }
        // This check sits after the try, so even after an exception the input is returned when it
        // passes.
        if (!FileUtils2.isFileExist2(filePath)) {
            return null;
        }
        return filePath;
    }

    /**
     * Unwraps the same way as getRealPath but without touching the file system. A non-hierarchical
     * or url-less knb-media string gives null, and any other string is parsed as it is.
     */
    private static Uri resolveUri(String filePath) {
        if (isValidKNB(filePath)) {
            Uri uri = Uri.parse(filePath);
            //以knb-media://schema开头携带了原图URL的schema
            if (!uri.isHierarchical()) {
                //非层级结构,不需要继续处理
                return null;
            }
            String content = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(content)) {
                return Uri.parse(content);
            }
        } else {
            return Uri.parse(filePath);
        }
        return null;
    }

    private static String getPathFromUri(Context context, Uri uri, String businessId) {
        String path = null;
        try {
            String scheme = uri.getScheme();
            if (hasScheme(uri, fileScheme)) {
                path = uri.getSchemeSpecificPart();
            } else if (hasScheme(uri, contentScheme)) {
                String[] projection = {MediaStore.Images.Media.DATA};
                // Content URIs are queried through a resolver built with businessId, reading only
                // the DATA column of the first row. With no row, path stays null.
                Cursor cursor = Privacy
                        .createContentResolver(context, businessId)
                        .query(uri, projection, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(0);
                    }
                    cursor.close();
                }
            } else {
                path = uri.getPath();
            }
        } catch (Throwable e) {
            LoggerFacade.getInstance().logError(
                    e
                    , "KLPathUtils, getPathFromUri exception {0},uri={1} , token={2}"
                    , e.getMessage()
                    , uri
                    , businessId);
        }
        return path;
    }

    private static boolean isContentUri(final String filePath) {
        return URLUtil.isContentUrl(filePath);
    }

    private static File getCacheFile(Context context, String filePath, String businessId) {
        File result = null;
        // Only knb-media strings produce a file. Anything else, a non-hierarchical wrapper or an
        // empty url gives null. A wrapped url that is not a content URL is used directly as a file
        // path.
        if (isValidKNB(filePath)) {
            Uri uri = Uri.parse(filePath);
            //以knb-media://schema开头携带了原图URL的schema
            if (!uri.isHierarchical()) {
                //非层级结构,不需要继续处理
                return null;
            }
            String content = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(content)) {
                //根据原图的URL生成文件名
                if (!isContentUri(content)) {
                    result = new File(content);
                } else {
                    // The cache file name comes from the MD5 of the URL bytes. The same URL maps to
                    // the same file, which is copied only when it does not exist yet.
                    String fileName = Md5Utils.md5(content.getBytes());
                    String parent = context.getCacheDir().getAbsolutePath();
                    File file = new File(parent, fileName);
                    // An existing cache file is reused without checking its content.
                    if (!file.exists()) {
                        FileOutputStream fileOutputStream = null;
                        InputStream is = null;
                        try {
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            fileOutputStream = new FileOutputStream(file);
                            is = ContentResolverProvider
                                    .getContentResolver(context, businessId)
                                    .openInputStream(Uri.parse(content));
                            byte[] buffer = new byte[2048];
                            int readLength = 0;
                            // Copies in 2048-byte chunks until read returns -1.
                            while ((readLength = is.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, readLength);
                            }
                            CloseUtils.closeQuietly(fileOutputStream);
                            CloseUtils.closeQuietly(is);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            CloseUtils.closeQuietly(fileOutputStream);
                            CloseUtils.closeQuietly(is);
                            // On any failure the partial file is deleted, so a later call retries
                            // the copy. The result below is still this File, which then does not
                            // exist.
                            file.delete();
                        }
                    }
                    result = file;
                }

            }
        }
        return result;
    }

    private static boolean isValidFile(@NonNull String filePath) {
        try {
            Uri uri = Uri.parse(filePath);
            if (hasScheme(uri, fileScheme)) {
                return true;
            }
        } catch (Throwable exception) {
            LoggerFacade.getInstance().logError(exception, "KLPathUtils#isValidFile, ex:{0}", exception.getMessage());
        }
        return false;
    }

    private static boolean isValidHttp(@NonNull String filePath) {
        try {
            Uri uri = Uri.parse(filePath);
            // Matches only http; https strings need isValidHttps.
            return hasScheme(uri, httpScheme);
        } catch (Throwable exception) {
            LoggerFacade.getInstance().logError(exception, "KLPathUtils#isValidHttp, ex:{0}", exception.getMessage());
        }
        return false;
    }

    private static boolean isValidHttps(@NonNull String filePath) {
        try {
            Uri uri = Uri.parse(filePath);
            return hasScheme(uri, httpsScheme);
        } catch (Throwable exception) {
            LoggerFacade.getInstance().logError(exception, "KLPathUtils#isValidHttps, ex:{0}", exception.getMessage());
        }
        return false;
    }

    private static boolean hasScheme(@NonNull Uri uri, @NonNull String targetScheme) {
        // A URI without a scheme, such as a relative path, has a null scheme and gives false.
        return uri != null && !TextUtils.isEmpty(targetScheme) && targetScheme.equalsIgnoreCase(uri.getScheme());
    }

    private static boolean isValidKNB(@NonNull String filePath) {
        try {
            // Empty text returns false before any parsing.
            if (TextUtils.isEmpty(filePath)) {
                return false;
            }
            Uri uri = Uri.parse(filePath);
            return hasScheme(uri, knbMediaScheme);
        } catch (Throwable exception) {
            LoggerFacade.getInstance().logError(exception, "KLPathUtils#isValidKNB ex:{0}", exception.getMessage());
            return false;
        }
    }

    private static boolean isValidMsiFile(@NonNull String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // Unlike isValidKNB, no try block surrounds the parsing here.
        Uri uri = Uri.parse(filePath);
        return hasScheme(uri, msiFileScheme);
    }
}
