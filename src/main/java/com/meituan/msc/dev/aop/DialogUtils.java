/*
 * Debug-tool hooks around PerfListView that act only when the list's runtime enables debug tools.
 * They keep one RListDevToolsHelper per list in helperCache and attach it to each item after
 * normal binding. They also ask for a list-info refresh on structural updates or when the visible
 * range moves. executeJSCommands resolves the renderer dev-tools switch by reflection on first use
 * and, once it is enabled, logs each renderer command with its arguments. The visibility snapshot
 * and the helper cache are static, so they span every list.
 */
package com.meituan.msc.dev.aop;

import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.renderer.RListDevToolsHelper;
import com.meituan.msc.devsupport.devtools.DevToolsSwitch;
import com.meituan.msc.mmpviews.perflist.view.PerfListView;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DialogUtils {

    static {
        Paladin.record(-2213933923205762902L);
    }

    public static DevToolsSwitch devToolsInstance;

    /**
     * Keyed by list instance. clearHelpers empties it, and nothing in this class removes single
     * entries, so each helper and its list stay referenced until then.
     */
    public static Map<PerfListView, RListDevToolsHelper> helperCache = new HashMap<>();

    /**
     * The visible range recorded when visibility is 1, where -1 means no snapshot yet. One pair is
     * shared by all lists.
     */
    private static int tmpFirstVisible = -1;
    private static int tmpLastVisible = -1;

    /**
     * Creates a helper lazily and caches one per list. The hooks below repeat the same lookup
     * inline rather than calling this.
     */
    public static RListDevToolsHelper getHelper(PerfListView listView) {
        RListDevToolsHelper helper = helperCache.get(listView);
        if (helper == null) {
            helper = new RListDevToolsHelper(listView, listView.runtimeContext);
            helperCache.put(listView, helper);
        }
        return helper;
    }

    public static void aopOnItemBound(PerfListView listView, PerfListView.ItemViewHolder itemViewHolder, int index) {
        if (!listView.runtimeContext.getRuntimeDelegate().enableDebugTools()) {
            // The item is bound on both paths. Only with debug tools on is the helper attached,
            // and that step casts itemView to a ViewGroup.
            listView.bindItem(itemViewHolder, index);
            return;
        }
        listView.bindItem(itemViewHolder, index);
        RListDevToolsHelper helper = helperCache.get(listView);
        if (helper == null) {
            helper = new RListDevToolsHelper(listView, listView.runtimeContext);
            helperCache.put(listView, helper);
        }
        helper.bindItemView(((ViewGroup) itemViewHolder.itemView), listView.dataSource);
    }

    public static void aopExecuteJSCommands(PerfListView listView, MSCContext origin, EventPayload onUpdateRequest) {
        if (!listView.runtimeContext.getRuntimeDelegate().enableDebugTools()) {
            return;
        }

        // Only makes sure the list has a cached helper, so that later hooks find one.
        RListDevToolsHelper helper = helperCache.get(listView);
        if (helper == null) {
            helper = new RListDevToolsHelper(listView, listView.runtimeContext);
            helperCache.put(listView, helper);
        }
    }

    public static void aopOnListUpdate(PerfListView listView, JSONObject jsonData, String traceId) {
        if (!listView.runtimeContext.getRuntimeDelegate().enableDebugTools()) {
            return;
        }
        String action = jsonData.optString("action");
        // Only these three actions change the set of items. For example, "append" triggers a
        // refresh, while any other action, or a missing one (optString returns ""), does nothing.
        boolean isInfoChange = ("append".equals(action) ||
                "splice".equals(action) || "remove".equals(action));
        if (isInfoChange) {
            RListDevToolsHelper.refreshListInfo(listView);
        }
    }

    public static void aopOnVisibilityChanged(PerfListView listView, int visibility) {
        if (!listView.runtimeContext.getRuntimeDelegate().enableDebugTools()) {
            return;
        }

        // 状态为 1 时记录可见区间，状态为 0 时与当前可见区间比较
        if (visibility == 1) {
            tmpFirstVisible = listView.getListVisibilityData().firstVisibleIndex;
            tmpLastVisible = listView.getListVisibilityData().lastVisibleIndex;
        }

        int childCount = listView.getLayoutManager().getChildCount();

        // childCount > 0 stops a list with no laid-out children from refreshing. For example, a
        // snapshot of 3..8 followed by 4..9 at visibility 0 refreshes, while an unchanged range
        // does not.
        if (visibility == 0 && childCount > 0) {
            boolean visibilityChanged = tmpFirstVisible != listView.getListVisibilityData().firstVisibleIndex ||
                    tmpLastVisible != listView.getListVisibilityData().lastVisibleIndex;
            if (visibilityChanged) {
                RListDevToolsHelper.refreshListInfo(listView);
            }
        }
    }

    public static String executeJSCommands(String commands, PerfListView rList, final int scrollX, final int scrollY, String cause) {
        // The first call only resolves the switch: it reads the class's static sInstance field,
        // then calls getInstance() if that field is null. Failures are logged and leave the field
        // null, so the next call tries again. Commands are returned unchanged either way.
        if (devToolsInstance == null) {
            try {
                Class<?> rendererDevToolsClass = Class.forName("com.meituan.msc.dev.renderer.d");
                Field instField = rendererDevToolsClass.getDeclaredField("sInstance");
                if (!instField.isAccessible()) {
                    instField.setAccessible(true);
                }
                devToolsInstance = (DevToolsSwitch) instField.get(null);
                if (devToolsInstance == null) {
                    Method getInstanceMethod = rendererDevToolsClass.getDeclaredMethod("getInstance");
                    if (!getInstanceMethod.isAccessible()) {
                        getInstanceMethod.setAccessible(true);
                    }
                    devToolsInstance = (DevToolsSwitch) getInstanceMethod.invoke(null);
                }
            } catch (Throwable e) {
                ReporterLogger.error("[PerfListViewAop@executeJSCommands_invoke]", e);
            }
        } else {
            if (devToolsInstance.isEnabled() && commands != null) {
                try {
                    // Element 0 must hold the function names and element 1 a parallel array of
                    // argument arrays, with entry i of each logged together. For example,
                    // [["a"],[[1]]] logs method a with params [1].
                    JSONArray dataArray = new JSONArray(commands);
                    JSONArray functionNames = dataArray.optJSONArray(0);
                    JSONArray argsList = dataArray.optJSONArray(1);
                    for (int i = 0; i < functionNames.length(); i++) {
                        String functionName = functionNames.optString(i);
                        String fnArgsLogStr = argsList.optJSONArray(i).toString();
                        ReporterLogger.d("RendererCommands", "rListCommands", ", index: ", scrollX,
                                ", reuseIndex: ", scrollY, ", cause: ", cause, ", methodName: ", functionName,
                                ", params: ", fnArgsLogStr);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return commands;
    }

    public static void clearHelpers() {
        // Later hooks recreate helpers on demand.
        helperCache.clear();
    }
}
