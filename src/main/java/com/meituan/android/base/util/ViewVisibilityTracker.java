/*
 * Delays an exposure callback until a view passes a visibility check. Every trackView overload
 * funnels into startTracking, which groups trackers by a string key in the static trackers map and
 * keeps one CountDownTimer per view hash code in each tracker's pendingTimers. When a timer
 * finishes it asks the VisibilityChecker. On success it fires the ExposureCallback once; otherwise
 * it stops or restarts according to the flags. Recycled AbsListView and RecyclerView rows reach
 * untrackView or untrackViewHolder through the recycler listeners that startTracking installs.
 */
package com.meituan.android.base.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 追踪View是否在父容器中曝光可见，可见时触发回调。
 */
public final class ViewVisibilityTracker {

    /**
     * With no flags set, a view that fails the check is re-checked every delay until it passes or
     * is garbage-collected. The flags form a bitmask; when both are set, MODE_SKIP_VISIBLE stops
     * the timer after any failed check.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_CHECK_VISIBLE = 1; // 当View在父容器完全不可见时，则停止计时
    public static final int MODE_SKIP_VISIBLE = 1 << 1; // 检测一次未曝光即停止计时

    /**
     * Used both as the wait before the first check and as the wait between retries.
     */
    public static final int DEFAULT_DELAY_MS = 500;
    /**
     * The strict ratio used by heightChecker and widthChecker: a 200px-tall view needs more than
     * 140px on screen, so exactly 140px fails.
     */
    public static final float VISIBLE_RATIO = 0.7f;

    /**
     * Maps view.hashCode() to that view's pending timer; a new trackView call for the same view
     * and key replaces the old timer.
     */
    public SparseArray<VisibilityCheckTimer> pendingTimers = new SparseArray<>();
    /**
     * Static registry shared by all callers; an entry is removed once its last timer finishes.
     */
    public static HashMap<String, ViewVisibilityTracker> trackers = new HashMap<>();

    public static final VisibilityChecker heightChecker = new VisibilityChecker() {
        @Override
        public boolean isVisible(View view, ViewGroup parent) {
            if (view != null && parent != null) {
                Rect visibleRect = new Rect();
                // getGlobalVisibleRect returns false when the view is fully clipped. Only the
                // view's own on-screen rect is measured; the parent is only null-checked.
                return view.getGlobalVisibleRect(visibleRect) &&
                        (visibleRect.bottom - visibleRect.top) > view.getHeight() * VISIBLE_RATIO;
            } else {
                return false;
            }
        }
    };

    public static final VisibilityChecker widthChecker = new VisibilityChecker() {
        @Override
        public boolean isVisible(View view, ViewGroup parent) {
            if (view != null && parent != null) {
                Rect visibleRect = new Rect();
                return view.getGlobalVisibleRect(visibleRect) &&
                        (visibleRect.right - visibleRect.left) > view.getWidth() * VISIBLE_RATIO;
            } else {
                return false;
            }
        }
    };

    public static final VisibilityChecker anyVisibleChecker = new VisibilityChecker() {
        @Override
        public boolean isVisible(View view, ViewGroup parent) {
            // Passes as soon as any part of the view is on screen.
            return view != null && parent != null && view.getGlobalVisibleRect(new Rect());
        }
    };

    public interface ExposureCallback<T> {
        void onVisible(Context context, T target, Bundle extras);
    }

    /**
     * check view in parent
     */
    public interface VisibilityChecker {
        boolean isVisible(View view, ViewGroup parent);
    }

    /**
     * Only this overload takes a custom key, and it always uses flags 0; every other overload
     * tracks under the "" key.
     */
    public static <T> void trackView(T target, View view, ViewGroup viewGroup, VisibilityChecker visibilityChecker,
                                     ExposureCallback<T> callback, Bundle extra, int delayMS, String key) {
        startTracking(target, view, viewGroup, visibilityChecker, callback, extra, delayMS, 0, key);
    }

    public static <T> void trackView(T target, View view, ViewGroup viewGroup, VisibilityChecker visibilityChecker,
                                     ExposureCallback<T> callback, Bundle extra, int delayMS, int flags) {
        startTracking(target, view, viewGroup, visibilityChecker, callback, extra, delayMS, flags, "");
    }

    public static <T> void trackView(T target, View view, ViewGroup viewGroup, VisibilityChecker visibilityChecker, ExposureCallback<T> callback) {
        trackView(target, view, viewGroup, visibilityChecker, callback, null, DEFAULT_DELAY_MS, 0);
    }

    /**
     * Same as the overload above it except that the bundle is passed through as the callback's
     * extras.
     */
    public static <T> void trackView(T target, View view, ViewGroup viewGroup, Bundle bundle, VisibilityChecker visibilityChecker, ExposureCallback<T> callback) {
        trackView(target, view, viewGroup, visibilityChecker, callback, bundle, DEFAULT_DELAY_MS, 0);
    }

    public static <T> void trackView(T target, View view, ViewGroup viewGroup, VisibilityChecker visibilityChecker,
                                     ExposureCallback<T> callback, Bundle extra, int delayMS) {
        trackView(target, view, viewGroup, visibilityChecker, callback, extra, delayMS, 0);
    }

