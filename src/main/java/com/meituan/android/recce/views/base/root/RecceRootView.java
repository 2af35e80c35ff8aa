/*
 * Hosts a Recce application's views in a FrameLayout and connects host lifecycle, measurement and
 * events to a RecceContext2. Construction records process-monitor steps and notifies the
 * lifecycle. startRecceApplication then creates the context through a factory, attaches this view,
 * registers a global layout listener and runs the bundle. Lifecycle calls that arrive before a
 * context exists are held in currentLifecycle and replayed later. onMeasure sizes the view from
 * its children's extents, tells the host callback about content-size changes and pushes changed
 * specs to the UI manager. unmountRecceApplication destroys the context and clears both context
 * references.
 */
package com.meituan.android.recce.views.base.root;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceProcessMonitor;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.context.RecceContextFactory;
import com.meituan.android.recce.context.SimpleContextFactory;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.android.recce.events.NamedEvent;
import com.meituan.android.recce.events.RecceEventResult;
import com.meituan.android.recce.events.ResultCallback;
import com.meituan.android.recce.events.SimpleEvent;
import com.meituan.android.recce.exception.Assertions;
import com.meituan.android.recce.exception.IllegalViewOperationException;
import com.meituan.android.recce.exception.RecceException;
import com.meituan.android.recce.RecceEventListener;
import com.meituan.android.recce.lifecycle.RecceLifecycle;
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.utils.GsonUtils2;
import com.meituan.android.recce.utils.RecceJsonUtils;
import com.meituan.android.recce.utils.ScreenUtils;
import com.meituan.android.recce.utils.SystemUtils;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.recce.views.annotation.Benchmark;
import com.meituan.android.recce.views.annotation.ThreadConfined;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.meituan.android.recce.views.base.uimanager.RecceUIManager;
import com.meituan.android.recce.views.tti.TTIData;
import com.meituan.msc.dev.aop.TouchMoveAspect;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Root container for one Recce page. The public methods must run in order: construct, start,
 * lifecycle calls, unmount. Event methods quietly do nothing, or return a panic result, while
 * recceContext is null.
 */
public class RecceRootView extends FrameLayout implements IRecceRootView {

    public static final String TAG = "RecceRootView";

    static {
        Paladin.record(-1121609253619375792L);
    }

    /*
     * Specs values to be used for the layout pass. Set to UNSPECIFIED by defaults and right before
     * a real layout pass happens they are updated to the current size values.
     */
    public int mWidthMeasureSpec;
    public int mHeightMeasureSpec;
    /*
     * Size set by the last measure pass.
     */
    public int mLastWidth;
    public int mLastHeight;
    /**
     * True once recceContext.attachRootView(this) has run, from startRecceApplication or from the
     * first onMeasure with a context. It decides whether the layout listener is re-registered on
     * window attach, whether unmount does anything, and whether finalize asserts.
     */
    public boolean mIsAttachedToInstance;
    /**
     * Created lazily by getCustomGlobalLayoutListener, so the same instance is the one added to
     * and removed from the ViewTreeObserver.
     */
    @Nullable public CustomGlobalLayoutListener mCustomGlobalLayoutListener;
    /**
     * Only getRootViewTag and setRootViewTag read or write this here; it identifies this root to
     * the UI manager in updateRootLayoutSpecs.
     */
    public int mRootViewTag;
    /**
     * Set to false in init and not changed in this class. When true, onMeasure and onLayout defer
     * to FrameLayout and runApplication does not run the bundle.
     */
    public boolean mUseSurface;
    /**
     * Children's pixel extent from the last onMeasure; starting at 0 means an empty root with no
     * children never posts onSizeChanged.
     */
    public int lastContentWidthPixels;
    public int lastContentHeightPixels;

    /**
     * Business context passed to the constructor; unmountRecceApplication sets it to null, which
     * is why most later uses check for null.
     */
    public RecceContext3 mRecceContextCompat;
    public long startTime = LogManager2.currentTimeMillis();
    /**
     * Created in startRecceApplication and set to null by unmountRecceApplication.
     */
    public RecceContext2 recceContext;
    /**
     * Set after the first successful non-surface measure. runApplication pushes specs only after
     * it is set, so the UI manager never receives the initial UNSPECIFIED zero specs.
     */
    public boolean mWasMeasured = false;
    /**
     * Last lifecycle name received while recceContext was null. Start and reload replay it only
     * when it is "appear" or "foreground"; unmount resets it to "".
     */
    public String currentLifecycle = "";

