/*
 * Holds per-page state for white-screen detection and schedules one reusable WhiteScreenCheckTask
 * that reads it. That state is weak references to the activity and root view, the bundle, route,
 * error details and render and execution flags. Once onJsBundleExecuted enables checking,
 * scheduleCheck posts the task on the UI thread after the configured detection timeout, replacing
 * any pending post. stop and cancel both remove a pending post and release any screenshot in
 * progress.
 */
package com.meituan.android.mrn.whitescreen;

import android.app.Activity;

import com.facebook.react.ReactRootView;
import com.meituan.android.mrn.config.MRNErrorType;
import com.meituan.android.mrn.config.horn.HornWhiteScreenConfig;
import com.meituan.android.mrn.container.MRNContainerType;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.router.MRNUrl;
import com.meituan.android.mrn.utils.UiThreadUtil;

import java.lang.ref.WeakReference;

public final class WhiteScreenChecker2 {

    public static final String TAG = "MRNWhiteScreenChecker";

    /**
     * Weak, so the checker does not keep the view alive; getRootView returns null once it is
     * collected.
     */
    public WeakReference<ReactRootView> rootView;

    public WeakReference<Activity> activity;

    public String failReason;

    public MRNErrorType errorType;

    public MRNBundle bundle;

    public MRNUrl router;

    public MRNContainerType containerType;

    // 标志宿主容器是否有收到Render 就绪的通知
    public boolean rendered = false;

    /**
     * 是否允许开启白屏检测
     */
    public boolean enabled = false;

    // 是否已执行JS Bundle
    public boolean jsBundleExecuted = false;

    /**
     * Created lazily on the first schedule and reused afterwards, so removeOnUiThread can find the
     * same instance.
     */
    public WhiteScreenCheckTask task;

    private void bindContext(
            Activity activity,
            MRNBundle bundle,
            MRNUrl router,
            ReactRootView rootView,
            MRNContainerType containerType) {
        this.bundle = bundle;
        this.router = router;
        // Even a null view or activity is wrapped, so the getters then return null rather than
        // failing.
        this.rootView = new WeakReference<>(rootView);
        this.activity = new WeakReference<>(activity);
        this.containerType = containerType;
    }

    /**
     * Passing true makes the task report a page view before any check is posted.
     */
    private void recheck() {
        scheduleCheck(true);
    }

    public final void stop() {
        cancelCheck();
    }

    public final void cancel() {
        cancelCheck();
    }

    public final void scheduleCheck(boolean recheck) {
        // With the global switch off, nothing happens, not even the page-view report.
        if (!HornWhiteScreenConfig.isEnabled()) {
            return;
        }
        if (task == null) {
            task = new WhiteScreenCheckTask(this);
        }
        if (recheck) {
            task.reportViewCount();
        }
        // Stays false until onJsBundleExecuted sets it, the only place in this class that does so.
        if (!enabled) {
            return;
        }
        // Removing first leaves one pending run and restarts the timeout on each schedule.
        UiThreadUtil.removeOnUiThread(task);
        UiThreadUtil.runOnUiThread(task, HornWhiteScreenConfig.getDetectionTimeout());
    }

    private void onJsBundleExecuted(boolean jsBundleExecuted) {
        this.enabled = true;
        this.jsBundleExecuted = jsBundleExecuted;
        scheduleCheck(false);
    }

    private void cancelCheck() {
        if (task != null) {
            UiThreadUtil.removeOnUiThread(task);
            // Releases the capturer too, in case a screenshot is still in progress.
            task.cancelScreenshot();
        }
    }

    private MRNBundle getBundle() {
        return bundle;
    }

    private MRNUrl getRouter() {
        return router;
    }

    public final ReactRootView getRootView() {
        return rootView != null ? rootView.get() : null;
    }

    private Activity getActivity() {
        return activity != null ? activity.get() : null;
    }

    private void setErrorType(MRNErrorType errorType) {
        this.errorType = errorType;
    }

    private MRNErrorType getErrorType() {
        return errorType;
    }

    private void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    private String getFailReason() {
        return failReason;
    }

    private void markRendered() {
        this.rendered = true;
    }

    private boolean isRendered() {
        return rendered;
    }

    private boolean isJsBundleExecuted() {
        return jsBundleExecuted;
    }

    public final String getContainerType() {
        // Falls back to "unknown" when no container type has been bound.
        return containerType == null ? "unknown" : containerType.getType();
    }
}
