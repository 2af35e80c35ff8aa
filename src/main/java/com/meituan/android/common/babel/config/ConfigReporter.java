/*
 * Keeps one shared ConfigReporter and a static map from each EnvTracker token to a BabelReporter
 * built for the fe_config_report channel with type config_monitor. obtainConfigReporter creates
 * the singleton and registers a reporter for the caller's token. reportConfigData only looks a
 * reporter up by token and sends the log list through it. A token must therefore pass through
 * obtainConfigReporter before its logs can be sent; otherwise reportConfigData drops them without
 * any error.
 */
package com.meituan.android.common.babel.config;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.babel.BabelReporter;
import com.meituan.android.common.babel.EnvTracker;
import com.meituan.android.common.babel.Log;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ConfigReporter mConfig;
    // 根据token来上报保持不变
    // key: token
    // value: reporter
    private static final Map<String,BabelReporter> configReporters;
    static{
        // A concurrent map lets reportConfigData read entries without taking the class lock that
        // obtainConfigReporter holds while writing.
        configReporters = new ConcurrentHashMap<>();
    }

    /**
     * The whole body runs under the class lock, so singleton creation and the check-then-put on
     * configReporters cannot interleave between threads.
     */
    static ConfigReporter obtainConfigReporter(Context context, EnvTracker envTracker) {
        synchronized (ConfigReporter.class) {
            if (PatchProxy.isSupport(new Object[]{context, envTracker}, null, changeQuickRedirect, true, 3580, new Class[]{Context.class, EnvTracker.class}, ConfigReporter.class)) {
                return (ConfigReporter) PatchProxy.accessDispatch(new Object[]{context, envTracker}, null, changeQuickRedirect, true, 3580, new Class[]{Context.class, EnvTracker.class}, ConfigReporter.class);
            }
            if (mConfig == null) {
                synchronized (ConfigReporter.class) {
                    if (mConfig == null) {
                        mConfig = new ConfigReporter();
                    }
                }
            }

            // Any failure while reading the token or building the reporter is swallowed, and the
            // singleton is still returned.
            try {
                if (envTracker != null) {
                    String token = envTracker.obtainToken();
                    if (!TextUtils.isEmpty(token)) {
                        // Only the first call for a token builds a reporter; later calls with the
                        // same token keep that reporter, with the context and envTracker it was
                        // built from. A null or empty token registers nothing.
                        if (configReporters.get(token) == null) {
                            // build reporter
                            BabelReporter.Builder builder = new BabelReporter.Builder(context);
                            BabelReporter reporter = builder
                                    .envTracker(envTracker)
                                    .switchChannel("fe_config_report")
                                    .type("config_monitor")
                                    .build();
                            configReporters.put(token,reporter);

                        }
                    }
                }
            } catch (Throwable e) {
            }
            return mConfig;
        }
    }

    private ConfigReporter() {
    }

    void reportConfigData(List<Log> logList, EnvTracker envTracker) {
        if (PatchProxy.isSupport(new Object[]{logList, envTracker}, this, changeQuickRedirect, false, 3581, new Class[]{List.class, EnvTracker.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{logList, envTracker}, this, changeQuickRedirect, false, 3581, new Class[]{List.class, EnvTracker.class}, void.class);
            return;
        }
        try {
            if (configReporters == null || envTracker == null) {
                return;
            }
            // If obtainToken returns a token that was never registered through
            // obtainConfigReporter, the lookup below finds nothing and the logs are not sent.
            String token = envTracker.obtainToken();
            if (TextUtils.isEmpty(token)) {
                return;
            }
            BabelReporter reporter = configReporters.get(token);
            if (reporter != null) {
                reporter.report(logList);
            }
        } catch (Throwable e) {
        }
    }
}
