/*
 * Wraps an activity's Window.Callback so that window events are passed through to the wrapped
 * callback, while touch dispatch also does extra work. On each touch event, dispatchTouchEvent
 * first updates the current TouchRecord held by the TouchRecordManager singleton. A new record
 * starts on each press and is flagged as moved once the finger leaves the touch slop. The method
 * then calls the listener's before hook, the wrapped dispatch and the after hook, in that order.
 * The activity is held only weakly, so listener hooks can receive null once it has been collected.
 */
package com.meituan.metrics.window.callback;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.view.event.TouchRecord;
import com.meituan.metrics.view.event.TouchRecordManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 包装一层 Window.Callback
 * 当系统要分发触摸事件的时候, 给WindowTouchListener
 */
public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * Redirect slot read by the PatchProxy check in the constructor; when PatchProxy.isSupport
     * accepts it, the normal constructor body is bypassed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so this wrapper does not keep the activity reachable; get() returns null after
     * collection, and that null is what the listener hooks then receive.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Target of the forwarded calls; most methods dereference it without a null check, so it must
     * be set for the wrapper to work.
     */
    public Window.Callback wrappedCallback;
    /**
     * Optional; each hook call in dispatchTouchEvent is skipped when this is null.
     */
    public WindowTouchListener touchListener;

    public WindowCallbackWrapper(Activity activity, Window.Callback callback, WindowTouchListener windowTouchListener) {
        Object[] objArr = {activity, callback, windowTouchListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch claims this constructor, PatchProxy.accessDispatch runs instead and none of
        // the three fields is assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08c87eaa3b9745eefce7f43504b3800f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08c87eaa3b9745eefce7f43504b3800f");
            return;
        }
        this.activityRef = new WeakReference<>(activity);
        this.wrappedCallback = callback;
        this.touchListener = windowTouchListener;
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Pass-through: like the other non-touch callbacks, the result is whatever the wrapped
        // callback returns.
        return this.wrappedCallback.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.wrappedCallback.dispatchKeyShortcutEvent(keyEvent);
    }

    /**
     * The touch record is updated before any hook runs, so listeners see a record that already
     * reflects this event. The before hook runs only when window touch is enabled in config, while
     * the after hook runs whenever a listener exists. The wrapped callback's result is returned
     * unchanged.
     */
    @Override // android.view.Window.Callback
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // 记录按下位置, 移动超过 touch slop 时标记为已移动
        TouchRecordManager recordManager = TouchRecordManager.getInstance();
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect managerRedirect = TouchRecordManager.changeQuickRedirect;
        // The record update is guarded by TouchRecordManager's own patch slot; when a patch claims
        // it, the whole down/move bookkeeping below is replaced.
        if (PatchProxy.isSupport(objArr, recordManager, managerRedirect, false, "4306b1cc41ac2b1a364500069af2d3c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, recordManager, managerRedirect, false, "4306b1cc41ac2b1a364500069af2d3c9");
        } else {
            XLog.d("RCF", "TouchRecordManager.touchEvent", motionEvent);
            // Action 0 is ACTION_DOWN: each new press replaces the previous record with a fresh
            // one holding the press position.
            if (motionEvent.getAction() == 0) {
                recordManager.touchRecord = new TouchRecord();
                TouchRecord record = recordManager.touchRecord;
                Object[] recordArgs = {motionEvent};
                ChangeQuickRedirect recordRedirect = TouchRecord.changeQuickRedirect;
                if (PatchProxy.isSupport(recordArgs, record, recordRedirect, false, "13a8ed4cbee8934221c8fcd75a17cd7e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(recordArgs, record, recordRedirect, false, "13a8ed4cbee8934221c8fcd75a17cd7e");
                } else {
                    record.downX = motionEvent.getX();
                    record.downY = motionEvent.getY();
                }
            } else if (recordManager.touchRecord != null && motionEvent.getAction() == 2) {
                TouchRecord record = recordManager.touchRecord;
                Object[] recordArgs = {motionEvent};
                ChangeQuickRedirect recordRedirect = TouchRecord.changeQuickRedirect;
                if (PatchProxy.isSupport(recordArgs, record, recordRedirect, false, "248ecbe10c5e1a345ab080dca2bb3fcc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(recordArgs, record, recordRedirect, false, "248ecbe10c5e1a345ab080dca2bb3fcc");
                } else if (!record.moved) {
                    // Touch slop is read through the context held by Metrics and comes back
                    // already scaled for screen density.
                    int scaledTouchSlop = ViewConfiguration.get(Metrics.getInstance().context).getScaledTouchSlop();
                    record.moveX = motionEvent.getX();
                    record.moveY = motionEvent.getY();
                    float abs = Math.abs(record.downX - record.moveX);
                    float slop = scaledTouchSlop;
                    // Either axis alone is enough. With a slop of 24, a press at (100, 100) and a
                    // move to (110, 130) give dx 10 and dy 30; since 30 > 24, the touch is marked
                    // as moved. A distance of exactly 24 does not count.
                    if (abs > slop || Math.abs(record.downY - record.moveY) > slop) {
                        record.moved = true;
                    }
                }
            }
        }
        if (MetricsConfigManager.getInstance().isWindowTouchEnabled() && this.touchListener != null) {
            this.touchListener.beforeDispatchTouchEvent(this.activityRef.get(), motionEvent);
        }
        // The real dispatch happens between the two hooks, so listeners see the event both before
        // and after the view hierarchy handles it.
        boolean dispatchTouchEvent = this.wrappedCallback.dispatchTouchEvent(motionEvent);
        if (this.touchListener != null) {
            this.touchListener.afterDispatchTouchEvent(this.activityRef.get(), motionEvent);
        }
        return dispatchTouchEvent;
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.wrappedCallback.dispatchTrackballEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return this.wrappedCallback.dispatchGenericMotionEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.wrappedCallback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override // android.view.Window.Callback
    @Nullable
    public final View onCreatePanelView(int i) {
        return this.wrappedCallback.onCreatePanelView(i);
    }

    @Override // android.view.Window.Callback
    public final boolean onCreatePanelMenu(int i, @NonNull Menu menu) {
        return this.wrappedCallback.onCreatePanelMenu(i, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onPreparePanel(int i, @Nullable View view, @NonNull Menu menu) {
        return this.wrappedCallback.onPreparePanel(i, view, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuOpened(int i, @NonNull Menu menu) {
        return this.wrappedCallback.onMenuOpened(i, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuItemSelected(int i, @NonNull MenuItem menuItem) {
        return this.wrappedCallback.onMenuItemSelected(i, menuItem);
    }

    @Override // android.view.Window.Callback
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.wrappedCallback.onWindowAttributesChanged(layoutParams);
    }

    @Override // android.view.Window.Callback
    public final void onContentChanged() {
        this.wrappedCallback.onContentChanged();
    }

    @Override // android.view.Window.Callback
    public final void onWindowFocusChanged(boolean z) {
        this.wrappedCallback.onWindowFocusChanged(z);
    }

    @Override // android.view.Window.Callback
    public final void onAttachedToWindow() {
        this.wrappedCallback.onAttachedToWindow();
    }

    @Override // android.view.Window.Callback
    public final void onDetachedFromWindow() {
        this.wrappedCallback.onDetachedFromWindow();
    }

    @Override // android.view.Window.Callback
    public final void onPanelClosed(int i, @NonNull Menu menu) {
        this.wrappedCallback.onPanelClosed(i, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onSearchRequested() {
        return this.wrappedCallback.onSearchRequested();
    }

    @Override // android.view.Window.Callback
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        // This SearchEvent overload exists only from API 23 (M); on older releases it returns
        // false without consulting the wrapped callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return this.wrappedCallback.onSearchRequested(searchEvent);
        }
        return false;
    }

    @Override // android.view.Window.Callback
    @Nullable
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.wrappedCallback.onWindowStartingActionMode(callback);
    }

    @Override // android.view.Window.Callback
    @Nullable
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        // The typed overload exists only from API 23 (M); on older releases it returns null, so no
        // action mode is supplied through this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return this.wrappedCallback.onWindowStartingActionMode(callback, i);
        }
        return null;
    }

    @Override // android.view.Window.Callback
    public final void onActionModeStarted(ActionMode actionMode) {
        this.wrappedCallback.onActionModeStarted(actionMode);
    }

    @Override // android.view.Window.Callback
    public final void onActionModeFinished(ActionMode actionMode) {
        this.wrappedCallback.onActionModeFinished(actionMode);
    }
}
