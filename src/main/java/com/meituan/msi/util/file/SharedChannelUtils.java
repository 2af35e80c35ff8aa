package com.meituan.msi.util.file;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.cipStorage.CipStorageDirs;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.io.IOException;

/**
 * 共享目录工具类
 * 专门处理 msi/shared 目录的逻辑
 */
public final class SharedChannelUtils {

    // 共享目录路径
    public static final String SHARED_DIR = "msi/shared";
    
    // 共享前缀
    public static final String SHARED_PREFIX = "msifile://shared_";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1589696310529829591L);
    }

    /**
     * 检查是否为共享目录 URL
     */
    public static boolean isSharedUrl(String url) {
        return TextUtils.isEmpty(url) ? false : url.startsWith(SHARED_PREFIX);
    }

    /**
     * 检查路径是否包含共享目录
     */
    public static boolean containsSharedDir(String url) {
        // Matches the text anywhere in the string, so it is also true for plain file paths that
        // already point into the shared directory.
        return TextUtils.isEmpty(url) ? false : url.contains(SHARED_DIR);
    }

    /**
     * 将共享目录URL映射到真实路径
     * msifile://shared_xxx -> /path/to/msi/shared/xxx
     */
    public static String toSharedPath(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        
        // 获取相对路径
        String relativePath = url.substring(17); // 去掉 "msifile://shared_"
        if (TextUtils.isEmpty(relativePath)) {
            MsiLogger.log("SharedChannelUtils: relative path is empty after removing prefix");
            return null;
        }
        
        // 映射到共享目录
        String sharedRoot = getSharedRoot(context);
        // sharedRoot already ends in a separator, so the result contains a doubled separator,
        // which canonicalization in isWithinDir collapses. For example, shared_img/a.png becomes
        // <root>//img/a.png.
        String result = sharedRoot + File.separator + relativePath;
        if (!isWithinDir(sharedRoot, result)) {
            MsiLogger.log("SharedChannelUtils: path is outside shared directory");
            return null;
        }
        MsiLogger.log("SharedChannelUtils: mapped path: " + url + " -> " + result);
        return result;
    }

    /**
     * Same canonical-prefix containment check as in MsiFileUtils; an IOException counts as being
     * outside.
     */
    private static boolean isWithinDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(basePrefix);
        } catch (IOException e) {
            return false;
        }
    }
    
    /**
     * 获取共享目录根路径
     */
    private static String getSharedRoot(Context context) {
        String msiRoot = CipStorageDirs.getSharedDirPath(context, "msi") + "/";
        // msiRoot ends in "/" and another separator is added here; java.io.File normalizes the
        // duplicate when it builds the path.
        File sharedDir = new File(msiRoot + File.separator + "shared");
        if (!sharedDir.exists() || !sharedDir.isDirectory()) {
            sharedDir.mkdirs();
        }
        return sharedDir.getAbsolutePath() + File.separator;
    }
}
