/*
 * Reads crash artifacts for the interception hooks: it finds tombstone files under the app's
 * files/tombstone directory, wraps them in CrashReport objects, and captures logcat lines of the
 * current process. getTombstones and reportedFiles share state, because every file returned is
 * remembered by name so later scans skip it. getLatestPrepareFile feeds the native-crash path with
 * the newest fresh ".prepare" file, and getProcessLog feeds the Java-crash path. Debug text goes
 * through logDebug.
 */
package com.sankuai.meituan.shell.aspect;

import android.os.Build;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.snare.CrashReport;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class CrashLogs {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6566960132729604633L);
    }

    /**
     * Backs the name filter in getTombstones; the cache holds 20 names, so listing a 21st evicts
     * the least recently used name, and that file can then be returned again.
     */
    public static LruCache<String, String> getReportedFiles() {
        return reportedFiles;
    }

    // Names of tombstone files that were already collected, so they are not picked up again.
    public static LruCache<String, String> reportedFiles = new LruCache<>(20);

    /**
     * Returns the newest file in dirPath whose name contains nameToken, or null when the path is
     * empty or not a directory, nothing matches, or the newest match is older than maxAgeMillis.
     */
    private static File findRecentFile(String dirPath, final long maxAgeMillis, final String nameToken) {
        Object[] objArr = {dirPath, new Long(maxAgeMillis), nameToken};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect1, true, "7daf3e2e360ac55110c709cd47a7b16c", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect1, true, "7daf3e2e360ac55110c709cd47a7b16c");
        } else if (TextUtils.isEmpty(dirPath)) {
            return null;
        } else {
            File file = new File(dirPath);
            if (!file.isDirectory()) {
                return null;
            }
            File[] listFiles = file.listFiles(new FilenameFilter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean accept(File dir, String name) {
                    // A plain substring test, so ".prepare" also matches a name that merely
                    // contains it in the middle.
                    return name.contains(nameToken);
                }
            });
            // listFiles yields null on an I/O error, and that is handled like an empty directory.
            if (listFiles == null || listFiles.length == 0) {
                return null;
            }
            File latest = null;
            long latestTime = -1;
            // Strictly greater keeps the first of several files sharing the newest timestamp.
            for (File candidate : listFiles) {
                if (candidate.lastModified() > latestTime) {
                    latestTime = candidate.lastModified();
                    latest = candidate;
                }
            }
            // With a 30000 ms limit, a newest file modified 45000 ms ago gives 45000 > 30000 and
            // null; one exactly 30000 ms old is still returned.
            if (System.currentTimeMillis() - latestTime > maxAgeMillis) {
                return null;
            }
            return latest;
        }
    }

    // Collects the lines between the first line containing startMarker and the next line containing endMarker.
    @RequiresApi(api = 19)
    private static String extractSection(File file, String startMarker, String endMarker) {
        Object[] objArr = {file, startMarker, endMarker};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect1, true, "284dcb1180c061e2443cb1f3864d613b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect1, true, "284dcb1180c061e2443cb1f3864d613b");
        }
        // A missing path or a directory gives null, while a readable file without startMarker
        // gives an empty string.
        if (file == null || !file.exists() || !file.isFile()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
            boolean inSection = false;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else if (inSection) {
                    if (readLine.contains(endMarker)) {
                        break;
                    }
                    // Lines are joined with no separator, and the start-marker line itself is
                    // never included.
                    sb.append(readLine);
                } else {
                    // Only the line after the first start-marker match begins collecting; an
                    // IOException keeps whatever was collected so far.
                    inSection = readLine.contains(startMarker);
                }
            }
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    private static String readLatestLog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect1, true, "024ef77ffeee5944e7e2d03f97feb337", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect1, true, "024ef77ffeee5944e7e2d03f97feb337");
        }
        return readTombstoneLog(getLatestPrepareFile());
    }

    @RequiresApi(api = 19)
    private static String readTombstoneLog(File file) {
        Object[] objArr = {file};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect1, true, "b625db6a86668f301126b38aa12652a9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect1, true, "b625db6a86668f301126b38aa12652a9");
        }
        // Takes the text between the main log tail header and the system log header of the
        // tombstone.
        return extractSection(file, "tail end of log main", "tail end of log system");
    }

    // Most recent ".prepare" tombstone that was modified within the last 30 seconds.
    public static File getLatestPrepareFile() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect1, true, "7d829918d417d1f1fbfa23c32b643ed8", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect1, true, "7d829918d417d1f1fbfa23c32b643ed8");
        }
        // Looks in files/tombstone under the app directory, for names containing ".prepare", with
        // a 30000 ms age limit.
        return findRecentFile(AppEnv.getApplication().getFilesDir().getAbsolutePath() + File.separator + "tombstone", 30000L, ".prepare");
    }

    /**
     * Null or empty messages are dropped before reaching AppLogger.
     */
    public static void logDebug(String str) {
        if (!TextUtils.isEmpty(str)) {
            AppLogger.logInfo("CrashIntercepter", str);
        }
    }

    /**
     * Collects up to lineCount warning-or-higher lines of this process from the main buffer,
     * without their date, time and pid prefix.
     */
    public static String getProcessLog(int lineCount) {
        Object[] objArr = {new Integer(lineCount)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect1, true, "cf7a4f58adefaff12b8831390c675d4b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect1, true, "cf7a4f58adefaff12b8831390c675d4b");
        }
        int myPid = android.os.Process.myPid();
        StringBuilder sb = new StringBuilder();
        appendLogcat(sb, myPid, "main", lineCount, 'W');
        return sb.toString();
    }

    @RequiresApi(api = 19)
    private static void appendLogcat(StringBuilder sb, int pid, String buffer, int lineCount, char minLevel) {
        // The --pid option is used only from Android N (API 24) on; earlier versions filter by pid
        // while reading.
        boolean hasPidOption = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        int contentStart = 0;
        String pidText = Integer.toString(pid);
        // Spaces on both sides keep pid 123 from matching inside 1234 or inside a timestamp.
        String pidToken = " " + pidText + " ";
        List<String> arrayList = new ArrayList<>();
        arrayList.add("/system/bin/logcat");
        arrayList.add("-b");
        arrayList.add(buffer);
        arrayList.add("-d");
        arrayList.add("-v");
        arrayList.add("threadtime");
        arrayList.add("-t");
        // Without --pid the lines are filtered here by pid, so a few more lines are requested.
        arrayList.add(Integer.toString(hasPidOption ? lineCount : (int) (lineCount * 1.2d)));
        if (hasPidOption) {
            arrayList.add("--pid");
            arrayList.add(pidText);
        }
        // The filterspec "*:W" keeps warning, error and fatal lines from all tags.
        arrayList.add("*:" + minLevel);
        Process process = null;
        try {
            process = new ProcessBuilder().command(arrayList).start();
        } catch (IOException unused) {
        }
        // If logcat cannot be started, sb is left unchanged.
        if (process == null) {
            return;
        }
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                if (!hasPidOption && !readLine.contains(pidToken)) {
                    continue;
                }
                // Strip the date/time/pid prefix, measured on the first accepted line.
                if (contentStart == 0) {
                    // For a threadtime line "<date> <time>  1234  1250 W Tag: msg" with pid 1234,
                    // the offset lands after " 1234 ", so kept text starts at the thread id; later
                    // lines reuse this offset.
                    contentStart = readLine.indexOf(pidToken) + pidToken.length();
                }
                // A line no longer than the offset is appended whole.
                if (contentStart > 0 && readLine.length() > contentStart) {
                    readLine = readLine.substring(contentStart);
                }
                sb.append(readLine);
                sb.append("\n");
            }
        } catch (Exception unused) {
        }
    }

    @RequiresApi(api = 19)
    public static ArrayMap<File, CrashReport> getTombstones() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect1, true, "4913492ae3b3141aa4b5f3f37e00d102", 4611686018427387904L)) {
            return (ArrayMap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect1, true, "4913492ae3b3141aa4b5f3f37e00d102");
        }
        File file = new File(AppEnv.getApplication().getFilesDir().getAbsolutePath() + File.separator + "tombstone");
        if (!file.isDirectory()) {
            return null;
        }
        File[] listFiles = file.listFiles(new FilenameFilter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean accept(File dir, String name) {
                // A name counts as already seen when the cache returns a non-empty value for it.
                return (name.contains(".crash") || name.contains(".prepare")) && TextUtils.isEmpty(CrashLogs.getReportedFiles().get(name));
            }
        });
        if (listFiles == null || listFiles.length == 0) {
            return null;
        }
        ArrayMap<File, CrashReport> arrayMap = new ArrayMap<>();
        for (File tombstone : listFiles) {
            if (tombstone != null && tombstone.exists()) {
                arrayMap.put(tombstone, new CrashReport(tombstone.getAbsolutePath()));
                // Names are cached as soon as they are listed, before any caller inspects or
                // matches the report.
                reportedFiles.put(tombstone.getName(), tombstone.getName());
            }
        }
        return arrayMap;
    }

    private static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
