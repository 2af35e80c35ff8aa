/*
 * Reports a touch as accidental when the page is left shortly after a touch that scrolled it.
 * onScroll sets a mark for a non-zero scroll during an active touch. Lifting that touch schedules
 * falseTouchCheckRunnable on the shared handler to clear the mark after falseTouchCheckThreshold,
 * and a new DOWN clears it at once. If the page goes GO_AHEAD or GO_BACK while the mark is still
 * set, dumpFalseTouch dumps the last ViewGroup seen by onViewChange and reports the last touch
 * position, after which all touch state is reset.
 */
package com.dianping.shield.component.shielder.monitor;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dianping.shield.component.shielder.base.MonitorMotionEvent;
import com.dianping.shield.component.shielder.base.ReportConfig;
import com.dianping.shield.component.shielder.dump.ViewDumper;
import com.dianping.shield.component.shielder.dump.ViewDumperManager;
import com.dianping.shield.component.shielder.dump.ViewDumpsReader;
import com.dianping.shield.env.ShieldEnvironment;
import com.dianping.shield.lifecycle.PageDisappearType;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static kotlin.collections.CollectionsKt.listOf;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 误触事件
 */
public class FalseTouchMonitor extends BaseShieldMonitor {

    public static final String FALSE_EVENT_NAME = "MFFalseTouch";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Delay after lifting a scrolling touch during which leaving the page still counts; with 300
     * ms, for example, a page left 200 ms after the lift is reported and one left 400 ms after is
     * not.
     */
    public final long falseTouchCheckThreshold;

    static {
        Paladin.record(5381575882848989121L);
    }

    public FalseTouchMonitor(String pageName) {
        super(pageName);
        this.falseTouchCheckThreshold = ReportConfig.getInstance().getFalseTouchCheckThreshold();
    }

    /**
     * Latest root passed to onViewChange while visible; also used to tell whether its Activity is
     * finishing.
     */
    public ViewGroup dumpView;
    /**
     * Last touch seen while visible; its raw position is what gets reported.
     */
    public MonitorMotionEvent lastMotionEvent;
    public boolean isTouching = false;
    public boolean isLastEventTriggerScroll = false;

    @Override
    public void onPageDisappear(@NonNull PageDisappearType pageDisappearType) {
        super.onPageDisappear(pageDisappearType);

        // Activity结束时只清理回调，不再上报
        if (isFinishing()) {
            // Leaves the flags as they are, and a finishing Activity produces no report.
            handler.removeCallbacksAndMessages(null);
            return;
        }

        MonitorMotionEvent dumpEvent = lastMotionEvent;

        // The mark can also still be set from a touch that has not lifted yet, so leaving
        // mid-scroll is reported too.
        if ((pageDisappearType == PageDisappearType.GO_AHEAD
                || pageDisappearType == PageDisappearType.GO_BACK)
                && dumpEvent != null
                && !TextUtils.isEmpty(pageName)
                && isLastEventTriggerScroll) {
            dumpFalseTouch(dumpEvent.getRawX(), dumpEvent.getRawY());
        }

        this.isLastEventTriggerScroll = false;
        this.isTouching = false;
        this.lastMotionEvent = null;
        // Cancels any pending clear so it cannot act on the next visit.
        this.handler.removeCallbacksAndMessages(null);
    }

    private boolean isFinishing() {
        if (dumpView == null) {
            return false;
        }

        Context context = dumpView.getContext();
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    @Override
    public void onViewChange(@NonNull ViewGroup viewGroup) {
        super.onViewChange(viewGroup);
        if (!isPageActive) {
            return;
        }

        initBaseParams(viewGroup.getContext());
        dumpView = viewGroup;
    }

    @Override
    public void onMotionEvent(@NonNull MonitorMotionEvent event) {
        // The base class still builds gesture streams before the visibility check.
        super.onMotionEvent(event);
        if (!isPageActive) {
            return;
        }
        lastMotionEvent = event;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            isTouching = true;
            isLastEventTriggerScroll = false;
            // Cancels a pending clear left by the previous gesture, so it cannot wipe a mark this
            // gesture sets.
            handler.removeCallbacks(falseTouchCheckRunnable);
            return;
        }

        if (action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_UP) {
            isTouching = false;
            if (isLastEventTriggerScroll) {
                // 最后一个事件触发了滚动
                handler.removeCallbacks(falseTouchCheckRunnable);
                handler.postDelayed(falseTouchCheckRunnable, falseTouchCheckThreshold);
            }
        }
    }

