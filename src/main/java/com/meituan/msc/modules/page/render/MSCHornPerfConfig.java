package com.meituan.msc.modules.page.render;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.msc.lib.interfaces.Callback2;

import java.util.Arrays;

/**
 * Horn config "msc_perf_config" of the performance reports: how many devices in a hundred, by
 * device level, report JS engine info with a page's FFP, and which bridge calls ("module.method",
 * "*" for all) are traced. Defaults: no sampling, no tracing.
 */
public class MSCHornPerfConfig extends Callback2<MSCHornPerfConfig.Config> {

    private static volatile MSCHornPerfConfig instance;

    public MSCHornPerfConfig() {
        super("msc_perf_config", Config.class);
    }

    public static MSCHornPerfConfig getInstance() {
        if (instance == null) {
            synchronized (MSCHornPerfConfig.class) {
                if (instance == null) {
                    instance = new MSCHornPerfConfig();
                }
            }
        }
        return instance;
    }

    public boolean isTraceEnabled(String module, String method) {
        Config current = config;
        if (current == null || current.tracedBridgeCalls == null) {
            return false;
        }
        return Arrays.asList(current.tracedBridgeCalls).contains("*")
                || Arrays.asList(current.tracedBridgeCalls).contains(module + "." + method);
    }

    @Keep
    public static class Config {
        @SerializedName("lowDeviceJSEInfoReportSampleRate")
        public int lowDeviceJSEInfoReportSampleRate;
        @SerializedName("middleHighDeviceJSEInfoReportSampleRate")
        public int middleHighDeviceJSEInfoReportSampleRate;
        @SerializedName("tracedBridgeCalls")
        public String[] tracedBridgeCalls;
    }
}
