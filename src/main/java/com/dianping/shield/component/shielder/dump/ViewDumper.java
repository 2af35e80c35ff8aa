/*
 * Captures a page's view hierarchy as JSON snapshots and keeps a bounded rolling list of them.
 * scheduleDumpViewTree debounces requests: each call cancels any pending capture on the
 * main-looper HANDLER and reposts the single dumpRunnable after dumpsInterval, so only the last
 * view scheduled within a quiet interval gets dumped. When that runnable fires, dumpViewTree
 * checks the view again, evicts the oldest snapshot once maxDumpsPerPage is reached, and wraps the
 * tree with an id drawn from a process-wide counter. Setting frozen blocks both scheduling and
 * capture, and release cancels any pending capture and resets the counter.
 */
package com.dianping.shield.component.shielder.dump;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.dianping.shield.component.shielder.base.ReportConfig;
import com.dianping.shield.component.shielder.dump.filter.CellInfoFilter;
import com.dianping.shield.component.shielder.dump.filter.NodeInfoFilter;
import com.dianping.shield.component.shielder.dump.node.ViewNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewDumper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound to the main looper, so delayed dumps read views on the UI thread; it is shared by
     * every dumper, but removeCallbacks only targets this dumper's own runnable.
     */
    public static final Handler HANDLER;

    /**
     * The target view lives in a mutable field, so one runnable instance can be reposted with a
     * new target instead of allocating a new one per request.
     */
    private static abstract class DumpRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ViewGroup dumpView;
    }

    /**
     * Starts at 1 and is read with incrementAndGet, so the first snapshot id is 2; because it is
     * static, ids stay distinct across all dumpers in the process.
     */
    public static final AtomicInteger ID_GENERATOR;

    static {
        Paladin.record(-2757406336463714411L);
        HANDLER = new Handler(Looper.getMainLooper());
        ID_GENERATOR = new AtomicInteger(1);
    }

    /**
     * A single instance per dumper is required, because removeCallbacks matches by identity and
     * could not cancel a freshly created runnable.
     */
    public final DumpRunnable dumpRunnable = new DumpRunnable() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            dumpViewTree(dumpView);
        }
    };
    /**
     * Ordered oldest first, so eviction removes index 0 and getLatestViewTree reads the last
     * element.
     */
    public final List<JSONObject> dumps = new ArrayList<>();

    public final int maxDumpsPerPage;
    public final long dumpsInterval;
    /**
     * Counts every capture that passed the visibility checks, including snapshots since evicted,
     * so it can exceed dumps.size().
     */
    public int dumpCount = 0;
    public boolean frozen;
    public NodeInfoFilter nodeInfoFilter;
    public String pageName;

    public ViewDumper(String pageName) {
        this.pageName = pageName;
        ReportConfig reportConfig = ReportConfig.getInstance();
        maxDumpsPerPage = reportConfig.getMaxDumpsPerPage();
        dumpsInterval = reportConfig.getDumpsInterval();

        // Only when the strategy equals 3 is a CellInfoFilter installed; otherwise nodeInfoFilter
        // stays null and that null is what toJson receives.
        if (reportConfig.getReportStrategy(pageName) == 3) {
            nodeInfoFilter = new CellInfoFilter();
        }
    }

    public final void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    /**
     * 获得最新采集的界面
     *
     * @return 最新采集的界面
     */
    @Nullable
    public final JSONObject getLatestViewTree() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4017854bf65512233e194b9811b933c5", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4017854bf65512233e194b9811b933c5");
        }
        // Returns null when no snapshot has been stored yet.
        return CollectionsKt.lastOrNull(dumps);
    }

    /**
     * 获得采集的数量
     *
     * @return 采集的数量
     */
    public int getDumpCount() {
        return dumpCount;
    }

    public final void release() {
        HANDLER.removeCallbacks(dumpRunnable);
        dumpCount = 0;
    }

    public final void scheduleDumpViewTree(@Nullable ViewGroup dumpView) {
        if (PatchProxy.isSupport(new Object[]{dumpView}, this, changeQuickRedirect, false, "907d566aad9a78cbec5b0aca95d1486b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dumpView}, this, changeQuickRedirect, false, "907d566aad9a78cbec5b0aca95d1486b");
            return;
        }
        // Skips views that are null, hidden or unmeasured, and does nothing while frozen, so no
        // post is queued for them.
        if (dumpView == null || frozen || !dumpView.isShown() || dumpView.getMeasuredHeight() <= 0 || dumpView.getMeasuredWidth() <= 0) {
            return;
        }
        ViewNode viewNode = new ViewNode(dumpView);
        if (!viewNode.isInScreen()) {
            return;
        }

        // Debounce example: with an interval of 500 ms, calls at t=0 and t=100 leave one post,
        // which dumps the second view at t=600.
        HANDLER.removeCallbacks(dumpRunnable);
        dumpRunnable.dumpView = dumpView;
        HANDLER.postDelayed(dumpRunnable, dumpsInterval);
    }

    public void dumpViewTree(ViewGroup dumpView) {
        if (PatchProxy.isSupport(new Object[]{dumpView}, this, changeQuickRedirect, false, "8f665bce55a3d26a967892d602007e29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dumpView}, this, changeQuickRedirect, false, "8f665bce55a3d26a967892d602007e29");
            return;
        }
        // The view is checked again because its visibility, size or position may have changed
        // during the delay.
        if (frozen || dumpView == null || !dumpView.isShown() || dumpView.getMeasuredHeight() <= 0 || dumpView.getMeasuredWidth() <= 0) {
            return;
        }

        ViewNode viewNode = new ViewNode(dumpView);
        if (!viewNode.isInScreen()) return;

        // With a limit of 5 and 5 stored, the oldest is dropped before the add, so the size stays
        // at 5.
        if (dumps.size() >= this.maxDumpsPerPage) {
            dumps.remove(0);
        }

        dumpCount++;

        JSONObject viewTree = ViewNode.dumpViewNode(dumpView).toJson(nodeInfoFilter);

        JSONObject wrapper = new JSONObject();
        // If a put throws, the wrapper is not added, though dumpCount has already been
        // incremented.
        try {
            wrapper.put("v", viewTree);
            wrapper.put("id", ID_GENERATOR.incrementAndGet());
            dumps.add(wrapper);
        } catch (JSONException ignore) {
        }
    }

}
