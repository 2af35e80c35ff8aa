/*
 * Writes log lines only in debug mode. Each line is tagged with the caller's formatted source
 * location, and some are preceded by the chain of stack frames that led to the call. Every
 * level-specific entry point passes a priority, a stack index, a chain mode (0 none, 1 all frames,
 * 2 keyword-matched frames) and a minimum interval into logInternal. logInternal checks the debug
 * flag and the interval, then captures the stack. It builds the chain with collectCallChain and
 * prints it and the entry through writeLog, which hands lines to the shared LogPrinter. Filter
 * keywords, excluded prefixes, the printer and the throttle timestamps are static fields shared by
 * all calls.
 */
package com.sankuai.meituan.retail.util;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.util.logtrack.AndroidLogPrinter;
import com.sankuai.meituan.retail.util.logtrack.CallerInfo;
import com.sankuai.meituan.retail.util.logtrack.LogPrinter;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LogTrackUtil {
    /**
     * Passed to every PatchProxy check below; when isSupport reports a patch, the method returns
     * the dispatched result and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 默认栈索引, 指向调用日志方法的位置
    public final static int DEFAULT_STACK_DEPTH = 4;
    /**
     * Five slots, all null until setFilterKeywords fills them; objectContains treats a null
     * keyword as no match, so chain mode 2 collects nothing while every slot is null.
     */
    public final static String[] filterKeywords = new String[5];

    /**
     * Default destination for writeLog; if it is set to null, writeLog creates a new
     * AndroidLogPrinter on the next write.
     */
    public static LogPrinter logWriter =  new AndroidLogPrinter();

    /**
     * Prefixes compared by shouldLog against the start of each formatted frame location; frames
     * that match are left out of the collected chain.
     */
    public static final List<String> excludedTags = new ArrayList<>();
    /**
     * Compared against the time since lastLogTime; with 0, logInternal drops nothing as long as
     * the clock does not go backwards.
     */
    public static long minIntervalMillis = 0; // 两条日志之间的最小间隔
    /**
     * Advanced only when a line passes the interval check, so dropped calls do not push the next
     * allowed time forward.
     */
    public static long lastLogTime; // 上一条写入的日志的时间

    static{
        Paladin.record(-6867720751015059072L);

        // Starting the clock at class load means a nonzero interval also applies to the first
        // call: with 500 ms set, a log 200 ms after loading is dropped.
        lastLogTime = System.currentTimeMillis();
        excludedTags.add("LogTrack");
    }

    /**
     * Gate checked first in logInternal; the result comes from AppEnv.isDebugMode unless a patch
     * supplies it.
     */
    private static boolean isLogEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6832b31685ef89b9d22b9c01c570dddb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6832b31685ef89b9d22b9c01c570dddb")).booleanValue();
        }
        return AppEnv.isDebugMode();
    }

    /**
     * 获取日志打印的最小间隔
     *
     * @return
     */
    private static long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    /**
     * 设置日志打印的最小间隔
     *
     * @param minIntervalMillis 日志打印最小间隔
     */
    private static void setMinIntervalMillis(long minIntervalMillis) {
        LogTrackUtil.minIntervalMillis = minIntervalMillis;
    }

    /**
     * 打印verbose日志
     */
    private static void logVerbose(Object msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "2ef4462077f1b74077ee7dd065cb7cbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "2ef4462077f1b74077ee7dd065cb7cbe");
            return;
        }
        // A Throwable message switches on full chain mode (1); any other object logs only the
        // entry line.
        logInternal(msg, Log.VERBOSE, DEFAULT_STACK_DEPTH, (msg instanceof Throwable) ? 1 : 0, minIntervalMillis);
    }

    /**
     * 打印verbose日志, 并可以提供额外参数.
     *
     * @param needLog 是否打印调用链
     */
    private static void logVerbose(Object msg, boolean needLog) {
        if (PatchProxy.isSupport(new Object[]{msg, new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "21f1e3edd1eda15557fea1c4282aa515", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "21f1e3edd1eda15557fea1c4282aa515");
            return;
        }
        // The flag alone picks the mode here: true gives mode 1, false gives mode 0 even when msg
        // is a Throwable.
        logInternal(msg, Log.VERBOSE, DEFAULT_STACK_DEPTH, needLog ? 1 : 0, minIntervalMillis);
    }

    /**
     * 打印debug日志
     */
    private static void logDebug(Object msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "23f8fd7e7b878d0886d8c62139801a01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "23f8fd7e7b878d0886d8c62139801a01");
            return;
        }
        logInternal(msg, Log.DEBUG, DEFAULT_STACK_DEPTH, (msg instanceof Throwable) ? 1 : 0, minIntervalMillis);
    }

    /**
     * 打印debug日志, 并可以提供额外参数.
     *
     * @param needLog 是否打印调用链
     */
    private static void logDebug(Object msg, boolean needLog) {
        if (PatchProxy.isSupport(new Object[]{msg, new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9948f7d56c6a30eae63d677e25795c6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9948f7d56c6a30eae63d677e25795c6a");
            return;
        }
        logInternal(msg, Log.DEBUG, DEFAULT_STACK_DEPTH, needLog ? 1 : 0, minIntervalMillis);
    }

    /**
     * 打印info日志
     */
    private static void logInfo(Object msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "db93fd5134b0d1cf97b862375e12fa02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "db93fd5134b0d1cf97b862375e12fa02");
            return;
        }
        logInternal(msg, Log.INFO, DEFAULT_STACK_DEPTH, (msg instanceof Throwable) ? 1 : 0, minIntervalMillis);
    }

    /**
     * 打印info日志, 并可以提供额外参数.
     *
     * @param needLog 是否打印调用链
     */
    private static void logInfo(Object msg, boolean needLog) {
        if (PatchProxy.isSupport(new Object[]{msg, new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "09115d6cee006c7236f01a5f04542007", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "09115d6cee006c7236f01a5f04542007");
            return;
        }
        logInternal(msg, Log.INFO, DEFAULT_STACK_DEPTH, needLog ? 1 : 0, minIntervalMillis);
    }

    /**
     * 打印warn日志
     *
     */
    private static void logWarn(Object msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "90fb11751974eba2e07828327dd95141", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "90fb11751974eba2e07828327dd95141");
            return;
        }
        logInternal(msg, Log.WARN, DEFAULT_STACK_DEPTH, (msg instanceof Throwable) ? 1 : 0, minIntervalMillis);
    }

    /**
     * 打印warn日志, 并可以提供额外参数.
     *
     * @param needLog 是否打印调用链
     */
    private static void logWarn(Object msg, boolean needLog) {
        if (PatchProxy.isSupport(new Object[]{msg, new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3ae461163b9a80f18f33faa01eee069c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3ae461163b9a80f18f33faa01eee069c");
            return;
        }
        logInternal(msg, Log.WARN, DEFAULT_STACK_DEPTH, needLog ? 1 : 0, minIntervalMillis);
    }

    /**
     * 打印error日志
     *
     */
    private static void logError(Object msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "72d69585cffad28bae2bdfd3d6fc53e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "72d69585cffad28bae2bdfd3d6fc53e9");
            return;
        }
        logInternal(msg, Log.ERROR, DEFAULT_STACK_DEPTH, (msg instanceof Throwable) ? 1 : 0, minIntervalMillis);
    }

    /**
     * 打印error日志, 并可以提供额外参数.
     *
     * @param needLog 是否打印调用链
     */
    private static void logError(Object msg, boolean needLog) {
        if (PatchProxy.isSupport(new Object[]{msg, new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e672842a72d13ae91982996a21a30792", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e672842a72d13ae91982996a21a30792");
            return;
        }
        logInternal(msg, Log.ERROR, DEFAULT_STACK_DEPTH, needLog ? 1 : 0, minIntervalMillis);
    }

    /**
     * 设置过滤关键词
     *
     * @param filterKeywords 过滤关键词 (前n帧)
     */
    private static void setFilterKeywords(String... filterKeywords) {
        if (PatchProxy.isSupport(new Object[]{filterKeywords}, null, changeQuickRedirect, true, "13b8a2006c521ed879462cf9d3eafa2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{filterKeywords}, null, changeQuickRedirect, true, "13b8a2006c521ed879462cf9d3eafa2f");
            return;
        }
        // Copies at most five keywords and never clears old slots: passing ("a","b") after
        // ("x","y","z") leaves {"a","b","z",null,null}; a null array changes nothing.
        for (int i = 0; filterKeywords != null && i < filterKeywords.length && i < LogTrackUtil.filterKeywords.length; i++) {
            LogTrackUtil.filterKeywords[i] = filterKeywords[i];
        }
    }

    /**
     * 打印日志
     *
     * @param priority 日志等级
     * @param depth    调用点的栈索引
     */
    private static void logAt(Object msg, int priority, int depth, boolean needLog) {
        if (PatchProxy.isSupport(new Object[]{msg, new Integer(priority), new Integer(depth), new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b225fe6f45f2eb06e9fc3f1b8478a30e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Integer(priority), new Integer(depth), new Byte(needLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b225fe6f45f2eb06e9fc3f1b8478a30e");
            return;
        }
        // Uses the shared minIntervalMillis field as the throttle.
        logInternal(msg, priority, depth, needLog ? 1 : 0, minIntervalMillis);
    }

    private static void logAt(Object msg, int priority, int depth, boolean needLog, long minIntervalMillis) {
        if (PatchProxy.isSupport(new Object[]{msg, new Integer(priority), new Integer(depth), new Byte(needLog ? (byte) 1 : (byte) 0), new Long(minIntervalMillis)}, null, changeQuickRedirect, true, "cee4d0044fdf291e3d0fcee7545e3295", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Integer(priority), new Integer(depth), new Byte(needLog ? (byte) 1 : (byte) 0), new Long(minIntervalMillis)}, null, changeQuickRedirect, true, "cee4d0044fdf291e3d0fcee7545e3295");
            return;
        }
        // The parameter shadows the field, so this interval applies to this one call and the
        // shared setting is not changed.
        logInternal(msg, priority, depth, needLog ? 1 : 0, minIntervalMillis);
    }

    /**
     * 打印某个等级的日志
     *
     * @param priority 日志等级
     */
    private static void logWithLevel(Object msg, int priority) {
        if (PatchProxy.isSupport(new Object[]{msg, new Integer(priority)}, null, changeQuickRedirect, true, "49d2bee94e9e10f8a601869f10fb0af0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Integer(priority)}, null, changeQuickRedirect, true, "49d2bee94e9e10f8a601869f10fb0af0");
            return;
        }
        // Mode 2 prints only frames whose package contains one of filterKeywords.
        logInternal(msg, priority, DEFAULT_STACK_DEPTH, 2, minIntervalMillis);
    }

    /**
     * 打印异常
     *
     */
    private static void logThrowable(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, null, changeQuickRedirect, true, "6743f0f8ad07f0243a97f7d4a858469b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{t}, null, changeQuickRedirect, true, "6743f0f8ad07f0243a97f7d4a858469b");
            return;
        }
        // Always error priority with the full chain, whatever the caller's setting.
        logInternal(t, Log.ERROR, DEFAULT_STACK_DEPTH, 1, minIntervalMillis);
    }

    private static void logInternal(Object msg, int priority, int depth, int needLog, long minIntervalMillis) {
        if (PatchProxy.isSupport(new Object[]{msg, new Integer(priority), new Integer(depth), new Integer(needLog), new Long(minIntervalMillis)}, null, changeQuickRedirect, true, "ea865c2c0dd1ec235d9b6b473b243f75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Integer(priority), new Integer(depth), new Integer(needLog), new Long(minIntervalMillis)}, null, changeQuickRedirect, true, "ea865c2c0dd1ec235d9b6b473b243f75");
            return;
        }
        // Checked before the throttle, so disabled calls leave lastLogTime untouched.
        if (!isLogEnabled()) { // 未开启日志时不打印
            return;
        }

        long timeMillis = System.currentTimeMillis();
        // Example: interval 1000, lastLogTime 5000, now 5600 gives 600 < 1000, so the call
        // returns; the next call is allowed from 6000.
        if (timeMillis - lastLogTime < minIntervalMillis) {
            return;
        }
        lastLogTime = timeMillis;

        String logTag = getLogTag();
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Clamps the caller index to the captured stack: with only 3 frames, depth 4 becomes 2, so
        // stackTrace[depth] below cannot go out of range.
        depth = Math.min(stackTrace.length - 1, depth);
        // Modes 1 and 2 both collect a chain and also prefix the entry line; any other value gives
        // a plain entry.
        boolean needingLog = (needLog == 1) || (needLog == 2);

        // 采集调用链
        List<String> list = new ArrayList<>();
        // list is filled in place, ordered from the bottom of the stack upwards.
        collectCallChain(needLog, stackTrace, needingLog, list);

        // 打印调用链 (最后一帧除外)
        for (int i = 0; i < list.size() - 1; i++) {
            writeLog(priority, logTag, "调用顺序    --> " + list.get(i));
        }

        // 打印日志调用点信息和详情
        printLogEntry(msg, priority, stackTrace[depth], logTag, needingLog);
    }

    /**
     * 打印调用点信息及日志内容
     * 日志内容按3000字符分段打印
     *
     */
    private static void printLogEntry(Object msg, int priority, StackTraceElement callerTrace, String logTag, boolean needingLog) {
        if (PatchProxy.isSupport(new Object[]{msg, new Integer(priority), callerTrace, logTag, new Byte(needingLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9bb134e488e46831ead58cdd2e78d051", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Integer(priority), callerTrace, logTag, new Byte(needingLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9bb134e488e46831ead58cdd2e78d051");
            return;
        }
        // Only formatLocation is used from the caller info, as the header of every chunk.
        CallerInfo caller = new CallerInfo(callerTrace);

        String caller2String = null;
        // A null message becomes two spaces so that at least one line with the location is still
        // written.
        if (msg == null) {
            caller2String = "  ";
        } else {
            caller2String = msg.toString();
        }

        StringBuilder builder = new StringBuilder();
        if (needingLog) {
            builder.append("调用顺序    --> ");
        }
        builder.append(caller.formatLocation());
        String prefix = builder.toString();

        // Build final log by two parts.
        String logContentHeader = prefix,
                logContentPayload = new StringBuilder().append(caller2String).toString();

        // 按3000字符分段打印
        int chunkCount = logContentPayload.length() / 3000;     // split by 3k length

        // Length 6500 gives chunkCount 2 and chunks [0,3000), [3000,6000), [6000,6500); length
        // 6000 also gives 2, but its third range is empty.
        for (int i = 0; i <= chunkCount; i++) {
            int min = 3000 * i;

            int max2 = Math.min(min + 3000, logContentPayload.length());
            int min2 = Math.min(min, logContentPayload.length());

            // Empty ranges are skipped, so an exact multiple of 3000 adds no blank line, and an
            // empty message string writes nothing at all, not even the location.
            if (min2 != max2) {
                String tmpContentPayload = logContentPayload.substring(min2, max2);

                // Each chunk repeats the header, so every printed line carries the caller
                // location.
                writeLog(priority, logTag, logContentHeader + tmpContentPayload);
            }
        }
    }

    /**
     * 采集调用链, 生成过滤后的调用链 (从栈底向栈顶寻找)
     *
     * @param needLog        1: 采集全部栈帧, 2: 只采集包名匹配过滤关键词的栈帧
     * @param stackTrace     栈帧
     * @param needingLog     是否采集调用链
     * @param list           采集结果
     */
    private static void collectCallChain(int needLog, StackTraceElement[] stackTrace, boolean needingLog, List<String> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(needLog), stackTrace, new Byte(needingLog ? (byte) 1 : (byte) 0), list}, null, changeQuickRedirect, true, "ca3186732b6e93e11207919bf3c7e895", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(needLog), stackTrace, new Byte(needingLog ? (byte) 1 : (byte) 0), list}, null, changeQuickRedirect, true, "ca3186732b6e93e11207919bf3c7e895");
            return;
        }
        // Walks from the last index (bottom of the stack) to index 0, so the outermost caller is
        // added first.
        for (int i = stackTrace.length - 1; i >= 0; i--) {
            if (needingLog) {
                CallerInfo caller = new CallerInfo(stackTrace[i]);

                final String callerPrefix = caller.formatLocation();

                String tmpCalledClass = caller.traceElement.getClassName();
                // The package is everything before the last dot of the class name.
                String packageName = tmpCalledClass.substring(0, tmpCalledClass.lastIndexOf('.'));

                // 包匹配
                boolean packageMatch = false;
                if (needLog == 2) { // 只保留过滤后的堆栈帧
                    // Stops at the first keyword contained in the package name; null slots never
                    // match.
                    for (String key : filterKeywords) { // 关键词过滤 (如果没有过滤词不打印日志)
                        packageMatch = objectContains(packageName, key);
                        if (packageMatch) {
                            break;
                        }
                    }
                }

                // 过滤日志
                if (shouldLog(callerPrefix) && needLog == 2) {
                    // Mode 2 keeps a frame only when it is not excluded and its package matched a
                    // keyword.
                    if (packageMatch) {
                        list.add(callerPrefix);
                    }
                }

                // Mode 1 keeps every frame that shouldLog does not exclude.
                if (shouldLog(callerPrefix) && needLog == 1) { // 全打印
                    list.add(callerPrefix);
                }
            }
        }
    }

    /**
     * 设置日志打印器
     *
     */
    private static void setLogWriter(LogPrinter logWriter) {
        LogTrackUtil.logWriter = logWriter;
    }

    /**
     * 输出日志, 低于默认等级的不输出
     */
    private static void writeLog(int priority, String TAG, String content) {
        if (PatchProxy.isSupport(new Object[]{new Integer(priority), TAG, content}, null, changeQuickRedirect, true, "9c154e81efe4341e6a2ae2935bc74fd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(priority), TAG, content}, null, changeQuickRedirect, true, "9c154e81efe4341e6a2ae2935bc74fd2");
            return;
        }
        // 未设置输出对象时使用默认实现
        if (logWriter == null) {
            // Lazily restores the default so a null writer cannot stop output.
            logWriter = new AndroidLogPrinter();
        }

        // Compares against getDefaultLevel, which is VERBOSE, so only priorities below the lowest
        // standard Android level are dropped.
        if (priority < getDefaultLevel()) {
            return;
        }
        // Both chain lines and entry chunks reach the printer through this single call.
        logWriter.print(priority, TAG, content);
    }

    /**
     * 添加要排除的调用点前缀, 以这些前缀开头的栈帧不计入调用链
     *
     */
    private static void addExcludedTags(String... excludeTags) {
        if (PatchProxy.isSupport(new Object[]{excludeTags}, null, changeQuickRedirect, true, "01c217441bc763e82dcb5ca4389814e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{excludeTags}, null, changeQuickRedirect, true, "01c217441bc763e82dcb5ca4389814e7");
            return;
        }
        // Appends, keeping duplicates and the "LogTrack" entry added at class load; shouldLog sees
        // the new prefixes on the next collected frame.
        excludedTags.addAll(Arrays.asList(excludeTags));
    }

    private static boolean shouldLog(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, null, changeQuickRedirect, true, "8a3744a600f9221abcae939dec77dc8e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{content}, null, changeQuickRedirect, true, "8a3744a600f9221abcae939dec77dc8e")).booleanValue();
        }
        // With no prefixes configured, every frame is kept.
        if (excludedTags == null || excludedTags.isEmpty()) {
            return true;
        }
        for (int i = 0; i < excludedTags.size(); i++) {
            String tag = excludedTags.get(i);
            // Null or empty entries are ignored so they cannot exclude every frame.
            if (tag == null || tag.length() < 1) {
                continue;
            }
            // A frame is excluded when its formatted location starts with "[ (" followed by the
            // tag, for example "[ (LogTrack" for the default entry.
            if (content.startsWith("[ (" + "" + excludedTags.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean objectContains(Object str1, Object str2) {
        if (PatchProxy.isSupport(new Object[]{str1, str2}, null, changeQuickRedirect, true, "2a4461fcb890e0680f3ed3ab6f63bdeb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str1, str2}, null, changeQuickRedirect, true, "2a4461fcb890e0680f3ed3ab6f63bdeb")).booleanValue();
        }
        // Two nulls count as a match, one null as no match; otherwise the test is substring
        // containment of the toString values.
        if (str1 == null && str2 == null) {
            return true;
        } else if (str1 == null && str2 != null) {
            return false;
        } else if (str1 != null && str2 == null) {
            return false;
        } else {
            return str1.toString().contains(str2.toString());
        }
    }

    private static String getLogTag() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a6ecd35b68f90384f55b512b95d49fe9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a6ecd35b68f90384f55b512b95d49fe9");
        }
        // The same text is the default entry in excludedTags.
        return "LogTrack";
    }

    private static int getDefaultLevel() {
        // Log.VERBOSE is the lowest standard Android priority, so this threshold lets every level
        // from verbose through error reach the printer.
        return Log.VERBOSE;
    }
}
