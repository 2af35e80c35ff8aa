/*
 * Times the homepage load with one shared timer whose start is the process start time, so every
 * step is measured from launch. Each report method first runs checkReported and then records a
 * named step. reportNetRenderEnd also sends the whole timer report with the caller's custom info
 * and then sets reported. Later calls still record steps; in debug builds they also log that the
 * report was already sent.
 */
package com.meituan.metrics.speedmeter;

import android.support.annotation.Nullable;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class HomepageMeter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "CHomepageMeter";
    public static final String pageName = "c_homepage";
    public static final String cacheRenderEnd = "c_homepage_cache_render_end";
    public static final String netRenderEnd = "c_homepage_net_render_end";
    /**
     * Created when the class loads, so the start mark comes from the process start clock and not
     * from the first report call.
     */
    public static SpeedMeterTimer meter = SpeedMeterTimer.create(pageName, TimeUtil.processStartElapsedTimeMillis());
    /**
     * Volatile, so a flag set by one thread's net-render report is seen by checkReported on other
     * threads; the shown code only ever sets it to true.
     */
    public static volatile boolean reported;

    /**
     * 上报首页缓存数据渲染结束
     */
    private static void reportCacheRenderEnd() {
        // Each method opens with the same redirect check; when it reports support, the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "acd7a045e8b2676395b738f5458179f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "acd7a045e8b2676395b738f5458179f3");
            return;
        }
        checkReported();
        meter.recordStep(cacheRenderEnd);
    }

    /**
     * 上报首页网络数据渲染结束
     *
     * @param customInfo 自定义信息
     */
    private static void reportNetRenderEnd(@Nullable Map<String, Object> customInfo) {
        if (PatchProxy.isSupport(new Object[]{customInfo}, null, changeQuickRedirect, true, "325d6c85056eef6386df91bb75e379bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{customInfo}, null, changeQuickRedirect, true, "325d6c85056eef6386df91bb75e379bd");
            return;
        }
        checkReported();
        meter.recordStep(netRenderEnd);
        // Runs after the net step is recorded, so that step is included in what is sent.
        meter.report(customInfo, null);
        reported = true;
    }

    /**
     * 上报任意阶段耗时
     *
     * @param eventName 阶段名称
     */
    private static void reportEvent(String eventName) {
        if (PatchProxy.isSupport(new Object[]{eventName}, null, changeQuickRedirect, true, "b4461d005fad936c464db9e7a9291363", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventName}, null, changeQuickRedirect, true, "b4461d005fad936c464db9e7a9291363");
            return;
        }
        checkReported();
        meter.recordStep(eventName);
    }

    private static void checkReported() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dfbc07b20e3a0100f8eba7793f21b93d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dfbc07b20e3a0100f8eba7793f21b93d");
            return;
        }
        // Only warns: a repeated call is not blocked, and nothing is logged unless debug is on.
        if (Metrics.debug && reported) {
            XLog.d(TAG, "already report");
        }
    }
}
