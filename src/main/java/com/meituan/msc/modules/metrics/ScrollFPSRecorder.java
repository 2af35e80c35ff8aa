/*
 * Collects scroll frame counts and durations per page and hands out the last reported snapshot.
 * beginScroll opens a session keyed by page, updateScrollPosition keeps that session's latest
 * coordinates, and onScrollStart moves the session's start point to its last end. onScrollEnd
 * posts recordScrollEnd to the UI thread, which picks a scroll direction and adds the time and
 * frames to statsByPage. markSessionEnding makes the next recordScrollEnd drop the session.
 * reportPageFps moves statsByPage into lastStatsByPage with the totals, and getScrollStats turns
 * that snapshot into a map. Nearly all entry points do nothing while enabled is false.
 */
package com.meituan.msc.modules.metrics;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.MPConcurrentHashMap;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录app整体的滚动帧率，以及各个页面的滚动帧率
 */
public final class ScrollFPSRecorder {

    public static final String FPS_SCROLL_KEY = "fps_scroll";
    public static final String NONE_KEY = "none";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-page totals, split by direction so that up and down scrolling can be reported
     * separately.
     */
    private static final class ScrollStats {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long upScrollTimeNanos = 0;
        public int upFrameCount = 0;

        public long downScrollTimeNanos = 0;
        public int downFrameCount = 0;
    }

    /**
     * One scroll gesture on one page: start and end coordinates, plus whether the session should
     * outlive the next recorded scroll end.
     */
    private static final class ScrollSession {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String pageKey;
        public int startX;
        public int startY;
        public int endX;
        public int endY;
        /**
         * Set true at construction; while true, recordScrollEnd keeps the session so later scroll
         * segments reuse it.
         */
        public boolean continuing;

        public ScrollSession(String pageKey) {
            this.pageKey = pageKey;
            continuing = true;
        }
    }

    public static final String TAG = "ScrollFPSRecorder";
    public static final ScrollFPSRecorder INSTANCE;
    /**
     * Volatile because beginScroll and the other public methods read it on the caller's thread,
     * while the posted runnables read it on the UI thread.
     */
    public volatile boolean enabled = false;
    public ScrollSession currentSession = null;
    /**
     * Totals gathered since the last reportPageFps; cleared on each report.
     */
    public final Map<String, ScrollStats> statsByPage = new MPConcurrentHashMap<>();
    /**
     * Snapshot taken at the last reportPageFps; getScrollStats reads only this map, so it reports
     * nothing until a report has happened.
     */
    public final Map<String, ScrollStats> lastStatsByPage = new MPConcurrentHashMap<>();
    public long totalFrameCount;
    public long totalScrollTime;

    static {
        Paladin.record(-4026204383578566019L);
        INSTANCE = new ScrollFPSRecorder();
    }

    public static ScrollFPSRecorder getInstance() {
        return INSTANCE;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void onScrollStart(String pageKey) {
        ReporterLogger.log(TAG, "开始滚动, 页面：", pageKey);
        if (!enabled)
            return;

        UiThreadUtil.runOnUiThreadSafe(new Runnable() {
            @Override
            public void run() {
                rebaseSession(pageKey);
            }
        });
    }

    /**
     * Makes the last recorded end point the new start, so a later segment's direction is measured
     * from where the previous one stopped, not from where the session began.
     */
    private void rebaseSession(String pageKey) {
        Object[] args = {pageKey};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and the rest of
        // the method does not run; the same gate opens the other methods.
        if (PatchProxy.isSupport(args, this, redirect, false, "2ae3690f55983f06d01325244dafb86e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2ae3690f55983f06d01325244dafb86e");
            return;
        }
        if (currentSession != null) {
            currentSession.startX = currentSession.endX;
            currentSession.startY = currentSession.endY;
        }
    }

    private void onScrollEnd(String pageKey, long scrollTimeNanos, int frameCount) {
        if (!enabled)
            return;

        UiThreadUtil.runOnUiThreadSafe(new Runnable() {
            @Override
            public void run() {
                recordScrollEnd(pageKey, scrollTimeNanos, frameCount);
            }
        });
    }

    private void recordScrollEnd(String pageKey, long scrollTimeNanos, int frameCount) {
        Object[] args = {pageKey, new Long(scrollTimeNanos), new Integer(frameCount)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "76b87bfcd5edf392305c2c5bd847db55",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "76b87bfcd5edf392305c2c5bd847db55");
            return;
        }
        // A scroll end that arrives with no session open, for example before beginScroll, is
        // ignored.
        if (currentSession == null) {
            return;
        }

        boolean isUpScroll;
        // Vertical movement takes priority; e.g. startY=100, endY=300 gives 200, counted as up. If
        // Y did not change, X decides: startX=50, endX=20 gives -30, counted as down. No movement
        // at all gives 0, counted as up.
        if (currentSession.endY == currentSession.startY) { // 没有纵向滚动, 判断横向
            isUpScroll = currentSession.endX - currentSession.startX >= 0;
        } else {
            isUpScroll = currentSession.endY - currentSession.startY >= 0;
        }
        // Stats are keyed by the session's page key, not by the pageKey argument, so the two can
        // differ.
        ScrollStats record = statsByPage.get(currentSession.pageKey);
        if (record == null) {
            record = new ScrollStats();
            statsByPage.put(currentSession.pageKey, record);
        }
        if (isUpScroll) {
            record.upScrollTimeNanos += scrollTimeNanos;
            record.upFrameCount += frameCount;
        } else {
            record.downScrollTimeNanos += scrollTimeNanos;
            record.downFrameCount += frameCount;
        }
        // Only a session flagged by markSessionEnding is closed here; otherwise it stays open for
        // the next segment.
        if (!currentSession.continuing) {
            currentSession = null;
        }
        ReporterLogger.log(TAG, "结束滑动, 页面：", pageKey, "，本次帧数：", frameCount, ", 耗时时间: ", scrollTimeNanos, ", 帧率: ",  1e9 / scrollTimeNanos * frameCount);
    }

