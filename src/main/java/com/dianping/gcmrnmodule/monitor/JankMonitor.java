/*
 * Measures how smoothly a React Native page renders. It does this by counting UI frames, and
 * frames where JS updated the UI, over a timed window that begins either when the page appears or
 * when a touch stream starts. Each window starts a delayed handler message and restarts a
 * Choreographer callback. When the message fires, the handler stops the callback, computes both
 * FPS values and calls reportJank if either is under its configured minimum. A pending page or
 * interaction message blocks any new window, so windows never overlap. Page disappearance cancels
 * the window, and going back also drops the handler, callback, touch events and root view.
 */
package com.dianping.gcmrnmodule.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dianping.shield.component.shielder.base.MonitorMotionEvent;
import com.dianping.shield.component.shielder.base.MonitorMotionEventStream;
import com.dianping.shield.component.shielder.base.ReportConfig;
import com.dianping.shield.component.shielder.dump.ViewDumper;
import com.dianping.shield.component.shielder.dump.ViewDumperManager;
import com.dianping.shield.component.shielder.dump.ViewDumpsReader;
import com.dianping.shield.component.shielder.monitor.BaseShieldMonitor;
import com.dianping.shield.lifecycle.PageAppearType;
import com.dianping.shield.lifecycle.PageDisappearType;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.debug.DidJSUpdateUiDuringFrameDetector;
import com.facebook.react.uimanager.UIManagerModule;
import com.meituan.android.paladin.Paladin;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.w;

import org.json.JSONObject;

public class JankMonitor extends BaseShieldMonitor {
    /**
     * Created lazily on the looper of the thread that calls onPageAppear or
     * onMotionEventStreamStart. A queued MSG_PAGE or MSG_INTERACTION on it means a measurement
     * window is in progress.
     */
    public Handler mMainHandler;
    public UIManagerModule mUIManagerModule;
    /**
     * Held weakly, and every use checks get() for null and skips the listener call instead of
     * failing.
     */
    public WeakReference<ReactContext> mReactContextRef;
    /**
     * Receives bridge-idle and view-hierarchy-update callbacks, registered in onPageAppear and
     * removed in reset. doFrame asks it whether JS touched the UI between two frame times.
     */
    public DidJSUpdateUiDuringFrameDetector mDidJSUpdateUiDuringFrameDetector;
    public JankFrameCallback mJankFrameCallback;

    public ViewGroup mDumpView;
    public List<MonitorMotionEvent> mMonitorEvents;

    /**
     * Upper bound for any computed FPS.
     */
    public float mRefreshRate;

    public boolean mIsJankEnable;
    /**
     * Window lengths in milliseconds, used as handler message delays and, through their maximum,
     * for the callback's automatic stop.
     */
    public long mJankTimePage;
    public long mJankTimeInteraction;
    /**
     * Minimum acceptable FPS values; a measured value below either one triggers a report.
     */
    public int mJankUIMinCountPerFrame;
    public int mJankJSMinCountPerFrame;
    /**
     * Delays in milliseconds before the Choreographer callback is first posted.
     */
    public long mStartMonitorDelayPage;
    public long mStartMonitorDelayInteraction;

    public static final String JANK_EVENT_NAME = "MFJank";
    public static final String THREAD_NAME_UI = "ui"; // 表示ui线程
    public static final String THREAD_NAME_JS = "js"; // 表示js线程
    public static final String TYPE_PAGE = "page";
    public static final String TYPE_INTERACTION = "interaction";

    // 检测类型
    public static final int MSG_PAGE =  101;
    public static final int MSG_INTERACTION =  102;

    static {
        Paladin.record(-3922793047814302761L);
    }

