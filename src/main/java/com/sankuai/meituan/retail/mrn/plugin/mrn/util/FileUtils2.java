/*
 * Gathers static file helpers that accept either plain paths or URI strings. Most existence, size,
 * name, stream and MIME queries go to FileDelegate.getInstance() when it returns non-null.
 * Otherwise they fall back to java.io.File on the raw string, which only works for local paths.
 * init passes a context to that same delegate. The remaining helpers either work on strings alone,
 * such as joining paths and formatting sizes, or map content URIs to disk paths through
 * UriFileUtils and a privacy-wrapped content resolver.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.sankuai.wme.wmproduct.food.view.crop.util.UriFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public final class FileUtils2 {

    /**
     * 文件前缀
     */
    public final static String FILE_PREFIX = "file://";

    /**
     * 解析给定 uri 的真实文件 path
     *
     * @param context     上下文
     * @param contentUri  parse uri
     * @return 在支持平台上返回类似 /sdcard/xxx.xx 的结果，否则直接返回原始 uri。
     */
    public static String getFilePath(Context context, Uri contentUri) {
        // A null URI gives null rather than a string, so callers must handle both outcomes.
        if (contentUri == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            String absFilePath = UriFileUtils.resolve(context, contentUri);
            if (!TextUtils.isEmpty(absFilePath)) {
                return absFilePath;
            }
        }
        return contentUri.toString();
    }

    public static void init(Context context) {
        if (FileDelegate.getInstance() != null) {
            FileDelegate.getInstance().init(context);
        }
    }


    /**
     * 隐私权限最小化，文件读取通用ContentResolver，直接获取下属实现更方便
     *
     * @param context 上下文
     * @return 返回此上下文的 IContentResolver 实例。
     */
    public static PrivacyContentResolver getContentResolver(Context context) {
        // Each call creates a new resolver bound to the fixed identifier string below.
        return Privacy.createContentResolver(context, "dj-1f23d7d64d26c4e1");
    }

    /**
     * check if file exists
     *
     * @param filePath 文件路径或Uri
     * @return true if file exists
     */

    public static boolean isFile(String filePath, Context context) {
        try {
            if (!filePath.startsWith(File.separator)) {
                return exists2(filePath, context);
            } else {
                File file = new File(filePath);
                return file.exists() && file.isFile();
            }
        } catch (Exception e) {
            // Any exception, including one from a null filePath, is reported as a missing file.
            return false;
        }
    }

    /**
     * 读文件
     *
     * @param filePath 文件路径url
     * @return InputStream
     * @throws IOException IO Exception
     */
    public static InputStream openInputStream(String filePath, Context context) throws IOException {
        if (FileDelegate.getInstance() != null) {
            return FileDelegate.getInstance().openInputStream(filePath, context);
        }
        // Without a delegate the string is opened as a plain file path, so a URI string fails here
        // with FileNotFoundException.
        return new FileInputStream(filePath);
    }

    /**
     * 获取文件类型
     *
     * @param filePath 文件路径
     * @return 文件类型
     */
    public static String getMimeType(String filePath, Context context) {
        if (FileDelegate.getInstance() != null) {
            return FileDelegate.getInstance().getMimeType(filePath, context);
        }
        // Without a delegate, resolveMimeType does the work, and it calls getFileName again on the
        // same string.
        return resolveMimeType(filePath, context);
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @param context  上下文
     * @return True存在
     */
    public static boolean exists2(String filePath, Context context) {
        if (FileDelegate.getInstance() != null) {
            return FileDelegate.getInstance().exists(filePath, context);
        }
        // The fallback treats the string as a local path, so a URI string reports false.
        return new File(filePath).exists();
    }

    /**
     * 获取文件大小
     *
     * @param filePath 文件路径
     * @return 文件大小
     */
    public static long getSize(String filePath, Context context) {
        if (FileDelegate.getInstance() != null) {
            return FileDelegate.getInstance().getSize(filePath, context);
        }
        // File.length returns 0 for a missing file, so zero does not tell an empty file from an
        // absent one.
        return new File(filePath).length();
    }

    /**
     * 获取文件名
     * @param filePath 文件路径
     * @param context
     * @return 文件名
     */
    public static String getFileName(String filePath, Context context) {
        if (FileDelegate.getInstance() != null) {
            return FileDelegate.getInstance().getFileName(filePath, context);
        }
        // The fallback returns the text after the last separator, e.g. "/d/a.txt" gives "a.txt".
        return new File(filePath).getName();
    }

    /**
     * 拼接路径
     *
     * @param dir  文件目录
     * @param file 文件名
     * @return 文件路径
     */
    public static String joinPath(String dir, String file) {
        // An empty directory gives an empty result even when file is set. Otherwise the separator
        // is added only once, e.g. "/a" with "b" gives "/a/b", and "/a" with an empty file gives
        // "/a/".
        if (TextUtils.isEmpty(dir)) {
            return "";
        }
        if (!dir.endsWith(File.separator)) {
            dir += File.separator;
        }
        if (TextUtils.isEmpty(file)) {
            return dir;
        }
        return dir + file;
    }

    /**
     * 计算文件的类型
     *
     * @param filePath   file path
     * @param resolver   resolver
     * @return mime type
     */
    public static String resolveMimeType(String filePath, Context resolver) {
        // Three lookups run in order, and each later one runs only while mimeType is still null.
        // The last one reads the extension straight from the path through Android's MimeTypeMap.
        String mimeType = null;
        String fileBaseName = getFileName(filePath, resolver);
        if (fileBaseName.contains(".")) {
            mimeType = MimeTypeResolver.fromPath(filePath);
            if (TextUtils.isEmpty(mimeType)) {
                // The fallback key includes the dot and is lowercased, e.g. "/x/Photo.JPG" gives
                // ".jpg".
                mimeType = MimeTypeResolver.fromName(filePath.substring(filePath.lastIndexOf(".")).toLowerCase());
            }
        }
        if (mimeType == null) {
            // Reached when the base name had no dot or its lookups gave null. The name from
            // FileNameResolver is then looked up instead.
            String fileName = FileNameResolver.resolveName(filePath, resolver);
            if (fileName != null) {
                mimeType = MimeTypeResolver.fromName(fileName);
            }
        }
        if (mimeType == null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            if (!TextUtils.isEmpty(filePath)) {
                int dotIndex = filePath.lastIndexOf('.');
                if (dotIndex != -1) {
                    // Here the key drops the dot, e.g. "/x/Photo.JPG" gives "jpg". A path with no
                    // dot leaves the type null.
                    mimeType = mime.getMimeTypeFromExtension(filePath.toLowerCase().substring(dotIndex + 1));
                }
            }
        }
        return mimeType;
    }

    /**
     * 文件或目录重命名
     *
     * @param filePath 文件或目录路径
     * @param newName  新文件或目录名
     * @return 返回重命名后的文件或目录路径
     */
    public static String renameFile(String filePath, String newName) {
        String fileName = "";
        try {
            if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(newName)) {
                // The new name is appended to the whole old path rather than replacing its last
                // segment, e.g. "/d/a.txt" with ".bak" gives "/d/a.txt.bak".
                fileName = filePath + newName;
                if (!new File(filePath).renameTo(new File(fileName))) {
                    // An empty string signals failure, both for a rename that fails and for empty
                    // inputs.
                    fileName = "";
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return fileName;
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小（byte）
     * @return 格式化后的文件大小 .00
     */
    public static String formatFileSize(long size) {
        // Units step by powers of 1024, and "#.00" always prints two decimals, e.g. 1536 gives
        // "1.50KB" and 512 gives "512.00B". Only zero gets the short form "0B".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1073741824) {
            return df.format(size / 1048576d) + "MB";
        } else {
            return df.format(size / 1073741824d) + "GB";
        }
    }

    private static String resolveUriPath(String bundleName, Context context, Uri uri) {
        String uriResult = null;

        String scheme = uri.getScheme();
        if (!TextUtils.isEmpty(scheme)) {
            if (scheme.equals(ContentResolver.SCHEME_FILE)) {
                uriResult = uri.getSchemeSpecificPart();
            } else if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                PrivacyContentResolver contentResolver = Privacy.createContentResolver(context, bundleName);
                if (contentResolver == null) {
                    return null;
                }
                Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
                // Only the first row of the query result is read.
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    uriResult = cursor.getString(columnIndex);
                    cursor.close();
                }
            }
        }
        if (TextUtils.isEmpty(uriResult)) {
            uriResult = UriFileUtils.resolve(context, uri);
        }

        return uriResult;
    }

}