    private void reportPageFps(String pageKey,
                               long scrollTimeNanos,
                               int frameCount,
                               double fps
    ) {
        if (!enabled) {
            return;
        }
        // The old snapshot is cleared before copying, so pages with no scrolling in this period do
        // not carry over.
        lastStatsByPage.clear();
        lastStatsByPage.putAll(statsByPage);
        // Totals come straight from the arguments and replace the previous values; they are not
        // summed from the per-page stats.
        totalFrameCount = frameCount;
        totalScrollTime = scrollTimeNanos;
        // Cleared after copying, so the next period creates new ScrollStats objects and the
        // snapshot's objects are no longer changed.
        statsByPage.clear();
        ReporterLogger.log(TAG, "整个页面的滚动FPS帧率, 页面：", pageKey, "，平均帧率：", fps);
    }

    public final void beginScroll(String pageId, String pageRoute) {
        Object[] args = {pageId, pageRoute};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "386510b62b3045baf488468216c2ad13",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "386510b62b3045baf488468216c2ad13");
            return;
        }
        if (!enabled)
            return;

        String pageKey = resolvePageKey(pageId, pageRoute);
        // Replaces any open session, even one on another page, without recording it.
        currentSession = new ScrollSession(pageKey);
    }

    public final void markSessionEnding(String pageId, String pageRoute) {
        Object[] args = {pageId, pageRoute};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6961b81b4a7054992eb20bce1d8826ce",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6961b81b4a7054992eb20bce1d8826ce");
            return;
        }
        if (!enabled)
            return;

        if (currentSession != null) {
            currentSession.continuing = false;
        }
    }

    /**
     * Single-coordinate form: records the value as x with y fixed at 0, so direction then depends
     * only on x.
     */
    public final void updateScrollPosition(String pageId,
                                           String pageRoute,
                                           int x) {
        Object[] args = {pageId, pageRoute, new Integer(x)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cf914d81299eae6309e45bfa2a832fa0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cf914d81299eae6309e45bfa2a832fa0");
            return;
        }
        updateScrollPosition(pageId, pageRoute, 0, x);
    }

    public final void updateScrollPosition(String pageId,
                                           String pageRoute,
                                           int y, int x) {
        Object[] args = {pageId, pageRoute, new Integer(y), new Integer(x)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fcc7d67f1071b68f9b14e1e1ba22ad96",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fcc7d67f1071b68f9b14e1e1ba22ad96");
            return;
        }
        if (!enabled)
            return;

        String pageKey = resolvePageKey(pageId, pageRoute);
        // Positions for a page other than the open session's are dropped.
        if (currentSession != null && TextUtils.equals(currentSession.pageKey, pageKey)) {
            currentSession.endX = x;
            currentSession.endY = y;
        }
    }

    private String resolvePageKey(String pageId, String pageRoute) {
        Object[] args = {pageId, pageRoute};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "176fdc58fce2674e18d1437e4d4e9c6d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "176fdc58fce2674e18d1437e4d4e9c6d");
        }
        // The route is preferred, then the id; e.g. route "" and id "p1" give "p1", and both empty
        // give NONE_KEY.
        String pageKey = !TextUtils.isEmpty(pageRoute) ? pageRoute : pageId;
        return TextUtils.isEmpty(pageKey) ? NONE_KEY : pageKey;
    }

    public final Map<String, Object> getScrollStats() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cd27e65c6146f6d7aa6bc1363ef94635",
                4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, this, redirect, false,
                    "cd27e65c6146f6d7aa6bc1363ef94635");
        }
        // An empty map is returned while disabled.
        Map<String, Object> result = new HashMap<>();
        if (!enabled) {
            return result;
        }
        for (Map.Entry<String, ScrollStats> entry :  lastStatsByPage.entrySet()) {
            ScrollStats stats = entry.getValue();
            JSONObject statsObj = new JSONObject();
            try {
                statsObj.put("frameCount", stats.upFrameCount + stats.downFrameCount);
                // Nanoseconds are divided by 1e6 and cut to whole milliseconds; e.g. 1,500,000,000
                // ns up plus 250,000,000 ns down gives scrollTime 1750.
                statsObj.put("scrollTime", (int)((stats.upScrollTimeNanos + stats.downScrollTimeNanos) / 1e6));

                statsObj.put("upFrameCount", stats.upFrameCount);
                statsObj.put("upScrollTime", (int)(stats.upScrollTimeNanos / 1e6));

                statsObj.put("downFrameCount", stats.downFrameCount);
                statsObj.put("downScrollTime", (int)(stats.downScrollTimeNanos / 1e6));
            } catch (JSONException e) {
                // A JSONException is rethrown unchecked, so callers see it as a RuntimeException.
                throw new RuntimeException(e);
            }
            result.put(entry.getKey(), statsObj);
        }
        // The totals share the map with the page keys, next to one JSONObject per page.
        result.put("totalFrameCount", totalFrameCount);
        result.put("totalScrollTime", (int)(totalScrollTime / 1e6));
        return result;
    }

}
