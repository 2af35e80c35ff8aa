/*
 * Detects taps that the page did not answer with a view change, and reports them per view tree
 * when the user leaves the page. Each DOWN…UP/CANCEL stream from the base class becomes
 * checkingEventStream and, once it ends while the page is visible, is pushed onto eventStreams. A
 * view change drops a stream that is still open, then checkClickNotResponse empties the stack and
 * treats streams that ended more than NO_RESPONSE_TIME earlier as unanswered. dumpClickNotResponse
 * merges those touches into one tag map per view-tree id in reportList. On GO_BACK,
 * onPageDisappear sends every entry once totalCnrCount reaches minCountToReport.
 */
package com.dianping.shield.component.shielder.monitor;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dianping.shield.component.shielder.base.MonitorMotionEvent;
import com.dianping.shield.component.shielder.base.MonitorMotionEventStream;
import com.dianping.shield.component.shielder.base.ReportConfig;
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
import java.util.Stack;

import static kotlin.collections.CollectionsKt.listOf;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 点击无响应采集
 */
public class ClickNotResponseMonitor extends BaseShieldMonitor {

    /**
     * Milliseconds; a gesture that ended more than this long before the next check counts as
     * unanswered.
     */
    public static final long NO_RESPONSE_TIME = 1000L;
    public static final String CNR_EVENT_NAME = "MFClickNotResponse";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Finished gestures waiting for the next check; each check pops all of them.
     */
    public final Stack<MonitorMotionEventStream> eventStreams = new Stack<>();
    public MonitorMotionEventStream checkingEventStream;
    /**
     * Keyed by view-tree id; holds the tag map and the accumulated unanswered count for that tree.
     */
    public final SparseArray<Pair<Map<String, String>, Float>> reportList = new SparseArray<>();
    public final int minCountToReport;

    /**
     * Running total over all checks on this page, including counts whose dump found no view tree;
     * compared with minCountToReport before sending.
     */
    public int totalCnrCount = 0;

    static {
        Paladin.record(8904539057071908344L);
    }

    public ClickNotResponseMonitor(String pageName) {
        super(pageName);
        this.minCountToReport = ReportConfig.getInstance().getMinCnrCountToReport();
    }

    @Override
    public void onPageDisappear(@NonNull PageDisappearType pageDisappearType) {
        super.onPageDisappear(pageDisappearType);

        // GO_AHEAD only folds pending gestures into reportList; GO_BACK folds them and then sends.
        if (pageDisappearType == PageDisappearType.GO_AHEAD) {
            checkClickNotResponse();
        } else if (pageDisappearType == PageDisappearType.GO_BACK) {
            checkClickNotResponse();
            // Each entry is sent with its vdc count as the metric value; for example, a tree with
            // three unanswered taps sends 3.0.
            if (totalCnrCount >= minCountToReport) {
                for (int i = 0; i < reportList.size(); i++) {
                    Pair<Map<String, String>, Float> pair = reportList.valueAt(i);
                    report(CNR_EVENT_NAME, pair.first, listOf(pair.second));
                }
            }
        }
    }

    @Override
    public void onMotionEventStreamStart(@NonNull MonitorMotionEventStream eventStream) {
        super.onMotionEventStreamStart(eventStream);
        checkingEventStream = eventStream;
    }

    @Override
    public void onMotionEventStreamEnd(@NonNull MonitorMotionEventStream eventStream) {
        super.onMotionEventStreamEnd(eventStream);

        // Gestures that end while the page is hidden, or that onViewChange already dropped, are
        // not queued.
        if (!isPageActive || checkingEventStream == null) {
            return;
        }

        eventStreams.push(checkingEventStream);
        checkingEventStream = null;
    }

    @Override
    public void onViewChange(@NonNull ViewGroup viewGroup) {
        super.onViewChange(viewGroup);
        if (!isPageActive) {
            return;
        }

        initBaseParams(viewGroup.getContext().getApplicationContext());

        // A view change during a touch means the unfinished stream is discarded instead of queued,
        // so it is never checked.
        if (checkingEventStream != null && !checkingEventStream.isCompleted()) {
            checkingEventStream = null;
        }

        // Streams that ended within the last 1000 ms are taken as answered by this change and
        // dropped.
        checkClickNotResponse();
    }

