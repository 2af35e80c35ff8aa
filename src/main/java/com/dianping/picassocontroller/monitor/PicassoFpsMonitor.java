/*
 * Measures frame rates for one Activity by acting as a frame callback that counts each frame,
 * counts the frames DidJSUpdateUiDuringFrameDetector flags as JS updates, and sums the nanoseconds
 * between frames. resume() resets the counters, points the detector at this activity, schedules
 * the first callback after one second and listens for scroll changes on the decor view; doFrame
 * then re-posts itself until paused. Scroll windows snapshot the running counters when they start
 * and add their difference to scroll totals when they end. pause() closes any open scroll window,
 * unregisters, and reports UI, scroll and JS FPS through PicassoMonitorReporter.
 */
package com.dianping.picassocontroller.monitor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.UiThread;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

/**
 * 帧率计算
 */
public class PicassoFpsMonitor extends ChoreographerCompat.FrameCallback {
    public static final String TAG = PicassoFpsMonitor.class.getSimpleName();
    static {
        Paladin.record(5272885834923417724L);
    }
    // 帧率上限必然不会超过 120
    public static final int MAX_FPS = 120;

    // 60hz 帧间隔应该是 16.666ms，这里取 80ms 的间隔也就是 5帧，中间如果超过 5帧，则认为滚动已经停止
    public static final int MAX_SCROLL_GAP_MS = 80;

    /**
     * doFrame re-posts itself here after each frame while resumed.
     */
    public ChoreographerCompat mChoreographer;
    /**
     * Previous frame timestamp in nanoseconds; 0 means the next frame only sets the baseline and
     * is not counted.
     */
    public long mLastFrameTime;

    /**
     * Sum of gaps between consecutive frames since reset, used as the time base for both UI and JS
     * FPS.
     */
    public long mCurrentFrameCostTime;
    public int mCurrentUIFrameCount;
    public int mCurrentJSFrameCount;

    /**
     * Totals over completed scroll windows only, read by getUIScrollFPS.
     */
    public int mTotalUIScrollFrameCount;
    public int mTotalJSScrollFrameCount;
    public long mTotalScrollFrameCostTime;
    /**
     * Running counter values captured when the current scroll window began, subtracted in
     * stopScrollFPS.
     */
    public int mLastUIScrollFrameCount;
    public int mLastJSScrollFrameCount;
    public long mLastScrollFrameCostTime;

    public boolean mResumed = false;
    public boolean mScrollFpsEnabled;
    /**
     * Upper bound applied to UI and JS FPS.
     */
    public final float mRefreshRate;

    public final FpsScrollChangeListener mFpsScrollChangeListener = new FpsScrollChangeListener();
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Held weakly, so get() returns null once the activity has been collected.
     */
    @Nullable
    public WeakReference<Activity> mCurrentActivity;

    public PicassoFpsMonitor(Activity activity) {
        mChoreographer = ChoreographerCompat.getInstance();
        mLastFrameTime = 0;
        mCurrentFrameCostTime = 0;
        mCurrentUIFrameCount = 0;
        mCurrentJSFrameCount = 0;

        mTotalUIScrollFrameCount = 0;
        mTotalJSScrollFrameCount = 0;
        mTotalScrollFrameCostTime = 0;
        mLastUIScrollFrameCount = 0;
        mLastJSScrollFrameCount = 0;
        mLastScrollFrameCostTime = 0;

        // The reference itself is never null after this, so the null checks elsewhere only matter
        // for get().
        mCurrentActivity = new WeakReference(activity);
        float refreshRate = -1;
        // instanceof also rejects a null activity, leaving refreshRate at -1.
        if (mCurrentActivity != null &&  mCurrentActivity.get() instanceof  Activity ) {
            WindowManager windowManager = mCurrentActivity.get().getWindowManager();
            if(windowManager != null) {
                Display display =  windowManager.getDefaultDisplay();
                if(display != null) {
                    refreshRate = display.getRefreshRate();
                }
            }
        }
        // Falls back to 60 when no rate was read or the display reported zero or less.
        mRefreshRate = refreshRate <= 0 ? 60 : refreshRate;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Returning without re-posting ends the callback loop once paused.
        if (!mResumed || mCurrentActivity == null) {
            return;
        }

        /*
         * If frames are coming in irregular bursts/intervals, we balance them out across their
         * entire length.
         * For example, if we receive 3 frames in 250ms, 2 frames in 500ms, and then 4 frames in
         * 250ms (for a total of 9 frames over 1000ms), the FPS will be consistently calculated as
         * 9fps over that entire second.
         */
        if (mLastFrameTime == 0) {
            mLastFrameTime = frameTimeNanos;
        } else {
            // E.g. frames at 0, 16.7 ms and 33.4 ms: the first only sets the baseline, the next
            // two add 2 frames and 33.4 ms, about 60 fps.
            long diffNanos = frameTimeNanos - mLastFrameTime;

            mCurrentFrameCostTime += diffNanos;

            //判断JS线程是否更新了UI，以判定为JS线程FPS
            if(DidJSUpdateUiDuringFrameDetector.getDidJSHitFrameAndCleanup(mLastFrameTime, frameTimeNanos)) {
                mCurrentJSFrameCount++;
            }
            mCurrentUIFrameCount++;
            mLastFrameTime = frameTimeNanos;
        }

        // Keeps measuring frame after frame; stopping is done by the mResumed check above.
        mChoreographer.postFrameCallback(this);
    }


