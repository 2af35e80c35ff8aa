/*
 * Scans a video cache kept as scope files and per-key content records under the app data
 * directory. It deletes entries idle for longer than a configured number of days. Under a size
 * limit, it then evicts the least recently accessed remaining entries until the total fits, and
 * reports sizes and idle-time histograms as events. The public entry points load the trigger
 * opportunity and delay once into static fields. scheduleClean then runs doClean on a
 * background-priority executor thread, throttled by a persisted last-run timestamp. Scope files
 * are grouped by a key parsed from their names and matched to the content file with the same key,
 * whose little-endian header supplies the access and update timestamps.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseLongArray;

import com.meituan.android.cipstorage.utils.CipsMetricsUtils;
import com.meituan.android.cipstoragemetrics.FileMetricsUtil;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.CollectionUtils2;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 视频缓存清理
 * </p>
 */
public final class VideoCacheCleaner {

    /**
     * scope 目录（相对应用数据目录）
     */
    public static final String SCOPE_DIR_PATH = "/files/.hodor/media_v3_scope";

    /**
     * content 目录（相对应用数据目录）
     */
    public static final String CONTENT_DIR_PATH = "/files/.hodor/media_v3_content";

    public static final String TAG = "VideoCacheCleaner";

    /**
     * 默认清理事件名
     */
    public static final String EVENT_CLEAN = "cips.video.clean";

    /**
     * 默认利用率事件名
     */
    public static final String EVENT_UTLZ = "cips.video.utlz";

    /**
     * 上次执行清理的时间戳的存储 key
     */
    public static final String KEY_LAST_ACCESS_TS = "cips.video.access.last.ts";

    /**
     * 连续两次缓存清理操作间隔时长，
     * 数字越大，清理越不频繁，性能消耗越少
     */
    private static final long ACCESS_MIN_INTERVAL = TimeUnit.HOURS.toMillis(12);

    /**
     * Fallback key for empty or unparseable file names; every such scope file is grouped under
     * this one key.
     */
    public static final String UNKNOWN_KEY = "unknown";

    /**
     * 有效的时间戳下限，避免时间戳错误导致的统计问题
     */
    public static final long MIN_VALID_TIMESTAMP = 1267632000000L;


    /**
     * 缓存清理时机的存储 key，由配置下发：
     * <pre>
     * {
     *    "enable": true,
     *    "opportunity": "startup",
     *    "delay": 10  // 单位: 秒
     * }
     * </pre>
     */
    public static final String KEY_CLEAN_OPPORTUNITY = "cips.video.clean.opportunity";

    /**
     * 缓存清理延迟（秒）的存储 key
     *
     * {@link #KEY_CLEAN_OPPORTUNITY} 取值解释：
     * <ul>
     *     <li> startup: App 启动时 </li>
     *     <li> background: App 切入后台时 </li>
     * </ul>
     */
    public static final String KEY_CLEAN_DELAY = "cips.video.clean.delay";

    /**
     * Trigger opportunity, filled only by the first loadCleanSettings call that finds it empty;
     * later stored changes are not read again while it stays set. It is also reported as the
     * cleanOpportunity tag.
     */
    public static String clean_opportunity;

    /**
     * Delay in milliseconds passed to scheduleClean by the two entry points, set together with
     * clean_opportunity and reported only when positive.
     */
    public static int CLEAN_DELAY_MILLIS;

