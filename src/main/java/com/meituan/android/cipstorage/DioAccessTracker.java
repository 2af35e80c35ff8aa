/*
 * Measures how long the DIO files of several frameworks under the app data directory have gone
 * unaccessed, and reports the result as a metrics event. The constructor opens a named storage and
 * fixes a first-access timestamp. shouldRecordAccess throttles runs to one per twelve hours unless
 * forced. collectFrameworkStats picks framework directories from the config map, and
 * scanFrameworkDir walks each one recursively to gather per-file ages in whole days plus total
 * bytes per age bucket. reportAccessStats then sends both. File ages come from stat access times,
 * and any time earlier than the first recorded access is replaced by the current time.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStat;
import android.util.SparseLongArray;

import com.google.gson.Gson;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.cipstorage.CleanContext.DioConfig;
import com.meituan.android.cipstorage.utils.CipsMetricsUtils;
import com.meituan.android.cipstoragemetrics.FileMetricsUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.O)
public final class DioAccessTracker {
    public static final String ACCESS_STORAGE_NAME = "cips.dio.access";
    public static final String FIRST_ACCESS_KEY = "cips.dio.access_first";
    public static final String LAST_ACCESS_TS_KEY = "cips.dio.access.last.ts";
    /**
     * 1000 * 3600 * 24 = 86,400,000 ms; the trailing L makes the product a long.
     */
    public static final long ONE_DAY_MILLIS = 1000 * 3600 * 24L;
    public static final String MSC_DIR_SUFFIX = "/files/cips/common/ddload/assets/msc";
    public static final String MRN_DIR_SUFFIX = "/files/cips/common/mrn_default/assets/mrn_dio";
    public static final String MMP_DIR_SUFFIX =  "/files/cips/common/mtplatform_mmp/assets/hera/app";
    public static final String GAME_DIR_SUFFIX = "/files/cips/common/ddload/assets/game";
    public static final String KNB_DIR_SUFFIX = "/files/cips/common/ddload/assets/titansx";
    public final Gson gson = new Gson();
    /**
     * Declared after gson, so gson is already assigned when the serializer is built.
     */
    public final ObjectStringConverter<Map<Integer, Set<String>>> accessMapConverter = new AccessMapSerializer(this);

    public final Context context;
    public final CIPStorageCenter storage;
    public final long firstAccessTime;

    public DioAccessTracker(Context context) {
        this.context = context;
        this.storage = CIPStorageCenter.instance(context, ACCESS_STORAGE_NAME);
        // 记录首次访问时间
        long firstAccessTime = this.storage.getLong(FIRST_ACCESS_KEY, -1);
        // A missing or non-positive stored value is treated as the first run; the current time is
        // stored and then reused on every later construction.
        if (firstAccessTime <= 0) {
            firstAccessTime = System.currentTimeMillis();
            this.storage.setLong(FIRST_ACCESS_KEY, firstAccessTime);
        }
        this.firstAccessTime = firstAccessTime;
    }

    /**
     * 是否需要处理访问统计数据
     */
    public final boolean shouldRecordAccess(boolean force) {
        long lastTs = this.storage.getLong(LAST_ACCESS_TS_KEY, 0);
        long currentTs = System.currentTimeMillis();
        // For example, a last run 5 hours ago returns false, a run 13 hours ago returns true, and
        // a stored 0 (never run) always passes.
        if (!force && lastTs != 0 && currentTs - lastTs < 12 * 3600 * 1000) {
            // 两次访问时间间隔小于12小时的不进行统计，避免多次统计
            return false;
        }
        // 更新本次时间戳
        this.storage.setLong(LAST_ACCESS_TS_KEY, currentTs);
        return true;
    }

    /**
     * 收集各框架的统计数据
     */
    public final void collectFrameworkStats(Map<String, DioConfig> configMap) {
        if (configMap == null || configMap.size() <= 0) {
            // 没有启用dio的框架，不做统计
            return;
        }

        // mgc, mrn and mmp are scanned only when their config is enabled; msc and knb are scanned
        // whenever an entry is present.
        DioConfig mgc = configMap.get("mgc");
        if (mgc != null && mgc.enabled) {
            scanFrameworkDir("mgc", GAME_DIR_SUFFIX);
        }

        DioConfig mrn = configMap.get("mrn");
        if (mrn != null && mrn.enabled) {
            scanFrameworkDir("mrn", MRN_DIR_SUFFIX);
        }

        DioConfig mmp = configMap.get("mmp");
        if (mmp != null && mmp.enabled) {
            scanFrameworkDir("mmp", MMP_DIR_SUFFIX);
        }

        DioConfig msc = configMap.get("msc");
        if (msc != null) {
            scanFrameworkDir("msc", MSC_DIR_SUFFIX);
        }

        DioConfig knb = configMap.get("knb");
        if (knb != null) {
            scanFrameworkDir("knb", KNB_DIR_SUFFIX);
        }
    }

    /**
     * 扫描目录中的dio文件
     */
    private void scanFrameworkDir(String framework, String frameworkDirSuffix) {
        Map<String, Integer> pathToAge = new HashMap<>();

        File appRootDir = FileMetricsUtil.getAppDataDir(context);
        if (appRootDir == null) {
            return;
        }
        // The suffix begins with a slash, so it is appended directly to the absolute data
        // directory path.
        File gameDioDir = new File(appRootDir.getAbsolutePath() + frameworkDirSuffix);
        SparseLongArray dioAgeAnsSize = new SparseLongArray();
        scanFiles(gameDioDir, pathToAge, dioAgeAnsSize, frameworkDirSuffix);
        reportAccessStats(framework, pathToAge, dioAgeAnsSize);
    }

    /**
     * 扫描指定文件夹中的所有dio文件
     * @param dioAgeAndSize   记录各天数区间下的dio文件大小
     */
    private void scanFiles(File dir, Map<String, Integer> dioAges, SparseLongArray dioAgeAndSize, String frameworkDirSuffix) {
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        for (File file : files) {
            // Subdirectories are walked recursively into the same map and size array, so all files
            // under the framework root are gathered together.
            if (file.isDirectory()) {
                scanFiles(file, dioAges, dioAgeAndSize, frameworkDirSuffix);
                continue;
            }
            // 保存所有dio文件路径和文件年龄
            if (isDioFile(file)) {
                int dioFileAge = getFileAgeDays(file);
                String path = file.getAbsolutePath();
                // For ".../assets/msc/a/b.dio" with the msc suffix, the substring after the suffix
                // and its following slash yields "a/b.dio"; if the suffix is not found, the full
                // absolute path is kept.
                int lastInx = path.indexOf(frameworkDirSuffix);
                if (lastInx > 0) {
                    path = path.substring(lastInx + frameworkDirSuffix.length() + 1); // 保存短路径
                }
                dioAges.put(path, dioFileAge);

                //记录dio文件大小
                int ageIndex = dioFileAge > 30 ? 31 : dioFileAge;
                long spaceSize = dioAgeAndSize.get(ageIndex, 0) + file.length();
                dioAgeAndSize.put(ageIndex, spaceSize);
            }
        }
    }

    /**
     * 从首次记录访问时间起至今经历的天数
     */
    public final int getDaysSinceFirstAccess() {
        if (this.firstAccessTime <= 0) {
            return 0;
        }
        // Integer division truncates, so 47 hours counts as 1 day.
        return (int)((System.currentTimeMillis() - this.firstAccessTime) / ONE_DAY_MILLIS);
    }

    public final int getFileAgeDays(File file) {
        long lastAccessTime = getLastAccessTimeMillis(file);
        // An access time before the first recorded access, or a missing first access time, is
        // treated as unreliable. The file's access time is refreshed and its age is counted as 0.
        if(lastAccessTime < firstAccessTime || firstAccessTime <= 0) {
            lastAccessTime = System.currentTimeMillis();
            com.meituan.dio.utils.DioFileUtils.updateAccessTime(file);
        }
        // For example, an access 3.5 days ago gives 302,400,000 / 86,400,000 = 3.
        return (int) ((System.currentTimeMillis() - lastAccessTime) / ONE_DAY_MILLIS);
    }

    /**
     * dio文件的上一次使用时间戳小于 启动时间并且大于首次启动时间返回true
     *
     * @param file                  判断文件
     * @return true 上一次使用时间戳小于 启动时间并且大于首次启动时间返回true
     */
    private boolean isAccessedWithin(File file, long firstLaunchMillis, long lauchMillis) {
        long lastjump = getLastAccessTimeMillis(file);
        // Here an unreliable access time refreshes the file and reports false instead of comparing
        // the range.
        if(lastjump < firstAccessTime || firstAccessTime <= 0) {
            com.meituan.dio.utils.DioFileUtils.updateAccessTime(file);
            return false;
        }
        // Both range ends are inclusive.
        return lastjump >= firstLaunchMillis && lastjump <= lauchMillis;
    }

    /**
     * 判断是否为dio文件
     */
    public static boolean isDioFile(File file) {
        return file.getName().endsWith(".dio") || com.meituan.dio.DioFileFormat.isDioFile(file);
    }

    /**
     * 获取文件最后访问时间
     */
    public static long getLastAccessTimeMillis(File file) {
        try {
            StructStat st = Os.stat(file.getAbsolutePath());
            // st_atime is in seconds, so it is scaled to milliseconds to match
            // System.currentTimeMillis.
            return st.st_atime * 1000L;
        } catch (ErrnoException e) {
            XLog.e("getLastAccessTimeMillis error:",e.getLocalizedMessage());
            e.printStackTrace();
            // If stat fails, the modification time is used as the access time.
            return file.lastModified();
        }
    }

    private void reportAccessStats(String framework, Map<String, Integer> dioAges, SparseLongArray dioUnusAgeAndSize) {
        // Frameworks with no DIO files send no event.
        if (dioAges.size() <= 0) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        Map<String, Object> tags = new HashMap<>();
        tags.put("framework", framework);
        tags.put("firstHasAccessTime",this.firstAccessTime); // 首次访问时间
        tags.put("now",currentTime); // 当前时间
        tags.put("lfls", CIPSStrategy.isLowFreqAndStorageType() ? 1 :0);

        FileMetricsUtil.AppStorageStats stats = FileMetricsUtil.getAppStorageStats(this.context);
        if (stats != null) {
            tags.put("app_storage_data", stats.dataBytes);
        }

        JSONObject jsonObject = new JSONObject();
        JSONObject files = new JSONObject();
        int maxInterval = 0;
        for (Map.Entry<String, Integer> entry : dioAges.entrySet()) {
            String path = entry.getKey();
            Integer age = entry.getValue();
            // The largest per-file age in days is reported as maxAccessInterval.
            maxInterval = (age > maxInterval ? age : maxInterval);
            try {
                files.put(path, age);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        tags.put("maxAccessInterval", maxInterval);
        try{
            jsonObject.put("files", files);
            jsonObject.put("atimes", CipsMetricsUtils.toJson(dioUnusAgeAndSize));
        }catch (JSONException e){
            e.printStackTrace();
        }
        long spaces = 0;
        // Adds the byte totals of every age bucket, giving the total size of all scanned DIO
        // files, which is sent as the event value.
        for(int index = 0; index < dioUnusAgeAndSize.size(); index++) {
            int dayNo = dioUnusAgeAndSize.keyAt(index);
            spaces += dioUnusAgeAndSize.get(dayNo);
        }
        // The event carries the tags map plus a JSON payload that holds the per-file ages under
        // "files" and the bucketed sizes under "atimes".
        AppContextHolder.reportEventFull(ACCESS_STORAGE_NAME, "", spaces, tags, false, "m2", jsonObject.toString());
    }

}
