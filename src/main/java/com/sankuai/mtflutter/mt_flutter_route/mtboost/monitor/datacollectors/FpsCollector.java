/*
 * Turns an FPS event into one report for a page. It resolves the event's pageId to a page config
 * through the route manager and builds page and module tags. It then converts the samples,
 * renderSamples and scrollSamples lists in event.data to floats and reports a DataTask that holds
 * each non-empty list under its own metric name.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.container.PageConfig;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.MonitorInfo;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks.DataTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * fps收集器
 */
@SuppressWarnings("unchecked")
public class FpsCollector implements DataCollector {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6935558010916759829L);
    }

    public static final String FPS_COLLECT_TAG = "FPS_COLLECT";
    @Override
    public final Event.EventType getEventType() {
        return Event.EventType.FPS;
    }

    @Override
    public final void onEvent(Event event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "6b1bc352c421b47bc1f1ec8a0f563f46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "6b1bc352c421b47bc1f1ec8a0f563f46");
            return;
        }
        String key = event.pageId;
        Map<String, Object> value = event.data;
        PageConfig pageConfig = RouteManager.getInstance().containerManager.getContainer(key);
        // An event whose page id has no registered container produces no report.
        if(pageConfig == null) {
            return;
        }
        String pageName = pageConfig.pageName;
        if (TextUtils.isEmpty(pageName)) {
            pageName = "Unknown Page";
        }

        // The combined pageName tag is module/page: module "food" and page "detail" give
        // "food/detail". A blank page name is replaced with "Unknown Page" before this.
        String moduleName = RouteManager.getInstance().containerManager.getModuleName(pageConfig, MonitorInfo.getCachedChannel());

        // Each of the three keys must be present with a list value. A missing key gives null, and
        // parseFloats then throws NullPointerException while iterating; a non-list value fails the
        // cast.
        List<Float> fpsArrays = parseFloats((List<Object>) value.get("samples"));
        List<Float> renderFpsArrays = parseFloats((List<Object>) value.get("renderSamples"));
        List<Float> scrollFpsArrays = parseFloats((List<Object>) value.get("scrollSamples"));

        DataTask.DataTaskBuilder builder = new DataTask.DataTaskBuilder()
                .putTag("pageName", String.format("%s/%s", moduleName, pageName))
                .putTag("moduleName", moduleName);

        // Empty lists are left out, but the report is still sent with only its tags when all three
        // lists are empty.
        if(!fpsArrays.isEmpty()) {
            builder.putValue("MTFPageFPS", fpsArrays);
        }
        if(!renderFpsArrays.isEmpty()) {
            builder.putValue("MTFPageRenderFPS", renderFpsArrays);
        }
        if(!scrollFpsArrays.isEmpty()) {
            builder.putValue("MTFPageScrollFPS", scrollFpsArrays);
        }
        builder.build().report();
    }

    /**
     * Keeps only Number entries, in order, and drops the rest, so [60, "x", 59.5] becomes [60.0,
     * 59.5]; an empty input yields an empty list.
     */
    private List<Float> parseFloats(List<Object> values) {
        if (PatchProxy.isSupport(new Object[]{values}, this, changeQuickRedirect, false, "c1f63d000313ad905a5415343dd48a89", 4611686018427387904L)) {
            return (List<Float>) PatchProxy.accessDispatch(new Object[]{values}, this, changeQuickRedirect, false, "c1f63d000313ad905a5415343dd48a89");
        }
        List<Float> result = new ArrayList<>();
        for (Object v : values) {
            if (v instanceof Number) {
                result.add(((Number) v).floatValue());
            }
        }
        return result;
    }
}
