/*
 * Reads this app's process exit records from ActivityManager.getHistoricalProcessExitReasons
 * (Android R and later) and turns each record's free-text description into a numeric cause code.
 * loadExitReasons runs once, on the first call to getProcessExitReason or isLastExitMatched. It
 * keeps only today's records, sorts them newest first, and stores the newest record per process
 * name in processExitReasons. It then sets lastExitPidMatched by comparing the main process's exit
 * with the pin process's exit. formatExitReason matches a description against the ordered
 * PRIMARY_CONDITIONS and then FALLBACK_CONDITIONS rules and adjusts a few codes. It expects a
 * record obtained through getProcessExitReason, because correctReasonCode reads the loaded map
 * directly.
 */
package com.meituan.android.hades.monitor.risk;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.Service;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.base.util.DateTimeUtils;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class ProcessExitReasonRules {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All regex constants are applied with Matcher.find, so they match anywhere in the description
     * unless anchored by ^ or $. For example, "stop a.b due to from pid 42" is found by this
     * pattern even when text comes before it.
     */
    public static final String STOP_FROM_PID_REGEX = "stop\\s+[A-Za-z0-9.]+\\s+due to from pid";
    public static final String STOP_FROM_SECURITY_CENTER_REGEX = "stop\\s+[A-Za-z0-9.]+\\s+due to from process:com.miui.securitycenter";
    /**
     * The negative lookahead rejects "due to from". So "stop a.b due to OneKeyClean" matches,
     * while "stop a.b due to from pid 42" does not, because after "due to " the lookahead sees
     * "from" followed by a word boundary.
     */
    public static final String STOP_NOT_FROM_REGEX = "stop\\s+[A-Za-z0-9.]+\\s+due to (?!(from)\\b)\\w+";
    /**
     * The ^ anchor requires the description to begin with "stop". A description starting with
     * "[FORCE STOP] stop ..." therefore fails here and is caught by FORCE_STOP_NOT_FROM_REGEX
     * instead.
     */
    public static final String STOP_NOT_FROM_ANCHORED_REGEX = "^stop\\s+[A-Za-z0-9.]+\\s+due to (?!(from)\\b)\\w+";
    public static final String FORCE_STOP_NOT_FROM_REGEX = "\\[FORCE STOP\\]\\s+stop\\s+[A-Za-z0-9.]+\\s+due to (?!(from)\\b)\\w+";
    public static final String STOP_FROM_ANCHORED_REGEX = "^stop\\s+[A-Za-z0-9.]+\\s+due to from";
    public static final String FORCE_STOP_FROM_REGEX = "\\[FORCE STOP\\]\\s+stop\\s+[A-Za-z0-9.]+\\s+due to from";
    public static final String KILL_BACKGROUND_FROM_REGEX = "kill\\s+background\\s+from";
    public static final String REMOVE_TASK_REGEX = "remove task$";
    public static final String REMOVE_TASK_PIPE_REGEX = "remove task\\|";
    public static final String PID_SUFFIX_REGEX = "pid [0-9]+$";
    public static final String PID_PIPE_REGEX = "pid [0-9]+\\|";
    /**
     * Constants without regex syntax are used as checkContain values and compared with
     * String.contains, so they may sit anywhere in the description.
     */
    public static final String SWIPE_UP_CLEAN = "SwipeUpClean";
    public static final String INSTALL_PACKAGE_REGEX = "installPackageLI$";
    public static final String INSTALL_PACKAGE_PIPE_REGEX = "installPackageLI\\|";
    public static final String OPTIMIZATION_CLEAN = "OptimizationClean";
    public static final String CLEAR_DATA_REGEX = "clear data$";
    public static final String CLEAR_DATA_PIPE_REGEX = "clear data\\|";
    public static final String KEY_SHORTCUT = "key shortcut";
    public static final String LOCK_SCREEN_CLEAN = "LockScreenClean";
    public static final String O_KILL = "o-kill";
    public static final String EXIT_SELF = "exit_self";
    /**
     * Used only as a checkContain value, so the brackets are matched literally, not as a regex
     * character class.
     */
    public static final String IAWARE_SYSTEM_MANAGER = "iAwareF[SystemManager]";
    public static final String SINGLE_CLEANER = "single-cleaner";
    public static final String VIVO_LAUNCHER_PKG = "com.bbk.launcher2";
    public static final String REMOVE_TASK_CALLING_PID_REGEX = "remove-task callingPid:[0-9]+$";
    /**
     * Also used only with String.contains, so the parentheses are literal text here.
     */
    public static final String SETTINGS_BY_APP_REASON = "(com.android.settings) by app";
    public static final String BY_APP_REGEX = "[0-9]+by app$";
    public static final String STOP_BY_SETTINGS = "stop by com.android.settings";
    public static final String CLEANER_TAG = "cleaner";
    public static final String VIVO_UPSLIDE_PKG = "com.vivo.upslide";
    public static final String GARBAGE_CLEAN = "GarbageClean";
    public static final String CLEAR_DATA = "clear data";
    public static final String AUTO_IDLE_KILL = "AutoIdleKill";
    public static final String STOP_BY_PID_REGEX = "stop by [0-9]+$";
    public static final String AUTO_LOCK_OFF_CLEAN_REGEX = "AutoLockOffClean$";
    public static final String AUTO_LOCK_OFF_CLEAN_BY_PRIORITY_REGEX = "AutoLockOffCleanByPriority$";
    public static final String SCREEN_OFF_CPU_CHECK_KILL = "ScreenOffCPUCheckKill";
    public static final String GAME_CLEAN = "GameClean";
    public static final String USER_DEFINED = "UserDefined";
    public static final String AUTO_POWER_KILL = "AutoPowerKill";
    public static final String AUTO_THERMAL_KILL_ALL_REGEX = "AutoThermalKillAll\\d*$";
    public static final String FORCE_CLEAN = "ForceClean";
    public static final String PERIODIC_PRESSURE_REGEX = "PeriodicCleaner\\(\\d+\\|\\d+\\|pressure\\)";
    public static final String AUTO_SYSTEM_ABNORMAL_CLEAN = "AutoSystemAbnormalClean";
    public static final String MISETTINGS_REMOTE_PROCESS = "misettings:remote";
    public static final String CAMERA_BOOST = "camera boost";
    public static final String PERIODIC_TIME_REGEX = "PeriodicCleaner\\(\\d+\\|\\d+\\|time\\)";
    public static final String MISETTINGS_PROCESS = "process:com.xiaomi.misettings";
    public static final String PKG_REMOVED = "pkg removed";
    public static final String MIUI_MEMORY_SERVICE = "MiuiMemoryService";
    public static final String MIUI_HUANJI_PROCESS = "process:com.miui.huanji";
    public static final String PERIODIC_CYCLE_REGEX = "PeriodicCleaner\\(\\d+\\|\\d+\\|cycle\\)";
    public static final String MIUI_BACKUP_PROCESS = "process:com.miui.backup";
    public static final String SYSTEM_PROCESS = "process:system";
    public static final String PAD_SMALL_WINDOW_CLEAN = "PadSmallWindowClean";
    public static final String DISPLAY_SIZE_CHANGED = "DisplaySizeChanged";
    public static final String TENCENT_MTT_PROCESS = "process:com.tencent.mtt";
    public static final String BAIDU_SEARCHBOX_PROCESS = "process:com.baidu.searchbox";
    public static final String EMBEDDED_APP_CONFIG_CHANGED = "embeddedAppConfigChanged";
    public static final String FAST_LAUNCH = "FastLaunch";
    public static final String CHANGE_MEITUAN = "change com.sankuai.meituan";
    public static final String LOG_TAG = "ProcessLastExitReasonProvider";
    /**
     * Indexed directly by ApplicationExitInfo.getReason(). toExitReason checks the index is in
     * range before reading it.
     */
    public static final String[] REASON_NAMES;
    /**
     * Ordered rule list: the first rule that passes decides the code. All values are odd, from 1
     * to 31, and matchPrimaryReasonCode doubles them for descriptions that start with "[".
     */
    public static List<Condition2> PRIMARY_CONDITIONS;
    /**
     * Consulted only when no primary rule matched. Its values are returned without doubling, so a
     * code such as 83 means a fallback hit on an undoubled path.
     */
    public static List<Condition2> FALLBACK_CONDITIONS;

    static {
        Paladin.record(-6628776510323196024L);
        REASON_NAMES = new String[]{"REASON_UNKNOWN", "REASON_EXIT_SELF", "REASON_SIGNALED", "REASON_LOW_MEMORY", "REASON_CRASH",
                "REASON_CRASH_NATIVE", "REASON_ANR", "REASON_INITIALIZATION_FAILURE", "REASON_PERMISSION_CHANGE",
                "REASON_EXCESSIVE_RESOURCE_USAGE", "REASON_USER_REQUESTED", "REASON_USER_STOPPED", "REASON_DEPENDENCY_DIED",
                "REASON_OTHER", "REASON_FREEZER", "REASON_PACKAGE_STATE_CHANGE", "REASON_PACKAGE_UPDATED"
        };
        PRIMARY_CONDITIONS = new ArrayList<>();
        FALLBACK_CONDITIONS = new ArrayList<>();
        // These fields are declared later in the class but have no initializers of their own, so
        // the values assigned here are the ones that remain after class initialization.
        processExitReasons = null;
        patternCache = new HashMap<>();
        lastExitPidMatched = false;
        // Fills the lists while holding the class lock, the same monitor taken by the synchronized
        // loadExitReasons and compilePattern.
        synchronized (ProcessExitReasonRules.class) {
            // Insertion order is match priority. Example: "stop com.x due to OneKeyClean" passes
            // the preCheck of the SwipeUpClean rule below, but that rule's contains check fails
            // and it has no regex, so matching moves on and the OneKeyClean rule returns 13.
            PRIMARY_CONDITIONS.add(new Condition2(REMOVE_TASK_REGEX, null, null, 1));
            PRIMARY_CONDITIONS.add(new Condition2(REMOVE_TASK_PIPE_REGEX, null, null, 3));
            PRIMARY_CONDITIONS.add(new Condition2(STOP_FROM_PID_REGEX, PID_SUFFIX_REGEX, null, 5));
            PRIMARY_CONDITIONS.add(new Condition2(STOP_FROM_PID_REGEX, PID_PIPE_REGEX, null, 7));
            PRIMARY_CONDITIONS.add(new Condition2(STOP_FROM_SECURITY_CENTER_REGEX, null, null, 9));
            PRIMARY_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, SWIPE_UP_CLEAN, 11));
            // ONE_KEY_CLEAN is declared further down. Referring to it through the class name is
            // what lets this forward reference compile, and as a constant String it already holds
            // its value here.
            PRIMARY_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, ProcessExitReasonRules.ONE_KEY_CLEAN, 13));
            PRIMARY_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, INSTALL_PACKAGE_REGEX, null, 15));
            PRIMARY_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, INSTALL_PACKAGE_PIPE_REGEX, null, 17));
            PRIMARY_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, OPTIMIZATION_CLEAN, 19));
            PRIMARY_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, CLEAR_DATA_REGEX, null, 21));
            PRIMARY_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, CLEAR_DATA_PIPE_REGEX, null, 23));
            PRIMARY_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, KEY_SHORTCUT, 25));
            PRIMARY_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, LOCK_SCREEN_CLEAN, 27));
            // With preCheck and checkRegex both null, this rule matches purely on the substring,
            // wherever it occurs in the description.
            PRIMARY_CONDITIONS.add(new Condition2(null, null, O_KILL, 29));
            PRIMARY_CONDITIONS.add(new Condition2(null, null, EXIT_SELF, 31));
            FALLBACK_CONDITIONS.add(new Condition2(null, null, IAWARE_SYSTEM_MANAGER, 67));
            FALLBACK_CONDITIONS.add(new Condition2(null, null, SINGLE_CLEANER, 68));
            FALLBACK_CONDITIONS.add(new Condition2(null, null, VIVO_LAUNCHER_PKG, 69));
            // With no preCheck, only the anchored regex decides: the description must end with
            // "remove-task callingPid:" followed by digits.
            FALLBACK_CONDITIONS.add(new Condition2(null, REMOVE_TASK_CALLING_PID_REGEX, null, 70));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_FROM_PID_REGEX, null, SETTINGS_BY_APP_REASON, 71));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_FROM_PID_REGEX, BY_APP_REGEX, null, 72));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, STOP_BY_SETTINGS, 73));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, CLEANER_TAG, 74));
            FALLBACK_CONDITIONS.add(new Condition2(null, null, VIVO_UPSLIDE_PKG, 75));
            FALLBACK_CONDITIONS.add(new Condition2(null, null, GARBAGE_CLEAN, 76));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, STOP_BY_PID_REGEX, null, 77));
            // Reuses code 21, the same code as the primary clear-data rules. As a fallback it is
            // never doubled, and it needs only the substring, not the "stop ... due to" prefix.
            FALLBACK_CONDITIONS.add(new Condition2(null, null, CLEAR_DATA, 21));
            FALLBACK_CONDITIONS.add(new Condition2(null, null, AUTO_IDLE_KILL, 78));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, AUTO_LOCK_OFF_CLEAN_REGEX, null, 80));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, AUTO_LOCK_OFF_CLEAN_BY_PRIORITY_REGEX, null, 81));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, SCREEN_OFF_CPU_CHECK_KILL, 82));
            // Here the preCheck pattern is a plain word equal to the contains string. The rule
            // fires whenever LockScreenClean appears and the earlier primary rule 27, which also
            // needs a "stop ... due to" prefix, did not match.
            FALLBACK_CONDITIONS.add(new Condition2("LockScreenClean", null, LOCK_SCREEN_CLEAN, 83));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, null, GAME_CLEAN, 84));
            // Rules come in pairs, one for the "[FORCE STOP]" form and one for the anchored plain
            // "stop" form, because the anchored pattern cannot match text that begins with the
            // bracketed tag.
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_NOT_FROM_REGEX, null, GAME_CLEAN, 85));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, null, USER_DEFINED, 86));
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_NOT_FROM_REGEX, null, AUTO_POWER_KILL, 87));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, null, AUTO_POWER_KILL, 88));
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_NOT_FROM_REGEX, AUTO_THERMAL_KILL_ALL_REGEX, null, 89));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, AUTO_THERMAL_KILL_ALL_REGEX, null, 90));
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_NOT_FROM_REGEX, null, FORCE_CLEAN, 91));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, null, FORCE_CLEAN, 92));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, PERIODIC_PRESSURE_REGEX, null, 93));
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_NOT_FROM_REGEX, null, AUTO_SYSTEM_ABNORMAL_CLEAN, 94));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, null, AUTO_SYSTEM_ABNORMAL_CLEAN, 95));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_FROM_ANCHORED_REGEX, null, MISETTINGS_REMOTE_PROCESS, 96));
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_FROM_REGEX, null, MISETTINGS_REMOTE_PROCESS, 97));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, null, CAMERA_BOOST, 98));
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_NOT_FROM_REGEX, null, USER_DEFINED, 100));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, PERIODIC_TIME_REGEX, null, 101));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_FROM_ANCHORED_REGEX, null, MISETTINGS_PROCESS, 102));
            // Both forms of the same source map to one code, 102. The same holds for 106, 108 and
            // 109 below.
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_FROM_REGEX, null, MISETTINGS_PROCESS, 102));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, PKG_REMOVED, 104));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, MIUI_MEMORY_SERVICE, 105));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_FROM_ANCHORED_REGEX, null, MIUI_HUANJI_PROCESS, 106));
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_FROM_REGEX, null, MIUI_HUANJI_PROCESS, 106));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_ANCHORED_REGEX, PERIODIC_CYCLE_REGEX, null, 107));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_FROM_ANCHORED_REGEX, null, MIUI_BACKUP_PROCESS, 108));
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_FROM_REGEX, null, MIUI_BACKUP_PROCESS, 108));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_FROM_ANCHORED_REGEX, null, SYSTEM_PROCESS, 109));
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_FROM_REGEX, null, SYSTEM_PROCESS, 109));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, PAD_SMALL_WINDOW_CLEAN, 110));
            // The "kill background from" rules share contains strings with the stop-from rules,
            // but a different preCheck gives them their own codes (111 here versus 109).
            FALLBACK_CONDITIONS.add(new Condition2(KILL_BACKGROUND_FROM_REGEX, null, SYSTEM_PROCESS, 111));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, DISPLAY_SIZE_CHANGED, 112));
            FALLBACK_CONDITIONS.add(new Condition2(KILL_BACKGROUND_FROM_REGEX, null, TENCENT_MTT_PROCESS, 113));
            FALLBACK_CONDITIONS.add(new Condition2(KILL_BACKGROUND_FROM_REGEX, null, BAIDU_SEARCHBOX_PROCESS, 114));
            FALLBACK_CONDITIONS.add(new Condition2(STOP_NOT_FROM_REGEX, null, EMBEDDED_APP_CONFIG_CHANGED, 115));
            FALLBACK_CONDITIONS.add(new Condition2(FORCE_STOP_NOT_FROM_REGEX, null, FAST_LAUNCH, 116));
            FALLBACK_CONDITIONS.add(new Condition2(null, null, CHANGE_MEITUAN, 117));
        }
    }

    /**
     * One matching rule. A null preCheckRegex always passes. After preCheck passes, the rule
     * matches if it has no further check at all, or if the contains test succeeds, or if the
     * checkRegex finds a match; contains is tested first. value is the code returned.
     */
    private static final class Condition2 {
        @Override
        @NonNull
        public final String toString() {
            return "Condition{" + "preCheckRegex='" + preCheckRegex + '\'' + ", checkRegex='" + checkRegex + '\'' + ", checkContain='"
                    + checkContain + '\'' + ", value=" + value + '}';
        }

        /**
         * (初步)匹配，使用regex
         */
        public String preCheckRegex;
        /**
         * (进一步)匹配，使用regex
         */
        public String checkRegex;
        /**
         * (进一步)匹配，使用contains
         */
        public String checkContain;
        /**
         * 对应的类型
         */
        public int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Any of the three strings may be null. A rule with all three null would match every
         * description, and neither list holds one.
         */
        public Condition2(String pre, String check, String cont, int val) {
            preCheckRegex = pre;
            checkRegex = check;
            checkContain = cont;
            value = val;
        }
    }

    /**
     * Mutable snapshot of one ApplicationExitInfo made by toExitReason. reasonStr stays null when
     * the reason code falls outside REASON_NAMES.
     */
    public static final class ProcessExitReason {
        @Override
        public final String toString() {
            return "ProcessExitReason{" + "pid=" + pid + ", reason=" + reason + ", reasonStr='" + reasonStr + '\'' + ", description='"
                    + description + '\'' + ", timestamp=" + timestamp + ", processName='" + processName + '\'' + '}';
        }

        public int pid;
        public int reason;
        public String reasonStr;
        public String description;
        public long timestamp;
        public String processName;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static final String ONE_KEY_CLEAN = "OneKeyClean";

    /**
     * Durations in milliseconds that correctReasonCode compares against the gap between screen-off
     * and the pin process's exit.
     */
    public static final long ONE_MINUTE_MS = 1000 * 60;

    public static final long FIVE_MINUTES_MS = 5 * ONE_MINUTE_MS;

    public static final long TEN_MINUTES_MS = 10 * ONE_MINUTE_MS;

    public static final long THIRTY_MINUTES_MS = 30 * ONE_MINUTE_MS;

    /**
     * Bounds are inclusive multipliers. For FIVE_MINUTES_MS (300000), isWithinTolerance accepts
     * gaps from about 285000 to 315000 ms.
     */
    public static final float UPPER_TOLERANCE = 1.05f;

    public static final float LOWER_TOLERANCE = 0.95f;

    /**
     * Appended to the package name to form the process name under which the pin process's record
     * is stored.
     */
    public static final String PIN_PROCESS_SUFFIX = ":PinProcess";

    /**
     * Largest gap between the pin process's exit and a main-process exit that checkLastExitPid
     * treats as the same event.
     */
    public static final long ONE_SECOND_MS = 1000;

    /**
     * Stays null until loadExitReasons runs, then maps each process name to its newest record from
     * today. It is left empty below Android R.
     */
    public static Map<String, ProcessExitReason> processExitReasons;

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static ProcessExitReason getProcessExitReason(String pName) {
        Object[] objArr = {pName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a hot-patch redirect is installed for this method, PatchProxy dispatches to it and
        // that result replaces the body below. Every method here starts with this same guard.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "232d559b51e168502dfd534c80ec97c6",
                4611686018427387904L)) {
            return (ProcessExitReason) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "232d559b51e168502dfd534c80ec97c6");
        }
        loadExitReasons();
        // Returns null for a process with no record from today, and always returns null below
        // Android R, where the map stays empty.
        return processExitReasons.get(pName);
    }

    /**
     * Written only by checkLastExitPid while loadExitReasons holds the class lock. It stays false
     * when there is no pin process record or no main-process exit within a second of it.
     */
    public static volatile boolean lastExitPidMatched;

    public static boolean isLastExitMatched() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "35e339b397d20f4d277a5609e343efc6",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "35e339b397d20f4d277a5609e343efc6")).booleanValue();
        }
        // Loading first means the flag reflects checkLastExitPid's result rather than its initial
        // false.
        loadExitReasons();
        return lastExitPidMatched;
    }

    /**
     * Synchronized so that concurrent first callers build the map only once.
     */
    private static synchronized void loadExitReasons() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7d864cc05cca3283eb9167a5301b954b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7d864cc05cca3283eb9167a5301b954b");
        } else if (processExitReasons == null) {
            // The map is assigned before the SDK check, so on older releases the empty map marks
            // loading as done and it is not retried.
            processExitReasons = new HashMap<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Passing 0 for both pid and maxNum asks for every record the system keeps for
                // this package, across all of its processes.
                List<ApplicationExitInfo> historicalProcessExitInfo =
                        ((ActivityManager) ContextHolder.getContext().getSystemService(Service.ACTIVITY_SERVICE))
                                .getHistoricalProcessExitReasons(ContextHolder.getContext().getPackageName(), 0, 0);
                Iterator<ApplicationExitInfo> iterator = historicalProcessExitInfo.iterator();
                while (iterator.hasNext()) {
                    // Drops records not from today, according to DateTimeUtils.isToday, so older
                    // exits never reach the map or the pid check.
                    if (!DateTimeUtils.isToday(iterator.next().getTimestamp())) {
                        iterator.remove();
                    }
                }
                Collections.sort(historicalProcessExitInfo, new Comparator<ApplicationExitInfo>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final int compare(ApplicationExitInfo o1, ApplicationExitInfo o2) {
                        Object[] objArr = {o1, o2};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                                "b5e07450baa0db0006d10c0a3536af1d", 4611686018427387904L) ?
                                ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                                        "b5e07450baa0db0006d10c0a3536af1d")).intValue() : compareExitInfos(o1, o2);
                    }

                    private int compareExitInfos(ApplicationExitInfo o1, ApplicationExitInfo o2) {
                        /**
                         * Long.compare(x, y) < 0 if x < y; 0 if x == y; 1 if x > y
                         */
                        Object[] objArr = {o1, o2};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                                "b5e07450baa0db0006d10c0a3536af1d", 4611686018427387904L)) {
                            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                                    "b5e07450baa0db0006d10c0a3536af1d")).intValue();
                        }
                        // The arguments are swapped to sort newest first. With timestamps 100 and
                        // 200, compare returns a positive value, so 200 sorts ahead of 100.
                        return Long.compare(o2.getTimestamp(), o1.getTimestamp());
                    }
                });
                for (ApplicationExitInfo exitInfo : historicalProcessExitInfo) {
                    // Because the list is newest first, this check keeps the first record seen for
                    // each process name, which is its latest exit.
                    if (!processExitReasons.containsKey(exitInfo.getProcessName())) {
                        ProcessExitReason exitReason = toExitReason(exitInfo);
                        if (exitReason != null) {
                            processExitReasons.put(exitInfo.getProcessName(), exitReason);
                        }
                    }
                }
                // Must run after the map is filled, because it looks up the pin process record
                // through getPinProcessExitReason.
                checkLastExitPid(historicalProcessExitInfo);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private static void checkLastExitPid(List<ApplicationExitInfo> historicalList) {
        Object[] objArr = {historicalList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "82433828755410495d78484a1914b874",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "82433828755410495d78484a1914b874");
            return;
        }
        String processName = ContextHolder.getContext().getPackageName();
        ProcessExitReason pinProcessExitReason = getPinProcessExitReason();
        if (pinProcessExitReason == null) {
            return;
        }
        for (ApplicationExitInfo exitInfo : historicalList) {
            // The list is newest first and the loop returns on the first hit, so only the newest
            // close match is compared. Example: pin exit at 1000500 and main exit at 1000200 give
            // a gap of 300, which is under 1000.
            if (TextUtils.equals(processName, exitInfo.getProcessName())) {
                long timespan = Math.abs(pinProcessExitReason.timestamp - exitInfo.getTimestamp());
                if (timespan < ONE_SECOND_MS) {
                    int curMPid = MainProcessActiveRecorder.getMainProcessPid();
                    HadesLogger.logTagged(LOG_TAG, "c_m_l, e_m_p: " + exitInfo.getPid() + ", l_a_m_p: " + curMPid);
                    // A negative recorded pid never matches, so the flag is set to false in that
                    // case.
                    if (curMPid >= 0 && curMPid == exitInfo.getPid()) {
                        // is right pid
                        lastExitPidMatched = true;
                    } else {
                        lastExitPidMatched = false;
                        HadesLogger.logTagged(LOG_TAG, "correct!.");
                    }
                    return;
                }
            }
        }
    }

    /**
     * Maps each regex string to its compiled Pattern. It holds at most one entry per distinct rule
     * regex.
     */
    public static Map<String, Pattern> patternCache;

    /**
     * Synchronized because the cache is a plain HashMap shared by every caller of the matchers.
     */
    private static synchronized Pattern compilePattern(String expression) {
        Object[] objArr = {expression};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "79da22cb0d5b0291a24465823409d506",
                4611686018427387904L)) {
            return (Pattern) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "79da22cb0d5b0291a24465823409d506");
        }
        if (!patternCache.containsKey(expression)) {
            // 无 建立缓存 有 使用缓存
            patternCache.put(expression, Pattern.compile(expression));
        }
        return patternCache.get(expression);
    }

    /**
     * 按 PRIMARY_CONDITIONS 匹配，描述以 "[" 开头时结果翻倍，未匹配返回 -1
     */
    private static int matchPrimaryReasonCode(String description) {
        Object[] objArr = {description};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "505b9b4441a9cb0bbcc9e5922b3945f2",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "505b9b4441a9cb0bbcc9e5922b3945f2")).intValue();
        }
        // Example: "[FORCE STOP] stop a due to OneKeyClean". The unanchored STOP_NOT_FROM_REGEX
        // finds the stop clause, the contains check hits, and the result is 13 * 2 = 26. Likewise
        // LockScreenClean's 27 becomes 54.
        int mul = description.startsWith("[") ? 2 : 1;
        for (Condition2 condition2 : PRIMARY_CONDITIONS) {
            // 第一判定 规则判断
            if (condition2.preCheckRegex == null || compilePattern(condition2.preCheckRegex).matcher(description).find()) {
                // A rule with only a preCheck is decided by that check alone.
                if (condition2.checkRegex == null && condition2.checkContain == null) {
                    return mul * condition2.value;
                }
                // 第二判定准则
                if (condition2.checkContain != null && description.contains(condition2.checkContain)) {
                    return mul * condition2.value;
                }
                // 第三判定准则
                if (condition2.checkRegex != null && compilePattern(condition2.checkRegex).matcher(description).find()) {
                    return mul * condition2.value;
                }
            }
        }
        return -1;
    }

    /**
     * 先按 PRIMARY_CONDITIONS 匹配，未命中再按 FALLBACK_CONDITIONS 匹配，均未命中返回 -1
     */
    private static int matchExitReasonCode(String description) {
        Object[] objArr = {description};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "85f6e4024625ae94a1d3585c20a6304c",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "85f6e4024625ae94a1d3585c20a6304c")).intValue();
        }
        int result = matchPrimaryReasonCode(description);
        // Primary values are all positive, so any hit returns here and only the -1 miss falls
        // through to the fallback list.
        if (result > 0)
            return result;
        for (Condition2 condition2 : FALLBACK_CONDITIONS) {
            if (condition2.preCheckRegex == null || compilePattern(condition2.preCheckRegex).matcher(description).find()) {
                if (condition2.checkRegex == null && condition2.checkContain == null) {
                    return condition2.value;
                }
                if (condition2.checkContain != null && description.contains(condition2.checkContain)) {
                    return condition2.value;
                }
                if (condition2.checkRegex != null && compilePattern(condition2.checkRegex).matcher(description).find()) {
                    return condition2.value;
                }
            }
        }
        return -1;
    }

    @SuppressLint("DefaultLocale")
    public static String formatExitReason(@NonNull ProcessExitReason reason) {
        Object[] objArr = {reason};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "90365783f588c139456c4c7fefe5a242",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "90365783f588c139456c4c7fefe5a242");
        }
        String description = reason.description;
        int reasonCode = matchExitReasonCode(description);
        if (reasonCode < 0)
            return "" + reasonCode;
        // The special override is checked before correction, and a non-empty result replaces the
        // whole string.
        String specialValue = specialReasonCode(reason.reason, reasonCode, reason.pid);
        if (!TextUtils.isEmpty(specialValue))
            return specialValue;
        reasonCode = correctReasonCode(reason.reason, reasonCode);
        // Codes of three digits print unpadded, for example "2-117".
        return reason.reason + "-" + String.format("%02d", reasonCode);
    }

    /**
     * Only a user-requested exit that matched the LockScreenClean primary rule, as code 27 or its
     * doubled form 54, can be changed here. It becomes 33 when the pin process exited close to 1,
     * 5, 10 or 30 minutes after the screen turned off.
     */
    private static int correctReasonCode(int reason, int reasonCode) {
        Object[] objArr = {reason, reasonCode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ca54c0c4fbd70f4e7a09641b2888646b",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "ca54c0c4fbd70f4e7a09641b2888646b")).intValue();
        }
        // user_requested + 锁屏清理 (27 / 54)
        if (reason == ApplicationExitInfo.REASON_USER_REQUESTED && ( reasonCode == 27 ||
                reasonCode == 54 )) {
            ScreenChangeRecord lastRecord = ScreenStateRecorder.getLastScreenChangeRecord();
            // Without a screen record, or when the last change was to screen-on, the code is kept.
            if (lastRecord == null || lastRecord.isScreenOn) {
                return reasonCode;
            }
            ProcessExitReason pinProcessExitReason = getPinProcessExitReason();
            if (pinProcessExitReason == null) {
                return reasonCode;
            }
            // Gap from the screen change to the pin process's exit. Example: screen off at t and
            // exit at t + 61000 gives 61000, which lies inside 57000..63000 for ONE_MINUTE_MS, so
            // the result is 33. A negative gap fits no window.
            long eTASO = pinProcessExitReason.timestamp - lastRecord.timestamp;
            HadesLogger.logTagged(LOG_TAG, "e_t_a_s_o is " + eTASO);
            if (isWithinTolerance(eTASO, ONE_MINUTE_MS) || isWithinTolerance(eTASO, FIVE_MINUTES_MS)
                    || isWithinTolerance(eTASO, TEN_MINUTES_MS) || isWithinTolerance(eTASO, THIRTY_MINUTES_MS)) {
                HadesLogger.logTagged(LOG_TAG, "correct!");
                return 33;
            }
        }
        return reasonCode;
    }


    /**
     * Returns "10-118" only for a signaled exit whose description matched the exit_self primary
     * rule without doubling (31), and whose pid equals the pid that
     * HadesConfigStorage.getHwContainerKilledPid returns. Otherwise it returns the empty string,
     * which formatExitReason treats as no override.
     */
    private static String specialReasonCode(int reason, int reasonCode, int pid) {
        Object[] objArr = {reason, reasonCode, pid};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b3319a798a1b6f2d642234221c82a5bb",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "b3319a798a1b6f2d642234221c82a5bb");
        }

        if (reason == ApplicationExitInfo.REASON_SIGNALED &&
                reasonCode == 31 &&
                HadesConfigStorage.getHwContainerKilledPid(ContextHolder.getContext()) == pid) {
            return "10-118";
        }
        return "";
    }

    private static ProcessExitReason getPinProcessExitReason() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "835c572087ded9bc7888da8a38bb007e",
                4611686018427387904L)) {
            return (ProcessExitReason) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "835c572087ded9bc7888da8a38bb007e");
        }
        String processName = ContextHolder.getContext().getPackageName() + PIN_PROCESS_SUFFIX;
        // Reads the map without loading it, so the callers, checkLastExitPid and
        // correctReasonCode, rely on loadExitReasons having run. Returns null when the pin process
        // has no record from today.
        return processExitReasons.get(processName);
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.R)
    private static ProcessExitReason toExitReason(ApplicationExitInfo exitInfo) {
        Object[] objArr = {exitInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8d242fcab724a9cd105d7266384ba6f2",
                4611686018427387904L)) {
            return (ProcessExitReason) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "8d242fcab724a9cd105d7266384ba6f2");
        }
        // Returns null for a null entry. loadExitReasons skips storing it, so that process name is
        // simply absent from the map.
        if (exitInfo == null) {
            return null;
        }
        ProcessExitReason exitReason = new ProcessExitReason();
        exitReason.pid = exitInfo.getPid();
        exitReason.reason = exitInfo.getReason();
        // A null description becomes "", so the matchers and contains calls never receive null.
        exitReason.description = exitInfo.getDescription() == null ? "" : exitInfo.getDescription();
        exitReason.timestamp = exitInfo.getTimestamp();
        exitReason.processName = exitInfo.getProcessName();
        // The range check keeps codes outside 0..16 from indexing past the array. reasonStr is
        // left null for them.
        if (exitReason.reason < REASON_NAMES.length && exitReason.reason >= 0) {
            exitReason.reasonStr = REASON_NAMES[exitReason.reason];
        }
        return exitReason;
    }

    /**
     * 判断差值是否在容忍度范围内
     */
    private static boolean isWithinTolerance(long elapsedTimeActualSinceScreenOn, long targetTime) {
        Object[] objArr = {new Long(elapsedTimeActualSinceScreenOn), new Long(targetTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ef9850222df1a8ae5847c10708867a16",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "ef9850222df1a8ae5847c10708867a16")).booleanValue();
        }
        // Both bounds are inclusive, and the long values are promoted to float for the comparison.
        // For ONE_MINUTE_MS, gaps from about 57000 to 63000 ms pass.
        return targetTime * LOWER_TOLERANCE <= elapsedTimeActualSinceScreenOn &&
                elapsedTimeActualSinceScreenOn <= targetTime * UPPER_TOLERANCE;
    }

}