    @UiThread
    public void resume(@Nullable String controllerName) {
        // Repeated resume calls do nothing until pause; controllerName is not used here.
        if (!mResumed && mCurrentActivity != null) {
            mResumed = true;
            reset();
            // DiDJSUpdateUiDuringFrameDetector 监听到 JS Fps 情况
            DidJSUpdateUiDuringFrameDetector.mCurrentBox = mCurrentActivity;
            // Frames in the first second after resume are not measured.
            mChoreographer.postFrameCallbackDelayed(this, 1000);
            registerGlobalScrollCallback(mCurrentActivity.get());
        }
    }

    @UiThread
    public void pause(@Nullable String controllerName, String pageurl ) {
        if (mResumed && mCurrentActivity != null) {
            mResumed = false;
            // Clears the detector target only if it still points at this monitor's activity, so a
            // monitor resumed since then keeps it.
            if (DidJSUpdateUiDuringFrameDetector.mCurrentBox == mCurrentActivity) {
                DidJSUpdateUiDuringFrameDetector.mCurrentBox = null;
            }
            unRegisterGlobalScrollCallback(mCurrentActivity.get());
            // Ends an open scroll window now and cancels the pending stop, which would otherwise
            // add the same window's frames a second time.
            if (mFpsScrollChangeListener.scrolling) {
                mMainHandler.removeCallbacks(mFpsScrollChangeListener.scrollStopped);
                mFpsScrollChangeListener.scrollStopped.run();
            }
            // Each report receives -1 when its rate is unavailable.
            PicassoMonitorReporter.reportFPS(mCurrentActivity.get(),controllerName,pageurl, (float) getUIFPS());
            PicassoMonitorReporter.reportScrollFPS(mCurrentActivity.get(),controllerName,pageurl, (float) getUIScrollFPS());
            PicassoMonitorReporter.reportJSFPS(mCurrentActivity.get(), controllerName,pageurl,(float) getJSFPS());
        }
    }

    /**
     * Get the UI frame rate
     *
     * @return the current UI frame rate or -1 if not available.
     */
    public double getUIFPS() {
        if (mCurrentUIFrameCount > 0 && mCurrentFrameCostTime > 0) {
            // Computed in double, so the count cannot overflow; e.g. 120 frames over 2e9 ns gives
            // 60, and 65 on a 60 Hz display is clamped to 60.
            double actualFps = (double) (mCurrentUIFrameCount * 1e9) / mCurrentFrameCostTime;
            if(actualFps > mRefreshRate) {
                actualFps = mRefreshRate;
            }
            // After clamping, a value above MAX_FPS can remain only when the refresh rate itself
            // exceeds 120.
            return actualFps <= MAX_FPS ? actualFps : -1;
        } else {
            return -1;
        }
    }

