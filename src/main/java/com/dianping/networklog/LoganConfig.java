/*
 * Holds the logging module's tunables as mutable static fields, which other code reads directly or
 * through getters, and fills them from a JSON config string. parseConfig overwrites most fields on
 * every call. The loop-sharding, sub-process-limit and per-process size settings are read only on
 * the first call, gated by uploadConfigured, and per-type limits are re-read only while none exist
 * or in beta. The process lookups resolve a name against processLimits or enabledProcesses,
 * falling back to a "*" entry.
 */
package com.dianping.networklog;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Pair;

import com.dianping.networklog.config.LogConfigProvider;
import com.dianping.networklog.model.LogFileInfo;
import com.dianping.networklog.model.LogTypeInfo;
import com.dianping.networklog.util.LogConfig;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoganConfig {
    /**
     * Byte sizes are kept in bytes; parseConfig converts the config's megabyte values, so 2
     * becomes 2 * 1024 * 1024 = 2097152.
     */
    public volatile static long shardSingleFileSize = 1024 * 1024 * 2;
    public volatile static long allFileSize = 1024 * 1024 * 30;
    public volatile static boolean overSizeDelete = false;
    public volatile static boolean subProcessEnable = false;
    public volatile static int maxQueue = 512; // 队列长度
    /**
     * This stays -1 only until a parse; after any non-empty parse the default becomes 100 * 1024.
     * Initializer and parse defaults also differ for threadNumUsePthreadId and minFreeSpace.
     */
    public volatile static int contentMaxLength = -1; // 日志长度限制
    public volatile static int monitorContentLength = -1; // 监控日志长度限制
    public volatile static boolean printActionStackTrace = false; //打印logan调用的stackTrace
    public volatile static boolean threadNumUsePthreadId = true; //是否使用threadId计算
    public volatile static long maxLogFileSize = 1024 * 1024 * 10; //最大文件大小
    public volatile static long saveTime = 1000L * 60 * 60 * 24 * 7; //保存时间
    public volatile static long minFreeSpace = -1;
    public volatile static int uploadMinInterval = 3 * 60 * 1000; //上报最小时间间隔
    public volatile static boolean closeUploadRetry = false; //关闭上传重试开关
    public volatile static boolean loopShardingFilesEnabled = false; //循环分片
    public volatile static boolean cloganStatusReportEnabled = false; // clogan 状态上报
    public volatile static boolean enableInnerLogRepeat = false; // 内部日志重复上报
    public volatile static boolean subProcessLimitEnabled = true;
    public volatile static boolean supportLoopShardingEnabled = true;

    @VisibleForTesting
    public volatile static double logTypeUploadRate = 0;
    public volatile static double babelReportFileInfoRate = 0; //用來記錄新加\刪除文件情况：所有进程缓存文件大小
    public volatile static boolean enableReportFileInfo = false; //用來記錄新加\刪除文件情况：所有进程缓存文件大小
    public volatile static long delayTimeReportFileInfo = 500; //用來記錄新加\刪除文件情况：所有进程缓存文件大小

    @VisibleForTesting
    public volatile static boolean babelSpEnable = false; //sp开关
    public static long babelSpTimeInterval = 30 * 1000;//sp缓存间隔时间
    public static boolean trackEnabled = false;//埋点开关
    //按业务类型分空间的开关
    @VisibleForTesting
    public volatile static boolean separateTypeSpaceEnabled = false; //业务类型分空间
    /**
     * Per-type space limits keyed by type, filled by parseTypeLimits; once non-empty they are kept
     * across later parses outside beta.
     */
    @VisibleForTesting
    public volatile static ConcurrentHashMap<Integer, LogTypeInfo> typeLimits = new ConcurrentHashMap<>();
    public volatile static boolean separateTypeSpaceClogan = false; // clogan 按业务类型分空间
    // 隐私合规
    @VisibleForTesting
    public volatile static boolean enablePrivacyFilter = false; // 隐私行为过滤
    /**
     * Pattern and replacement pairs appended by parsePrivacyFilterRules; each parse adds to the
     * list without clearing it.
     */
    @VisibleForTesting
    public volatile static List<Pair<Pattern, String>> privacyFilterRules = new CopyOnWriteArrayList<Pair<Pattern, String>>();

    //多进程使用
    public static ConcurrentHashMap<String, LogFileInfo> processLimits = new ConcurrentHashMap<>();
    // 未开启子进程限制时允许写日志的进程列表
    @VisibleForTesting
    public static CopyOnWriteArrayList<String> enabledProcesses = new CopyOnWriteArrayList<>();
    @VisibleForTesting
    public volatile static boolean shardEnable = true;
    /**
     * Raw text of the last config parsed while Logan.getDebug() is true; left untouched otherwise.
     */
    public static String debugContent = "";
    // 仅第一次解析时读取的配置
    public static final AtomicBoolean uploadConfigured = new AtomicBoolean(false);
    public volatile static boolean enableDeleteSubProcessOldCacheDirs = false;//是否开启多进程wrote_old_cache_dir
    public volatile static double babelReportCacheDirRate = 0;//babel上报多进程wrote_old_cache_dir 采样率

    public static long getShardSingleFileSize() {
        return shardSingleFileSize;
    }

    public static long getAllFileSize() {
        return allFileSize;
    }

    public static double getLogTypeUploadRate() {
        return logTypeUploadRate;
    }

    public static boolean getSeparateTypeSpaceEnabled() {
        return separateTypeSpaceEnabled;
    }

    public static boolean getCloganStatusReportEnabled() {
        return cloganStatusReportEnabled;
    }

    public static boolean getSeparateTypeSpaceClogan() {
        return separateTypeSpaceClogan;
    }

    /**
     * True only when clogan type separation is on and the type has an entry in typeLimits; if
     * either is missing the result is false.
     */
    public static boolean isTypeSpaceSeparate(int type) {
        if (!separateTypeSpaceClogan) {
            return false;
        }
        return typeLimits.containsKey(type);
    }

    public static long getMaxLogFileSize() {
        return maxLogFileSize;
    }

    public static long getSaveTime() {
        return saveTime;
    }

    public static long getMinFreeSpace() {
        return minFreeSpace;
    }

    public static boolean getSubProcessLimitEnabled() {
        return subProcessLimitEnabled;
    }

    public static boolean getSupportLoopShardingEnabled() {
        return supportLoopShardingEnabled;
    }

    public static double getBabelReportFileInfoRate() {
        return babelReportFileInfoRate;
    }

    public static boolean getEnableReportFileInfo() {
        return enableReportFileInfo;
    }

    public static long getDelayTimeReportFileInfo() {
        return delayTimeReportFileInfo;
    }

    /**
     * Applies the config string supplied by LogConfigProvider; an empty one leaves every field as
     * it is.
     */
    public static void initDefaultConfig() {
        parseConfig(LogConfigProvider.getLogConfig());
    }

    public static ConcurrentHashMap<Integer, LogTypeInfo> getTypeLimits() {
        return typeLimits;
    }

    public static boolean getBabelSpEnable() {
        return babelSpEnable;
    }

    public static long getBabelSpTimeInterval() {
        return babelSpTimeInterval;
    }

    public static void applyConfig(String logConfig){
        parseConfig(logConfig);
    }

    /**
     * Parses one JSON object and assigns each known key, using a per-key default when the key is
     * absent, so a non-empty config resets unlisted settings to those defaults. Any exception is
     * swallowed: invalid JSON changes nothing, while a failure partway keeps the fields assigned
     * before it.
     */
    public static void parseConfig(String logConfig) {
        try {
            if (!TextUtils.isEmpty(logConfig)) {
                if (Logan.getDebug()) {
                    debugContent = logConfig;
                }
                JSONObject jsonObject = new JSONObject(logConfig);
                shardEnable = jsonObject.optBoolean("logan_shard_enable", true);
                // Megabytes to bytes with a long multiply, so large values do not overflow int
                // arithmetic; maxLogFileSize, minFreeSpace and allFileSize use the same pattern.
                shardSingleFileSize = jsonObject.optInt("logan_shard_single_file_size", 2) * 1024L * 1024;
                overSizeDelete = jsonObject.optBoolean("logan_over_size_delete", false);
                subProcessEnable = jsonObject.optBoolean("logan_sub_process_enable", false);
                contentMaxLength = jsonObject.optInt("logan_content_max_length", 100 * 1024);
                threadNumUsePthreadId = jsonObject.optBoolean("logan_thread_num_use_pthread_id", false);
                maxLogFileSize = jsonObject.optInt("logan_maxLogFile", 10) * 1024L * 1024; //单位：MB
                // Days to milliseconds: the default 7 gives 7 * 86400000 = 604800000.
                saveTime = jsonObject.optInt("logan_saveTime", 7) * 1000L * 60 * 60 * 24; //单位：天
                minFreeSpace = jsonObject.optInt("logan_minFreeSpace", 50) * 1024L * 1024; //单位：MB
                // Seconds to milliseconds in int arithmetic: 180 gives 180000.
                uploadMinInterval = jsonObject.optInt("upload_task_minimum_interval", 180) * 1000; //单位：s
                logTypeUploadRate = jsonObject.optDouble("logan_logType_upload_rate", 0f);
                separateTypeSpaceEnabled = jsonObject.optBoolean("logan_separate_type_space_enabled", false);
                separateTypeSpaceClogan = jsonObject.optBoolean("logan_separate_type_space_clogan_enabled", false);
                loopShardingFilesEnabled = jsonObject.optBoolean("logan_loop_sharding_files_enabled", false); //循环分片开关
                cloganStatusReportEnabled = jsonObject.optBoolean("logan_clogan_status_report_enable", false); //clogan 状态上报开关
                babelSpEnable = jsonObject.optBoolean("logan_babel_sp_enable", false);
                // Seconds to milliseconds: the default 30 gives 30000.
                babelSpTimeInterval = jsonObject.optLong("logan_babel_sp_enable_time_interval", 30) * 1000;
                trackEnabled = jsonObject.optBoolean("logan_track_enable", false);
                enableInnerLogRepeat = jsonObject.optBoolean("enable_inner_log_repeat", false);

                parseReportFileInfo(jsonObject);
                parseBabelCacheDirInfo(jsonObject);

                // Only the first parse that gets here flips the flag, so later configs cannot
                // change these settings or add process limits. The flag is set before the block
                // runs, so a failure inside it is not retried.
                if (uploadConfigured.compareAndSet(false, true)) {
                    supportLoopShardingEnabled = jsonObject.optBoolean("logan_support_loop_sharding_enabled", true); //是否支持分片
                    subProcessLimitEnabled = jsonObject.optBoolean("enable_sub_process_limit", true);
                    // subProcessEnable was just read from this same config, so per-process sizes
                    // load only if sub-processes are enabled in that first parse.
                    if (subProcessEnable && subProcessLimitEnabled) {
                        JSONArray processLimitArray = jsonObject.optJSONArray("logan_sub_process_size");
                        if (processLimitArray != null && processLimitArray.length() > 0) {
                            for (int i = 0; i < processLimitArray.length(); i++) {
                                JSONObject processLimitObj = processLimitArray.getJSONObject(i);
                                String process = processLimitObj.optString("process_name", "");
                                long size = processLimitObj.optLong("process_size", 0);
                                // Sizes are stored as given, without the megabyte conversion used
                                // above; shard size defaults to a fifth of the size, e.g. 10485760
                                // gives 2097152.
                                long shardSize = processLimitObj.optLong("process_shard_size", size / 5);
                                boolean isReady = processLimitObj.optBoolean("process_enable_loop_shard", false);
                                // Entries with no name or with a size of zero or less are dropped;
                                // a repeated name overwrites the earlier one.
                                if (!TextUtils.isEmpty(process) && size > 0) {
                                    processLimits.put(process, new LogFileInfo(process, size, shardSize, isReady));
                                }
                            }
                        }
                    }

                }

                // Runs on every parse, using the subProcessLimitEnabled value fixed by the first
                // one, and appends names without clearing earlier entries.
                if (subProcessEnable && !subProcessLimitEnabled) {
                    JSONArray processesArray = jsonObject.optJSONArray("logan_enabled_processes");
                    if (processesArray != null && processesArray.length() > 0) {
                        for (int i = 0; i < processesArray.length(); i++) {
                            String process = processesArray.optString(i);
                            if (process != null) {
                                enabledProcesses.add(process);
                            }
                        }
                    }
                }

                // Outside beta the limits are read once and kept; an empty or missing array leaves
                // the map empty, so the next parse tries again. In beta they are rebuilt on each
                // parse.
                if (typeLimits.isEmpty() || Logan.getBeta()) {
                    typeLimits.clear();
                    parseTypeLimits(jsonObject.optJSONArray("logan_separate_type_space_limits"));
                }
                maxQueue = jsonObject.optInt("logan_max_queue", 512);
                closeUploadRetry = jsonObject.optBoolean("logan_close_upload_retry", false);
                enablePrivacyFilter = jsonObject.optBoolean("logan_enable_privacy_filter", false);
                printActionStackTrace = jsonObject.optBoolean("print_action_logan_call_stacktrace", false);
                monitorContentLength = jsonObject.optInt("logan_monitor_content_length", -1);
                allFileSize = jsonObject.optInt("logan_all_file_size", 30) * 1024L * 1024;
                parsePrivacyFilterRules(jsonObject.optJSONArray("logan_privacy_filter_rules"));
            }
        } catch (Exception e) {
        }
    }


    @VisibleForTesting
    public static void parsePrivacyFilterRules(JSONArray rules) {
        // Missing or empty arrays and non-object entries are skipped. An entry needs a non-empty
        // regex, which is trimmed before compiling; its replacement is kept as is and is the empty
        // string when absent.
        if (rules != null && rules.length() > 0) {
            for (int i = 0; i < rules.length(); i++) {
                JSONObject rule = rules.optJSONObject(i);
                if (rule != null) {
                    String regex = rule.optString("regex");
                    String replace = rule.optString("replace");
                    if (!TextUtils.isEmpty(regex)) {
                        // An invalid pattern throws here; it is printed and only that rule is
                        // skipped, so the rest of the array still loads.
                        try {
                            Pattern pattern = Pattern.compile(regex.trim());
                            privacyFilterRules.add(new Pair<Pattern, String>(pattern, replace));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    //记录日志文件监控logan上报文件信息埋点
    @VisibleForTesting
    public static void parseReportFileInfo(JSONObject jsonObject) {
        // Reads the nested report_file_info object; if it or the argument is missing, all three
        // fields keep their current values.
        if (jsonObject == null) {
            return;
        }

        JSONObject reportObject = jsonObject.optJSONObject("report_file_info");
        if (reportObject == null) {
            return;
        }

        //日志文件监控上报埋点采样概率
        babelReportFileInfoRate = reportObject.optDouble("babel_report_file_info_rate", 0f);
        //日志文件监控是否开启上报埋点开关
        enableReportFileInfo = reportObject.optBoolean("enable_report_file_info", false);
        //延迟多长时间上报数据，默认500单位：毫秒
        delayTimeReportFileInfo = reportObject.optInt("delay_time_report_file_info", 500);
    }

    //多进程旧缓存目录的配置
    public static void parseBabelCacheDirInfo(JSONObject jsonObject) {
        // Same pattern for the deleteSubProcessOldCacheDirs object: if it is absent, both fields
        // stay unchanged.
        if (jsonObject == null) {
            return;
        }

        JSONObject reportObject = jsonObject.optJSONObject("deleteSubProcessOldCacheDirs");
        if (reportObject == null) {
            return;
        }

        babelReportCacheDirRate = reportObject.optDouble("babelReportCacheDirInfoRate", 0f);
        //是否删除子进程旧缓存目录的开关，默认关闭
        enableDeleteSubProcessOldCacheDirs = reportObject.optBoolean("enableDeleteSubProcessOldCacheDirs", false);
    }

    public static boolean getEnableDeleteSubProcessOldCacheDirs() {
        return enableDeleteSubProcessOldCacheDirs;
    }

    public static double getBabelReportCacheDirRate() {
        return babelReportCacheDirRate;
    }

    @VisibleForTesting
    public static void parseTypeLimits(JSONArray limits) {
        // Each object entry becomes a LogTypeInfo keyed by type. A missing type or size reads as
        // 0, a repeated type overwrites the earlier entry, and shard size defaults to a fifth of
        // size. LogConfig.loadSwitch runs once per stored entry.
        if (limits != null && limits.length() > 0) {
            for (int i = 0; i < limits.length(); i++) {
                JSONObject config = limits.optJSONObject(i);
                if (config != null) {
                    int type = config.optInt("type");
                    long size = config.optLong("size");
                    long shardSize = config.optLong("logan_shard_single_file_size", size / 5);
                    boolean isReady = config.optBoolean("logan_loop_sharding_files_enabled", false);
                    typeLimits.put(type, new LogTypeInfo(type, size, shardSize, isReady));
                    LogConfig.loadSwitch(type);
                }
            }
        }
    }

    /**
     * Looks up the exact process name first, then the "*" entry, and returns getStartTime() of
     * that LogFileInfo narrowed to int; an empty name or no match gives 0.
     */
    public static int getProcessSize(String process) {
        if (TextUtils.isEmpty(process)) {
            return 0;
        }
        if (processLimits.containsKey(process)) {
            return (int) processLimits.get(process).getStartTime();
        } else if (processLimits.containsKey("*")) {
            return (int) processLimits.get("*").getStartTime();
        }
        return 0;
    }

    /**
     * Same lookup order as getProcessSize, but returns getEndTime().
     */
    public static int getProcessShardSize(String process) {
        if (TextUtils.isEmpty(process)) {
            return 0;
        }
        if (processLimits.containsKey(process)) {
            return (int) processLimits.get(process).getEndTime();
        } else if (processLimits.containsKey("*")) {
            return (int) processLimits.get("*").getEndTime();
        }
        return 0;
    }

    /**
     * The list consulted depends on subProcessLimitEnabled: processLimits when limits are on,
     * enabledProcesses otherwise. Either way "*" admits every process, and subProcessEnable must
     * be true. For example, with limits off and enabledProcesses holding only "a", process "a"
     * passes and "b" fails.
     */
    public static boolean isProcessEnabled(String process) {
        if (subProcessLimitEnabled) {
            return subProcessEnable && (processLimits.containsKey("*") || processLimits.containsKey(process));
        } else {
            return subProcessEnable && (enabledProcesses.contains("*") || enabledProcesses.contains(process));
        }
    }

    /**
     * Uses the same exact-then-"*" lookup and returns the entry's isReady(); no match or an empty
     * name gives false.
     */
    public static boolean isProcessLoopSharding(String process) {
        if (TextUtils.isEmpty(process)) {
            return false;
        }
        LogFileInfo logFileInfo;
        if (processLimits.containsKey(process)) {
            logFileInfo = processLimits.get(process);
        } else if (processLimits.containsKey("*")) {
            logFileInfo = processLimits.get("*");
        } else {
            return false;
        }
        return logFileInfo.isReady();
    }

    public static boolean getLoopShardingFilesEnabled() {
        return loopShardingFilesEnabled;
    }
}
