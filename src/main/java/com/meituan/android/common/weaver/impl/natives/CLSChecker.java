/*
 * Scores layout shift on an Android view tree and decides when a page has stopped moving. Each
 * check snapshots the visible views' hit and global visible rectangles, compares them with the
 * previous snapshot, and adds a shift score to whichever fixed-length time window the check falls
 * in. The page counts as stable once the last window has ended and no window's score exceeds the
 * threshold; a window that goes over the threshold restarts all windows at the current time.
 * setPagePath must come before initCoordinate and check, since both read pagePathHelper, and
 * setStartPoint lays out the windows. When the previous snapshot was a static render and the
 * current one is not, leaf views go into a DoubleTreeMatch and are paired by closeness rather than
 * by identity.
 */
package com.meituan.android.common.weaver.impl.natives;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.natives.matchers.AbstractViewMatcher;
import com.meituan.android.common.weaver.impl.natives.matchers.LayoutShiftInfo;
import com.meituan.android.common.weaver.impl.utils.DisplayUtil;
import com.meituan.android.common.weaver.impl.utils.FFPDebugger;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.Constants;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.msc.dev.aop.PerfTraceAop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CLSChecker {
    /**
     * Time at which the current run of windows begins; set only through setStartPoint, which also
     * recomputes every window from it.
     */
    public long startPoint;
    /**
     * Baseline snapshot: the view-to-rectangles map from the previous capture. It is null until
     * initCoordinate or the first in-window check, and is replaced after each scored comparison.
     */
    public Map<View, Coordinate> lastViewCoordinate;
    public PagePathHelper pagePathHelper;
    /**
     * Whether the previous capture was a static render; read and updated only on the double-tree
     * path, to detect a switch from static to non-static.
     */
    public boolean lastViewStaticRender = false;
    /**
     * Built lazily during a capture that follows a static-to-nonstatic switch, then used, cleared
     * and nulled by the next scoring step in check.
     */
    public DoubleTreeMatch doubleTreeMatch = null;
    /**
     * Fixed list of clsCycleNum windows created once in the constructor; setStartPoint only
     * rewrites their times and scores.
     */
    public List<CLSCycle> clsCycles;
    public int clsCycleNum;
    public int clsCycleLength;
    public double clsCycleThreshold;
    /**
     * Views found shifted in the latest scoring pass, gathered only in debug mode for
     * highlighting; cleared at each pass and by setStartPoint.
     */
    public Set<View> lsViews = new HashSet<>();

    /**
     * Per-view accumulated shift records, filled by markShiftView only when featureViewMark is on,
     * and kept across passes until clear().
     */
    public Map<View, LayoutShiftInfo> viewShiftMap = new HashMap<>();
    /**
     * Hit-rectangle experiment group, set in abStart; the value 1 makes captures use layout bounds
     * instead of getHitRect.
     */
    public int abGroup = 0;
    public boolean isNeedCorrectClsPage = false;
    public boolean needCorrectFlexbox2Real = false;
    public boolean enableDoubleViewTreeCls = true;
    /**
     * Double-tree experiment flag; a value of 1, or a page whose helper enables double-tree
     * matching, turns on the render-type-aware capture in getRenderTypeViewRect.
     */
    public int abDoubleViewTreeCls = 0; //0默认值 1实验组

    /**
     * Per-capture view statistics; reset at the start of every capture, so they reflect only the
     * latest one.
     */
    public ViewInfo viewInfo = new ViewInfo();
    public final IgnoreViewDetector ignoreViewDetector = new IgnoreViewDetector();
    public List<AbstractViewMatcher> viewMatchers;

    /**
     * Reads window length, window count and threshold from remote config, replacing any
     * non-positive value with 200, 5 and 0.02. With those defaults there are five 200-unit
     * windows, so a page can first be judged stable 1000 units after the start point.
     */
    public CLSChecker() {
        clsCycleLength = RemoteConfig.sConfig.clsCycleLength;
        if (clsCycleLength <= 0) {
            clsCycleLength = 200;
        }
        clsCycleNum = RemoteConfig.sConfig.clsCycleNum;
        if (clsCycleNum <= 0) {
            clsCycleNum = 5;
        }
        clsCycles = new ArrayList<>(clsCycleNum);
        for (int i = 0; i < clsCycleNum; i++) {
            clsCycles.add(new CLSCycle());
        }
        clsCycleThreshold = RemoteConfig.sConfig.clsThreshold;
        if (clsCycleThreshold <= 0) {
            clsCycleThreshold = 0.02;
        }

        initABTestData();
    }

    /**
     * The double-tree group is only queried when the feature switch is on; otherwise it stays 0,
     * which keeps getRenderTypeViewRect on plain captures unless the page helper enables
     * double-tree matching.
     */
    private void initABTestData() {
        enableDoubleViewTreeCls = RemoteConfig.sConfig.enableDoubleViewTreeCls;
        if (!enableDoubleViewTreeCls) {
            abDoubleViewTreeCls = 0;
        } else {
            abDoubleViewTreeCls = RemoteConfig.sConfig.abGroup("test_double_tree_cls");
            Logger.getLogger().d("DoubleTreeMatch", "abDoubleViewTreeCls = ", abDoubleViewTreeCls);
        }
    }

    /**
     * Restarts measurement at startPoint: window i becomes (startPoint + i*len, startPoint +
     * (i+1)*len] and its score is zeroed. Example with len 200 and startPoint 1000: window 0 is
     * (1000,1200] and window 4 is (1800,2000]. Until this is called every window sits at zero, so
     * checkStable would treat the page as already past its last window.
     */
    public void setStartPoint(long startPoint) {
        if (Logger.getLogger().isFullLogEnabled(2)) {
            Logger.getLogger().i("setStartPoint ", startPoint, " ", FFPUtil.formatTimestamp(startPoint));
        }
        this.startPoint = startPoint;
        for (int i = 0; i < clsCycles.size(); i++) {
            CLSCycle clsCycle = clsCycles.get(i);
            clsCycle.beginTime = i * clsCycleLength + startPoint;
            clsCycle.endTime = (i + 1) * clsCycleLength + startPoint;
            clsCycle.cls = 0;
        }
        lsViews.clear();
    }

    /**
     * Takes the first baseline snapshot with a plain capture. On the double-tree path it also
     * records the page's current render type, so the first check can tell whether it switched.
     * Needs setPagePath first unless abDoubleViewTreeCls is 1, because otherwise the condition
     * calls pagePathHelper.
     */
    public void initCoordinate(View rootView) {
        PerfTraceAop.markFillGrids(this, rootView);
        Logger.getLogger().d("initCoordinate");
        lastViewCoordinate = getViewRect(rootView);
        if (abDoubleViewTreeCls == 1 || pagePathHelper.isEnableDoubleTreeMatch()) {
            lastViewStaticRender = pagePathHelper.getStaticRenderType();
        }
    }

    public long getStartPoint() {
        return startPoint;
    }

    /**
     * Stores the helper and derives the page-level switches from it: the hit-rectangle experiment
     * group, the flexbox-to-real correction and the ignore-view rules used during captures.
     */
    public void setPagePath(@NonNull PagePathHelper pagePathHelper) {
        this.pagePathHelper = pagePathHelper;
        abStart(pagePathHelper);
        needCorrectFlexbox2Real = RemoteConfig.sConfig.needCorrectFlexbox2Real(pagePathHelper);
        Logger.getLogger().d("needCorrectFlexbox2Real:", needCorrectFlexbox2Real);
        ignoreViewDetector.setPagePath(pagePathHelper);
    }

    public void setViewMatchers(List<AbstractViewMatcher> viewMatchers) {
        this.viewMatchers = viewMatchers;
    }


    /**
     * Returns true only when checkStable finds the page settled. Otherwise it captures, scores
     * against the baseline in the one window containing now, and returns false. Windows are
     * disjoint, so at most one iteration does work, and if now lies outside every window nothing
     * is captured. Example: a score of 0.015 in window 1 leaves the windows running; a later 0.01
     * in the same window brings it to 0.025 > 0.02, so the loop breaks and setStartPoint(now)
     * restarts all windows.
     */
    public boolean check(@NonNull View rootView) {
        Logger.getLogger().d("cls check ", rootView);
        long now = FFPUtil.currentTimeMillis();
        if (checkStable(now)) {
            return true;
        }
        boolean changeStartPoint = false;
        CLSCycle clsCycle = null;
        for (int i = 0; i < clsCycles.size(); i++) {
            clsCycle = clsCycles.get(i);
            if (now > clsCycle.beginTime && now <= clsCycle.endTime) {
                Map<View, Coordinate> curViewCoordinate = getRenderTypeViewRect(rootView);
                // This path replaces the baseline snapshot and then breaks.
                if (needCorrectFlexbox2Real && flexbox2real(lastViewCoordinate, curViewCoordinate)) {
                    Logger.getLogger().d("detect flexbox2real");
                    lastViewCoordinate = curViewCoordinate;
                    changeStartPoint = true;
                    break;
                }
                // A null baseline means there is no snapshot yet, so this capture only becomes the
                // baseline and adds no score.
                if (lastViewCoordinate != null) {
                    Logger.getLogger().d("doubleTreeMatch = " + doubleTreeMatch);
                    // A populated match tree from this capture takes precedence: baseline leaves
                    // are paired with their closest current counterpart instead of by view
                    // identity. The tree is discarded after one use, so the next check falls back
                    // to identity matching.
                    if (doubleTreeMatch != null && doubleTreeMatch.size() > 0) {
                        clsCycle.cls += calculateLS(lastViewCoordinate, doubleTreeMatch);
                        doubleTreeMatch.clear();
                        doubleTreeMatch = null;
                        Logger.getLogger().d("mrn_double_view_cls = ", clsCycle.cls);
                    } else {
                        clsCycle.cls += calculateLS(lastViewCoordinate, curViewCoordinate);
                    }

                    // The current capture becomes the baseline whether or not the threshold was
                    // crossed, so each score covers only the change since the previous check.
                    lastViewCoordinate = curViewCoordinate;
                    // Strictly greater: a window whose score equals the threshold does not trigger
                    // a restart.
                    if (clsCycle.cls > clsCycleThreshold) {
                        changeStartPoint = true;
                        break;
                    }
                } else {
                    Logger.getLogger().d("set viewCoordinate");
                    lastViewCoordinate = curViewCoordinate;
                }
            }
        }
        // clsCycle here is the last window the loop visited; after a full loop that is the final
        // window rather than the one scored.
        Logger.getLogger().d("after cls check = " + (clsCycle == null ? -1 : clsCycle.cls));
        logCycles();
        // Restarting after the log keeps the triggering scores visible there; setStartPoint then
        // zeroes them.
        if (changeStartPoint) {
            setStartPoint(now);
        }
        return false;
    }

    /**
     * Detects a switch away from the tagged flexbox rendering: true only when the previous
     * snapshot holds a view tagged "ffp_litho_view" and the current one holds none. Empty or null
     * snapshots always yield false, as does a switch in the other direction.
     */
    private boolean flexbox2real(Map<View, Coordinate> lastRects, Map<View, Coordinate> currentRects) {
        if (lastRects == null || lastRects.isEmpty()
                || currentRects == null || currentRects.isEmpty()) {
            return false;
        }
        boolean lastFlexbox = containsLithoView(lastRects.keySet());
        boolean currentFlexbox = containsLithoView(currentRects.keySet());
        Logger.getLogger().d("flexbox2real lastFlexbox:", lastFlexbox, ", currentFlexbox:", currentFlexbox);
        if (lastFlexbox && !currentFlexbox) {
            return true;
        }
        return false;
    }

    /**
     * Linear scan over the snapshot's views that stops at the first tagged one; null keys are
     * skipped.
     */
    private boolean containsLithoView(Set<View> views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            if ("ffp_litho_view".equals(view.getTag(Constants.LITHO_VIEW_KEY))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dumps every window's bounds and score, in debug mode only.
     */
    private void logCycles() {
        if (!FFPDebugger.isDebug()) {
            return;
        }
        for (int i = 0; i < clsCycles.size(); i++) {
            CLSCycle cycle = clsCycles.get(i);
            Logger.getLogger().d("cls cycle ", i, " b ", cycle.beginTime, " ", FFPUtil.formatTimestamp(cycle.beginTime));
            Logger.getLogger().d("cls cycle ", i, " e ", cycle.endTime, " ", FFPUtil.formatTimestamp(cycle.endTime));
            Logger.getLogger().d("cls cycle ", i, " cls ", cycle.cls);
        }
    }

    /**
     * 检测本次检测时刻页面是否稳定
     *
     * @param currentCheckTime 检测时间点
     * @return true:稳定 false:不稳定
     */
    public boolean checkStable(long currentCheckTime) {
        // Stable requires both conditions: now is strictly after the final window's end, and no
        // window's score exceeds the threshold. Example with start 1000 and the defaults: a check
        // at 2000 is still inside window 4 and returns false; at 2001, with all scores at or below
        // 0.02, it returns true.
        if (FFPDebugger.isDebug()) {
            Logger.getLogger().d("checkStable at ", currentCheckTime, " ", FFPUtil.formatTimestamp(currentCheckTime));
        }
        logCycles();
        if (currentCheckTime <= clsCycles.get(clsCycles.size() - 1).endTime) {
            Logger.getLogger().d("current is before cls cycle end, page not stable");
            return false;
        }
        boolean stable = true;
        for (int i = 0; i < clsCycles.size(); i++) {
            if (clsCycles.get(i).cls > clsCycleThreshold) {
                stable = false;
                break;
            }
        }
        Logger.getLogger().i("page stable:", stable);
        return stable;
    }

    /**
     * Tags the event with each experiment's group, adding a key only when that experiment applies
     * to the page or is switched on.
     */
    public void fillCLSInfo(@NonNull NativeFFPEvent nativeFFPEvent) {
        if (isNeedCorrectClsPage) {
            nativeFFPEvent.with("test_cls_coordinate", abGroup);
        }
        if (enableDoubleViewTreeCls) {
            nativeFFPEvent.with("test_double_tree_cls", abDoubleViewTreeCls);
        }
    }

    /**
     * Pages not selected for the coordinate experiment keep group 0, which leaves captures on
     * getHitRect.
     */
    private void abStart(PagePathHelper pagePathHelper) {
        isNeedCorrectClsPage = RemoteConfig.sConfig.needCorrectClsPage(pagePathHelper);
        if (!isNeedCorrectClsPage) {
            abGroup = 0;
            return;
        }
        abGroup = RemoteConfig.sConfig.abGroup("test_cls_coordinate");
    }

    /**
     * Chooses the capture variant. Off the double-tree path it is a plain capture. On it, only a
     * static-to-nonstatic switch uses the three-argument capture that fills the match tree; the
     * current render type is then stored so the next call compares against it, so each switch is
     * acted on once.
     */
    private Map<View, Coordinate> getRenderTypeViewRect(View rootView) {
        Map<View, Coordinate> rect;
        if (abDoubleViewTreeCls != 1 && !pagePathHelper.isEnableDoubleTreeMatch()) {
            rect = getViewRect(rootView);
        } else {
            boolean staticRenderType = pagePathHelper.getStaticRenderType();
            Logger.getLogger().d("page currentViewStaticRender :", staticRenderType);
            boolean lstaticRender = lastViewStaticRender;
            if (lstaticRender && !staticRenderType) {
                rect = getViewRect(rootView, staticRenderType, lstaticRender);
            } else {
                rect = getViewRect(rootView);
            }
            lastViewStaticRender = staticRenderType;
        }
        return rect;
    }

    /**
     * 获取view global坐标系原点偏移 top ,left
     */
    private Map<View, Coordinate> getViewRect(View rootView, boolean currentViewStaticRender, boolean lastViewStaticRender) {
        // Same traversal as the one-argument capture, with one addition: when the render type went
        // from static to non-static, every visible leaf view is also inserted into the match tree.
        long start = FFPUtil.currentTimeMillis();
        viewInfo.reset();
        Map<View, Coordinate> viewCoordinate = new HashMap<>();
        // A root that fails the eyeable check is counted in viewInfo and yields an empty map,
        // which calculateLS scores as 0.
        if (!FFPUtil.eyeable(rootView, true)) {
            viewInfo.count(rootView, true, false, viewMatchers);
            Logger.getLogger().d("static render type root view is not eyeable");
            return viewCoordinate;
        }
        // LinkedList used as a stack for a depth-first walk; children are pushed from last to
        // first, so child 0 is popped and recorded first.
        LinkedList<View> views = new LinkedList<>();
        views.push(rootView);
        long apiCost = 0;
        int apiCount = 0;
        while (views.size() > 0) {
            View view = views.pop();
            viewInfo.count(view, true, false, viewMatchers);
            // A view that fails eyeable, is ignored, or has no visible part on screen is neither
            // recorded nor descended into, so its whole subtree drops out of the snapshot.
            if (FFPUtil.eyeable(view) && !ignoreViewDetector.isIgnoreView(view)) {
                Rect globalVisibleRect = new Rect();
                long apiStart = FFPUtil.currentTimeMillis();
                boolean visible = view.getGlobalVisibleRect(globalVisibleRect);
                // Times only the getGlobalVisibleRect calls, for the cost log at the end.
                apiCost += FFPUtil.currentTimeMillis() - apiStart;
                apiCount++;
                if (visible) {
                    Rect hitRect = new Rect();
                    // Group 1 records the raw layout bounds in parent coordinates; other groups
                    // take getHitRect, which can differ when the view is transformed.
                    if (abGroup == 1) {
                        hitRect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    } else {
                        view.getHitRect(hitRect);
                    }
                    if (FFPDebugger.isDebug()) {
                        Logger.getLogger().d(Logger.getViewInfo(view), ", globalVisibleRect:", globalVisibleRect, ", hitRect:", hitRect);
                    }
                    viewCoordinate.put((view), new Coordinate(hitRect, globalVisibleRect));

                    if (!(view instanceof ViewGroup)) {
                        // Only leaves go into the match tree; ViewGroups are recorded in the map
                        // but never inserted.
                        if (!currentViewStaticRender && lastViewStaticRender) {
                            createOrInsertQuadTree(view, new Coordinate(hitRect, globalVisibleRect));
                        }
                        continue;
                    }
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                        View childView = viewGroup.getChildAt(i);
                        // With featureViewInfo on, every child is pushed and gets counted when
                        // popped, even if it then fails eyeable; otherwise invisible children are
                        // counted here and skipped.
                        if (RemoteConfig.sConfig.featureViewInfo() || FFPUtil.eyeable(childView)) {
                            views.push(childView);
                        } else {
                            viewInfo.count(childView, true, false, viewMatchers);
                        }
                    }
                }
            }
        }
        long cost = FFPUtil.currentTimeMillis() - start;
        Logger.getLogger().d("getViewRect visible view count:", viewCoordinate.size(), ", cost:", cost);
        Logger.getLogger().d("getGlobalVisibleRect apiCount:", apiCount, ", apiCost:", apiCost);
        return viewCoordinate;
    }


    /**
     * 获取view global坐标系原点偏移 top ,left
     */
    private Map<View, Coordinate> getViewRect(View rootView) {
        // Plain capture used for baselines and identity matching. It walks the visible tree
        // depth-first and maps each view with a visible on-screen area to its hit and global
        // visible rectangles, counting every view it touches in viewInfo.
        long start = FFPUtil.currentTimeMillis();
        viewInfo.reset();
        Map<View, Coordinate> viewCoordinate = new HashMap<>();
        if (!FFPUtil.eyeable(rootView, true)) {
            viewInfo.count(rootView, true, false, viewMatchers);
            Logger.getLogger().d("root view is not eyeable");
            return viewCoordinate;
        }
        LinkedList<View> views = new LinkedList<>();
        views.push(rootView);
        long apiCost = 0;
        int apiCount = 0;
        while (views.size() > 0) {
            View view = views.pop();
            viewInfo.count(view, true, false, viewMatchers);
            if (FFPUtil.eyeable(view) && !ignoreViewDetector.isIgnoreView(view)) {
                Rect globalVisibleRect = new Rect();
                long apiStart = FFPUtil.currentTimeMillis();
                boolean visible = view.getGlobalVisibleRect(globalVisibleRect);
                apiCost += FFPUtil.currentTimeMillis() - apiStart;
                apiCount++;
                if (visible) {
                    Rect hitRect = new Rect();
                    if (abGroup == 1) {
                        hitRect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    } else {
                        view.getHitRect(hitRect);
                    }
                    if (FFPDebugger.isDebug()) {
                        Logger.getLogger().d(Logger.getViewInfo(view), ", globalVisibleRect:", globalVisibleRect, ", hitRect:", hitRect);
                    }
                    // Keys are the live View objects, so identity matching later pairs a view only
                    // with itself.
                    viewCoordinate.put((view), new Coordinate(hitRect, globalVisibleRect));

                    if (!(view instanceof ViewGroup)) {
                        continue;
                    }
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                        View childView = viewGroup.getChildAt(i);
                        if (RemoteConfig.sConfig.featureViewInfo() || FFPUtil.eyeable(childView)) {
                            views.push(childView);
                        } else {
                            viewInfo.count(childView, true, false, viewMatchers);
                        }
                    }
                }
            }
        }
        long cost = FFPUtil.currentTimeMillis() - start;
        Logger.getLogger().d("getViewRect visible view count:", viewCoordinate.size(), ", cost:", cost);
        Logger.getLogger().d("getGlobalVisibleRect apiCount:", apiCount, ", apiCost:", apiCost);
        return viewCoordinate;
    }

    private void createOrInsertQuadTree(View view, Coordinate coordinate) {
        // The first leaf both creates the tree and is inserted into it; later leaves are only
        // inserted.
        if (doubleTreeMatch == null) {
            doubleTreeMatch = new DoubleTreeMatch(view, coordinate);
        }
        doubleTreeMatch.insert(view, coordinate, pagePathHelper);
    }

    /**
     * Layout-shift score between the baseline and a match tree. Only the baseline's leaf views are
     * considered, each paired with the view the tree returns as closest, and unpaired leaves are
     * skipped. The score is the same union-area times largest-move product as the identity
     * version, but nothing is recorded in viewShiftMap.
     */
    private double calculateLS(Map<View, Coordinate> lastRect, DoubleTreeMatch doubleViewTreeMatch) {
        if (lastRect == null || lastRect.size() == 0) {
            return 0;
        }

        if (doubleViewTreeMatch == null || doubleViewTreeMatch.size() == 0) {
            return 0;
        }

        Iterator<View> iterator = lastRect.keySet().iterator();
        Rect maxRect = null;
        double distanceFraction = 0.0;
        int screenWidth = 0;
        int screenHeight = 0;
        int screenArea = 0;
        Context context = null;
        lsViews.clear();
        while (iterator.hasNext()) {
            View view = iterator.next();

            if (view instanceof ViewGroup) {
                continue;
            }

            Coordinate lastCoordinate = lastRect.get(view);
            Pair<View, Coordinate> currentPair = doubleViewTreeMatch.retrieveClosest(view, lastCoordinate, pagePathHelper);
            if (currentPair == null) {
                continue;
            }

            Coordinate currentCoordinate = currentPair.second;
            if (currentCoordinate == null) {
                continue;
            }

            Rect lastHitRect = lastCoordinate.hitRect;
            Rect currentHitRect = currentCoordinate.hitRect;
            // A view counts as moved only if its top-left corner, top-right corner and
            // integer-division center all changed. Example: hit (0,0,100,50) to (0,10,100,60)
            // changes all three and passes; (0,0,100,50) to (0,0,120,50) keeps the top-left corner
            // and is skipped, so pure growth to the right or downward is not a shift.
            if (!((lastHitRect.left != currentHitRect.left || lastHitRect.top != currentHitRect.top) &&
                    (lastHitRect.right != currentHitRect.right || lastHitRect.top != currentHitRect.top) &&
                    ((lastHitRect.left + lastHitRect.right) / 2 != (currentHitRect.left + currentHitRect.right) / 2 ||
                            (lastHitRect.top + lastHitRect.bottom) / 2 != (currentHitRect.top + currentHitRect.bottom) / 2))) {
                continue;
            }

            Rect lastRectLocal = lastCoordinate.globalVisibleRect;
            Rect currentRectLocal = currentCoordinate.globalVisibleRect;
            // The score uses the on-screen rectangle, and only a move of its left or top edge
            // counts; a view that passed the hit gate but whose visible rectangle kept its origin
            // adds nothing.
            if (lastRectLocal.left != currentRectLocal.left || lastRectLocal.top != currentRectLocal.top) {
                if (FFPDebugger.isDebug()) {
                    Logger.getLogger().d("----CLSChecker start lastRect lastView Info  = " + Logger.getViewInfo(view));
                    Logger.getLogger().d("----CLSChecker end currentRect currentView Info  = " + Logger.getViewInfo(currentPair.first));
                    Logger.getLogger().d("lastRect:", lastRectLocal);
                    Logger.getLogger().d("currentRect:", currentRectLocal);
                    lsViews.add(view);
                }
                // Screen size is read once per pass, from the first shifted view's context, and
                // only if some view shifted.
                if (context == null) {
                    context = view.getContext();
                    screenWidth = DisplayUtil.getScreenWidth(context);
                    screenHeight = DisplayUtil.getScreenHeight(context);
                    screenArea = screenWidth * screenHeight;
                    Logger.getLogger().d("screenWidth:", screenWidth, ", screenHeight:", screenHeight, ", screenArea:", screenArea);
                }
                // maxRect grows to the union of every shifted view's before and after visible
                // rectangles.
                if (maxRect == null) {
                    maxRect = new Rect();
                    maxRect.left = Math.min(lastRectLocal.left, currentRectLocal.left);
                    maxRect.top = Math.min(lastRectLocal.top, currentRectLocal.top);
                    maxRect.right = Math.max(lastRectLocal.right, currentRectLocal.right);
                    maxRect.bottom = Math.max(lastRectLocal.bottom, currentRectLocal.bottom);
                } else {
                    maxRect.left = Math.min(maxRect.left, Math.min(lastRectLocal.left, currentRectLocal.left));
                    maxRect.top = Math.min(maxRect.top, Math.min(lastRectLocal.top, currentRectLocal.top));
                    maxRect.right = Math.max(maxRect.right, Math.max(lastRectLocal.right, currentRectLocal.right));
                    maxRect.bottom = Math.max(maxRect.bottom, Math.max(lastRectLocal.bottom, currentRectLocal.bottom));
                }
                // distanceFraction keeps the single largest move, with each axis divided by its
                // screen dimension.
                distanceFraction = Math.max(distanceFraction, Math.max(Math.abs(currentRectLocal.left - lastRectLocal.left) * 1.0 / screenWidth,
                        Math.abs(currentRectLocal.top - lastRectLocal.top) * 1.0 / screenHeight));

                Logger.getLogger().d("DoubleTreeMatch  distanceFraction = ", distanceFraction);
            }
        }
        Logger.getLogger().d("maxRect:", maxRect);
        if (maxRect == null) {
            return 0;
        }

        // Example with a 1000x2000 screen and one view moving from (0,100,1000,300) to
        // (0,300,1000,500): the union is 1000x400, so impact is 400000/2000000 = 0.2 and distance
        // is 200/2000 = 0.1. The score is 0.02, which equals the default threshold and so does not
        // force a restart by itself.
        double impactFraction = 1.0 * (maxRect.right - maxRect.left) * (maxRect.bottom - maxRect.top) / screenArea;
        double ls = impactFraction * distanceFraction;
        Logger.getLogger().d("impactFraction:", impactFraction, ", distanceFraction:", distanceFraction, ", ls:", ls);

        FFPDebugger.getFFPDebugger().highLightUnstableView(lsViews);
        return ls;
    }

    /**
     * Identity-matched layout-shift score: each view present in both snapshots, ViewGroups
     * included, is compared with itself, and views that appeared or disappeared contribute
     * nothing. Returns 0 when either snapshot is null or empty, or when no view moved.
     */
    private double calculateLS(Map<View, Coordinate> lastRect, Map<View, Coordinate> currentRect) {
        if (lastRect == null || lastRect.size() == 0) {
            return 0;
        }

        if (currentRect == null || currentRect.size() == 0) {
            return 0;
        }

        Iterator<View> iterator = lastRect.keySet().iterator();
        Rect maxRect = null;
        double distanceFraction = 0;
        int screenWidth = 0;
        int screenHeight = 0;
        int screenArea = 0;
        Context context = null;
        lsViews.clear();
        while (iterator.hasNext()) {
            View view = iterator.next();
            if (!currentRect.containsKey(view)) {
                continue;
            }

            Coordinate lastCoordinate = lastRect.get(view);
            Coordinate currentCoordinate = currentRect.get(view);

            Rect lastHitRect = lastCoordinate.hitRect;
            Rect currentHitRect = currentCoordinate.hitRect;
            // Same three-point movement gate as the match-tree scorer.
            if (!((lastHitRect.left != currentHitRect.left || lastHitRect.top != currentHitRect.top) &&
                    (lastHitRect.right != currentHitRect.right || lastHitRect.top != currentHitRect.top) &&
                    ((lastHitRect.left + lastHitRect.right) / 2 != (currentHitRect.left + currentHitRect.right) / 2 ||
                            (lastHitRect.top + lastHitRect.bottom) / 2 != (currentHitRect.top + currentHitRect.bottom) / 2))) {
                continue;
            }

            Rect lastRectLocal = lastCoordinate.globalVisibleRect;
            Rect currentRectLocal = currentCoordinate.globalVisibleRect;
            if (lastRectLocal.left != currentRectLocal.left || lastRectLocal.top != currentRectLocal.top) {
                if (FFPDebugger.isDebug()) {
                    Logger.getLogger().d(Logger.getViewInfo(view));
                    Logger.getLogger().d("lastRect:", lastRectLocal);
                    Logger.getLogger().d("currentRect:", currentRectLocal);
                    lsViews.add(view);
                }
                if (context == null) {
                    context = view.getContext();
                    screenWidth = DisplayUtil.getScreenWidth(context);
                    screenHeight = DisplayUtil.getScreenHeight(context);
                    screenArea = screenWidth * screenHeight;
                    Logger.getLogger().d("screenWidth:", screenWidth, ", screenHeight:", screenHeight, ", screenArea:", screenArea);
                }
                if (maxRect == null) {
                    maxRect = new Rect();
                    maxRect.left = Math.min(lastRectLocal.left, currentRectLocal.left);
                    maxRect.top = Math.min(lastRectLocal.top, currentRectLocal.top);
                    maxRect.right = Math.max(lastRectLocal.right, currentRectLocal.right);
                    maxRect.bottom = Math.max(lastRectLocal.bottom, currentRectLocal.bottom);
                } else {
                    maxRect.left = Math.min(maxRect.left, Math.min(lastRectLocal.left, currentRectLocal.left));
                    maxRect.top = Math.min(maxRect.top, Math.min(lastRectLocal.top, currentRectLocal.top));
                    maxRect.right = Math.max(maxRect.right, Math.max(lastRectLocal.right, currentRectLocal.right));
                    maxRect.bottom = Math.max(maxRect.bottom, Math.max(lastRectLocal.bottom, currentRectLocal.bottom));
                }
                distanceFraction = Math.max(distanceFraction, Math.max(Math.abs(currentRectLocal.left - lastRectLocal.left) * 1.0 / screenWidth,
                        Math.abs(currentRectLocal.top - lastRectLocal.top) * 1.0 / screenHeight));
                // Records the shift per view when view marking is enabled; the score itself does
                // not depend on it.
                markShiftView(view, lastRectLocal, currentRectLocal);
            }
        }
        Logger.getLogger().d("maxRect:", maxRect);
        if (maxRect == null) {
            return 0;
        }

        // Because distance is a maximum and impact is a union, many views moving together across
        // one region score the same as the largest of those moves spread over that region.
        double impactFraction = 1.0 * (maxRect.right - maxRect.left) * (maxRect.bottom - maxRect.top) / screenArea;
        double ls = impactFraction * distanceFraction;
        Logger.getLogger().i("impactFraction:", impactFraction, ", distanceFraction:", distanceFraction, ", ls:", ls);

        // Passes the debug-only shifted set for highlighting; outside debug mode the set is empty.
        FFPDebugger.getFFPDebugger().highLightUnstableView(lsViews);
        return ls;
    }

    /**
     * The first shift of a view creates its record from the two rectangles; later shifts of the
     * same view are added through countLS.
     */
    private void markShiftView(@NonNull View view, @NonNull Rect lastRect, @NonNull Rect currentRect) {
        if(!RemoteConfig.sConfig.featureViewMark()){
            return;
        }
        LayoutShiftInfo viewShiftInfo = viewShiftMap.get(view);
        if (viewShiftInfo == null) {
            viewShiftMap.put(view, new LayoutShiftInfo(lastRect, currentRect));
        } else {
            viewShiftInfo.countLS(lastRect, currentRect);
        }
    }

    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    public Map<View, LayoutShiftInfo> getViewShiftMap() {
        return viewShiftMap;
    }

    /**
     * Drops the per-capture stats, the shifted set and all per-view shift records; the windows,
     * the baseline snapshot and the match tree are left as they are.
     */
    public void clear() {
        viewInfo.reset();
        lsViews.clear();
        viewShiftMap.clear();
    }

    /**
     * Pair of rectangles captured per view. hitRect, in parent coordinates, only decides whether a
     * view counts as moved, while globalVisibleRect, in screen coordinates, supplies both the
     * shift distance and the impact area.
     */
    protected static class Coordinate {
        /**
         * 相对view 左上角的坐标
         */
        public Rect hitRect;
        /**
         * 相对屏幕左上角的坐标
         */
        public Rect globalVisibleRect;

        public Coordinate(Rect hitRect, Rect globalVisibleRect) {
            this.hitRect = hitRect;
            this.globalVisibleRect = globalVisibleRect;
        }
    }

}