    /**
     * Specs start as UNSPECIFIED with size 0, so the first real onMeasure sees them as updated.
     */
    public RecceRootView(RecceContext3 recceContextCompat) {
        super(recceContextCompat.context);
        mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mLastWidth = 0;
        mLastHeight = 0;
        lastContentWidthPixels = 0;
        lastContentHeightPixels = 0;
        init(recceContextCompat);
    }

    /**
     * Same initial state as the single-argument constructor, with XML attributes passed through.
     */
    public RecceRootView(RecceContext3 recceContextCompat, AttributeSet attrs) {
        super(recceContextCompat.context, attrs);
        mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mLastWidth = 0;
        mLastHeight = 0;
        lastContentWidthPixels = 0;
        lastContentHeightPixels = 0;
        init(recceContextCompat);
    }

    /**
     * Same initial state again, with a default style attribute added.
     */
    public RecceRootView(RecceContext3 recceContextCompat, AttributeSet attrs, int defStyle) {
        super(recceContextCompat.context, attrs, defStyle);
        mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mLastWidth = 0;
        mLastHeight = 0;
        lastContentWidthPixels = 0;
        lastContentHeightPixels = 0;
        init(recceContextCompat);
    }

    /**
     * setClipChildren(false) lets child views draw beyond this view's bounds. The lifecycle's
     * root-view-init hook fires last, so it sees a view with its context already stored.
     */
    private void init(RecceContext3 recceContextCompat) {
        this.mRecceContextCompat = recceContextCompat;
        mUseSurface = false;
        this.mRecceContextCompat.processMonitor.record(RecceProcessMonitor.Process.RECCE_RUN_START,
                RecceProcessMonitor.ProcessStatus.SUCCESS);
        setClipChildren(false);
        this.mRecceContextCompat.processMonitor.record(RecceProcessMonitor.Process.RECCE_RUN_START,
                RecceProcessMonitor.ProcessStatus.SUCCESS);
        this.mRecceContextCompat.processMonitor.record(RecceProcessMonitor.Process.RECCE_FOUNDATION_START,
                RecceProcessMonitor.ProcessStatus.SUCCESS);
        mRecceContextCompat.lifecycle.dispatchRootViewInit(this);
    }

    /**
     * With a context, the "appear" event goes to the host before onHostResume. Without one, the
     * state is buffered so startRecceApplication can replay it.
     */
    public void appear() {
        HashMap<String, Object> appearLog = new HashMap<>();
        appearLog.put("timestamp", LogManager2.currentTimeMillis());
        LogManager2.logan("appear", appearLog);
        if (recceContext != null) {
            dispatchEvent2Host("appear");
            recceContext.onHostResume();
        } else {
            currentLifecycle = "appear";
        }
    }

    /**
     * Dispatches to the host before pausing, then checks whether TTI was ever reported for this
     * page.
     */
    public void disappear() {
        HashMap<String, Object> disAppearLog = new HashMap<>();
        disAppearLog.put("timestamp", LogManager2.currentTimeMillis());
        LogManager2.logan("disappear", disAppearLog);
        if (recceContext != null) {
            dispatchEvent2Host("disappear");
            recceContext.onHostPause();
        } else {
            currentLifecycle = "disappear";
        }
        reportIfTTIError();
    }