    @Override
    public void onScroll(int scrolledDistance) {
        super.onScroll(scrolledDistance);
        if (!isPageActive) {
            return;
        }

        // Scrolls reported while no touch is down do not set the mark.
        if (isTouching && scrolledDistance != 0) {
            isLastEventTriggerScroll = true;
            // 滚动距离为0时不算滚动
        }
    }

    private void dumpFalseTouch(float rawX, float rawY) {
        Object[] args = {rawX, rawY};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9dc646fa4a718ffff642fde6c7cd8858",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9dc646fa4a718ffff642fde6c7cd8858");
            return;
        }

        ViewGroup dumpView = this.dumpView;
        if (dumpView == null) {
            return;
        }

        // A fresh dump is taken so the report matches the layout at the moment of leaving; vdc
        // below is this dumper's running dump count.
        ViewDumper dumper = ViewDumperManager.obtain(pageName);
        dumper.dumpViewTree(dumpView);

        JSONObject viewTree = dumper.getLatestViewTree();
        if (viewTree == null) {
            return;
        }

        Map<String, String> customParams = new HashMap<>(baseParams);
        List<Float> rawYs = new ArrayList<>();
        rawYs.add(rawY);

        // Under strategies 3 and 4, mk gets the module keys whose cells contain rawY; strategy 4
        // stores the full tree as v, and strategy 3 stores a copy of only the "vr" key, with vc
        // set to the matched cell trees when there are any.
        if (!customParams.containsKey("v")
                && (reportStrategy == 4
                || reportStrategy == 3)) {
            try {
                JSONObject vr = ViewDumpsReader.getViewTree(viewTree);
                JSONArray vc = vr.optJSONArray("vc");
                Pair<String, JSONArray> pair = ViewDumpsReader.findModuleKeysAndCellsIncludesPoints(vc, rawYs);
                if (pair != null) {
                    String mks = pair.first;
                    if (!TextUtils.isEmpty(mks)) {
                        customParams.put("mk", mks);
                    }
                }

                if (reportStrategy == 4) {
                    // 完整的VIEW_TREE
                    customParams.put("v", ViewDumpsReader.getViewTree(viewTree).toString());
                } else {
                    // 仅复制vr字段
                    JSONObject vr0 = new JSONObject(vr, new String[]{"vr"});
                    if (vr != null && pair != null) {
                        JSONArray cellTrees = pair.second;
                        if (cellTrees != null && cellTrees.length() > 0) {
                            // 替换为cell树
                            vr0.put("vc", cellTrees);
                        }
                        customParams.put("v", vr0.toString());
                    }

                }

            } catch (Throwable e) {
                ShieldEnvironment.INSTANCE.getShieldLogger().codeLogError(getClass(),
                        "FalseTouchMonitor, VIEW_TREE and ModuleKey error: " + e.getMessage());
            }
        }

        customParams.put("vdc", String.valueOf(dumper.getDumpCount()));
        // Coordinates here are unrounded floats, for example "12.5-340.0", and each report carries
        // the value 1.
        customParams.put("vp", rawX + "-" + rawY);
        report(FALSE_EVENT_NAME, customParams, listOf(1F));
    }

    /**
     * Clears the mark when the post-lift window runs out; it is removed on DOWN, on a new lift and
     * on page disappear.
     */
    public final Runnable falseTouchCheckRunnable = new Runnable() {
        @Override
        public void run() {
            isLastEventTriggerScroll = false;
        }
    };

}
