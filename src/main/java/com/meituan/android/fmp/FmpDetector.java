/*
 * Measures how much of an activity's visible window is covered by content, and reports a duration
 * when coverage settles or collection ends. startMonitoring sets the page state, a timeout and the
 * class sets, and onActivityAttached hooks the decorView. Each global layout pass then walks the
 * view tree, rebuilds per-pixel column and row coverage buffers, and derives width and height fill
 * percentages. Every recorded duration is lastLayoutTime, the wall-clock time of the last pass
 * where either percentage rose, minus startTimeMillis. The shared isCollecting flag gates every
 * path: once a judged fill state, the timeout, a touch, an edit, a large render view or
 * stopMonitoring clears it, no other path records a time.
 */
package com.meituan.android.fmp;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.meituan.android.fmp.bean.FillRateJudgeBean;
import com.meituan.android.fmp.horn.FmpHornConfig;
import com.meituan.android.fmp.test.online.FmpOnlineMonitor;
import com.meituan.android.fmp.utils.test.FillRateView;
import com.meituan.android.fmp.utils.test.FloatView;
import com.meituan.android.fmp.utils.test.FrameRateMonitor;
import com.meituan.metrics.util.TimeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Detects the first meaningful paint (FMP) of a page.
 *
 * <p>The detector samples the decorView tree through a {@link ViewTreeObserver.OnGlobalLayoutListener}
 * and computes the fill rate of the visible display frame on the horizontal and vertical axes.
 * If tracking is still running after {@link #timeoutMillis}, the result of
 * {@link FmpJudge#judgeLayout(com.meituan.android.fmp.bean.FillRateJudgeBean)} is reported.
 *
 * <p>A touch or a text change in a watched EditText ends tracking and reports the elapsed time.
 */
public final class FmpDetector{
    /**
     * Delay in milliseconds after which timeoutRunnable judges the page if collection is still
     * running.
     */
    public static final int timeoutMillis = 20000;
    public static final int percentScale = 100;// percent scale factor
    public static final int flashWindowMillis = 1000;// period after start in which a large view is reported
    public static final int minHeightPercent = 80;// minimum view height percentage for significant content
    public static final int minWidthPercent = 60;// minimum view width percentage for significant content
    /**
     * Created lazily by getInstance, so every caller shares the state of the page started last.
     */
    public static FmpDetector instance = null;
    public static boolean debugEnabled = false; //Set true, open debug view, only for debug
    /**
     * Static, so classes loaded for earlier pages stay in the set, and the HashSet ignores a class
     * added again on a later start.
     */
    public static Set<Class<? extends Object>> pixelFillViewClasses = new HashSet<>();
    /**
     * The scan does not walk into these containers; each one is marked as a single block of
     * content.
     */
    public static Set<Class<? extends Object>> opaqueContainerClasses = new HashSet<>();

    /**
     * Resolved with Class.forName in loadBuiltinPixelClasses, and names that cannot be loaded at
     * runtime are skipped.
     */
    public static final List<String> customRenderViewNames = Arrays.asList(
            "com.facebook.react.ReactRootView",   // RN base container
            "android.view.SurfaceView",           // Native rendering
            "android.view.TextureView",           // Video/animation
            "android.webkit.WebView"              // H5 rendering
    );
    /**
     * Views with exactly these class names never count as content.
     */
    public static final List<String> skeletonViewNames = Arrays.asList(
            "com.meituan.android.mrn.component.skeleton.MrnSkeletonDrawerView"
    );
    public static final List<String> lithoHostNames = Arrays.asList(
            "com.facebook.litho.ComponentHost"
    );

    /**
     * Holds the fill rates, layout count, fill weight and lastLayoutTime that FmpJudge evaluates;
     * it is null between stopMonitoring and the next start.
     */
    public FillRateJudgeBean judgeBean;
    /**
     * Wall-clock start time; durations subtract it from lastLayoutTime, which also comes from
     * System.currentTimeMillis.
     */
    public long startTimeMillis;
    public long startElapsedMillis;
    public FrameRateMonitor frameCallback;
    public WeakReference<Activity> activityRef;
    public ViewGroup decorView;
    public Rect screenRect = new Rect();
    /**
     * When true, scanVisibleViews skips the fill-candidate check, so a large render view does not
     * stop collection on this page.
     */
    public boolean excludedPage;
    public FloatView floatView;
    public FillRateView fillRateView;
    /**
     * Read by the layout listener, the timeout, touches and text watchers; whichever clears it
     * first reports, and later callers do nothing.
     */
    public boolean isCollecting = false;
    /**
     * One byte per pixel column of the visible display frame, set to 1 where a content view spans
     * it; replaced with a zeroed array on each pass when the frame has width.
     */
    public byte[] horizontalCoverage;
    /**
     * Same as horizontalCoverage but for pixel rows; its length also serves as the frame height in
     * isFillCandidate.
     */
    public byte[] verticalCoverage;
    public Handler timeoutHandler;
    /**
     * Records which EditTexts already carry an EditTextWatcher, so each one gets only one watcher
     * per page.
     */
    public HashSet<EditText> watchedEditTexts;

    /**
     * Posted with timeoutMillis in initPageState; clearing isCollecting before judging keeps a
     * later touch or layout from reporting again.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (isCollecting) {
                isCollecting = false;
                reportTimeoutIfNeeded();
            }
        }
    };

    /**
     * The steps must run in this order: measureScreen sets screenRect and fresh zeroed buffers,
     * the scan fills those buffers, the rates are read from them, and handleFillState judges the
     * rates just recorded. Any exception ends the pass silently.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                // The listener stays registered after collection ends, so every later layout
                // returns here until stopMonitoring removes it.
                if (!isCollecting || decorView == null || judgeBean == null) {
                    return;
                }
                measureScreen();
                judgeBean.layoutCount++;
                scanVisibleViews();
                updateFillRate();
                updateFillDisplay();
                handleFillState();
            } catch (Exception e) {
                // ignored
            }
        }
    };

    public FmpDetector() {

    }

    /**
     * Gets the singleton instance of the FMP detector.
     *
     * @return the shared {@link FmpDetector}
     */
    public static FmpDetector getInstance() {
        if (instance == null) {
            instance = new FmpDetector();
        }
        return instance;
    }

    /**
     * Starts monitoring the given activity.
     *
     * @param activity the activity to monitor
     */
    public void startMonitoring(Activity activity) {
        // Page state comes first, so isCollecting, the start time and the timeout are set before
        // the class sets are filled.
        initPageState(activity);
        loadAllViewClasses();
        loadContainerClasses();
        // With no excluded list configured, excludedPage keeps its value from the previous page.
        if (FmpHornConfig.excludedPages != null) {
            excludedPage = FmpHornConfig.excludedPages.contains(activity.getClass().getName());
        }
    }

    private void initPageState(Activity activity) {
        // Each recording checks that the weakly held activity is still reachable before using it.
        activityRef = new WeakReference<>(activity);
        startTimeMillis = System.currentTimeMillis();
        startElapsedMillis = TimeUtil.elapsedTimeMillis();
        FmpOnlineMonitor.getInstance().startCollect(startTimeMillis);
        isCollecting = true;
        // A Handler built with no arguments binds to the calling thread's looper, so the timeout
        // runs on that thread, and the thread must have a looper.
        timeoutHandler = new Handler();
        judgeBean = new FillRateJudgeBean();
        timeoutHandler.postDelayed(timeoutRunnable, timeoutMillis);
        watchedEditTexts = new HashSet<>();
        // Resets the status code for the new page; later steps may set 101, 103, 201 or 204.
        FmpMonitor.getInstance().setFsStatusCode(0);
        FmpMonitor.getInstance().recordPageInfo(activity);
        initOverlayViews(activity);
    }

    private void initOverlayViews(Activity activity) {
        if (debugEnabled) {
            fillRateView = new FillRateView(activity);
            floatView = new FloatView(activity);
            frameCallback = new FrameRateMonitor();
        }
    }

    /**
     * Built-in names load first, then configured ones; both add to the same static set.
     */
    private void loadAllViewClasses() {
        loadBuiltinPixelClasses();
        loadHornPixelClasses();
    }

    private void loadBuiltinPixelClasses() {
        for (int i = 0; i < customRenderViewNames.size(); i++) {
            Class item = loadClass(customRenderViewNames.get(i));
            if (item != null) {
                pixelFillViewClasses.add(item);
            }
        }
    }

    private void loadHornPixelClasses() {
        // Without a configured list, only the built-in classes are loaded.
        if (FmpHornConfig.pixelViewClasses != null) {
            for (int i = 0; i < FmpHornConfig.pixelViewClasses.size(); i++) {
                Class item = loadClass(FmpHornConfig.pixelViewClasses.get(i));
                if (item != null) {
                    pixelFillViewClasses.add(item);
                }
            }
        }
    }

    /**
     * Returns null instead of throwing, and callers drop null results.
     */
    private Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private void loadContainerClasses() {
        for (int i = 0; i < lithoHostNames.size(); i++) {
            Class item = loadClass(lithoHostNames.get(i));
            if (item != null) {
                opaqueContainerClasses.add(item);
            }
        }
    }

    /**
     * Records the page name and, while collecting, installs the window callback, the layout
     * listener and the debug overlays on the activity's decorView.
     *
     * @param activity the attached activity
     */
    private void onActivityAttached(Activity activity) {
        // Runs even when not collecting; every step below needs an active session.
        FmpMonitor.getInstance().instrumentAttachContext(activity.getClass().getName());
        if (!isCollecting) {
            return;
        }

        Window.Callback callback = activity.getWindow().getCallback();
        // The instanceof check keeps the callback from being wrapped twice; when there is no
        // callback, the activity itself becomes the delegate.
        if (callback == null || !(callback instanceof ListenerFactory)) {
            activity.getWindow().setCallback(new ListenerFactory(callback == null ? activity : callback));
        }

        // decorView must be set before the listener and overlay steps, which both need it.
        setDecorView(activity);
        registerLayoutListener();
        attachOverlays();
    }

    private void installWindowCallback(Activity activity) {
        Window.Callback callback = activity.getWindow().getCallback();
        if (callback == null || !(callback instanceof ListenerFactory)) {
            activity.getWindow().setCallback(new ListenerFactory(callback == null ? activity : callback));
        }
    }

    private void setDecorView(Activity activity) {
        // Only a ViewGroup decorView is taken, because the scan starts from it and the debug
        // overlay is added to it; otherwise decorView keeps its prior value.
        if (activity.getWindow() != null && activity.getWindow().getDecorView() != null
                && activity.getWindow().getDecorView() instanceof ViewGroup) {
            decorView = (ViewGroup) activity.getWindow().getDecorView();
        }
    }

    private void registerLayoutListener() {
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    private void attachOverlays() {
        if (debugEnabled) {
            // Relies on initOverlayViews having created fillRateView, which happens when
            // debugEnabled was true at startMonitoring.
            fillRateView.setWillNotDraw(false);

            if (decorView != null) {
                decorView.addView(fillRateView);
            }

            if (floatView != null && frameCallback != null) {
                frameCallback.start();
                floatView.show();
            }
        }
    }

    /**
     * Stops monitoring, reports the page exit and tears down overlays.
     *
     * @param activity the monitored activity
     */
    private void stopMonitoring(Activity activity) {

        // Judged before the teardown below, because reporting needs judgeBean and activityRef.
        if (isCollecting && judgeBean != null) {
            int status = FmpJudge.judgeLayout(judgeBean);
            reportPageExitReason(status);
        }

        FmpMonitor.getInstance().report();

        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }

        if (debugEnabled) {
            if (decorView != null && fillRateView != null) {
                decorView.removeView(fillRateView);
            }
        }

        // Removing the listener stops layout passes after judgeBean and the buffers are nulled
        // below.
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }

        timeoutHandler = null;
        decorView = null;
        isCollecting = false;
        horizontalCoverage = null;
        verticalCoverage = null;

        FmpMonitor.getInstance().resetState();
        judgeBean = null;
        watchedEditTexts = null;

        releaseOverlays();
    }

    private void reportPageExitIfCollecting() {
        if (isCollecting && judgeBean != null) {
            int status = FmpJudge.judgeLayout(judgeBean);
            reportPageExitReason(status);
        }
    }

    private void reportPageExitReason(int status) {
        // Status 0 records the pageExit duration, status 2 sets code 201, and any other status
        // records nothing. Example: start at 1000 and last layout at 1850 gives 850 ms.
        if (status != 0) {
            if (status == 2) {
                FmpMonitor.getInstance().setFsStatusCode(201);
            }
        } else {
            float duration = judgeBean.lastLayoutTime - startTimeMillis;
            if (activityRef != null && activityRef.get() != null) {
                FmpMonitor.getInstance().recordFmpTime(activityRef.get(), "pageExit", duration);
            }
        }
    }

    /**
     * Performs the same teardown as stopMonitoring but without judging, reporting, or releasing
     * the float view and frame monitor.
     */
    private void resetState() {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }

        if (debugEnabled) {
            if (decorView != null && fillRateView != null) {
                decorView.removeView(fillRateView);
            }
        }

        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }

        timeoutHandler = null;
        decorView = null;
        isCollecting = false;
        horizontalCoverage = null;
        verticalCoverage = null;

        FmpMonitor.getInstance().resetState();
        judgeBean = null;
        watchedEditTexts = null;
    }

    private void releaseOverlays() {
        // The attached check avoids removing a float view that was never shown.
        if (floatView != null && floatView.attached) {
            floatView.remove();
        }

        if (frameCallback != null) {
            frameCallback.stop();
        }
    }

    private void reportTimeoutIfNeeded() {
        // Reached only from timeoutRunnable while collecting, when judgeBean is still set.
        int status = FmpJudge.judgeLayout(judgeBean);
        reportTimeoutReason(status);
    }

    private void reportTimeoutReason(int status) {
        // Unlike reportPageExitReason, status 0 here records under the timeout key and also checks
        // judgeBean.
        if (status == 0) {
            if (activityRef != null && activityRef.get() != null && judgeBean != null) {
                float duration = judgeBean.lastLayoutTime - startTimeMillis;
                FmpMonitor.getInstance().recordFmpTime(activityRef.get(), "timeout", duration);
            }
        } else if (status == 2) {
            FmpMonitor.getInstance().setFsStatusCode(201);
        }
    }

    private void measureScreen() {
        // The visible display frame is in screen coordinates, which matches the
        // getLocationOnScreen positions used in getViewRect.
        decorView.getWindowVisibleDisplayFrame(screenRect);
        int width = screenRect.right - screenRect.left;
        int height = screenRect.bottom - screenRect.top;
        // New zeroed arrays mean coverage never carries over between passes; a width or height of
        // zero keeps the previous array for that axis.
        if (width > 0) {
            horizontalCoverage = new byte[width];
        }
        if (height > 0) {
            verticalCoverage = new byte[height];
        }
    }

    private void scanVisibleViews() {
        // Breadth-first walk that uses the list as a queue; only ViewGroups taken from it add
        // children.
        List<View> traversalList = new ArrayList<>();
        traversalList.add(decorView);
        while (traversalList.size() != 0) {
            View view = traversalList.remove(0);
            if (!(view instanceof ViewGroup)) {
                continue;
            }
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                Rect rect = getViewRect(child);
                // Views lying entirely outside the visible frame are neither checked nor walked
                // into.
                if (Rect.intersects(rect, screenRect)) {
                    // A matching render view anywhere ends collection at once with code 204 and no
                    // recorded time, unless the page is excluded.
                    if (!excludedPage && isFillCandidate(child)) {
                        FmpMonitor.getInstance().setFsStatusCode(204);
                        isCollecting = false;
                        return;
                    }
                    if (isVisibleContent(child)) {
                        // Containers that are not opaque are queued instead of marked, so coverage
                        // comes only from leaf views and opaque containers.
                        if (child instanceof ViewGroup) {
                            if (!isOpaqueContainer(child)) {
                                traversalList.add(child);
                                continue;
                            }
                        }
                        checkViewSignificance(child);
                        markCoverage(rect);
                    }
                }
            }
        }
    }

    private Rect getViewRect(View view) {
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        int left = pos[0];
        int top = pos[1];
        // Size comes from the last layout, so an unmeasured view gives an empty rect at its
        // position.
        int right = pos[0] + view.getWidth();
        int bottom = pos[1] + view.getHeight();
        return new Rect(left, top, right, bottom);
    }

    private boolean isOpaqueContainer(View view) {
        return isClassMatch(opaqueContainerClasses, view.getClass());
    }

    /**
     * Projects the rect onto each axis relative to screenRect and clamps it into the buffer.
     * Example: with a frame left of 0 and width 1080, a view spanning -100 to 500 fills columns 0
     * to 499, while a view spanning 1200 to 1400 clamps to 1080..1080 and fills nothing.
     */
    private void markCoverage(Rect rect) {
        if (horizontalCoverage != null) {
            int startX = Math.min(Math.max(rect.left - screenRect.left, 0), horizontalCoverage.length);
            int endX = Math.max(Math.min(rect.right - screenRect.left, horizontalCoverage.length), 0);
            if (startX <= endX && startX >= 0 && endX >= 0 && startX <= horizontalCoverage.length && endX <= horizontalCoverage.length) {
                Arrays.fill(horizontalCoverage, startX, endX, (byte) 1);
            }
        }
        if (verticalCoverage != null) {
            int startY = Math.min(Math.max(rect.top - screenRect.top, 0), verticalCoverage.length);
            int endY = Math.max(Math.min(rect.bottom - screenRect.top, verticalCoverage.length), 0);
            if (startY <= endY && startY >= 0 && endY >= 0 && startY <= verticalCoverage.length && endY <= verticalCoverage.length) {
                Arrays.fill(verticalCoverage, startY, endY, (byte) 1);
            }
        }
    }

    private void updateFillRate() {
        int horizontal = calculateFillPercent(horizontalCoverage);
        int vertical = calculateFillPercent(verticalCoverage);
        recordFillRate(horizontal, vertical);
    }

    private int calculateFillPercent(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            return 0;
        }
        int total = 0;
        for (int i = 0; i < buffer.length; i++) {
            if (buffer[i] == 1) {
                total++;
            }
        }
        // Integer percent, rounded down: 540 of 1080 columns gives 50, and 1079 of 1080 gives 99.
        return total * 100 / buffer.length;
    }

    private void recordFillRate(int horizontal, int vertical) {
        // lastLayoutTime moves only when either rate grows, so a pass with equal or lower coverage
        // keeps the earlier time. Example: width going from 40 to 60 with height unchanged updates
        // it.
        if (judgeBean.widthFillRate < horizontal || judgeBean.heightFillRate < vertical) {
            judgeBean.lastLayoutTime = System.currentTimeMillis();
        }
        // Rates are stored even when they fall, so the next pass compares against this one.
        judgeBean.widthFillRate = horizontal;
        judgeBean.heightFillRate = vertical;
    }

    private void updateFillDisplay() {
        if (!debugEnabled) {
            return;
        }
        if (floatView != null) {
            floatView.setFill(judgeBean.widthFillRate, judgeBean.heightFillRate);
        }
        if (fillRateView != null) {
            // The overlay gets this pass's arrays; the next pass replaces them rather than
            // changing them.
            fillRateView.set(horizontalCoverage, verticalCoverage, screenRect);
            fillRateView.invalidate();
        }
    }

    private void handleFillState() {
        int status = FmpJudge.judgeFillRate(judgeBean);
        reportExitReason(status);
    }

    private void reportExitReason(int status) {
        switch (status) {
            // Status 0 stops collection and records the pageExit duration at once.
            case 0:
                isCollecting = false;
                if (activityRef != null && activityRef.get() != null) {
                    float duration = judgeBean.lastLayoutTime - startTimeMillis;
                    FmpMonitor.getInstance().recordFmpTime(activityRef.get(), "pageExit", duration);
                }
                break;
            case 1:
                // Status 1 keeps collecting and counts this pass in judgeBean.fillWeight.
                judgeBean.fillWeight++;
                break;
            default:
                break;
        }
    }

    private boolean isVisibleContent(View child) {
        if (child == null) {
            return false;
        }
        int viewId = child.getId();
        // System bar background views are not treated as page content.
        if (viewId == android.R.id.statusBarBackground
                || viewId == android.R.id.navigationBarBackground) {
            return false;
        }
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        // Exact class check: a plain View or ViewStub is skipped, but any subclass of View passes.
        if (child.getClass().equals(View.class) || child.getClass().equals(ViewStub.class)) {
            return false;
        }
        // An ImageView without a drawable shows nothing, so it is not counted.
        if (child instanceof ImageView && ((ImageView) child).getDrawable() == null) {
            return false;
        }
        String className = child.getClass().getName();
        // Skeleton placeholder views count as empty.
        return !skeletonViewNames.contains(className);
    }

    private void checkViewSignificance(View child) {
        // A large view laid out within flashWindowMillis of the start is reported
        if (isSignificantSize(child)) {
            // Example: a view 1700 of 2000 rows tall and 700 of 1080 columns wide, seen 600 ms
            // after start, sets code 101.
            if (System.currentTimeMillis() - startTimeMillis < flashWindowMillis) {
                FmpMonitor.getInstance().setFsStatusCode(101);
            }
        }
        // Watch text changes of each EditText once
        if (watchedEditTexts == null) {
            return;
        }
        if (child instanceof EditText && !watchedEditTexts.contains(child)) {
            watchedEditTexts.add((EditText) child);
            ((EditText) child).addTextChangedListener(new EditTextWatcher(this));
        }
    }

    private boolean isSignificantSize(View child) {
        int height = screenRect.bottom - screenRect.top;
        int width = screenRect.right - screenRect.left;
        if (child == null || height <= 0 || width <= 0) {
            return false;
        }
        // Integer math: 1600*100/2000 = 80, which meets minHeightPercent, while 640*100/1080 = 59
        // falls short of minWidthPercent because it rounds down.
        boolean heightSignificant = child.getHeight() * percentScale / height >= minHeightPercent;
        boolean widthSignificant = child.getWidth() * percentScale / width >= minWidthPercent;
        return heightSignificant && widthSignificant;
    }

    private boolean isFillCandidate(View child) {
        // With no row buffer, any child counts as a candidate, so the scan would stop at the first
        // child it checks.
        if (verticalCoverage == null || verticalCoverage.length == 0) {
            return true;
        }
        // Example: a render view 1800 tall in a 2000-row frame gives 0.9, which is compared
        // against the configured fillCoverageThreshold.
        float coverage = child.getHeight() * 1.0F / verticalCoverage.length;
        boolean valid = child.getVisibility() == View.VISIBLE;
        if (isClassMatch(pixelFillViewClasses, child.getClass())
                && coverage >= FmpHornConfig.fillCoverageThreshold && valid) {
            return true;
        }
        return false;
    }

    private boolean isClassMatch(Collection<Class<? extends Object>> classCollection, Class<? extends Object> viewClass) {
        for (Class<? extends Object> clazz : classCollection) {
            // isAssignableFrom means subclasses of a listed class also match.
            if (clazz.isAssignableFrom(viewClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a touch event. A touch ends tracking and reports the last layout time.
     */
    void handleTouchEvent() {
        try {
            // Cleared first, so repeated touches report only once and later layout passes stop.
            if (isCollecting) {
                isCollecting = false;
                reportTouchIfReady();
                reportInteraction();
            }
        } catch (Exception e) {
            //just ignore.
        }
    }

    private void reportTouchIfReady() {
        // A zero lastLayoutTime is skipped, so no touch time is recorded then.
        if (activityRef != null && activityRef.get() != null && judgeBean != null && judgeBean.lastLayoutTime != 0) {
            float duration = judgeBean.lastLayoutTime - startTimeMillis;
            FmpMonitor.getInstance().recordFmpTime(activityRef.get(), "touch", duration);
        }
    }

    private void reportInteraction() {
        // Judged after the touch report; status 2 sets code 103, and any other status leaves the
        // code unchanged.
        int status = FmpJudge.judgeLayout(judgeBean);
        if (status == 2) {
            FmpMonitor.getInstance().setFsStatusCode(103);
        }
    }
}