    /**
     * Does nothing if any argument except extra is null. setRecyclerListener replaces any recycler
     * listener the caller had already set on the parent list.
     */
    private static <T> void startTracking(T target, View view, ViewGroup parent, VisibilityChecker visibilityChecker,
                                          ExposureCallback<T> callback, Bundle extra, int delay, int flag, String key) {
        if (target != null && view != null && parent != null && visibilityChecker != null && callback != null) {

            if (parent instanceof AbsListView) {
                ((AbsListView) parent).setRecyclerListener(ListRecycleListener.getInstance());
            }
            // 支持RecyclerView解绑
            if (parent instanceof RecyclerView) {
                ((RecyclerView) parent).setRecyclerListener(ViewRecycleListener.getInstance());
            }
            ViewVisibilityTracker tracker;
            // Get-or-create, so repeated calls with the same key share one tracker and its timer
            // map.
            if (trackers.containsKey(key)) {
                tracker = trackers.get(key);
            } else {
                tracker = new ViewVisibilityTracker();
                trackers.put(key, tracker);
            }

            // Cancelling first ensures only the latest request for a view can fire its callback.
            if (tracker.pendingTimers.get(view.hashCode()) != null) {
                tracker.pendingTimers.get(view.hashCode()).cancel();
                tracker.pendingTimers.remove(view.hashCode());
            }
            VisibilityCheckTimer timer = new VisibilityCheckTimer(tracker, target, view, parent, visibilityChecker, callback, extra, delay, flag, key);
            tracker.pendingTimers.put(view.hashCode(), timer);
            timer.start();
        }
    }

    /**
     * 由RecyclerView回收回调调用，取消itemView及其子View的追踪
     */
    public static void untrackViewHolder(RecyclerView.ViewHolder holder) {
        cancelTrackingRecursively(holder.itemView);
    }

    /**
     * Looks in every tracker, whatever its key, then recurses depth-first into child views, so
     * recycling a row also cancels timers on the images or labels inside it.
     */
    private static void cancelTrackingRecursively(View view) {
        for (Map.Entry<String, ViewVisibilityTracker> entry : trackers.entrySet()) {
            ViewVisibilityTracker tracker = entry.getValue();
            if (tracker.pendingTimers.get(view.hashCode()) != null) {
                tracker.pendingTimers.get(view.hashCode()).cancel();
                tracker.pendingTimers.remove(view.hashCode());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i += 1) {
                cancelTrackingRecursively(vg.getChildAt(i));
            }
        }
    }

    /**
     * 取消该View及其所有子View的追踪
     */
    public static void untrackView(View view) {
        cancelTrackingRecursively(view);
    }

    /**
     * 延时检测View是否可见的计时器
     */
    private static final class VisibilityCheckTimer<T> extends CountDownTimer {
        /**
         * Weak references stop a waiting timer from keeping a detached view or list alive.
         */
        public WeakReference<View> viewRef;
        public WeakReference<ViewGroup> groupRef;
        public ExposureCallback<T> callback;
        public Rect visibleRect = new Rect();
        public VisibilityChecker checker;
        public T target;
        public ViewVisibilityTracker tracker;

        public int flags;
        /**
         * Stored separately so the map entry can still be removed after the view has been
         * collected.
         */
        public int viewHash;
        public Bundle extras;
        public String key;

        public VisibilityCheckTimer(ViewVisibilityTracker tracker, T target, View view, ViewGroup parent, VisibilityChecker checker,
                                    ExposureCallback<T> callback, Bundle extras, int delay, int flags, String key) {
            // With the interval equal to the total time, onFinish after delay ms is the only
            // callback that matters.
            super(delay, delay);
            this.tracker = tracker;
            this.target = target;
            this.viewHash = view.hashCode();
            this.viewRef = new WeakReference<>(view);
            this.groupRef = new WeakReference<>(parent);
            this.checker = checker;
            this.callback = callback;
            this.extras = extras;
            this.flags = flags;
            this.key = key;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            View targetView = viewRef.get();
            ViewGroup viewGroup = groupRef.get();

            // A collected view or parent means nothing is left to check.
            if (targetView == null || viewGroup == null) {
                removeSelf();
            } else {
                if (checker.isVisible(targetView, viewGroup)) {
                    callback.onVisible(targetView.getContext(), this.target, extras);
                    removeSelf();
                } else {
                    // visibleRect is a reusable buffer; here only the boolean result matters.
                    if ((flags & MODE_CHECK_VISIBLE) != 0 && !targetView.getGlobalVisibleRect(visibleRect)) {
                        removeSelf();
                    } else if ((flags & MODE_SKIP_VISIBLE) != 0) {
                        removeSelf();
                    } else {
                        // Restarts the full countdown on the same timer object, which stays in
                        // pendingTimers under the same hash, so cancelling still reaches it.
                        start();
                    }
                }
            }
        }

        /**
         * Once a tracker is empty, it is dropped from the registry, and the next trackView with
         * that key creates a fresh one.
         */
        private void removeSelf() {
            getPendingTimers(tracker).remove(viewHash);
            if (getPendingTimers(tracker).size() == 0) {
                getTrackers().remove(key);
            }
        }

    }

    /**
     * Raw-typed access to the live collections, used by removeSelf.
     */
    public static SparseArray getPendingTimers(ViewVisibilityTracker viewVisibilityTracker) {
        return viewVisibilityTracker.pendingTimers;
    }

    public static HashMap getTrackers() {
        return trackers;
    }
}