    public JankMonitor(String pageName, ReactContext reactContext) {
        super(pageName);
        mReactContextRef = new WeakReference<>(reactContext);
        mUIManagerModule = reactContext.getNativeModule(UIManagerModule.class);
        mDidJSUpdateUiDuringFrameDetector = new DidJSUpdateUiDuringFrameDetector();
        mRefreshRate = initRefreshRate(reactContext);
        mIsJankEnable = ReportConfig.getInstance().isJankEnable(pageName);
        mJankUIMinCountPerFrame = ReportConfig.getInstance().getJankUIMinCountPerFrame();
        mJankJSMinCountPerFrame = ReportConfig.getInstance().getJankMinCountPerFrame();
        mJankTimePage = ReportConfig.getInstance().getJankTimePage();
        mJankTimeInteraction = ReportConfig.getInstance().getJankTimeInteraction();
        mStartMonitorDelayPage = ReportConfig.getInstance().getJankStartMonitorDelayPage();
        mStartMonitorDelayInteraction = ReportConfig.getInstance().getJankStartMonitorDelayInteraction();
    }

    @Override
    public void onViewChange(@NonNull ViewGroup rootView) {
        super.onViewChange(rootView);
        // The root view is kept only while the page is active, and it is what reportJank later
        // dumps.
        if (!isPageActive || !mIsJankEnable) return;
        initBaseParams(rootView.getContext());
        mDumpView = rootView;
    }

    @Override
    public void onPageAppear(@NonNull PageAppearType type) {
        super.onPageAppear(type);
        if (!mIsJankEnable) return;

        if (mMainHandler == null) mMainHandler = new JankHandler(Looper.myLooper());
        if (mJankFrameCallback == null) mJankFrameCallback = new JankFrameCallback();

        // Only a plain APPEAR starts a page window, and only when no window is pending; other
        // appear types leave any running measurement alone.
        if (!mMainHandler.hasMessages(MSG_PAGE) && !mMainHandler.hasMessages(MSG_INTERACTION)
                && type == PageAppearType.APPEAR) {
            mMainHandler.sendEmptyMessageDelayed(MSG_PAGE, mJankTimePage);
            // Stopping first removes a posted callback, so start never leaves the same callback
            // registered twice.
            mJankFrameCallback.stop();
            if (mReactContextRef.get() != null) {
                mReactContextRef.get().getCatalystInstance().addBridgeIdleDebugListener(mDidJSUpdateUiDuringFrameDetector);
            }
            mUIManagerModule.setViewHierarchyUpdateDebugListener(mDidJSUpdateUiDuringFrameDetector);
            mJankFrameCallback.start(mStartMonitorDelayPage);
        }
    }

    @Override
    public void onPageDisappear(@NonNull PageDisappearType type) {
        super.onPageDisappear(type);
        // Only GO_BACK releases the handler, callback, events and view; other disappear types keep
        // them for reuse when the page returns.
        reset(type == PageDisappearType.GO_BACK);
    }

    private void reset(boolean goBack) {
        if (mMainHandler != null) {
            mMainHandler.removeMessages(MSG_PAGE);
            mMainHandler.removeMessages(MSG_INTERACTION);
        }
        if (mJankFrameCallback != null) {
            mJankFrameCallback.stop();
        }
        if (mReactContextRef.get() != null) {
            mReactContextRef.get().getCatalystInstance().removeBridgeIdleDebugListener(mDidJSUpdateUiDuringFrameDetector);
        }
        // The view-hierarchy listener is cleared unconditionally, even if onPageAppear never set
        // it.
        mUIManagerModule.setViewHierarchyUpdateDebugListener(null);

        if (goBack) {
            mMainHandler = null;
            mJankFrameCallback = null;
            if (mMonitorEvents != null) {
                mMonitorEvents.clear();
                mMonitorEvents = null;
            }
            mDumpView = null;
        }
    }

