package com.sankuai.meituan.retail.imvideo;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class VideoPathUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(1583957985906640211L);
    }

    /**
     * @param path 文件路径，包含协议头的URI：content、file、http...，或真实的本地路径
     * @return 本地文件存在true不存在false
     */
    public static boolean isLocalFileExists(final String path) {
        if (path == null) {
            return false;
        }
        File file = toLocalFile(path);
        if (file != null) {
            // Up to Android 10 (Q) existence is enough; on later versions the file must also be
            // readable.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                return file.exists();
            } else {
                return file.exists() && file.canRead();
            }
        }
        return false;
    }

    /**
     * @param path 文件路径，包含协议头的URI：content、file、http...，或真实的本地路径
     * @return 指定的path，不是本地文件返回null
     */
    private static File toLocalFile(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "f1a157644065bb3b9c322fd7f39af6cb", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "f1a157644065bb3b9c322fd7f39af6cb");
        }
        if (path == null) {
            return null;
        } else if (!path.startsWith(File.separator) && path.contains("://")) {
            if (path.startsWith("file://")) {
                return new File(path.substring(7));
            }
        } else {
            return new File(path);
        }
        return null;
    }

    public static boolean isDigitsOnly(String str) {
        if (isNullOrEmpty(str)) {

            return false;
        }

        final int length = str.length();
        int codePoint;
        // Walks code points so that a surrogate pair is checked as one character;
        // Character.isDigit accepts any Unicode decimal digit, and a sign or space, as in "-5",
        // fails.
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = Character.codePointAt(str, i);
            if (!Character.isDigit(codePoint)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNullOrEmpty(String string) {
        return null == string || string.length() == 0;
    }
}