    /**
     * Does nothing without a context or once the TTI status is Reported. Debuggable builds only
     * log the status; other builds report it together with the tracking map.
     */
    private void reportIfTTIError() {
        if (recceContext == null) {
            return;
        }
        RecceContext3 recceContext3 = recceContext.getBusinessContext();
        if (recceContext3 == null) {
            HashMap<String, Object> attr = new HashMap<>();
            attr.put("tti_error", "recceContextCompat=null");
            RecceContext3.buildTrackingMap(this.getRecceBusinessContext());
            LogManager2.reportAsync("recce_platform_tti_error", attr);
            return;
        }
        TTIData.TTIStatus currentStatus = recceContext3.ttiData.getTtiStatus();
        if (currentStatus == TTIData.TTIStatus.Reported) {
            return;
        }
        if (SystemUtils.isDebuggable(this.getContext())) {
            Log.e(TAG, "Recce TTIView 终点此时还没有上报, ttiStatus is " + currentStatus);
        } else {
            // Debug包不上报
            HashMap<String, Object> attr = new HashMap<>();
            attr.put("tti_status", currentStatus.toString());
            attr.putAll(RecceContext3.buildTrackingMap(this.getRecceBusinessContext()));
            LogManager2.reportAsync("recce_platform_tti_error", attr);
        }
    }

    /**
     * onBackground is set before the event goes out, so code reacting to "background" already sees
     * the flag.
     */
    public void toBackground() {
        HashMap<String, Object> backgroundLog = new HashMap<>();
        backgroundLog.put("timestamp", LogManager2.currentTimeMillis());
        backgroundLog.put("name", new String("background"));
        LogManager2.logan(new String("background"), backgroundLog);
        if (mRecceContextCompat != null) {
            mRecceContextCompat.onBackground = true;
        }
        if (recceContext != null) {
            dispatchEvent2Host("background");
            recceContext.onHostPause();
        } else {
            currentLifecycle = "background";
        }
        reportIfTTIError();
    }

    /**
     * The order mirrors toBackground: the context resumes first, then "foreground" reaches the
     * host.
     */
    public void toForeground() {
        HashMap<String, Object> foregroundLog = new HashMap<>();
        foregroundLog.put("timestamp", LogManager2.currentTimeMillis());
        LogManager2.logan("foreground", foregroundLog);
        if (mRecceContextCompat != null) {
            mRecceContextCompat.onBackground = false;
        }
        if (recceContext != null) {
            recceContext.onHostResume();
            dispatchEvent2Host("foreground");
        } else {
            currentLifecycle = "foreground";
        }
    }

    /**
     * Sends a fire-and-forget host event, then a result-returning event with the same name.
     * Boolean.parseBoolean makes the return true only for "true" in any case: "TRUE" gives true,
     * "1" or a null result gives false, and so does having no context.
     */
    public boolean onBackPressed() {
        String dispatchResult = null;
        HashMap<String, Object> onBackPressedLog = new HashMap<>();
        onBackPressedLog.put("timestamp", LogManager2.currentTimeMillis());
        onBackPressedLog.put("name", "onBackPressed");
        LogManager2.logan("onBackPressed", onBackPressedLog);
        if (recceContext != null) {
            dispatchEvent2Host("onBackPressed");
            RecceEventResult result = dispatchEventWithResult("onBackPressed");
            dispatchResult = result.result;
        }
        return Boolean.parseBoolean(dispatchResult);
    }

    /**
     * Forwards to the lifecycle only when both the business context and its lifecycle are present.
     */
    public void onPageShow() {
        if (mRecceContextCompat != null) {
            RecceLifecycle lifecycle = mRecceContextCompat.lifecycle;
            if (lifecycle != null) {
                lifecycle.dispatchPageShow();
            }
        }
    }

    /**
     * Sends the event with an empty value.
     */
    public void dispatchEvent2Host(String eventName) {
        dispatchEvent2Host(eventName, "");
    }

    public void dispatchEvent2Host(String eventName, String eventValue) {
        if (recceContext != null) {
            // Without a context the event is dropped with no error.
            RecceUIManagerUtils.getRecceEventDispatcher(recceContext).dispatchToHost(NamedEvent.create(eventName, eventValue));
        }
    }

    /**
     * Arguments are sent as a JSON array string. Without a context it returns a result carrying
     * EVENT_DISPATCH_PANIC instead of dispatching.
     */
    private RecceEventResult dispatchEventWithResult(String eventName, Object... args) {
        if (recceContext != null) {
            SimpleEvent event =
                    SimpleEvent.create(eventName, addObjectData(args), 1);
            return RecceUIManagerUtils.getRecceEventDispatcher(recceContext).dispatchWithResult(event);
        }
        return new RecceEventResult(RecceException.EVENT_DISPATCH_PANIC);
    }

