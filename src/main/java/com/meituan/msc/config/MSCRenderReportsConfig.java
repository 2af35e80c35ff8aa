/*
 * Process-wide render reporting settings: a lazily created singleton holds a Config of sampling
 * rates and trace flags, and static helpers read it. Each is…Sampled() method draws from one
 * shared Random and compares the draw with a rate, so repeated calls can answer differently. The
 * static block at the end fills SAMPLING_CHECKS, mapping metric keys to getters, and
 * isSamplingEnabled dispatches through that map. Every static helper goes through getInstance(),
 * so the first read creates the instance under the msc_render_reports key.
 */
package com.meituan.msc.config;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.lib.interfaces.RemoteConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.titans.protocol.utils.IGet;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class MSCRenderReportsConfig extends RemoteConfig<MSCRenderReportsConfig.Config> {
    static {
        Paladin.record(-5744789344635255585L);
    }

    /**
     * Metric keys; the duration and depth keys below are the ones registered in SAMPLING_CHECKS,
     * while any other key counts as always sampled.
     */
    public static final String KEY_NATIVE_RENDER_FFP = "msc.native.render.ffp";
    public static final String KEY_NATIVE_RENDER_PURE_FFP = "msc.native.render.pure.ffp";
    public static final String KEY_RENDER_JS_DURATION = "msc.render.js.duration";
    public static final String KEY_RENDER_JS_INJECT_DURATION = "msc.render.js.inject.duration";
    public static final String KEY_RENDER_JS_IMPORT_DURATION = "msc.render.js.import.duration";
    public static final String KEY_RENDER_CSS_INIT_DURATION = "msc.render.css.init.duration";
    public static final String KEY_RENDER_CSS_PARSE_PRE = "msc.render.css.parse.pre";
    public static final String KEY_RENDER_NATIVE_QUEUE_DURATION = "msc.render.native.queue.duration";
    public static final String KEY_RENDER_VIEW_DEPTH = "msc.render.view.depth";
    public static final String KEY_RENDER_NATIVE_UICMD_ERROR_COUNT = "msc.render.native.uicmd.error.count";
    public static final String KEY_RENDER_RLIST_NATIVE_DURATION = "msc.render.rlist.native.duration";
    public static final String KEY_RENDER_RLIST_ITEM_DURATION = "msc.render.rlist.item.duration";

    public static final int ERROR_CODE_NEG_1000 = -1000;
    public static final int ERROR_CODE_NEG_1001 = -1001;
    public static final int ERROR_CODE_NEG_1002 = -1002;
    public static final int ERROR_CODE_NEG_1003 = -1003;
    public static final int ERROR_CODE_NEG_1004 = -1004;
    public static final int ERROR_CODE_NEG_1005 = -1005;
    public static final int ERROR_CODE_NEG_1006 = -1006;
    public static final int ERROR_CODE_NEG_5000 = -5000;
    public static final int ERROR_CODE_NEG_5001 = -5001;
    public static final int DEFAULT_ZERO = 0;

    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_RENDER_TYPE = "renderType";

    public static final String KEY_CASCADE = "cascade";
    public static final String KEY_LAYOUT = "layout";
    public static final String KEY_UPDATE_LAYOUT = "updateLayout";

    //节点数统计
    public static final String KEY_NODE_COUNT = "nodeCount";

    public static final String KEY_MODULE = "module";
    public static final String KEY_METHOD = "method";

    //exception
    public static final String KEY_EX = "ex";

    public static final String KEY_CMD = "cmd";

    //文件，文件大小
    public static final String KEY_FILE_NAME = "fileName";
    public static final String KEY_FILE_SIZE = "fileSize";

    /**
     * One shared generator for all sampling draws; nextDouble() returns values in [0, 1).
     */
    public static final Random RANDOM = new Random();

    /**
     * True only when rollback is off and the level is not negative; with the defaults (false, 1)
     * it is true.
     */
    public static boolean isFFPPerfTraceEnabled() {
        return !getInstance().config.rollbackFFPPerfTrace && getInstance().config.ffpPerfTraceLevel >= 0;
    }

    /**
     * The draw lies in [0, 1), so a rate of 1 always passes, 0.25 passes about one call in four,
     * and the default 0 passes only on an exact 0.0 draw.
     */
    public static Boolean isJsInitSampled() {
        return getInstance().config.jsInitSamplingRate >= RANDOM.nextDouble();
    }

    public static Boolean isJsInjectSampled() {
        return getInstance().config.jsInjectSamplingRate >= RANDOM.nextDouble();
    }

    public static Boolean isImportScriptsSampled() {
        return getInstance().config.importScriptsSamplingRate >= RANDOM.nextDouble();
    }

    public static Boolean isCssInitSampled() {
        return getInstance().config.cssInitSamplingRate >= RANDOM.nextDouble();
    }

    public static Boolean isRListNativeSampled() {
        return getInstance().config.rlistNativeSamplingRate >= RANDOM.nextDouble();
    }

    public static Boolean isCallJsSampled() {
        return getInstance().config.callJSSamplingRate >= RANDOM.nextDouble();
    }

    public static Boolean isRListItemSampled() {
        return getInstance().config.rListItemSamplingRate >= RANDOM.nextDouble();
    }

    public static Boolean isDepthSampled() {
        return getInstance().config.depthSamplingRate >= RANDOM.nextDouble();
    }

    /**
     * Assigned in the static block at the end of the class; static initializers run in text order,
     * so RANDOM already exists by then.
     */
    public static Map<String, IGet<Boolean>> SAMPLING_CHECKS;

    /**
     * Keys with no registered getter return true, so an unmapped metric is always reported.
     */
    public static boolean isSamplingEnabled(String key) {
        IGet<Boolean> getter = SAMPLING_CHECKS.get(key);
        if (getter == null) {
            //default sample
            return true;
        } else {
            // Delegates to the getter, which draws a new random value on each call rather than
            // caching a decision per key.
            return getter.get();
        }
    }

    public static boolean isRenderPerfTraceReportFFP() {
        return getInstance().config.renderPerfTraceReportFFP;
    }

    public static int getFFPPerfTraceLevel() {
        return getInstance().config.ffpPerfTraceLevel;
    }

    public static boolean isIgnoreInMeasureLoopForPositioned() {
        return getInstance().config.ignoreInMeasureLoopForPositioned;
    }

    @Keep
    public static class Config {
        /**
         * All rates default to 0, so every sampled metric stays effectively off until a remote
         * value raises them.
         */
        public double importScriptsSamplingRate = 0;
        public double jsInjectSamplingRate = 0;
        public double jsInitSamplingRate = 0;
        public double rListItemSamplingRate = 0;
        public double cssInitSamplingRate = 0;
        public double depthSamplingRate = 0;
        public double rlistNativeSamplingRate = 0;
        public double callJSSamplingRate = 0;

        public boolean ignoreInMeasureLoopForPositioned = true;

        public boolean rollbackFFPPerfTrace = false;
        /**
         * A negative level disables FFP tracing in isFFPPerfTraceEnabled.
         */
        public int ffpPerfTraceLevel = 1;
        public boolean renderPerfTraceReportFFP = false;
    }

    /**
     * Volatile so the double-checked lock in getInstance() publishes a fully constructed instance
     * to other threads.
     */
    public volatile static MSCRenderReportsConfig INSTANCE = null;

    public MSCRenderReportsConfig() {
        super("msc_render_reports", Config.class, false);
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each creating an instance.
     */
    public static MSCRenderReportsConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (MSCRenderReportsConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MSCRenderReportsConfig();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public final void onRemoteConfigChanged(String config) {
        ReporterLogger.info("MSCReportUtils", "onRemoteConfigChanged: " + config);
    }


    static {
        // A concurrent map, since lookups in isSamplingEnabled may come from several threads.
        SAMPLING_CHECKS = new ConcurrentHashMap<>();
        SAMPLING_CHECKS.put(KEY_RENDER_JS_DURATION, JsInitSampler.getInstance());
        SAMPLING_CHECKS.put(KEY_RENDER_JS_INJECT_DURATION, ReportsConfigGetterL.getInstance());
        SAMPLING_CHECKS.put(KEY_RENDER_JS_IMPORT_DURATION, ReportsConfigGetterK.getInstance());
        SAMPLING_CHECKS.put(KEY_RENDER_CSS_INIT_DURATION, ReportsConfigGetterH.getInstance());
        SAMPLING_CHECKS.put(KEY_RENDER_RLIST_NATIVE_DURATION, ReportsConfigGetterI.getInstance());
        SAMPLING_CHECKS.put(KEY_RENDER_NATIVE_QUEUE_DURATION, ReportsConfigGetterJ.getInstance());
        SAMPLING_CHECKS.put(KEY_RENDER_RLIST_ITEM_DURATION, ReportsConfigGetterG.getInstance());
        SAMPLING_CHECKS.put(KEY_RENDER_VIEW_DEPTH, ReportsConfigGetterF.getInstance());
    }
}
