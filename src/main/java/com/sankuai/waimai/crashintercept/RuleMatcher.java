/*
 * Decides interception from configured rules. It picks the first rule whose crash type, thread
 * name and regex checks pass against the source string and the record. That rule's device filters
 * then set needHook and recordKey. As a chain matcher it returns true whenever a rule was picked
 * or no rules exist, which stops later matchers, and false when no rule fits, letting the next
 * matcher decide.
 */
package com.sankuai.waimai.crashintercept;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 规则匹配，根据配置的规则进行拦截
 */
public final class RuleMatcher extends InterceptorBuilder.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2460060909808682109L);
    }

    @Override
    public final boolean match(String str, CrashInterceptConfig crashInterceptConfig, CrashRecord crashRecord) {
        // No rules at all ends the chain with needHook false, so later matchers never run.
        if (crashInterceptConfig == null || crashInterceptConfig.configs == null || crashInterceptConfig.configs.size() == 0) {
            crashRecord.needHook = false;
            return true;
        }
        // 找到第一条命中的规则，i 为其下标
        boolean z = false;
        // Starting at -1 and incrementing before any skip keeps i equal to the current rule's
        // index even when null or empty rules are passed over.
        int i = -1;
        for (CrashInterceptConfig.InterceptRule interceptRule : crashInterceptConfig.configs) {
            i++;
            if (interceptRule == null || TextUtils.isEmpty(interceptRule.interceptRule)) {
                continue;
            }
            // typeLimit 0 accepts any crash, 2 only crashes flagged jniCrash and 1 only those not
            // flagged; any other value means the rule never applies.
            boolean z2 = interceptRule.typeLimit == 0;
            boolean z3 = crashRecord.jniCrash && interceptRule.typeLimit == 2;
            boolean z4 = !crashRecord.jniCrash && interceptRule.typeLimit == 1;
            if (!(z2 || z3 || z4)) {
                continue;
            }
            // A thread check needs the record's note to equal threadName exactly, or the whole
            // rule is skipped. If the rule asks for nothing else, the thread match alone picks it;
            // otherwise the regex checks below still decide.
            if (interceptRule.checkThread) {
                if (TextUtils.isEmpty(crashRecord.note) || !crashRecord.note.equals(interceptRule.threadName)) {
                    continue;
                }
                if (!interceptRule.checkLogcat && !interceptRule.checkErrorInfo) {
                    z = true;
                    break;
                }
            }
            // The error-info check runs first, so when both checks are on and the source matches,
            // the logcat text is not appended to the tag.
            if (interceptRule.checkErrorInfo && matchesPattern(interceptRule.interceptRule, str)) {
                z = true;
                break;
            }
            if (interceptRule.checkLogcat && !TextUtils.isEmpty(crashRecord.detail) && matchesPattern(interceptRule.interceptRule, crashRecord.detail)) {
                appendLog(crashRecord);
                z = true;
                break;
            }
        }
        // After a pick, i lies within the list, so this lookup returns the rule that matched.
        if (z && i != -1 && i < crashInterceptConfig.configs.size()) {
            CrashInterceptConfig.InterceptRule interceptRule2 = crashInterceptConfig.configs.get(i);
            // A rule picked by pattern but failing the device filters still returns true with
            // needHook false, so no later rule or matcher is tried.
            if (matchesDevice(interceptRule2)) {
                crashRecord.needHook = true;
                String str2 = interceptRule2.crashType;
                if (TextUtils.isEmpty(str2)) {
                    str2 = "crash_interceptor";
                }
                crashRecord.recordKey = str2;
            } else {
                crashRecord.needHook = false;
            }
            return true;
        }
        crashRecord.needHook = false;
        return false;
    }

    /**
     * Appends the logcat detail to the existing tag as a new line reading "logcat: " plus the
     * local time as yyyy-MM-dd HH:mm:ss, followed by the detail; nothing changes when tag or
     * detail is empty.
     */
    private void appendLog(CrashRecord crashRecord) {
        Object[] objArr = {crashRecord};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac62410330618083d24e58cbfa510ca3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac62410330618083d24e58cbfa510ca3");
        } else if (!TextUtils.isEmpty(crashRecord.tag) && !TextUtils.isEmpty(crashRecord.detail)) {
            crashRecord.tag = crashRecord.tag + "\nlogcat: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\n" + crashRecord.detail;
        }
    }

    /**
     * The first argument is the configured regex, compiled on every call. find accepts a match
     * anywhere in the text, so "OutOfMemory" matches inside "java.lang.OutOfMemoryError: heap". An
     * empty pattern or empty text gives false.
     */
    private boolean matchesPattern(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce3f2450e552b11a283e6acceee1524f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce3f2450e552b11a283e6acceee1524f")).booleanValue();
        } else if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return false;
        } else {
            return Pattern.compile(str).matcher(str2).find();
        }
    }

    /**
     * Each of the three lists restricts only when non-empty, and then needs an exact match:
     * osVersions ["9"] rejects a RELEASE of "9.0". A rule with all three lists empty passes on any
     * device.
     */
    private boolean matchesDevice(CrashInterceptConfig.InterceptRule interceptRule) {
        Object[] objArr = {interceptRule};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "131f38b512e8ff6fb8fe5e46e39f4d3f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "131f38b512e8ff6fb8fe5e46e39f4d3f")).booleanValue();
        } else if (interceptRule == null) {
            return false;
        } else {
            if (!ListUtils.isEmpty(interceptRule.deviceModels) && !interceptRule.deviceModels.contains(Build.MODEL)) {
                return false;
            }
            if (!ListUtils.isEmpty(interceptRule.osVersions) && !interceptRule.osVersions.contains(Build.VERSION.RELEASE)) {
                return false;
            }
            if (ListUtils.isEmpty(interceptRule.brands) || interceptRule.brands.contains(Build.BRAND)) {
                return true;
            }
            return false;
        }
    }
}