    /**
     * 异步API
     */
    public void executeRustAsync(String eventName, ResultCallback callback, Object... args) {
        // A start report is sent immediately, and the end report is sent when the dispatcher's
        // callback fires. Success means result.exception is null.
        final long startTime = LogManager2.currentTimeMillis();
        reportExecuteRustStart(eventName);
        if (recceContext != null) {
            SimpleEvent event =
                    SimpleEvent.create(eventName, addObjectData(args), 1);

            RecceUIManagerUtils.getRecceEventDispatcher(recceContext).dispatchWithCallback(event,
                    result -> {
                        reportExecuteRustEnd(eventName, startTime, null == result.exception);
                        // The callback is posted to the UI thread whatever thread the dispatcher
                        // answers on, and a null callback is tolerated.
                        ThreadUtils2.runOnUiThread(() -> {
                            if (callback != null) {
                                callback.onResult(result);
                            }
                        });
                    });
        } else {
            // Without a context the caller still gets a panic result on the UI thread, and the end
            // report carries status 0.
            final RecceEventResult result = new RecceEventResult(RecceException.EVENT_DISPATCH_PANIC);
            reportExecuteRustEnd(eventName, startTime, false);
            ThreadUtils2.runOnUiThread(() -> {
                if (callback != null) {
                    callback.onResult(result);
                }
            });
        }
    }

    /**
     * 同步API
     */
    public RecceEventResult executeRust(String eventName, Object... args) {
        // Blocks until the dispatcher returns. With a context, status 1 is reported whatever the
        // result holds; only the no-context path reports 0.
        final long startTime = LogManager2.currentTimeMillis();
        reportExecuteRustStart(eventName);
        if (recceContext != null) {
            SimpleEvent event =
                    SimpleEvent.create(eventName, addObjectData(args), 1);
            RecceEventResult result = RecceUIManagerUtils.getRecceEventDispatcher(recceContext)
                    .dispatchRecceWithResult(event);
            reportExecuteRustEnd(eventName, startTime, true);
            return result;
        }
        RecceEventResult result = new RecceEventResult(RecceException.EVENT_DISPATCH_PANIC);
        reportExecuteRustEnd(eventName, startTime, false);
        return result;
    }

    /**
     * The start report is asynchronous, while the matching end report below goes through
     * LogManager2.report.
     */
    private void reportExecuteRustStart(String eventName) {
        final HashMap<String, Object> attr = new HashMap<>();
        attr.put("methodName", eventName);
        LogManager2.reportAsync("bus_kernal_native_start", attr);
    }

    /**
     * Duration is measured from the caller's captured start time. Tracking tags come from the
     * business context, which may be null after unmount.
     */
    private void reportExecuteRustEnd(String eventName, long startTime,
            boolean isSuccessful) {
        final HashMap<String, Object> attr = new HashMap<>();
        attr.put("duration", LogManager2.elapsedSince(startTime));
        attr.put("status", (isSuccessful ? 1 : 0));
        attr.put("methodName", eventName);
        attr.putAll(RecceContext3.buildTrackingMap(this.getRecceBusinessContext()));
        LogManager2.report("bus_kernal_native_end", attr);
    }

    /**
     * Null or empty varargs become "[]". Otherwise Gson serializes the array, so the arguments
     * ("a", 2) become ["a",2].
     */
    private String addObjectData(Object... args) {
        if (null == args || 0 == args.length) {
            return "[]";
        }
        return GsonUtils2.getGson().toJson(args);
    }