    @Override
    public void onMotionEventStreamStart(@NonNull MonitorMotionEventStream stream) {
        super.onMotionEventStreamStart(stream);
        if (!mIsJankEnable) return;
        // A touch never preempts a running page or interaction window; its events are still
        // collected at stream end.
        if (mMainHandler != null
                && (mMainHandler.hasMessages(MSG_PAGE) || mMainHandler.hasMessages(MSG_INTERACTION))) return;
        if (mMainHandler == null) mMainHandler = new JankHandler(Looper.myLooper());
        if (mJankFrameCallback == null) mJankFrameCallback = new JankFrameCallback();

        // 交互类型监测，强制结束上一个 Callback
        mJankFrameCallback.stop();
        mJankFrameCallback.start(mStartMonitorDelayInteraction);
        mMainHandler.sendEmptyMessageDelayed(MSG_INTERACTION, mJankTimeInteraction);
    }

    @Override
    public void onMotionEventStreamEnd(@NonNull MonitorMotionEventStream stream) {
        super.onMotionEventStreamEnd(stream);
        if (!isPageActive || !mIsJankEnable) return;
        // Events pile up across streams until reportJank clears them or a GO_BACK reset drops the
        // list.
        if (mMonitorEvents == null) {
            mMonitorEvents = new ArrayList<>();
        }
        mMonitorEvents.addAll(stream.getEvents());
    }

    @Override
    public int getWorkStartTime() {
        return -1;
    }

