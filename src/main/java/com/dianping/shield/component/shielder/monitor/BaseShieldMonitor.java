/*
 * Base page monitor that receives page lifecycle calls and typed events, holds events back until
 * work starts, turns raw touches into per-gesture streams and sends metrics. When the report
 * strategy is 1, onEvent drops every event unless a subclass opts in through runOnReportNone.
 * Otherwise work starts on the first touch, or on page appear if getWorkStartTime says so, and
 * each event is routed to onViewChange, onMotionEvent or onScroll. onMotionEvent groups each
 * DOWN…UP/CANCEL run into a MonitorMotionEventStream and calls the stream start and end hooks.
 * Subclasses share isPageActive, baseParams, pageUrl and the main-thread handler, and publish
 * through report.
 */
package com.dianping.shield.component.shielder.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dianping.shield.component.shielder.base.MonitorMotionEvent;
import com.dianping.shield.component.shielder.base.MonitorMotionEventStream;
import com.dianping.shield.component.shielder.base.ReportConfig;
import com.dianping.shield.component.shielder.utils.BundleUtils;
import com.dianping.shield.lifecycle.PageAppearType;
import com.dianping.shield.lifecycle.PageDisappearType;
import com.dianping.shield.monitor.ShieldMetricsData;
import com.dianping.util.ViewUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseShieldMonitor implements ShieldMonitor {

    public static final String TAG = "Shielder";

    // 页面出现时即开始工作
    public static final int START_TIME_ON_APPEAR = -1;
    // 收到第一个触摸事件后才开始工作
    public static final int START_TIME_UNTIL_FIRST_TOUCH = -2;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound to the main looper, so delayed work that subclasses post runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public String pageName;
    public String bundleName;
    /**
     * Read once per page from ReportConfig: 1 silences both onEvent and report, 2 empties the "v"
     * tag in report, and subclasses branch on 3 and 4.
     */
    public final int reportStrategy;

    /**
     * Set by onPageAppear and cleared by onPageDisappear, which skip the strategy and workStarted
     * checks in onEvent.
     */
    public boolean isPageActive = false;
    public final Map<String, String> baseParams = new HashMap<>();

    // 工作是否已开始
    public boolean workStarted = false;
    public String pageUrl = "";
    /**
     * Gesture begun by the most recent ACTION_DOWN; the next DOWN replaces it, and it is not
     * cleared when the gesture ends.
     */
    public MonitorMotionEventStream currentEventStream;

    static {
        Paladin.record(3721430324705708261L);
    }

    public BaseShieldMonitor(String pageName) {
        this.pageName = pageName;
        this.bundleName = BundleUtils.getBundleNameByPage(pageName);
        this.reportStrategy = ReportConfig.getInstance().getReportStrategy(pageName);
    }

    /**
     * Returning true keeps events flowing under strategy 1, though report still sends nothing in
     * that case.
     */
    public boolean runOnReportNone() {
        return false;
    }

    @Override
    final public void onEvent(@NonNull ShieldMonitorEvent event, @Nullable Object data) {

        if (reportStrategy == 1 && !runOnReportNone()) {
            return;
        }

        // The touch that starts work is itself dispatched below, because this check runs before
        // the workStarted gate; workStarted is never set back to false in this class.
        if (!workStarted && getWorkStartTime() == START_TIME_UNTIL_FIRST_TOUCH
                && event.equals(ShieldMonitorEvent.ON_MOTION_EVENT)) {
            workStarted = true;
        }

        if (!workStarted) {
            return;
        }

        switch (event) {
            case ON_VIEW_CHANGE:
                // Payloads of the wrong type are dropped silently.
                if (data instanceof ViewGroup) {
                    onViewChange((ViewGroup) data);
                }
                break;
            case ON_MOTION_EVENT:
                if (data instanceof MonitorMotionEvent) {
                    onMotionEvent((MonitorMotionEvent) data);
                }
                break;
            case ON_SCROLL:
                if (data instanceof Integer) {
                    onScroll((Integer) data);
                }
                break;
            default:
                break;
        }
    }

    public int getWorkStartTime() {
        return START_TIME_UNTIL_FIRST_TOUCH;
    }

    public void onScroll(int scrolledDistance) {

    }

    public void onViewChange(@NonNull ViewGroup viewGroup) {

    }

    public void onMotionEvent(@NonNull MonitorMotionEvent event) {
        Object[] args = {event};
        // When a patch redirect is installed for this method, the call is handed to it and the
        // body is skipped; the same guard opens the other patched methods here.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7d9cd1ace6f418e28afefb9c9ef55784",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7d9cd1ace6f418e28afefb9c9ef55784");
            return;
        }

        if (isPageActive) {
            event.setPageName(pageName);
        }

        int action = event.getAction();
        // Example: DOWN, MOVE, MOVE, UP yields one stream that DOWN starts, goon extends twice and
        // end closes, with the start and end hooks fired once each.
        if (action == MotionEvent.ACTION_DOWN) {
            currentEventStream = MonitorMotionEventStream.start(event);
            onMotionEventStreamStart(currentEventStream);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (currentEventStream != null) {
                currentEventStream.end(event);
                onMotionEventStreamEnd(currentEventStream);
            }
        } else {
            if (currentEventStream != null) {
                currentEventStream.goon(event);
            }
        }
    }

    public void onMotionEventStreamStart(@NonNull MonitorMotionEventStream eventStream) {

    }

    public void onMotionEventStreamEnd(@NonNull MonitorMotionEventStream eventStream) {

    }

    @Override
    public void onPageAppear(@NonNull PageAppearType pageAppearType) {
        isPageActive = true;

        // Only monitors whose getWorkStartTime returns START_TIME_ON_APPEAR start here; the
        // default waits for a touch.
        if (getWorkStartTime() == START_TIME_ON_APPEAR) {
            workStarted = true;
        }
    }

    @Override
    public void onPageDisappear(@NonNull PageDisappearType pageDisappearType) {
        isPageActive = false;
    }

    /**
     * 初始化一些基础参数
     */
    public void initBaseParams(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a64464e0bc55d4ca9a5b4164d9185e8a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a64464e0bc55d4ca9a5b4164d9185e8a");
            return;
        }

        if (context == null) {
            return;
        }

        // A non-empty map means the parameters were already captured, so later calls keep the
        // values from the first context.
        if (!baseParams.isEmpty()) {
            return;
        }

        baseParams.put("ppd", String.valueOf(ViewUtils.dip2px(context, 1.0F)));
        baseParams.put("sw", String.valueOf(ViewUtils.getScreenWidthPixels(context)));
        baseParams.put("sh", String.valueOf(ViewUtils.getScreenHeightPixels(context)));
        baseParams.put("p", pageName);
    }

    public final void log(String message) {
        Log.d(TAG, message);
    }

    public final void report(@NonNull String type, @Nullable Map<String, String> customParams,
                             @NonNull List<Float> values) {
        Object[] args = {type, customParams, values};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "26c6443342f2fd4e73335eb26ee69a88",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "26c6443342f2fd4e73335eb26ee69a88");
            return;
        }

        if (reportStrategy == 1) {
            return;
        }

        // The caller's map is changed in place; with a null map no purl tag is added and the
        // metric goes out untagged.
        if (customParams != null) {
            // Under strategy 2 an existing view-tree tag keeps its key but its value is emptied.
            if (customParams.containsKey("v") && reportStrategy == 2) {
                customParams.put("v", "");
            }

            if (!TextUtils.isEmpty(pageUrl)) {
                customParams.put("purl", pageUrl);
            }
        }

        ShieldMetricsData data = ShieldMetricsData.obtain();
        data.plusValues(type, values);
        if (customParams != null && !customParams.isEmpty()) {
            for (Map.Entry<String, String> entry : customParams.entrySet()) {
                data.addTag(entry.getKey(), entry.getValue());
            }
        }

        data.send();
    }

    /**
     * 设置页面url，上报时作为purl参数
     *
     * @param pageUrl 页面url
     */
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