    /**
     * Get the UI scroll frame rate
     *
     * @return the current UI scroll frame rate or -1 if not available.
     */
    public double getUIScrollFPS() {
        // -1 unless a scroll window has started since reset; unlike UI and JS FPS this value is
        // not clamped to the refresh rate.
        if (mScrollFpsEnabled) {
            if (mTotalScrollFrameCostTime > 0 && mTotalUIScrollFrameCount > 0) {
                double uiFps = (double) (mTotalUIScrollFrameCount * 1e9) / mTotalScrollFrameCostTime;
                return uiFps <= MAX_FPS ? uiFps : -1;
            }
        }
        return -1;
    }

    /**
     * Get the JS frame rate.
     *
     * @return the JS frame rate or -1 if not available.
     */
    public double getJSFPS() {
        if (mCurrentJSFrameCount > 0 && mCurrentFrameCostTime > 0) {
            // Each JS frame is also counted as a UI frame over the same time, so this never
            // exceeds getUIFPS.
            double actualFps = (double) (mCurrentJSFrameCount * 1e9) / mCurrentFrameCostTime;
            if(actualFps > mRefreshRate) {
                actualFps = mRefreshRate;
            }
            return actualFps <= MAX_FPS ? actualFps : -1;
        } else {
            return -1;
        }
    }

    /**
     * Run on every resume, so each resumed period is measured from zero.
     */
    private void reset() {
        mLastFrameTime = 0;
        mCurrentFrameCostTime = 0;
        mCurrentUIFrameCount = 0;
        mCurrentJSFrameCount = 0;

        mTotalUIScrollFrameCount = 0;
        mTotalJSScrollFrameCount = 0;
        mTotalScrollFrameCostTime = 0;
        mLastUIScrollFrameCount = 0;
        mLastJSScrollFrameCount = 0;
        mLastScrollFrameCostTime = 0;
        mScrollFpsEnabled = false;
    }

    /**
     * Tracks scrolling of the window: the first scroll event starts counting scroll frames,
     * and scrolling is considered stopped once no scroll event arrives for MAX_SCROLL_GAP_MS.
     */
    private class FpsScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

        /**
         * True from the first scroll event until scrollStopped runs.
         */
        public boolean scrolling = false;

        public Runnable scrollStopped = new Runnable() {
            @Override
            public void run() {
                scrolling = false;
                stopScrollFPS();
            }
        };

        @Override
        public void onScrollChanged() {
            // Each event pushes the stop back, so a window ends MAX_SCROLL_GAP_MS after the last
            // scroll event.
            mMainHandler.removeCallbacks(scrollStopped);

            if (!scrolling) {
                scrolling = true;
                startScrollFPS();
            }

            mMainHandler.postDelayed(scrollStopped, MAX_SCROLL_GAP_MS);
        }
    }

    private void registerGlobalScrollCallback(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            try {
                // Exceptions are swallowed; without the listener no scroll window starts and
                // scroll FPS stays -1.
                final ViewTreeObserver vto = decorView.getViewTreeObserver();
                vto.addOnScrollChangedListener(mFpsScrollChangeListener);
            } catch (Exception e) {
            }
        }
    }

    private void unRegisterGlobalScrollCallback(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            try {
                final ViewTreeObserver vto = decorView.getViewTreeObserver();
                // Exceptions are swallowed here as in registration.
                vto.removeOnScrollChangedListener(mFpsScrollChangeListener);
            } catch (Exception e) {
            }
        }
    }


    private void startScrollFPS() {
        mScrollFpsEnabled = true;

        // Frames counted from here until stopScrollFPS belong to this scroll window.
        mLastUIScrollFrameCount = mCurrentUIFrameCount;
        mLastJSScrollFrameCount = mCurrentJSFrameCount;
        mLastScrollFrameCostTime = mCurrentFrameCostTime;
    }

    private void stopScrollFPS() {
        if (mScrollFpsEnabled) {
            // E.g. starting at 100 frames and 1.6e9 ns, stopping at 130 frames and 2.1e9 ns adds
            // 30 frames and 0.5e9 ns, 60 fps.
            mTotalUIScrollFrameCount += mCurrentUIFrameCount - mLastUIScrollFrameCount;
            mTotalJSScrollFrameCount += mCurrentJSFrameCount - mLastJSScrollFrameCount;
            mTotalScrollFrameCostTime += mCurrentFrameCostTime - mLastScrollFrameCostTime;
        }
    }
}