    /**
     * Sizes the root to its children's content unless the parent forces an exact size, and feeds
     * size changes to the host and the UI manager. Any throwable falls back to the last size so a
     * measured dimension is still set.
     */
    @SuppressLint("DrawAllocation")
    @Override
    @Benchmark(tagName = "Recce.Java.RecceRootView.onMeasure")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mUseSurface) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        try {
            // Compared before the fields are overwritten, so it detects a spec change since the
            // previous pass.
            boolean measureSpecsUpdated = widthMeasureSpec != mWidthMeasureSpec
                    || heightMeasureSpec != mHeightMeasureSpec;
            mWidthMeasureSpec = widthMeasureSpec;
            mHeightMeasureSpec = heightMeasureSpec;
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int measuredWidth = 0;
            int measuredHeight = 0;

            int width = 0;
            int height = 0;
            for (int idx = 0; idx < getChildCount(); idx++) {
                View child = getChildAt(idx);
                // Children measured zero on either axis are measured against the screen size with
                // AT_MOST. Children that already have a size keep it.
                if (child.getMeasuredWidth() == 0 || child.getMeasuredHeight() == 0) {
                    // Children not yet measured are measured against the screen size
                    int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                            ScreenUtils.getScreenWidth(getContext()), MeasureSpec.AT_MOST);
                    int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                            ScreenUtils.getScreenHeight(getContext()), MeasureSpec.AT_MOST);
                    child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                }
                // Extent includes the child's own padding. A child at left 10, measured width 100,
                // with padding 5 and 5, gives 120.
                width = Math.max(width,
                        child.getLeft() + child.getMeasuredWidth()
                                + child.getPaddingLeft() + child.getPaddingRight());
                height = Math.max(height,
                        child.getTop() + child.getMeasuredHeight()
                                + child.getPaddingTop() + child.getPaddingBottom());
            }
            if (width != lastContentWidthPixels || height != lastContentHeightPixels) {
                lastContentWidthPixels = width;
                lastContentHeightPixels = height;
                // The post delays the host callback. The lambda reads the fields when it runs, so
                // it reports the newest content size even if a later measure changed them.
                this.post(() -> {
                    if (mRecceContextCompat != null) {
                        RecceEventListener callback = mRecceContextCompat.callback;
                        if (callback != null) {
                            callback.onSizeChanged(lastContentWidthPixels, lastContentHeightPixels);
                        }
                    }
                });
            }
            // Only EXACTLY replaces the content size. With EXACTLY 1080 and content 500 the width
            // is 1080; with AT_MOST 1080 and content 1500 it stays 1500, because it is not
            // clamped.
            if (!(widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED)) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            }
            if (!(heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED)) {
                height = MeasureSpec.getSize(heightMeasureSpec);
            }
            measuredWidth = width;
            measuredHeight = height;

            setMeasuredDimension(measuredWidth, measuredHeight);
            mWasMeasured = true;

            // Attaches on the first measure after a context exists but before attachment, and
            // registers the layout listener. That pass skips the spec push because attachment
            // handles the root.
            if (null != recceContext && !mIsAttachedToInstance) {
                recceContext.attachRootView(this);
                mIsAttachedToInstance = true;
                getViewTreeObserver()
                        .addOnGlobalLayoutListener(getCustomGlobalLayoutListener());
            } else if (measureSpecsUpdated || mLastWidth != measuredWidth || mLastHeight != measuredHeight) {
                // Otherwise the specs reach the UI manager only when the specs or the resulting
                // size changed, which avoids redundant root layouts.
                updateRootLayoutSpecs(mWidthMeasureSpec, mHeightMeasureSpec);
            }
            mLastWidth = measuredWidth;
            mLastHeight = measuredHeight;
        } catch (Throwable ex) {
            // Android requires onMeasure to set a measured dimension, so the previous size is kept
            // before the crash is reported and logged.
            setMeasuredDimension(mLastWidth, mLastHeight);
            String parsedErrStr = getInfoFromThrowable(ex);
            LogManager2.reportEvent("RecceRootView onMeasure caught crash: " + ex.getMessage(),
                    parsedErrStr, RecceContext3.buildTrackingMap(this.getRecceBusinessContext()));
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("logan_tags", new String[]{"Recce-Android"});
            LogManager2.logan(
                    "RecceRootView onMeasure caught crash: " + ex.getMessage()
                            + "\n stack trace: " + parsedErrStr, attributes);
        }
    }

    /**
     * 错误信息解析
     *
     * @param t Throwable
     * @return 解析后的信息
     */
    private String getInfoFromThrowable(Throwable t) {
        if (t == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        sb.append("message: ").append(t.getMessage()).append("\n");
        sb.append("StackTrace: \n");
        for (StackTraceElement ste : t.getStackTrace()) {
            sb.append("\t").append(ste.toString()).append("\n");
        }
        if (t.getCause() != null) {
            sb.append("Cause: ").append(getInfoFromThrowable(t.getCause())).append("\n");
        }
        return sb.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so this view consumes every touch sequence that reaches it, even
        // ones super does not handle.
        TouchMoveAspect.onTouchMove(this, event);
        super.onTouchEvent(event);
        return true;
    }

    @Override
    @Benchmark(tagName = "Recce.Java.RecceRootView.dispatchDraw")
    public void dispatchDraw(Canvas canvas) {
        // Only StackOverflowError is caught and handed to handleException. Other errors still
        // propagate from drawing.
        try {
            super.dispatchDraw(canvas);
        } catch (StackOverflowError e) {
            handleException(e);
        }
    }

    @Override
    @Benchmark(tagName = "Recce.Java.RecceRootView.onDraw")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Forwards straight to the parent without calling super, so this view's own interception
        // flag is left unchanged.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Outside surface mode this method positions no children.
        if (mUseSurface) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps a single registration when the view is attached again.
        if (mIsAttachedToInstance) {
            removeOnGlobalLayoutListener();
            getViewTreeObserver().addOnGlobalLayoutListener(getCustomGlobalLayoutListener());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on detach so the listener does not fire for a window this view has left.
        if (mIsAttachedToInstance) {
            removeOnGlobalLayoutListener();
        }
    }

    private void removeOnGlobalLayoutListener() {
        getViewTreeObserver().removeOnGlobalLayoutListener(getCustomGlobalLayoutListener());
    }

    @Benchmark(tagName = "Recce.Java.startRecceApplication")
    @ThreadConfined("UI")
    public void startRecceApplication() {
        // Uses the default factory.
        startRecceApplication(new SimpleContextFactory());
    }

    @Override
    @Benchmark(tagName = "Recce.Java.startRecceApplication")
    @ThreadConfined("UI")
    public void startRecceApplication(@Nullable RecceContextFactory contextFactory) {
        // The order matters: the load URL is dispatched, then the context is created (a null
        // factory falls back to SimpleContextFactory), attached and given the listener, and then
        // runApplication can see mIsAttachedToInstance.
        ThreadUtils2.prepare();
        boolean useSurface = mUseSurface;

        mRecceContextCompat.lifecycle.dispatchLoadUrl(mRecceContextCompat.url);
        this.recceContext = (contextFactory != null ? contextFactory : new SimpleContextFactory())
                .create(this.getContext(), mRecceContextCompat);
        recceContext.attachRootView(this);
        mIsAttachedToInstance = true;
        getViewTreeObserver().addOnGlobalLayoutListener(getCustomGlobalLayoutListener());
        runApplication();
        if (TextUtils.equals(currentLifecycle, "appear")
                || TextUtils.equals(currentLifecycle, "foreground")) {
            // The replay is queued on the context's UI queue, and the lambda checks again because
            // unmount or a new lifecycle call may run first.
            this.recceContext.runOnUiQueue(() -> {
                if (recceContext != null) {
                    if (TextUtils.equals(currentLifecycle, "appear")
                            || TextUtils.equals(currentLifecycle, "foreground")) {
                        dispatchEvent2Host(currentLifecycle);
                        recceContext.onHostResume();
                    }
                }
            });
        }
    }

    @ThreadConfined("UI")
    public void reloadRecceApplication() {
        // Reloads the existing context in place. The local copy keeps the queued replay tied to
        // the context that was reloaded, even if recceContext is cleared before the replay runs.
        if (mRecceContextCompat != null) {
            mRecceContextCompat.lifecycle.dispatchLoadUrl(mRecceContextCompat.url);
        }
        final RecceContext2 currentContext = recceContext;
        if (currentContext != null) {
            currentContext.reload();
            currentContext.runOnUiQueue(() -> {
                if (TextUtils.equals(currentLifecycle, "appear")
                        || TextUtils.equals(currentLifecycle, "foreground")) {
                    dispatchEvent2Host(currentLifecycle);
                    currentContext.onHostResume();
                }
            });
        }
    }

    public String onSaveRecceInstanceState() {
        // Always returns an empty string; no state is saved.
        return "";
    }

    @Override
    public int getWidthMeasureSpec() {
        return mWidthMeasureSpec;
    }

    @Override
    public int getHeightMeasureSpec() {
        return mHeightMeasureSpec;
    }

    @Benchmark(tagName = "Recce.Java.RecceRootView.updateRootLayoutSpecs")
    private void updateRootLayoutSpecs(int widthMeasureSpec, int heightMeasureSpec) {
        // Does nothing while the context or its UI manager is absent.
        if (null != recceContext) {
            int rootViewTag = getRootViewTag();
            RecceUIManager uiManager = recceContext.getUIManagerModule();
            if (null != uiManager) {
                uiManager.updateRootLayoutSpecs(rootViewTag, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @ThreadConfined("UI")
    public void unmountRecceApplication() {
        ThreadUtils2.prepare();
        // Runs once: the lifecycle's destroy hook comes before context.destroy, and clearing the
        // references makes a second call do nothing. The layout listener stays registered but
        // returns early because mIsAttachedToInstance is false.
        if (null != recceContext && mIsAttachedToInstance) {
            mRecceContextCompat.lifecycle.dispatchDestroy();
            recceContext.destroy();
            currentLifecycle = "";
            mIsAttachedToInstance = false;
            recceContext = null;
            mRecceContextCompat = null;
        }
    }

    private void runApplication() {
        // Needs both attachment and a context. In surface mode it does nothing.
        if (!mIsAttachedToInstance) {
            return;
        }

        if (null == recceContext) {
            return;
        }
        if (!mUseSurface) {
            // Skipped before the first measure; onMeasure pushes specs itself once the view is
            // measured.
            if (mWasMeasured) {
                updateRootLayoutSpecs(mWidthMeasureSpec, mHeightMeasureSpec);
            }
            if (RecceDevManager.getInstance().isEnabled()) {
                RecceDevManager.getInstance().module.bindView(this);
            }
            recceContext.runBundle();
        }
    }

    private CustomGlobalLayoutListener getCustomGlobalLayoutListener() {
        // A single shared instance, so removeOnGlobalLayoutListener receives the same object that
        // was added.
        if (mCustomGlobalLayoutListener == null) {
            mCustomGlobalLayoutListener = new CustomGlobalLayoutListener();
        }
        return mCustomGlobalLayoutListener;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Fails when the view is garbage-collected while still attached, meaning
        // unmountRecceApplication was never called.
        Assertions.assertCondition(
                !mIsAttachedToInstance,
                "The application this RecceRootView was rendering was not unmounted before the "
                        + "RecceRootView was garbage collected. This usually means that your application is leaking large amounts of "
                        + "memory. To solve this, make sure to call ReactRootView#unmountReactApplication in the onDestroy() of "
                        + "your hosting Activity or in the onDestroyView() of your hosting Fragment.");
    }

    @Override
    public int getRootViewTag() {
        return mRootViewTag;
    }

    @Override
    public void setRootViewTag(int rootViewTag) {
        mRootViewTag = rootViewTag;
    }

    @Override
    public void handleException(Throwable t) {
        // Wraps the error with this view attached and lets the context handle it.
        IllegalViewOperationException wrappedException =
                new IllegalViewOperationException(t.getMessage(), this, t);
        recceContext.handleException(wrappedException);
    }

    /**
     * 业务层上下文，点位落底时加入tag
     *
     * @return RecceContext3
     */
    @Override
    public RecceContext3 getRecceBusinessContext() {
        // Source of the tracking tags in reports; null after unmount.
        return mRecceContextCompat;
    }

    @Override
    public ViewGroup getRootViewGroup() {
        // Returns this view itself as the root ViewGroup.
        return this;
    }

    /**
     * Watches global layout changes and reports keyboard show/hide events to the host.
     */
    private class CustomGlobalLayoutListener
            implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Reused buffer filled with the window's visible display frame on every layout.
         */
        public final Rect mVisibleViewArea;
        /**
         * Smallest pixel gap, 60dp converted, that counts as an open keyboard, so small inset
         * changes are ignored.
         */
        public final int mMinKeyboardHeightDetected;

        public int mKeyboardHeight = 0;
        public int mDeviceRotation = 0;

        public CustomGlobalLayoutListener() {
            // The application context initializes the screen metrics that the keyboard check
            // reads.
            final Context ctx = getContext().getApplicationContext();
            DisplayMetricsHolder.initDisplayMetrics(ctx);
            mVisibleViewArea = new Rect();
            mMinKeyboardHeightDetected = (int) DensityUtils2.dpToPx(60.0F);
        }

        @Override
        public void onGlobalLayout() {
            // Layout passes before attachment or after unmount are ignored.
            if (!mIsAttachedToInstance || null == recceContext) {
                return;
            }
            checkForKeyboardEvents();
            checkForDeviceOrientationChanges();
            checkForDeviceDimensionsChanges();
        }

        private void checkForKeyboardEvents() {
            // heightDiff is the screen height minus the visible bottom; missing metrics give 0,
            // which reads as hidden. With a screen of 2400 and a bottom of 1600 the diff is 800,
            // above the threshold, so a show event with 800px in dp is sent.
            getRootView().getWindowVisibleDisplayFrame(mVisibleViewArea);
            final int heightDiff = DisplayMetricsHolder.getScreenDisplayMetrics() == null ? 0
                    : DisplayMetricsHolder.getScreenDisplayMetrics().heightPixels - mVisibleViewArea.bottom;
            // A different height above the threshold fires show again, so resizing an already open
            // keyboard sends another keyboardDidShow.
            if (mKeyboardHeight != heightDiff && heightDiff > mMinKeyboardHeightDetected) {
                // 键盘高度发生变化
                mKeyboardHeight = heightDiff; // 保存键盘的高度
                String data = createKeyboardEventData(DensityUtils2.pxToDp(mVisibleViewArea.bottom),
                        DensityUtils2.pxToDp(mVisibleViewArea.left),
                        DensityUtils2.pxToDp(mVisibleViewArea.width()),
                        DensityUtils2.pxToDp(mKeyboardHeight));
                dispatchEvent2Host("keyboardDidShow", data);
            } else if (mKeyboardHeight != 0 && heightDiff <= mMinKeyboardHeightDetected) {
                // 隐藏虚拟键盘，数据都设为0
                mKeyboardHeight = 0;
                String data = createKeyboardEventData(
                        DensityUtils2.pxToDp(mLastHeight),
                        0.0,
                        DensityUtils2.pxToDp(mVisibleViewArea.width()),
                        0.0);
                dispatchEvent2Host("keyboardDidHide", data);
            }
        }

        private void checkForDeviceOrientationChanges() {
            // "window" is the WINDOW_SERVICE name. mDeviceRotation starts at 0, so a first layout
            // in rotation 0 emits nothing.
            int rotation =
                    ((WindowManager) getContext().getSystemService("window"))
                            .getDefaultDisplay()
                            .getRotation();
            if (mDeviceRotation == rotation) {
                return;
            }
            mDeviceRotation = rotation;
            emitOrientationChanged(rotation);
        }

        private void emitOrientationChanged(final int newRotation) {
        }

        private void checkForDeviceDimensionsChanges() {
            emitUpdateDimensionsEvent();
        }

        private void emitUpdateDimensionsEvent() {
        }

        /**
         * Builds {"easing":"keyboard","duration":0,"end_coordinates":{...}} as a string, with
         * coordinates in dp as passed by the caller.
         */
        private String createKeyboardEventData(double screenY, double screenX, double width,
                double height) {
            JSONObject endCoordinates = new RecceJsonUtils.Builder()
                    .put("screenY", screenY)
                    .put("screenX", screenX)
                    .put("width", width)
                    .put("height", height)
                    .jsonObject;
            return new RecceJsonUtils.Builder()
                    .put("easing", "keyboard")
                    .put("duration", 0)
                    .put("end_coordinates", endCoordinates)
                    .jsonObject
                    .toString();
        }
    }
}
