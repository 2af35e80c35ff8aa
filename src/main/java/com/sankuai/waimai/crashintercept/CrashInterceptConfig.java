/*
 * Settings for crash interception, mapped from JSON by Gson: a master switch, how many log lines
 * to take, a list of match rules, and switches for the device guard checks. The class has an
 * implicit no-argument constructor, so Gson runs the field initializers and a key missing from the
 * JSON keeps the default written here.
 */
package com.sankuai.waimai.crashintercept;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CrashInterceptConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(4485994541219957728L);
    }

    /*默认拉取log行数*/
    public static final int DEFAULT_LOG_LINE_COUNT = 150;

    @SerializedName("enable")
    public boolean enable;
    @SerializedName("log_line_count")
    public int logLineCount = DEFAULT_LOG_LINE_COUNT;
    @SerializedName("config")
    public List<InterceptRule> configs;
    @SerializedName("guard_config")
    public GuardConfig guardConfig = new GuardConfig();
    @SerializedName("open_type")
    public int openType = 0;
    @SerializedName("match_handler_logcat")
    public boolean matchHandlerLogcat = false;

    @Override
    public String toString() {
        // matchHandlerLogcat is not included in this string.
        return "CrashInterceptor{" + "enable=" + enable + ", logLineCount=" + logLineCount + ", configs=" + configs
                + ", guardConfig=" + guardConfig + ", openType=" + openType +
                '}';
    }

    /**
     * One entry of the config list. Every field except checkErrorInfo is null, false or 0 when its
     * key is absent from the JSON.
     */
    public static final class InterceptRule {

        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("intercept_rule")
        public String interceptRule;
        @SerializedName("brands")
        public List<String> brands;
        @SerializedName("device_model")
        public List<String> deviceModels;
        @SerializedName("os_version")
        public List<String> osVersions;
        //线程名过滤
        @SerializedName("thread_name")
        public String threadName;
        @SerializedName("type_limit")
        public int typeLimit;
        @SerializedName("crash_type")
        public String crashType;
        @SerializedName("check_logcat")
        public boolean checkLogcat;
        @SerializedName("check_error_info")
        public boolean checkErrorInfo = true;
        @SerializedName("check_thread")
        public boolean checkThread;
    }

    /**
     * Switches read by DeviceGuardChecker, which tests root first, then simulator, then unsafe
     * memory. Each switch is true unless the JSON sets it to false, and the JSON keys differ from
     * the field names (is_rooted maps to rootCheck).
     */
    public static final class GuardConfig {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("is_rooted")
        public boolean rootCheck = true;
        @SerializedName("is_simulator")
        public boolean simulatorCheck = true;
        @SerializedName("is_unsafeMemoryDetect")
        public boolean unsafeMemoryCheck = true;
        @SerializedName("is_debug")
        public boolean debugCheck = true;
    }

}