    /**
     * Falls back to 60 when the context, window manager or display is missing or reports a
     * non-positive rate.
     */
    private float initRefreshRate(Context context) {
        float refreshRate = -1;
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    refreshRate = display.getRefreshRate();
                }
            }
        }
        if (refreshRate <= 0) {
            refreshRate = 60;
        }
        return refreshRate;
    }

    // 上报信息 jth=ui&jaf=56.25
    private void reportJank(String type, float uiFPS, float jsFPS) {
        // Copying baseParams keeps the per-report keys out of the shared map.
        HashMap<String, String> params = new HashMap<>(baseParams);
        String fpsThreadName;
        float fps;
        // Picks the thread with the lower measured FPS, where a negative value means unmeasured.
        // For example, ui 40 and js 25 report js 25, while ui 40 and js -1 report ui 40.
        if (jsFPS >= 0 && (uiFPS < 0 || jsFPS < uiFPS)) {
            fpsThreadName = THREAD_NAME_JS;
            fps = jsFPS;
        } else {
            fpsThreadName = THREAD_NAME_UI;
            fps = uiFPS;
        }

        // The view tree is attached only when a dumper exists for this page and a root view was
        // captured.
        ViewDumper dumper = ViewDumperManager.obtain(pageName);
        JSONObject viewTree = null;
        if (dumper != null && mDumpView != null) {
            dumper.dumpViewTree(mDumpView);
            viewTree = dumper.getLatestViewTree();
        }
        if (viewTree != null) {
            params.put("v", ViewDumpsReader.getViewTree(viewTree).toString());
        }

        // Each event becomes rounded raw coordinates "x-y", joined by commas and without repeats.
        // ACTION_UP appends ",00-00" and ACTION_CANCEL appends ",000-000".
        if (mMonitorEvents != null) {
            String visitPoints = "";
            for (MonitorMotionEvent event : mMonitorEvents) {
                String moveTag = null;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    moveTag = ",00-00";
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    moveTag = ",000-000";
                }
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                String temp = Math.round(rawX) + "-" + Math.round(rawY);
                // Both sides are wrapped in commas so "1-2" does not match inside "11-22". A
                // repeated point still contributes its up or cancel tag. For example,
                // down(10.4,20.6), move(10.2,21.0) and up(50,60) give "10-21,50-60,00-00".
                if (!TextUtils.isEmpty(visitPoints) && ("," + visitPoints + ",").contains("," + temp + ",")) {
                    if (!TextUtils.isEmpty(moveTag)) visitPoints += moveTag;
                    continue;
                }
                if (!TextUtils.isEmpty(visitPoints)) { // 首个点不用逗号分隔
                    temp = visitPoints + "," + temp;
                }
                if (!TextUtils.isEmpty(moveTag)) {
                    visitPoints = temp + moveTag;
                } else {
                    visitPoints = temp;
                }
            }
            if (!TextUtils.isEmpty(visitPoints)) {
                params.put("vp",  visitPoints);
            }
            // 一轮检测结束后清空分析过的数据
            mMonitorEvents.clear();
        }

        params.put("jt", type);
        params.put("jth", fpsThreadName);
        params.put("jaf", String.valueOf(fps));
        report(JANK_EVENT_NAME, params, w.a((float)fps));
    }

    /**
     * Counts frames over one measurement window. uiFrameCount counts every positive interval
     * between consecutive vsync timestamps, jsFrameCount counts the intervals the detector marks
     * as JS-updated, and frameDuration sums the intervals in nanoseconds.
     */
    private class JankFrameCallback implements Choreographer.FrameCallback {
        public volatile Choreographer choreographer;
        public long lastFrameTs;
        public long frameDuration;
        public int uiFrameCount;
        public int jsFrameCount;

        private JankFrameCallback() {
            choreographer = null;
            lastFrameTs = 0;
            frameDuration = 0;
            uiFrameCount = 0;
            jsFrameCount = 0;
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            // The first frame after start only sets the baseline timestamp, so N frames yield N-1
            // intervals.
            if (lastFrameTs != 0) {
                long frameDiffNanos = frameTimeNanos - lastFrameTs;
                if (frameDiffNanos > 0) {
                    frameDuration += frameDiffNanos;
                    ++uiFrameCount;
                    if (mDidJSUpdateUiDuringFrameDetector.getDidJSHitFrameAndCleanup(lastFrameTs, frameTimeNanos)) {
                        ++jsFrameCount;
                    }
                }
            }
            lastFrameTs = frameTimeNanos;
            // Re-posts itself every frame, so counting continues until stop removes it.
            if (choreographer != null) choreographer.postFrameCallback(this);

            // 自动停止
            if ((frameDuration / 1000000d) > ((long)(Math.max(mJankTimeInteraction, mJankTimePage) + 1000l))) {
                stop();
            }
        }

        public void start(long delay) {
            // Counters are cleared on every start, so each window measures only its own frames.
            reset();
            choreographer = Choreographer.getInstance();
            choreographer.postFrameCallbackDelayed(this, delay);
        }

        public void stop() {
            if (choreographer != null) {
                choreographer.removeFrameCallback(this);
            }
        }

        private void reset() {
            lastFrameTs = 0;
            frameDuration = 0;
            uiFrameCount = 0;
            jsFrameCount = 0;
        }

        /**
         * FPS is frames times 1e9 divided by nanoseconds, so 90 frames over 2e9 ns give 45. The
         * result is capped at mRefreshRate, and it is -1 when nothing was counted.
         */
        public double getFPS(boolean js) {
            double result = -1;

            int frameCount = js ? jsFrameCount : uiFrameCount;
            if (frameCount > 0 && frameDuration > 0) {
                result = frameCount * 1e9 / frameDuration;
                if (result > mRefreshRate && mRefreshRate > 0) {
                    result = mRefreshRate;
                }
            }

            return result;
        }

    }

    /**
     * Runs on the looper it was built with and turns the delayed window messages into FPS checks.
     */
    private class JankHandler extends Handler {
        public JankHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) return;
            switch (msg.what) {
                case MSG_PAGE:
                    report(TYPE_PAGE);
                    break;
                case MSG_INTERACTION:
                    report(TYPE_INTERACTION);
                    break;
                default:
                    break;
            }
        }

        private void report(String type) {
            if (mJankFrameCallback != null) {
                // Stopping before reading keeps the counts from changing between the two getFPS
                // calls.
                mJankFrameCallback.stop();
                float fpsUI = (float) mJankFrameCallback.getFPS(false);
                float fpsJS = (float) mJankFrameCallback.getFPS(true);
                // < threshold 时上报
                if ((fpsUI >= 0 && fpsUI < mJankUIMinCountPerFrame) || (fpsJS >= 0 && fpsJS < mJankJSMinCountPerFrame)) {
                    reportJank(type, fpsUI, fpsJS);
                }
            }
        }
    }
}
