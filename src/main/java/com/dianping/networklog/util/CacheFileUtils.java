/*
 * Manages a log cache directory on disk by measuring sizes, trimming files by serial number, and
 * deleting whole date groups until a size limit is met. scanCacheFiles and scanFilesExceptVip walk
 * a three-level tree and group entries under a key parsed from each name's stem, returning a
 * running total paired with that map. deleteOldestUntil and deleteOldFilesExceptCurrent then
 * consume the pair, smallest key first. cleanCache and cleanCacheDir chain a scan with a delete,
 * run only in the main process, and share the cleaning flag so only one of them deletes at a time
 * in the process. reportCacheInfo prunes top-level non-main directories and, when sampled, reports
 * sizes before and after.
 */
package com.dianping.networklog.util;

import android.content.Context;
import android.os.StatFs;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import com.dianping.networklog.LoganConfig;
import com.dianping.networklog.WarnLogManager;
import com.dianping.networklog.report.LoganReporter;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheFileUtils {

    static {
        Paladin.record(7530558336729041951L);
    }

    /**
     * Used by cleanCache and cleanCacheDir as a try-lock: a call that loses compareAndSet returns
     * at once instead of waiting.
     */
    public static final AtomicBoolean cleaning = new AtomicBoolean(false);

    /**
     * Divides by 1024.0 and rounds half-up to two decimals; for example, 1000 bytes gives
     * 0.9765625, reported as 0.98, and 1536 gives 1.5.
     */
    public static double toKb(long len) {
        return BigDecimal.valueOf(len / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Free bytes are available blocks times block size; a null path or any StatFs failure gives
     * -1, so callers must treat a negative result as unknown.
     */
    public static long getAvailableSpace(File path) {
        if (path == null) {
            return -1;
        }
        long space = -1;
        try {
            StatFs statFs = new StatFs(path.getAbsolutePath());
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();
            space = availableBlocks * blockSize;
        } catch (Exception ignore) {
        }
        return space;
    }

    /**
     * Recurses into every subdirectory whatever its name, but only adds lengths of files whose
     * name contains the substring; a null path, an unlistable directory or an exception yields
     * whatever was summed so far, 0 at worst.
     */
    public static long getSizeContaining(File path, String name) {
        if (path == null) {
            return 0;
        }
        long size = 0;
        try {
            File[] files = path.listFiles();
            if (files == null) {
                return size;
            }
            for (File child : files) {
                if (child.isDirectory()) {
                    size += getSizeContaining(child, name);
                } else if (child.getName().contains(name)) {
                    size += child.length();
                }
            }
        } catch (Exception ignore) {
        }
        return size;
    }

    /**
     * Any failure, including a null path string, is swallowed and returns 0.
     */
    public static long sizeOfPath(String path, String key) {
        long size = 0;
        try {
            size = getSizeContaining(new File(path), key);
        } catch (Exception ignore) {
        }
        return size;
    }

    /**
     * Each pass rescans only the top level of filePath, sums files whose name contains filePrefix
     * and a dot and has a numeric second dot-segment, and picks the one with the lowest serial.
     * With smallFileFirst it deletes that file and runs callback once per deletion until the total
     * is within desiredSize or nothing parsable remains. Otherwise it deletes nothing, runs
     * callback once if over, and returns the measured total.
     */
    public static long trimToSize(File filePath, String filePrefix, long desiredSize, boolean smallFileFirst, Runnable callback) {
        // Starting at Long.MAX_VALUE forces a first scan unless desiredSize is itself
        // Long.MAX_VALUE, in which case that value is returned untouched.
        long size = Long.MAX_VALUE;
        while (size > desiredSize) {
            size = 0;
            File target = null;
            try {
                File[] files = filePath.listFiles();
                if (files != null) {
                    int serial;
                    int serialPointer = Integer.MAX_VALUE;
                    for (File item : files) {
                        if (item.isFile()) {
                            String fileName = item.getName();
                            if (fileName.contains(filePrefix) && fileName.contains(".")) {
                                // "log.3.gz" splits into log, 3 and gz, giving serial 3; "a.txt"
                                // fails parsing and "a." splits to one element, so both are
                                // skipped and neither counts toward size nor becomes a candidate.
                                try {
                                    // 寻找文件名中序号最小的文件
                                    serial = Integer.parseInt(fileName.split("\\.")[1]);
                                } catch (RuntimeException ignore) {
                                    continue;
                                }
                                size += item.length();

                                if (serialPointer > serial) {
                                    serialPointer = serial;
                                    target = item;
                                }
                            }
                        }
                    }
                }
                // Example: log.1, log.2 and log.3 of 100 bytes each with desiredSize 150. The
                // first pass totals 300 and deletes log.1, the second totals 200 and deletes
                // log.2, and the loop exits returning 100.
                if (smallFileFirst) {
                    if (size > desiredSize && target != null) {
                        long fileSize = target.length();
                        // The reduced total only decides whether to loop again; the next pass
                        // recomputes size from disk.
                        size -= fileSize;

                        target.delete(); // 删除该文件
                        if (callback != null) {
                            callback.run();
                        }
                    } else {
                        // Setting size to 0 ends the loop when already within bound or when no
                        // parsable file exists, so this mode returns 0 here rather than the
                        // measured total.
                        size = 0;
                    }
                } else {
                    if (size > desiredSize && callback != null) {
                        callback.run();
                    }
                    // Measure-only mode returns after a single pass.
                    return size;
                }
            } catch (Exception ex) {
            }
        }
        return size;
    }

    /**
     * Adds the file to the list under the key DateUtil2.parseMillis gives for its name stem,
     * mutating the map in place, and returns size plus the file's length. A stem that is empty, as
     * for a name starting with a dot, leaves both map and size unchanged.
     */
    public static long collectFile(File file, HashMap<Long, List<File>> fileMap, long size) {
        String dateFiled = CacheFileUtils.stripExtension(file.getName());
        if (!TextUtils.isEmpty(dateFiled)) {
            long key = DateUtil2.parseMillis(dateFiled);
            size = size + file.length();
            List<File> files;
            if (fileMap.containsKey(key)) {
                files = fileMap.get(key);
            } else {
                files = new ArrayList<>();
            }
            files.add(file);
            fileMap.put(key, files);
        }
        return size;
    }

    /**
     * Cuts at the first dot, not the last, so "abc.log.1" becomes "abc"; a name without a dot is
     * returned whole, and null or empty gives "".
     */
    public static String stripExtension(String filename) {
        if (TextUtils.isEmpty(filename)) return "";

        // 46 is the char code of '.'.
        int index = filename.indexOf(46);
        return (index >= 0) ? filename.substring(0, index) : filename;
    }

    /**
     * Deletes whole groups, oldest key first, subtracting each file's length until size no longer
     * exceeds LoganConfig.getAllFileSize(). Size drops whether or not delete succeeds, and the key
     * is removed afterwards so the next pass finds the next smallest key.
     */
    @VisibleForTesting
    public static void deleteOldestUntil(long size, ArrayMap<Long, List<File>> fileMap) {
        while (size > LoganConfig.getAllFileSize()) {
            // Every real key is below this seed, so the scan ends on the true minimum.
            long minDate = Long.MAX_VALUE; // 不要用LONG_MIN_VALUE
            for (long date : fileMap.keySet()) {
                if (date < minDate) {
                    minDate = date;
                }
            }
            List<File> deleteFiles = fileMap.get(minDate);
            if (deleteFiles != null) {
                for (File item : deleteFiles) {
                    size -= item.length();
                    try {
                        item.delete();
                    } catch (Exception ex) {
                        // ignore
                    }
                }
                fileMap.remove(minDate);
            }
        }
    }

    /**
     * Same oldest-first loop as deleteOldestUntil, but it keeps files of today's group whose path
     * contains "main".
     */
    public static void deleteOldFilesExceptCurrent(long size, HashMap<Long, List<File>> fileMap) {
        long today = DateUtil2.todayStart();

        while ((size > LoganConfig.getAllFileSize())) {
            long minDate = Long.MAX_VALUE; // 不要用LONG_MIN_VALUE
            for (long date : fileMap.keySet()) {
                if (date < minDate) {
                    minDate = date;
                }
            }
            List<File> deleteFiles = fileMap.get(minDate);
            if (deleteFiles != null) {
                for (File item : deleteFiles) {
                    // Length is subtracted before the skip check, so kept files still lower the
                    // running total; that lets the loop end even when the oldest group is today's
                    // main logs.
                    size -= item.length();
                    try {
                        // 跳过当天main进程的日志文件
                        if (minDate == today && item.getAbsolutePath().contains("main")) {
                            continue;
                        }
                        item.delete();
                    } catch (Exception ex) {
                        // ignore
                    }
                }
                // Removing the key even when some files were kept stops the same group from being
                // chosen again.
                fileMap.remove(minDate);
            }
        }
    }

    /**
     * Runs only in the main process, for an existing directory, and only when no other cleaning
     * pass holds the flag. It scans, leaving out send directories and today's files, then deletes
     * the oldest groups until under the limit.
     */
    public static void cleanCache(Context context, String loganFilePath) {
        if (context == null || TextUtils.isEmpty(loganFilePath)) return;

        if (!ProcessHelper.isMainProcess(context)) {
            return;
        }
        // locked records whether this call set the flag, so finally clears it only then; a call
        // that lost compareAndSet must not release another thread's pass.
        boolean locked = false;
        try {
            File logDir = new File(loganFilePath);
            if (!logDir.isDirectory()) return;
            // 加锁，避免多线程并发删文件
            if (!cleaning.compareAndSet(false, true)) return;
            locked = true;

            Pair<Long, ArrayMap<Long, List<File>>> tuple = scanCacheFiles(logDir);
            // The size is logged in megabytes.
            DebugLog.log("FileUtils", "not limit allFileSize: size - " +  tuple.first / 1024.0 / 1024.0);
            // 计算文件总大小，删除时间最长以前的文件，直至上报文件总大小小于最大发送大小
            deleteOldestUntil(tuple.first, tuple.second);
        } catch (Exception ignore) {
        } finally {
            if (locked) {
                cleaning.set(false);
            }
        }
    }

    /**
     * Recurses, skipping directories whose name is empty or contains "send", and deletes each file
     * whose stem's parsed millis is at or before date. An exception while parsing or deleting one
     * file is swallowed and the walk moves on.
     */
    public static void deleteFilesBefore(File fileDir, long date) {
        if (fileDir == null) return;
        File[] files = fileDir.listFiles();
        if (files == null) return;
        for (File item : files) {
            if (item.isDirectory()) {
                // 排除正在被发送的日志
                if (!isSendDir(item.getName())) {
                    deleteFilesBefore(item, date);
                }
            } else {
                try {
                    String fileDate = CacheFileUtils.stripExtension(item.getName());
                    long fileMills = DateUtil2.parseMillis(fileDate);
                    if (fileMills <= date) {
                        item.delete();
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Pre-order walk: each existing directory reaches the visitor with isDir true and size 0
     * before its children, and each file with isDir false and its length. A null visitor still
     * walks the tree, and a missing path is ignored.
     */
    public static void traverse(File fileDir, FileVisitor2 visitor) {
        if (fileDir != null && fileDir.exists()) {
            if (fileDir.isDirectory()) {
                if (visitor != null)
                    visitor.visit(fileDir, true, 0);

                File[] files = fileDir.listFiles();
                if (files != null) {
                    int len2 = files.length;
                    for (int i2 = 0; i2 < len2; ++i2) {
                        File item = files[i2];
                        traverse(item, visitor);
                    }
                }
            } else if (fileDir.isFile()) {
                if (visitor != null)
                    visitor.visit(fileDir, false, fileDir.length());
            }
        }
    }

    /**
     * Deletes every direct child whose name is not listed, recursing into directories, and returns
     * true when at least one child was attempted. The count reflects attempts, not successful
     * deletions; an empty path or a non-directory returns false and deletes nothing.
     */
    public static boolean deleteExcept(String absoluteFilePath, List<String> exceptFiles) {
        boolean bDeleted = false;
        if (TextUtils.isEmpty(absoluteFilePath))
            return false;

        File file = new File(absoluteFilePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                int count = 0;
                for (File child : files) {
                    boolean bExcept = false;
                    if (exceptFiles != null && !exceptFiles.isEmpty() && exceptFiles.contains(child.getName()))
                        bExcept = true;

                    if (!bExcept) {
                        ++count;
                        deleteRecursively(child);
                    }
                }
                if (count > 0)
                    bDeleted = true;
            }
        }
        return bDeleted;
    }

    /**
     * 扫描日志目录，跳过发送目录和当日日志文件，以文件名中的日期为key将文件分组
     */
    @VisibleForTesting
    public static Pair<Long, ArrayMap<Long, List<File>>> scanCacheFiles(File logDir) {
        // Reads logDir, then its subdirectories, then their non-send subdirectories, whose entries
        // are grouped whether they are files or directories.
        ArrayMap<Long, List<File>> fileMap = new ArrayMap<>();
        long size = 0;
        try {
            File[] subDirs = logDir.listFiles();
            if (subDirs == null) return new Pair<>(size, fileMap);
            for (File item : subDirs) {
                File[] dateFiles = item.listFiles();
                if (dateFiles == null) continue;
                for (File file : dateFiles) {
                    if (!isSendDir(file.getName())) { // 忽略send目录
                        File[] files = file.listFiles();
                        if (files == null) continue;

                        for (File f : files) {
                            String dateFiled = CacheFileUtils.stripExtension(f.getName());
                            if (!TextUtils.isEmpty(dateFiled)) { // 忽略"."开头的文件
                                long key = DateUtil2.parseMillis(dateFiled);
                                // todayStart is called for each entry; entries whose key equals it
                                // are left out of both size and map, so cleanCache does not delete
                                // them.
                                if (key != DateUtil2.todayStart()) {
                                    size = size + f.length();
                                    List<File> files2;
                                    if (fileMap.containsKey(key)) {
                                        files2 = fileMap.get(key);
                                    } else {
                                        files2 = new ArrayList<>();
                                    }
                                    files2.add(f);
                                    fileMap.put(key, files2);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return new Pair<>(size, fileMap);
    }

    /**
     * An empty name also counts as a send directory, so callers skip it.
     */
    private static boolean isSendDir(String path) {
        return TextUtils.isEmpty(path) || path.contains("send");
    }

    /**
     * Same guards and locking as cleanCache, but scans with scanFilesExceptVip, which removes
     * non-main date directories during the scan, and deletes with deleteOldFilesExceptCurrent,
     * which keeps today's main logs.
     */
    public static void cleanCacheDir(Context context, String loganFilePath) {
        if (context == null || TextUtils.isEmpty(loganFilePath)) return;

        if (!ProcessHelper.isMainProcess(context)) {
            return;
        }
        boolean locked = false;
        try {
            File logDir = new File(loganFilePath);
            if (!logDir.isDirectory()) return;
            // 加锁，避免多线程并发删文件
            if (!cleaning.compareAndSet(false, true)) return;
            locked = true;

            Pair<Long, HashMap<Long, List<File>>> tuple = scanFilesExceptVip(logDir);
            DebugLog.log("FileUtils", "allFileSize: size - " +  tuple.first / 1024.0 / 1024.0 + "; isMainProcess - " + ProcessHelper.isMainProcess(context));
            // 计算文件总大小，删除时间最长以前的文件，直至上报文件总大小小于最大发送大小
            deleteOldFilesExceptCurrent(tuple.first, tuple.second);
        } catch (Exception ignore) {
        } finally {
            if (locked) {
                cleaning.set(false);
            }
        }
    }

    /**
     * 扫描日志目录，跳过发送目录和vip目录，以文件名中的日期为key将文件分组
     */
    @VisibleForTesting
    public static Pair<Long, HashMap<Long, List<File>>> scanFilesExceptVip(File logDir) {
        // Walks logDir, then each subdirectory, then its children; send directories are skipped,
        // and directories WarnLogManager marks as warn directories are only logged and left on
        // disk.
        HashMap<Long, List<File>> fileMap = new HashMap<>();
        long size = 0;
        try {
            File[] subDirs = logDir.listFiles();
            if (subDirs == null) return new Pair<>(size, fileMap);
            for (File item : subDirs) {
                File[] dirs = item.listFiles();
                if (dirs == null) continue;

                for (File file : dirs) {
                    // 排除发送目录
                    if (isSendDir(file.getName()))
                        continue;

                    // 排除vip目录
                    if (WarnLogManager.getInstance().isWarnDir(file)) {
                        DebugLog.log("FileUtils", "vip dir: " + file.getAbsolutePath());
                    } else {
                        // Under a subdirectory named "main", ignoring case, each file in the date
                        // directory is grouped and counted.
                        if ("main".equalsIgnoreCase(item.getName())) {
                            // 扫描main目录下文件
                            File[] files = file.listFiles();
                            if (files == null) continue;

                            for (File f : files) {
                                size = collectFile(f, fileMap, size);
                            }
                        } else {
                            // 非main目录：子目录连同其中文件一并删除，再按日期归组
                            File[] mayFiles = file.listFiles();
                            // Elsewhere the directory's entries are deleted one level deep, then
                            // the directory itself; delete fails on a non-empty directory, so a
                            // nested directory keeps its parent on disk.
                            if (mayFiles != null) {
                                for (File f : mayFiles) {
                                    f.delete();
                                }
                                file.delete();
                            }
                            // The directory is grouped by its own name even after removal;
                            // File.length returns 0 for a removed path, so it then adds nothing to
                            // size.
                            size = collectFile(file, fileMap, size);
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return new Pair<>(size, fileMap);
    }

    /**
     * Deletes depth-first, contents before the entry itself, because delete fails on a non-empty
     * directory. A non-directory that no longer exists returns early, and any exception ends the
     * walk silently.
     */
    public static void deleteRecursively(File child) {
        if (child == null) return;

        try {
            if (child.isDirectory()) {
                File[] grandsons = child.listFiles();
                if (grandsons != null && grandsons.length > 0) {
                    for (File grandson : grandsons) {
                        if (grandson != null) {
                            deleteRecursively(grandson);
                            // The grandson was already deleted at the end of its own recursive
                            // call, so this second delete returns false once that succeeded.
                            grandson.delete();
                        }
                    }
                }
            } else if (!child.exists()) {
                return;
            }
            child.delete();
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns true only if at least one child of a top-level non-main directory was attempted for
     * deletion; children named "logan_cache" or "warn" are kept, and top-level files are
     * untouched. When Sampler selects this call, every non-empty file's size is recorded before
     * and after deletion and both totals are reported.
     */
    public static boolean reportCacheInfo(File cacheRootFile) {
        try {
            if (cacheRootFile == null || !cacheRootFile.exists() || !cacheRootFile.isDirectory())
                return false;

            final File[] files = cacheRootFile.listFiles();
            if (files == null || files.length == 0)
                return false;

            final String cachePath = cacheRootFile.getAbsolutePath();
            final boolean needSample = Sampler.sample(LoganConfig.getBabelReportCacheDirRate());
            final HashMap<String, Long> cacheSizeNewMap = new HashMap<>();
            // An array lets the anonymous visitors add to the totals, since captured locals must
            // be effectively final; index 0 holds the size before deletion and index 1 the size
            // after.
            final long[] cacheAllSizes = new long[]{0, 0};
            if (needSample) {
                traverse(cacheRootFile, new FileVisitor2() {
                    @Override
                    public void visit(File fileDir, boolean isDir, long size) {
                        if (!isDir && !TextUtils.isEmpty(fileDir.getAbsolutePath()) && size > 0) {
                            // Keys are paths relative to the root; for example, root /a/cache and
                            // file /a/cache/main/x.log give "/main/x.log".
                            final String filePath = fileDir.getAbsolutePath().replace(cachePath, "");
                            cacheSizeNewMap.put(filePath, size);
                            cacheAllSizes[0] += size;
                        }
                    }
                });
            }

            boolean result = false;
            for (File file : files) {
                if (file.isDirectory() && !"main".equalsIgnoreCase(file.getName())) {
                    List<String> except = new ArrayList();
                    except.add("logan_cache");
                    except.add("warn");
                    result |= deleteExcept(file.getAbsolutePath(), except);
                }
            }

            // The second walk runs only when something was deleted; otherwise the first total is
            // reported as current.
            if (result && needSample) {
                traverse(cacheRootFile, new FileVisitor2() {
                    @Override
                    public void visit(File fileDir, boolean isDir, long size) {
                        if (!isDir && !TextUtils.isEmpty(fileDir.getAbsolutePath()) && size > 0) {
                            final String filePath = fileDir.getAbsolutePath().replace(cachePath, "");
                            // The suffix keeps entries for files still present after deletion from
                            // overwriting their pre-deletion entries, so the map holds both.
                            cacheSizeNewMap.put(filePath + "_delete", size);
                            cacheAllSizes[1] += size;
                        }
                    }
                });
            }

            if (needSample) {
                HashMap<String, Object> extraMap = new HashMap<>();
                extraMap.put("cacheRootPath", cachePath);
                // E.g. 500 before and 300 after gives a diff of 300 and a current total of
                // 500-200... that is, a diff of 200 and a current total of 300. When nothing was
                // deleted, diff is 0 and the before-size is current.
                extraMap.put("deleteOldCacheDirsDiffSize", !result ? 0 : (cacheAllSizes[0] - cacheAllSizes[1]));
                extraMap.put("currentCacheTotalSize", !result ? cacheAllSizes[0] : cacheAllSizes[1]);

                // The value sent is the total before deletion, alongside the per-file map
                // serialized by Gson.
                LoganReporter.reportIndicator("logan_cache_file_info",
                        extraMap, cacheAllSizes[0], new Gson().toJson(cacheSizeNewMap));
            }
            return result;
        } catch (Exception ignore) {
        }
        // An exception anywhere, including during reporting, yields false even if deletions
        // already happened.
        return false;
    }
}
