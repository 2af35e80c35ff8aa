/*
 * Reports sampled copies of the remote configuration stored under CONFIG_KEY. registerHornListener
 * hooks Horn updates, and its callback passes each accepted config string to reportSampledConfig.
 * That method parses the JSON, reads a sample percentage and, if a random draw falls under it,
 * sends one metric count tagged with the raw config and the rate. The shared static Random makes
 * the sampling decision, and failures go to ErrorReporter instead of propagating.
 */
package com.meituan.met.mercury.load.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.report.ErrorReporter;
import com.meituan.met.mercury.load.report.MetricsReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public final class DddCustomConfig {

    public static final String CONFIG_KEY = "android_ddd_custom_config";
    public static final String SAMPLE_KEY = "sample";
    public static final String REPORT_NAME = "DDDCustomConfig";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Random random;

    static {
        Paladin.record(2041971188912924765L);
        random = new Random();
    }

    public static void registerHornListener() {
        Horn.register(CONFIG_KEY, new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String config) {
                // Only updates flagged true with a non-empty body are forwarded; all others are
                // dropped without any report.
                if (b && !TextUtils.isEmpty(config)) {
                    reportSampledConfig(config);
                }
            }
        });
    }

    public static void reportSampledConfig(@NonNull String config) {
        Object[] args = {config};
        ChangeQuickRedirect changeQuickRedirect = DddCustomConfig.changeQuickRedirect;
        // If PatchProxy reports a redirect for this method, the call is handed to it and the body
        // below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "69d31fb7b58d9aeba8f9521303d3eff1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "69d31fb7b58d9aeba8f9521303d3eff1");
            return;
        }
        try {
            final JSONObject json = new JSONObject(config);
            // A missing or non-numeric sample falls back to 0, and any value of 0 or below turns
            // reporting off for this update.
            final int sample = json.optInt(SAMPLE_KEY, 0);
            if (sample <= 0) {
                return;
            }

            // report with a probability of sample percent
            final boolean shouldStat = (random.nextDouble() * 100.0 < sample);
            // With sample 30, nextDouble()*100 lies in [0,100), so roughly 30 in 100 updates
            // report, while a sample of 100 or more always reports.
            if (shouldStat) {
                final Map<String, Object> tags = new HashMap<>();
                // The whole raw config string is sent as a tag, next to the sample rate under $sr.
                tags.put("result", config);
                tags.put("$sr", sample);

                MetricsReporter.getInstance().reportMetric(REPORT_NAME, 1.0, tags);
            }
        } catch (Throwable e) {
            // Catching Throwable keeps a malformed JSON body or a reporter failure from escaping
            // into the Horn callback.
            ErrorReporter.reportError("DDDHornCustomConfig", "reportConfig", e);
        }
    }
}
