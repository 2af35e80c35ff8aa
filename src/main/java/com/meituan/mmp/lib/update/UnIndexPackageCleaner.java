/*
 * Deletes stale package archives and temporary files, first under the shared package root and then
 * under each app directory of the file root, at most once per process. clean turns the two package
 * lists into sets of md5 names and passes them to deleteExpiredFiles. That method lets
 * deleteSubFiles ask a FileSelector about each direct child, keeping children whose name is in the
 * set or which are younger than the day limit. Age comes from getLastUsedTime. The static cleaned
 * flag is the only shared state.
 */
package com.meituan.mmp.lib.update;

import android.os.Build;
import android.system.Os;
import android.system.StructStat;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.AppUsageChecker;
import com.meituan.mmp.lib.config.ConfigHelper;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.utils.CollectionUtils2;
import com.meituan.mmp.lib.utils.FileSizeUtil;
import com.meituan.mmp.lib.utils.FileUtil;
import com.meituan.mmp.lib.utils.View2;
import com.meituan.mmp.main.MMPEnvHelper;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UnIndexPackageCleaner {
    public static final String TAG = "MMPUnIndexPackageCleaner";
    public static final int SOURCE_KEEP_DAYS = 14;
    public static final int TEMP_KEEP_DAYS = 7;
    public static final String SOURCE_DIR_NAME = "source";
    /**
     * Set on the first call before any other check, so later calls return at once even when
     * cleaning was disabled by config or stopped early.
     */
    public static boolean cleaned = false;

    static {
        Paladin.record(5129673681835309445L);
    }

    interface FileSelector {
        boolean accept(File file);
    }

    /**
     * A null or empty list yields an empty set, so in the matching directory every entry is judged
     * by age alone.
     */
    public static void clean(final List<PackageManageUtil.PackageInfoBean> packageInfoBeans, final List<PackageManageUtil.PackageInfoBean> keepPackageInfoBeans) {
        if (cleaned) {
            return;
        }
        cleaned = true;
        if (ConfigHelper.isPackageCleanDisabled()) {
            return;
        }
        // 清理存放压缩包的文件夹
        File packageSourceDir = new File(View2.getPackageRootDir(MMPEnvHelper.getContext()), "pkgsource");
        // In the root pkgsource directory, entries named by any md5 from packageInfoBeans survive;
        // the others are deleted once unused for 14 days.
        final Set<String> md5List = collectPackageMd5s(packageInfoBeans);
        deleteExpiredFiles(packageSourceDir, md5List, SOURCE_KEEP_DAYS);

        final Set<String> keepPackages = collectPackageMd5s(keepPackageInfoBeans);
        File mmpFileRootDir = new File(View2.getFileRootDir(MMPEnvHelper.getContext()));
        if (!mmpFileRootDir.exists()) {
            TraceLogger.info(TAG, "file not exist", mmpFileRootDir);
            return;
        }
        File[] bizDirs = mmpFileRootDir.listFiles();
        if (bizDirs == null) {
            TraceLogger.debug(TAG, "bizDirs is null");
            return;
        }
        for (File bizDir : bizDirs) {
            String bizId = bizDir.getName();
            if (FileUtil.isDirExists(bizDir)) {
                //删除source文件夹（老版本压缩包逻辑）
                File oldSourceDir = new File(bizDir, SOURCE_DIR_NAME);
                //新版本的压缩包在pkgsource文件夹
                File pkgSourceDir = new File(bizDir, "pkgsource");

                // 清理压缩包
                if (FileUtil.isDirExists(pkgSourceDir)) {
                    // Per-app archive directories keep only the md5s from keepPackageInfoBeans,
                    // not those from packageInfoBeans.
                    deleteExpiredFiles(pkgSourceDir, keepPackages, SOURCE_KEEP_DAYS);
                } else if (FileUtil.isDirExists(oldSourceDir)) {
                    // Only a legacy source directory is present, so the whole app directory is
                    // removed. The later steps then find their directories gone and do nothing.
                    FileUtil.deleteFile(bizDir);
                    TraceLogger.info(TAG, "delete old biz Dir", bizDir, oldSourceDir);
                } else {
                    TraceLogger.info(TAG, "biz dir not exist", bizDir, oldSourceDir);
                }
                //清理缓存在 MMPFileRootDir/${appid}/downloadpack 下的分包
                File mmpDownloadPack = new File(bizDir, "downloadpack");
                // A null set means no entry is kept by name, so downloaded subpackages are kept
                // only while younger than 7 days.
                deleteExpiredFiles(mmpDownloadPack, null, TEMP_KEEP_DAYS);

                // 清理主包、工具工程未使用的临时文件
                if (!AppUsageChecker.isAppInUse(bizDir.getName())) {
                    View2.clearMainPackageTempFiles(MMPEnvHelper.getContext(), bizId);
                    View2.clearToolProjectTempFiles(MMPEnvHelper.getContext(), bizId);
                } else {
                    // 清理缓存在 MMPFileRootDir/${appid}/temp 下的临时文件
                    File tempdir = new File(bizDir, "temp");
                    deleteExpiredFiles(tempdir, null, TEMP_KEEP_DAYS);
                    File md5TempDir = View2.getMd5TempDir(MMPEnvHelper.getContext(), bizId);
                    File[] subdirs = md5TempDir.listFiles();
                    if (subdirs != null) {
                        for (File subdir : subdirs) {
                            // getLastUsedTime is in seconds, hence the multiplication by 1000
                            // before the millisecond subtraction. The division truncates, so 6.9
                            // days gives 6 and the entry is kept, while 7.0 days deletes it. Only
                            // entries prefixed "tmp_" are considered.
                            if (subdir.getName().startsWith("tmp_") && (int) ((System.currentTimeMillis() - getLastUsedTime(subdir) * 1000) / (24 * 60 * 60 * 1000)) >= TEMP_KEEP_DAYS) {
                                FileUtil.deleteFile(subdir);
                            }
                        }
                    }
                }
                // Runs on every path through the loop body, even when the legacy directory never
                // existed or went with bizDir.
                FileUtil.deleteFile(oldSourceDir);
            } else {
                TraceLogger.info(TAG, "biz dir not exist", bizDir);
            }
        }

    }

    /**
     * Null entries are skipped and duplicate md5s collapse. The JSON log line is written only for
     * a non-empty list.
     */
    private static Set<String> collectPackageMd5s(final List<PackageManageUtil.PackageInfoBean> packageInfoBeans) {
        final Set<String> packageMd5List = new HashSet<>();
        if (CollectionUtils2.isEmpty(packageInfoBeans)) {
            return packageMd5List;
        }
        for (PackageManageUtil.PackageInfoBean infoBean : packageInfoBeans) {
            if (infoBean == null) {
                continue;
            }
            packageMd5List.add(infoBean.packageMd5);
        }
        TraceLogger.info(TAG, "keep packages：", ListenerFactory.getInstance().getGson().toJson(packageInfoBeans));
        return packageMd5List;
    }

    /**
     * Worked example: with days 14, a child last used 20 days ago whose name is not in the set is
     * deleted. The builder collects the directory size and each decision, which are logged once at
     * the end.
     */
    private static void deleteExpiredFiles(final File fileDir, final Set<String> packageMd5List, final int days) {

        if (!FileUtil.isDirExists(fileDir)) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("fileDir:").append(fileDir).append(" FileSize:");
        // A failure while measuring the size is logged and the size is left out of the line.
        if (!ConfigHelper.isFileSizeLogDisabled()) {
            try {
                sb.append(FileSizeUtil.getSize(fileDir));
            } catch (Throwable e) {
                TraceLogger.error(TAG, e, "deleteSubFiles");
            }
        }
        sb.append(" Files:");
        deleteSubFiles(fileDir, new FileSelector() {
            @Override
            public boolean accept(File file) {
                if (file == null || !file.exists()) {
                    TraceLogger.debug(TAG, "file is null or not exist");
                    return false;
                }
                if (TextUtils.isEmpty(file.getName())) {
                    TraceLogger.debug(TAG, "file name is empty");
                    return false;
                }
                // Same truncating day count as in clean; a last-used time in the future gives a
                // negative value, which keeps the file.
                int lastUsed = (int) ((System.currentTimeMillis() - getLastUsedTime(file) * 1000) / (24 * 60 * 60 * 1000));
                sb.append("F:").append(file.getName()).append("-").append(lastUsed).append("D ");
                // A name match keeps the file regardless of its age.
                if (packageMd5List != null && packageMd5List.contains(file.getName())) {
                    sb.append("- keep;");
                    return false;
                } else {
                    if (lastUsed >= days) {
                        sb.append("- delete;");
                        return true;
                    } else {
                        sb.append("- keepByDays;");
                        return false;
                    }
                }
            }
        });
        TraceLogger.debug(TAG, sb.toString());
    }

    /**
     * Only direct children are judged; a chosen child directory goes whole to FileUtil.deleteFile.
     * A failed delete is logged and the loop goes on.
     */
    private static void deleteSubFiles(File root, FileSelector selector) {
        File[] files = root.listFiles();
        if (files == null) {
            TraceLogger.debug(TAG, "deleteSubFiles files is null");
            return;
        }
        for (File f : files) {
            if (selector.accept(f)) {
                try {
                    FileUtil.deleteFile(f);
                } catch (Exception e) {
                    TraceLogger.error(TAG, e, "deleteSubFiles");
                }
            }
        }
    }

    /**
     * Returns seconds since the epoch. From API 21 it takes the latest of access, modify and
     * status-change time from stat, for example 2000 from 1000, 2000 and 1500. On older versions
     * or a stat error it falls back to lastModified divided by 1000.
     */
    public static long getLastUsedTime(File f) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                StructStat st = Os.stat(f.getPath());
                return Math.max(Math.max(st.st_atime, st.st_mtime), st.st_ctime);
            } catch (Throwable ignored) {
            }
        }
        return f.lastModified() / 1000;
    }
}
