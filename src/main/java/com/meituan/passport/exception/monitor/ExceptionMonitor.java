/*
 * Sends one passport failure to three sinks (a metric, a skyeye failure report and a local log
 * line) and, separately, starts the Sniffer library once, guarded by a static flag. The Sniffer
 * config supplies the current user id each time it is asked. The monitors in the module package
 * build their payload maps and pass them to reportException.
 */
package com.meituan.passport.exception.monitor;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.UserCenter;
import com.meituan.passport.standard.utils.MetricReporter;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class ExceptionMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static and process-wide. It turns true only after Sniffer.init returns, and later
     * initSniffer calls then return early. Nothing in this class sets it back to false.
     */
    public static boolean sniffInitialized = false;

    static {
        Paladin.record(8520861333320377730L);
    }

    /**
     * Builds a map of module, category and describe, nests the caller's extra map under "extra",
     * and then reports it. The caller's extra map is changed in place when recommend mode is on.
     */
    public static void reportException(String bizName, String module, String category, String describe, Map extra) {
        Map<String, Object> data = new HashMap<>();
        data.put("module", module);
        data.put("category", category);
        data.put("describe", describe);

        // Writes the flag into the caller's own map, so it also reaches the skyeye report and the
        // log line below. A null extra skips this step.
        if (RecommendHelper.getInstance().isRecommendMode() && extra != null) {
            extra.put("is_recommend_login", 1);
        }
        data.put("extra", extra);

        // Each call counts as one event with value 1.0 under a fixed metric name. The empty tag
        // map and the true flag are passed unchanged.
        MetricReporter.reportRt("biz_passport_exception_info", data, 1.0, new HashMap<>(0), true);

        com.sankuai.meituan.skyeye.library.core.DebugConfig.reportFailure(bizName, module, category, describe, extra);

        // The literal text "null" keeps the log line readable when no extra map was given.
        String extra_string = "null";
        if (extra != null) {
            extra_string = extra.toString();
        }
        LogUtils3.log("SkyeyeCenter.reportError", "module = " + module + ",type = " + category, "extra = " + extra_string);
    }

    public static void initSniffer(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a registered redirect for this method, the redirect runs instead
        // and the body below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "d382301af3ab4c1da3d0f8874194af42",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d382301af3ab4c1da3d0f8874194af42");
            return;
        }
        // A null context, or an earlier successful init, makes this call do nothing.
        if (sniffInitialized || context == null) {
            return;
        }
        Sniffer.init(context, new SnifferConfig() {
            @NonNull
            @Override
            public String getUserId() {
                // The id is looked up on every call rather than captured at init, so it follows
                // whoever is logged in at that moment.
                return String.valueOf(UserCenter.getInstance(context).getUserId());
            }

            @Override
            public String getApkHash() {
                return "";
            }

            @Override
            public String getCityId() {
                return "";
            }
        });
        // The flag is set only after init returns. If init throws, the flag stays false and a
        // later call tries again.
        sniffInitialized = true;
    }
}