    private void checkClickNotResponse() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "07c12387748843b574d662edf33b5081",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "07c12387748843b574d662edf33b5081");
            return;
        }

        long now = System.currentTimeMillis();
        int cnrCount = 0;
        List<MonitorMotionEvent> cnrEventList = new ArrayList<>();
        // Example: streams that ended at now-1500 and now-200 are both popped, but only the first
        // counts, giving cnrCount 1 with its events in cnrEventList.
        while (!eventStreams.empty()) {
            MonitorMotionEventStream peek = eventStreams.pop();
            if (peek.isCompleted()) {
                if (now - peek.getEndTime() > NO_RESPONSE_TIME) {
                    cnrEventList.addAll(peek.getEvents());
                    totalCnrCount++;
                    cnrCount++;
                }
            }
        }

        if (!cnrEventList.isEmpty()) {
            // 说明有点击事件没有收到响应
            dumpClickNotResponse(cnrEventList, cnrCount);
        }
    }

    private void dumpClickNotResponse(List<MonitorMotionEvent> cnrEventList, int cnrCount) {
        Object[] args = {cnrEventList, cnrCount};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "802ed6cd12e2eaad51dcc118390a5ed2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "802ed6cd12e2eaad51dcc118390a5ed2");
            return;
        }

        // If no tree has been dumped for the page, these touches are lost, though totalCnrCount
        // has already counted them.
        JSONObject viewTree = ViewDumperManager.obtain(pageName).getLatestViewTree();
        if (viewTree == null) {
            return;
        }

        int id = ViewDumpsReader.getId(viewTree);
        Pair<Map<String, String>, Float> recordPair = reportList.get(id);
        // Reusing the map of an earlier record for the same tree lets vp, mk and v build up across
        // checks.
        Map<String, String> customParams = recordPair == null ? null : recordPair.first;
        if (customParams == null) {
            customParams = new HashMap<>(baseParams);
        }
        // vp is a comma list of rounded "x-y" points, with ",00-00" after an UP and ",000-000"
        // after a CANCEL.
        String vp = customParams.get("vp");

        List<Float> rawYs = new ArrayList<>();
        for (MonitorMotionEvent event : cnrEventList) {
            int action = event.getAction();
            String actionSuffix = null;
            if (action == MotionEvent.ACTION_UP) {
                actionSuffix = ",00-00";
            } else if (action == MotionEvent.ACTION_CANCEL) {
                actionSuffix = ",000-000";
            }

            float rawX = event.getRawX();
            float rawY = event.getRawY();
            String format = Math.round(rawX) + "-" + Math.round(rawY);
            // Example: a DOWN at (100.4, 200.6) and then an UP at the same spot give "100-201" and
            // then "100-201,00-00"; only the DOWN adds its rawY.
            if (!TextUtils.isEmpty(vp) && containsPoint(vp, format)) {
                // vp中已包含这个坐标，只拼接动作后缀
                if (!TextUtils.isEmpty(actionSuffix)) {
                    vp = vp + actionSuffix;
                }

            } else {
                if (!TextUtils.isEmpty(vp)) {
                    format = vp + "," + format;
                }

                vp = actionSuffix != null ? format + actionSuffix : format;

                rawYs.add(rawY);
            }
        }

        // The view tree is attached only once per tree id and only under strategies 3 and 4; mk
        // lists the module keys whose cells contain the collected rawYs.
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

                // Strategy 4 stores the whole tree; strategy 3 stores a copy holding only its "vr"
                // key plus the matched cell trees as "vc", and stores nothing when no cell
                // matched.
                if (reportStrategy == 4) {
                    // 完整的VIEW_TREE
                    customParams.put("v", vr.toString());
                } else {
                    if (pair != null) {
                        JSONArray cellTrees = pair.second;
                        if (cellTrees != null && cellTrees.length() > 0) {
                            // 仅复制vr字段
                            JSONObject vrClone = new JSONObject(vr, new String[]{"vr"});

                            // 替换为cell树
                            vrClone.put("vc", cellTrees);
                            customParams.put("v", vrClone.toString());
                        }
                    }

                }

            } catch (Throwable e) {
                // Errors are only logged; the record is still saved, without v.
                ShieldEnvironment.INSTANCE.getShieldLogger().codeLogError(getClass(),
                        "ClickNotResponseMonitor, VIEW_TREE and ModuleKey error: " + e.getMessage());
            }
        }

        customParams.put("vp", vp);

        // Example: a prior vdc of 2.0 plus a cnrCount of 1 stores "3.0".
        float vdc = recordPair == null || recordPair.second == null ? 0 : recordPair.second;
        vdc += cnrCount;
        customParams.put("vdc", String.valueOf(vdc));
        Pair<Map<String, String>, Float> pair = new Pair<>(customParams, vdc);
        reportList.put(id, pair);
    }

    /**
     * Matches each comma-separated item exactly; rounded ints have no leading zeros, so the suffix
     * markers never equal a real point.
     */
    private static boolean containsPoint(String vp, String point) {
        for (String item : vp.split(",")) {
            if (item.equals(point)) {
                return true;
            }
        }
        return false;
    }
}