    /**
     * Runs one pass on the calling thread: reads config, groups scope files by key, loads content
     * records, then for each key skips, deletes or queues it for size eviction while filling
     * histograms, and finally reports. It returns early with no report when the data dir is
     * missing, config is disabled, neither reporting nor cleaning applies, or the scope directory
     * is missing or empty.
     */
    private void doClean(Context context, boolean immediate) {
        final long start = SystemClock.elapsedRealtime();
        final File appData = FileMetricsUtil.getAppDataDir(context);
        if (appData == null) {
            return;
        }

        /*
         * 配置：
         * 1. 是否需要进行 LRU 清理
         * 2. 是否需要进行利用率上报
         */
        final CleanConfig config = loadConfig();

        if (config == null || !config.enabled) {
            return;
        }
        // A null result or a duration of zero or less disables all deletion, size eviction
        // included, while utilization reporting may still run.
        final CIPSStrategy.LruConfig realConfig = CIPSStrategy.getLruConfigByUserType(config, "video");
        final boolean shouldClean = realConfig != null && realConfig.duration > 0/* 清理时长 */;

        // With neither utilization reporting nor cleaning enabled there is nothing to produce, so
        // no directory is scanned.
        if (!config.utlzReport && !shouldClean) {
            XLog.i(TAG, "start utlzReport:", config.utlzReport, "，shouldClean:", shouldClean);
            return;
        }
        // 初始化数据
        final File scopeDir = new File(appData.getAbsolutePath() + SCOPE_DIR_PATH);
        final Map<String, List<File>> cacheFiles;
        if ((cacheFiles = groupFilesByKey(scopeDir)) == null) {
            XLog.i(TAG, "start no cacheFile");
            return;
        }

        final File cttDir = new File(appData.getAbsolutePath() + CONTENT_DIR_PATH);
        final Map<String, File> cacheContents = new HashMap<>();
        if (cttDir.exists() && cttDir.isDirectory()) {
            File[] temp;
            // Content files are indexed by the same parsed key as scope files; if two names parse
            // to the same key, the later one listed replaces the earlier.
            if ((temp = cttDir.listFiles()) != null && temp.length > 0) {
                for (File file : temp) {
                    cacheContents.put(parseCacheKey(file.getName()), file);
                }
            }
        }

        // 按访问/更新时间分桶统计大小
        final SparseLongArray atimeBucket = new SparseLongArray();
        final SparseLongArray mtimeBucket = new SparseLongArray();
        JSONObject scheduleCleanInfo = null;
        long currentSize = 0, idleSizeToClean = 0, whiteListSize = 0, unKnownType = 0, usedSize = 0;

        // Whitelist and duration apply only when cleaning is on; size mode also needs strategy 6
        // and a positive maxSize.
        final List<String> whiteList = shouldClean ? realConfig.whitelist : null;
        final int cleanDuration = shouldClean ? realConfig.duration : 0;
        final boolean sizeClean = shouldClean && realConfig.strategy == 6 /* size_lru */
                && realConfig.maxSize > 0;
        // Megabytes become bytes in long arithmetic so large limits cannot overflow int, e.g.
        // maxSize 500 gives 524288000 bytes.
        final long limitSize = sizeClean ? (long) realConfig.maxSize * 1024 * 1024 : 0;
        // 用于按“大小”的 LRU 清理
        final TreeSet<EvictionCandidate> sizeCleanQueue = sizeClean ? new TreeSet<>() : null;

        // Each key's bytes count toward currentSize before any filtering, so totalSize covers
        // whitelisted, unreadable, recently used and deleted entries alike.
        for (Map.Entry<String, List<File>> cacheFileExtra : cacheFiles.entrySet()) {
            final String cacheKey = cacheFileExtra.getKey();
            final List<File> cacheFileList = cacheFileExtra.getValue();
            if (CollectionUtils2.isEmpty(cacheFileList)) {
                continue; // 数据有误
            }
            final long cacheSize = getFilesSize(cacheFileList);
            currentSize += cacheSize;

            // 白名单
            if (whiteList != null && whiteList.contains(cacheKey)) {
                whiteListSize += cacheSize;
                continue;
            }

            // 读取 cacheContent 文件
            final File cttFile = cacheContents.get(cacheKey);
            final MediaCacheContent cacheContent = MediaCacheContent.readFromFile(cttFile);

            // A missing or unreadable content file, or timestamps outside the accepted range, puts
            // the key's bytes into the unknown size; such entries are kept and left out of the
            // histograms.
            if (cacheContent == null || !isValidContent(cacheContent)) {
                XLog.i(TAG, "start cacheContent error cacheContent:", cacheContent, "，cacheKey:", cacheKey);
                unKnownType += cacheSize;
                continue;
            }
            // 今天访问过的文件只计入已使用大小
            if (cacheContent.lastAccessTimestamp > CipsMetricsUtils.getTodayStartMillis()) {
                usedSize += cacheSize;
                continue;
            }

            // Whole days since last access, truncated; an access 2.9 days ago (250560000 ms) gives
            // 2.
            int idleDays = (int) ((System.currentTimeMillis() - cacheContent.lastAccessTimestamp) / 86400000);
            // With duration 7, idleDays of 7 or more deletes every scope file of the key and then
            // its content file. The content file's length is added before it is deleted, so the
            // recorded bytes include it.
            if (shouldClean && idleDays >= cleanDuration) { // 清理
                long temp = 0;
                for (File file : cacheFileList) {
                    XLog.i(TAG, "start delete file:", file.getName());
                    temp += FileDeleter.deleteFile(file);
                }
                temp += cttFile.length();
                if (scheduleCleanInfo == null) {
                    scheduleCleanInfo = new JSONObject();
                }
                try {
                    // Per-key freed bytes go into the clean event's extra JSON, alongside the
                    // histograms added later.
                    scheduleCleanInfo.put(cacheKey, temp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                XLog.i(TAG, "delete cttFile", cttFile.getName());
                FileDeleter.deleteFile(cttFile);
                idleSizeToClean += temp;
            } else if (sizeClean) {
                sizeCleanQueue.add(new EvictionCandidate(cacheContent.lastAccessTimestamp, cttFile, cacheFileList, cacheSize));
            }

            // 更新分桶数据
            if (idleDays > 30) idleDays = 31;
            atimeBucket.put(idleDays, atimeBucket.get(idleDays, 0L) + cacheSize);

            // 按距最近更新的月数分桶
            int inactiveMonth = (int) ((System.currentTimeMillis() - cacheContent.lastUpdateTimestamp) / 2592000000L);
            if (inactiveMonth > 12) inactiveMonth = 13;
            mtimeBucket.put(inactiveMonth, mtimeBucket.get(inactiveMonth, 0L) + cacheSize);
        }


        // 超过限制大小 按大小进行 LRU 清理
        long freeSpace = currentSize - idleSizeToClean;
        if (sizeClean && freeSpace > limitSize) {
            while (freeSpace > limitSize) {
                final EvictionCandidate candidate = sizeCleanQueue.pollFirst();
                if (candidate == null) {
                    break;
                }
                // 今天访问过的跳过
                final MediaCacheContent content = MediaCacheContent.readFromFile(candidate.cacheFile);
                if (content == null || content.lastAccessTimestamp > CipsMetricsUtils.getTodayStartMillis()) {
                    continue;
                }

                for (File file : candidate.contentFiles) {
                    XLog.i(TAG, "start delete file:", file.getName());
                    FileDeleter.deleteFile(file);
                }
                // Evicted bytes join idleSizeToClean, so the clean event value and recorded size
                // cover both passes, although they are not listed in the per-key JSON.
                idleSizeToClean += candidate.size;
                freeSpace -= candidate.size;
                XLog.i(TAG, "start delete cttFile:", candidate.cacheFile.getName());
                FileDeleter.deleteFile(candidate.cacheFile);
            }
        }

        // 事件上报
        final Map<String, Object> tags = new HashMap<>();
        tags.put("cleanOpportunity", clean_opportunity);
        if (CLEAN_DELAY_MILLIS > 0) {
            tags.put("cleanDelayMillis", CLEAN_DELAY_MILLIS);
        }
        tags.put("lfls", CIPSStrategy.isLowFreqAndStorageType() ? 1 : 0);
        tags.put("cost", SystemClock.elapsedRealtime() - start);
        tags.put("totalSize", currentSize);
        tags.put("currentSize", currentSize - idleSizeToClean);
        tags.put("expiredSize", idleSizeToClean);
        if (whiteListSize > 0) {
            tags.put("whiteListSize", whiteListSize);
        }
        if (unKnownType > 0) {
            tags.put("unKnownSize", unKnownType);
        }
        if (usedSize > 0) {
            tags.put("usedSize", usedSize);
        }
        if (realConfig != null) {
            tags.put("strategy", realConfig.strategy);
            tags.put("maxSize", realConfig.maxSize);
            tags.put("cleanDuration", realConfig.duration);
        }
        if (immediate) {
            tags.put("force", immediate);
        }

        // atime / mtime 分桶数据
        final JSONObject atimeJsonObj = CipsMetricsUtils.toJson(atimeBucket);
        final JSONObject mtimeJsonObj = CipsMetricsUtils.toJson(mtimeBucket);
        final boolean reportErrHandler = false;

        // The clean event fires only when something was actually freed. Its value is the freed
        // byte count, which is also recorded against the current date.
        if (shouldClean && idleSizeToClean > 0) {
            if (scheduleCleanInfo == null) {
                scheduleCleanInfo = new JSONObject();
            }

            try {
                scheduleCleanInfo.put("atime", atimeJsonObj);
                scheduleCleanInfo.put("mtime", mtimeJsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AppContextHolder.reportEventFull(EVENT_CLEAN, "", idleSizeToClean, tags, reportErrHandler, "m2", scheduleCleanInfo.toString());
            CIPSStrategy.recordCleanSize(TimeUtil.currentSysDate(), idleSizeToClean);
        }

        // The utilization event reports the pre-clean total with the same histograms, whether or
        // not anything was deleted.
        if (config.utlzReport) {
            final JSONObject usageJsonObj = new JSONObject();
            try {
                usageJsonObj.put("atime", atimeJsonObj);
                usageJsonObj.put("mtime", mtimeJsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppContextHolder.reportEventFull(EVENT_UTLZ, "", currentSize, tags, reportErrHandler, "m2", usageJsonObj.toString());
        }
    }

    /**
     * Both timestamps must lie between the fixed lower bound and one day past now; a zero or
     * far-future value marks the record invalid.
     */
    private boolean isValidContent(MediaCacheContent cacheContent) {
        final long ts = System.currentTimeMillis() + 86400000L;
        return cacheContent.lastAccessTimestamp >= MIN_VALID_TIMESTAMP
                && cacheContent.lastAccessTimestamp <= ts
                && cacheContent.lastUpdateTimestamp >= MIN_VALID_TIMESTAMP
                && cacheContent.lastUpdateTimestamp <= ts;
    }

    /**
     * Sums the file lengths; a null or empty list gives 0.
     */
    private long getFilesSize(List<File> cacheFiles) {
        if (CollectionUtils2.isEmpty(cacheFiles)) {
            return 0;
        }
        long total = 0;
        for (File file : cacheFiles) {
            total += file.length();
        }
        return total;
    }

    /**
     * 读取 scope 并按缓存的 key 进行分组
     */
    private Map<String, List<File>> groupFilesByKey(File scopeDir) {
        // Null here makes doClean stop before any reporting.
        if (scopeDir == null || !scopeDir.exists() || !scopeDir.isDirectory()) {
            return null;
        }
        final File[] files = scopeDir.listFiles();
        if (files == null || files.length <= 0) {
            return null;
        }

        final Map<String, List<File>> temp = new HashMap<>();

        for (File file : files) {
            // Files that share a parsed key form one cache entry, handled and deleted together.
            final String key = parseCacheKey(file.getName());
            List<File> cacheFiles = temp.get(key);
            if (cacheFiles == null) {
                cacheFiles = new ArrayList<>();
                temp.put(key, cacheFiles);
            }
            cacheFiles.add(file);
        }
        return temp;
    }

    /**
     * 从文件名中解析缓存 key：取最后一个 "_" 之后、第一个 "." 之前的部分。
     *
     * @param fileName 待处理的文件名
     * @return 文件的 cache-key, 文件名不合法、解析失败返回 "{@code unknown}"
     */
    private static String parseCacheKey(String fileName) {
        // Null or empty names map to the unknown key.
        if (TextUtils.isEmpty(fileName)) {
            return UNKNOWN_KEY;
        }
        // Example: "a_b_key1.mp4" keeps "key1.mp4" after the last underscore, then "key1" before
        // the first dot. "_x.mp4" (underscore at index 0) and "a_.mp4" (dot at index 0) both give
        // unknown.
        int idx = fileName.lastIndexOf("_");
        if (idx > 0 && idx < fileName.length()) {
            fileName = fileName.substring(idx + 1);
            idx = fileName.indexOf(".");
            if (idx > 0 && idx < fileName.length()) {
                return fileName.substring(0, idx);
            }
        }
        return UNKNOWN_KEY;
    }

    /**
     * Returns null unless videoConfig has enable set to true. Both LRU settings are parsed with
     * the same whitelist and with duration_lru passed as the third argument.
     */
    private CleanConfig loadConfig() {
        final JSONObject jsonObject = AppContextHolder.config.getJsonConfig("videoConfig", new JSONObject());
        if (jsonObject != null && jsonObject.optBoolean("enable", false)) {
            final boolean reportUtlz = jsonObject.optBoolean("utlzReport", false);
            final List<String> whiteList = CipsMetricsUtils.toStringList(jsonObject.optJSONArray("whitelist"));
            final CIPSStrategy.LruConfig lfls = CIPSStrategy.LruConfig.fromJson(jsonObject.optJSONObject("lfls"), whiteList, "duration_lru");
            final CIPSStrategy.LruConfig normal = CIPSStrategy.LruConfig.fromJson(jsonObject.optJSONObject("normal"), whiteList, "duration_lru");
            return new CleanConfig(true, lfls, normal, whiteList, reportUtlz);
        }
        return null;
    }

    /**
     * Eviction order: earliest access first, then larger size first for equal times, then path.
     * Distinct content files therefore never compare equal, and the TreeSet keeps every candidate.
     */
    static final class EvictionCandidate implements Comparable<EvictionCandidate> {
        // 文件最近一次访问时间
        public long accessTime;

        // 对应的 content 文件
        public File cacheFile;

        // 缓存对应的所有文件
        public List<File> contentFiles;
        // 缓存对应的所有文件的总大小
        public long size;

        public EvictionCandidate(long accessTime, File cttFile, List<File> contentFiles, long size) {
            this.accessTime = accessTime;
            this.cacheFile = cttFile;
            this.contentFiles = contentFiles;
            this.size = size;
        }

        @Override
        public int compareTo(EvictionCandidate o) {
            int ret = compareWith(o);
            return ret == 0 ? cacheFile.getPath().compareTo(o.cacheFile.getPath()) : ret;
        }

        private int compareWith(EvictionCandidate o) {
            int ret = Long.compare(accessTime, o.accessTime);
            if (ret == 0) {
                ret = Long.compare(o.size, size);
                if (ret == 0) {
                    return cacheFile.getPath().compareTo(o.cacheFile.getPath());
                }
            }
            return ret;
        }
    }

    /**
     * Decoded header of a content file; the cleaner uses only the two timestamps, and the rest
     * appears in logs through toString.
     */
    static final class MediaCacheContent {

        public long contentHash;

        public long fileSize;

        public int evictStrategy;

        public long lastAccessTimestamp;

        public long lastUpdateTimestamp;

        private MediaCacheContent(long contentHash, long fileSize, int evictStrategy,
                                  long lastAccessTimestamp, long lastUpdateTimestamp) {
            this.contentHash = contentHash;
            this.fileSize = fileSize;
            this.evictStrategy = evictStrategy;
            this.lastAccessTimestamp = lastAccessTimestamp;
            this.lastUpdateTimestamp = lastUpdateTimestamp;
        }

        public static MediaCacheContent readFromFile(File cacheFile) {
            if (cacheFile == null || !cacheFile.exists()) {
                return null;
            }
            // Header layout is five little-endian fields: long, long, int, long, long (36 bytes).
            // The fourth is taken as the last access and the fifth as the last update. A shorter
            // file throws EOFException, which is caught and yields null.
            try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(cacheFile))) {
                final long contentHash = readLong(dataInputStream);
                final long fileSize = readLong(dataInputStream);
                final int evictStrategy = readInt(dataInputStream);
                final long mtimestamp = readLong(dataInputStream);
                final long vtimestamp = readLong(dataInputStream);
                return new MediaCacheContent(contentHash, fileSize, evictStrategy, mtimestamp, vtimestamp);
            } catch (IOException e) {
                XLog.e(TAG, "MediaCacheContent resumeFromFile error:", e.getLocalizedMessage());
            }
            return null;
        }

        // 文件按小端序存储
        private static int readInt(DataInputStream in) throws IOException {
            // DataInputStream reads big-endian, so the bytes are reversed to match the file.
            return Integer.reverseBytes(in.readInt());
        }

        private static long readLong(DataInputStream in) throws IOException {
            return Long.reverseBytes(in.readLong());
        }

        @Override
        public String toString() {
            return "MediaCacheContent{" +
                    "hashCode=" + contentHash +
                    ", fileSize=" + fileSize +
                    ", evictStrategy=" + evictStrategy +
                    ", lastAccessTimestamp=" + lastAccessTimestamp +
                    ", lastUpdateTimestamp=" + lastUpdateTimestamp +
                    '}';
        }
    }

    /**
     * Adds the utilization flag to the base config fields; loadConfig only ever builds it with
     * enable true.
     */
    static final class CleanConfig extends CleanContext.DioConfig {

        /**
         * 是否进行利用率日志上报
         */
        public boolean utlzReport;

        public CleanConfig(boolean enable, CIPSStrategy.LruConfig lfls, CIPSStrategy.LruConfig normal, List<String> whiteList, boolean utlzReport) {
            super(enable, lfls, normal, whiteList);
            this.utlzReport = utlzReport;
        }
    }

    /**
     * Static bridge that runs the instance cleaning pass on the given cleaner with the same
     * context and force flag.
     */
    public final static void cleanVideoCache(VideoCacheCleaner thiz, Context context, boolean immediate) {
        thiz.doClean(context, immediate);
    }

    /**
     * 视频缓存清理触发时机：启动
     */
    public static void cleanOnStartup(final Context context) {
        // Schedules only when the stored opportunity is startup; the 12-hour throttle in
        // scheduleClean still applies.
        loadCleanSettings(context);
        if ("startup".equals(clean_opportunity)) {
            scheduleClean(context, CLEAN_DELAY_MILLIS, false);
        }
    }

    /**
     * 视频缓存清理触发时机：退到后台
     */
    public static void cleanOnBackground(final Context context) {
        loadCleanSettings(context);
        if ("background".equals(clean_opportunity)) {
            scheduleClean(context, CLEAN_DELAY_MILLIS, false);
        }
    }

    /**
     * Runs only while clean_opportunity is empty, reading the persisted opportunity (default
     * background) and delay. Fifteen seconds later it fetches the current config and persists its
     * opportunity and delay for a later load, leaving the static fields unchanged.
     */
    private static void loadCleanSettings(final Context context) {
        if (TextUtils.isEmpty(clean_opportunity)) {
            CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, "mtplatform_cipsMetrics");
            clean_opportunity = cipStorageCenter.getString(KEY_CLEAN_OPPORTUNITY, "background");

            // The stored delay is in seconds. With no stored value, any opportunity other than
            // background defaults to 15 s (15000 ms), and background defaults to 0.
            CLEAN_DELAY_MILLIS = cipStorageCenter.getInteger(KEY_CLEAN_DELAY, !"background".equals(clean_opportunity) ? 15 : 0) * 1000;

            // 延迟拉取配置并保存，供下次使用
            Jarvis.newSingleThreadScheduledExecutor("VideoCacheCleaner").schedule(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = AppContextHolder.config.getJsonConfig("videoConfig", new JSONObject());
                    if (jsonObject != null && jsonObject.optBoolean("enable", false)) {
                        String opportunity = jsonObject.optString("opportunity", "background");
                        int delay = jsonObject.optInt("delay", 0);

                        CIPStorageCenter center = CIPStorageCenter.instance(context, "mtplatform_cipsMetrics");
                        center.setString(KEY_CLEAN_OPPORTUNITY, opportunity);
                        center.setInteger(KEY_CLEAN_DELAY, delay);
                    }
                }
            }, 15000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * @param context   用于获取相关文件路径
     * @param immediate 是否忽略最小清理间隔强制清理
     * @param delayed   执行清理的延迟时间（毫秒）
     */
    public static final void scheduleClean(final Context context, long delayed, boolean immediate) {
        // 以后台线程优先级执行
        Jarvis.newSingleThreadScheduledExecutor(TAG).schedule(new Runnable() {
            @Override
            public void run() {
                // The previous priority is saved so the finally block can restore it even if
                // cleaning throws.
                final int tid = Process.myTid();
                final int oldPriority = Process.getThreadPriority(tid);
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                    final CIPStorageCenter cip = CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics");
                    long lastClean = cip.getLong(KEY_LAST_ACCESS_TS, 0);
                    long now = System.currentTimeMillis();
                    // Runs when forced, when no run was ever recorded, or when at least 12 hours
                    // have passed; for example, a last run 11 hours ago is skipped unless
                    // immediate is set.
                    if (immediate || lastClean == 0 || now - lastClean >= ACCESS_MIN_INTERVAL) {
                        // The timestamp is written before cleaning, so a pass that throws still
                        // counts toward the throttle.
                        cip.setLong(KEY_LAST_ACCESS_TS, now); // 记录本次清理时间
                        cleanVideoCache(new VideoCacheCleaner(), context, immediate);
                    }
                } finally {
                    Process.setThreadPriority(oldPriority);
                }
            }

        }, delayed, TimeUnit.MILLISECONDS);
    }
}
