package com.meituan.msi.util.file;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.cipStorage.CipStorageDirs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MsiFileUtils {
    static {
        Paladin.record(6238448091710672840L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String FILE_PREFIX = "file:";
    public static final String LOCAL_FILE_PREFIX = "mtlocalfile://";
    public static final String WD_FILE_PREFIX = "wdfile://";
    public static final String MSI_FILE_PREFIX = "msifile://";
    public static final String TMP_PREFIX = "tmp_";
    public static final String STORE_PREFIX = "store_";
    /**
     * These prefixes are recognised by resolveLocalPath; because they end in a slash, whatever
     * remains after stripping is a relative path.
     */
    public static final String TMP_DIR_PREFIX = MSI_FILE_PREFIX + "tmp/";
    public static final String USR_DIR_PREFIX = MSI_FILE_PREFIX + "usr/";

    public static final String STORE_DIR = "store";
    public static final String TEMP_DIR = "temp";
    public static final String USR_DIR = "usr";
    public static final String DOUBLE_SLASH = "//";

    public static String getBaseDir(Context context) {
        return CipStorageDirs.getDirPath(context, "msi") + "/";
    }

    private static String getAppDir(Context context, String appId) {
        return getBaseDir(context) + appId + "/";
    }

    /**
     * With an empty appId the directory is base/subDir/, otherwise base/subDir/appId. mkdirs runs
     * when the path is absent or is not a directory, and its result is not checked.
     */
    private static File getSubDir(Context context, String subDir, String appId) {
        File file;
        if (TextUtils.isEmpty(appId)) {
            file = new File(getAppDir(context, subDir));
        } else {
            file = new File(getAppDir(context, subDir), appId);
        }
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    private static File getStoreDir(Context context) {
        File file = new File(getBaseDir(MsiEnvironment.getContext()), STORE_DIR);
        // A plain file sitting at the store path is deleted first, so that mkdirs can create the
        // directory in its place.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getTempDir(Context context) {
        File tmpFile;
        // Same pattern as the store directory, but rooted at CipStorageDirs' temp directory
        // instead of under the msi base.
        tmpFile = CipStorageDirs.getDir(context, TEMP_DIR);
        if (tmpFile.isFile()) {
            tmpFile.delete();
        }
        if (!tmpFile.exists() || !tmpFile.isDirectory()) {
            tmpFile.mkdirs();
        }
        return tmpFile;
    }

    public static void cleanTempFiles(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "5b6da4533c69345903a9cba54ea5e051", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "5b6da4533c69345903a9cba54ea5e051");
            return;
        }
        long sizeInBytes = 0;
        File tmpFile = MsiFileUtils.getTempDir(context);
        double tmpFileSize = FileSizeUtils.getSize(tmpFile.getAbsolutePath(), 1);
        // 临时目录超过 2G 时，从最旧的文件开始删除，直到释放超出 1G 的部分（保留最新的一个）
        if (tmpFileSize > 2.147483648E09) {
            File[] fileArray = tmpFile.listFiles();
            MsiLogger.log("tmp file is too big");
            // With one entry or none, nothing is deleted, because the newest entry is always kept.
            if (fileArray != null && fileArray.length > 1) {
                List<File> fileList = Arrays.asList(fileArray);
                Collections.sort(fileList, new Comparator<File>() {
                    @Override
                    public int compare(File f1, File f2) {
                        // Orders entries oldest first by lastModified; equal timestamps fall back
                        // to name order, so the sort is deterministic.
                        return Long.compare(f1.lastModified(), f2.lastModified()) == 0 ? f1.getName().compareTo(f2.getName()) : f1.lastModified() < f2.lastModified() ? -1 : 1;
                    }
                });
                // Amount to free; for example, a measured size of 2.5e9 gives 2500000000 -
                // 1073741824 = 1426258176.
                sizeInBytes = (long) (tmpFileSize - 1.073741824E09);
                // Stops before the last (newest) entry, or once the summed lengths of the visited
                // entries reach the target. Each length is subtracted whether or not delete
                // succeeds.
                for (int i = 0; i < fileList.size() - 1 && sizeInBytes > 0; i++) {
                    sizeInBytes -= fileList.get(i).length();
                    fileList.get(i).delete();
                }
            }
        }
    }

    private static File getUsrDir(Context context, String subDir, String appId) {
        // Sits one level below getSubDir, so the directory is base/subDir/usr or
        // base/subDir/appId/usr.
        File usrFile = new File(getSubDir(context, subDir, appId), USR_DIR);
        if (!usrFile.exists() || !usrFile.isDirectory()) {
            usrFile.mkdirs();
        }
        return usrFile;
    }

    private static File getStoreDirFor(Context context, String subDir, String appId) {
        File storeFile = new File(getSubDir(context, subDir, appId), STORE_DIR);
        if (!storeFile.exists() || !storeFile.isDirectory()) {
            storeFile.mkdirs();
        }
        return storeFile;
    }

    @Nullable
    private static String resolveLocalPath(String url, ApiRequest apiRequest) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // file: URLs count as already-local paths and are returned with only the prefix removed,
        // before any directory is created.
        if (url.startsWith(FILE_PREFIX)) {
            return url.substring(FILE_PREFIX.length());
        }
        String source = apiRequest.getSource();
        String thisPagePath = apiRequest.getReferrer();
        // The request's source chooses the sub-directory and its referrer is passed as the appId,
        // so usr paths are scoped per source and referrer. Both base directories are created here
        // even if the URL matches neither prefix.
        final String usrPath = MsiFileUtils.getUsrDir(MsiEnvironment.getContext(), source, thisPagePath).getAbsolutePath();
        final String tmpPath = MsiFileUtils.getTempDir(MsiEnvironment.getContext()).getAbsolutePath();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String relPath;
        String base;
        if (url.startsWith(USR_DIR_PREFIX)) {
            relPath = url.substring(USR_DIR_PREFIX.length());
            base = ensureDirectory(usrPath);
        } else if (url.startsWith(TMP_DIR_PREFIX)) {
            relPath = url.substring(TMP_DIR_PREFIX.length());
            base = ensureDirectory(tmpPath);
        } else {
            // Any other scheme gives null instead of a path.
            return null;
        }
        String resolved = base + File.separator + relPath;
        if (!isWithinDir(base, resolved)) {
            return null;
        }
        return resolved;
    }

    private static boolean isWithinDir(String baseDir, String path) {
        try {
            // Canonical paths resolve .. segments and symbolic links, so the comparison is between
            // real locations.
            String basePath = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The trailing separator stops a sibling such as /data/usr2 from passing as inside
            // /data/usr.
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return target.equals(basePath) || target.startsWith(basePrefix);
        } catch (IOException e) {
            return false;
        }
    }

    private static String ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
