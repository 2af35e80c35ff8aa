/*
 * Decides when a round image view is close enough to the visible area to load. The tracker holds
 * the view weakly. Once the attached flag is true, registerListeners subscribes it to scroll and
 * change events, UI manager updates and root view size changes. Each of these callbacks goes
 * through triggerUpdate, which asks the view to loadIfVisible until hasBeenVisible becomes true.
 * isViewVisible checks the view against the root's visible rect, widened on every side.
 * unregisterListeners removes the listeners and clears the visible flag.
 */
package com.meituan.msc.mmpviews.image;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.uimanager.NotificationBuilders;
import com.meituan.msc.uimanager.UIEventListener;
import com.meituan.msc.uimanager.UIManagerModule;
import com.meituan.msc.uimanager.WorkbenchContract;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.msc.uimanager.events.Event;
import com.meituan.msc.uimanager.events.EventListener;
import com.meituan.msc.uimanager.rlist.RListUIImplementation;
import com.meituan.msc.views.ReactRootView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RoundImageVisibilityTracker {

    /**
     * These are multiples of the root's size: with 2, a root 1000 px tall gives a band from 2000
     * px above it to 2000 px below it.
     */
    public static final int VERTICAL_EXPAND = 2;
    public static final int HORIZONTAL_EXPAND = 2;

    static {
        Paladin.record(-1624569617963406659L);
    }

    /**
     * Events with any other name are ignored by eventListener.
     */
    public static final HashSet<String> SUBSCRIBED_EVENTS = new HashSet<>(
            Arrays.asList(
                    "onScroll", "onChange"
            ));

    /**
     * Held weakly so the tracker does not keep the view alive; every use checks for null.
     */
    public WeakReference<MPRoundImageView> viewRef;
    public boolean attached;
    /**
     * Set by registerListeners and cleared by unregisterListeners; while it is false,
     * isViewVisible reports false once the pass-through checks are done.
     */
    public boolean listening = false;

    /**
     * Once set, it stays set, so further callbacks stop asking the view to load; only
     * unregisterListeners clears it.
     */
    public AtomicBoolean hasBeenVisible = new AtomicBoolean(false);

    public EventListener eventListener = new EventListener() {
        @Override
        public final void onEventDispatch(Event event) {
            if (event == null) {
                return;
            }
            String eventName = event.getEventName();
            if (!getSubscribedEvents().contains(eventName)) {
                return;
            }
            triggerUpdate(RoundImageVisibilityTracker.this);
        }
    };
    public UIEventListener layoutListener = new UIEventListener() {
        @Override
        public final void onUIUpdateComplete() {
        }

        // Only the indexed update triggers a check. onUIUpdateComplete does nothing.
        @Override
        public final void onUIUpdate(int index) {
            triggerUpdate(RoundImageVisibilityTracker.this);
        }
    };
    public ReactRootView.SizeChangeCallback sizeChangeListener = new ReactRootView.SizeChangeCallback() {
        @Override
        public final void onSizeChanged(int w, int h, int oldw, int oldh) {
            triggerUpdate(RoundImageVisibilityTracker.this);
        }
    };

    public RoundImageVisibilityTracker(MPRoundImageView view) {
        this.viewRef = new WeakReference<>(view);
    }

    public static void triggerUpdate(RoundImageVisibilityTracker tracker) {
        // Nothing happens while the view is detached or after it has already been seen.
        if (!tracker.attached || (tracker.hasBeenVisible.get())) {
            return;
        }

        if (!(tracker.getViewContext() instanceof ReactContext)) {
            return;
        }

        MPRoundImageView view = tracker.viewRef.get();
        if (view == null) {
            return;
        }
        view.loadIfVisible();
    }

    public static HashSet<String> getSubscribedEvents() {
        return SUBSCRIBED_EVENTS;
    }

    private void setAttached(boolean attached) {
        this.attached = attached;
    }

    private boolean isAttached() {
        return attached;
    }

    /**
     * Returns true at once when the view is detached, has no React context, has lazy loading
     * turned off for its page, runs under RList or has been collected.
     */
    public final boolean isViewVisible() {
        if (!attached) {
            return true;
        }

        if (!(getViewContext() instanceof ReactContext)) {
            return true;
        }

        ReactContext reactContext = (ReactContext) getViewContext();

        if (!MSCRenderPageConfig.getEnableImageLazyLoad(reactContext.getRuntimeDelegate().getPageId())) {
            return true;
        }

        // RLIST暂时直接返回true 即认为组件可视
        if (reactContext.getUIImplementation() instanceof RListUIImplementation) {
            return true;
        }

        MPRoundImageView view = viewRef.get();
        if (view == null) {
            return true;
        }

        if (!listening) {
            return false;
        }

        Rect globalRect = new Rect();

        // fall back to the screen size
        if (view.getResources() != null) {
            // The screen size is the default area and is replaced by the root's global visible
            // rect when the root is a ReactRootView.
            DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
            globalRect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        }

        WorkbenchContract container = NotificationBuilders.getRootView(view);
        if (container instanceof ReactRootView) {
            ((ReactRootView) container).getGlobalVisibleRect(globalRect);
        }

        Rect currentRect = new Rect();
        view.getGlobalVisibleRect(currentRect);

        // expand dest rect
        Rect destRect = new Rect(globalRect);
        // For a root at (0,0,1080,1920) the widened rect becomes (-2160,-3840,3240,5760), which
        // spans five screens in each direction.
        int height = destRect.bottom - destRect.top;

        int width = destRect.right - destRect.left;

        // 水平方向临界值左右扩展
        destRect.left -= width * HORIZONTAL_EXPAND;
        // 垂直方向临界值上下扩展
        destRect.top -= height * VERTICAL_EXPAND;
        destRect.right += width * HORIZONTAL_EXPAND;
        destRect.bottom += height * VERTICAL_EXPAND;

        // intersect changes destRect, but only its boolean result is used afterwards.
        boolean intersect = destRect.intersect(currentRect);

        // A single hit makes the result sticky: triggerUpdate makes no more calls to the view
        // until the tracker is unregistered.
        if (intersect) hasBeenVisible.set(true);

        return intersect;
    }

    /**
     * Runs the same checks as triggerUpdate before it asks the view to load.
     */
    private void refreshIfAttached() {
        if (!attached) {
            return;
        }

        if (hasBeenVisible.get()) {
            return;
        }

        if (!(getViewContext() instanceof ReactContext)) {
            return;
        }

        MPRoundImageView view = viewRef.get();
        if (view == null) {
            return;
        }

        view.loadIfVisible();
    }

    public final boolean registerListeners() {
        // listening becomes true even when registration fails and false is returned.
        listening = true;
        return tryRegister();
    }

    public final boolean unregisterListeners() {
        listening = false;
        // Clearing the flag lets the view be checked again after a later registration.
        hasBeenVisible.set(false);
        return tryUnregister();
    }

    private boolean tryRegister() {
        // Registration needs the attached flag, a React context, a live view and a ReactRootView
        // root; if any is missing, nothing is added.
        if (!attached || !(getViewContext() instanceof ReactContext)) {
            return false;
        }
        MPRoundImageView view = viewRef.get();
        if (view == null) {
            return false;
        }
        WorkbenchContract container = NotificationBuilders.getRootView(view);
        if (!(container instanceof ReactRootView)) {
            return false;
        }
        ReactContext reactContext = (ReactContext) getViewContext();

        BaseEventDispatcher eventDispatcher = reactContext.getUIManagerModule() != null
                ? reactContext.getUIManagerModule().getEventDispatcher() : null;
        // A missing dispatcher or UI manager module is skipped, and the size callback is still
        // added.
        if (eventDispatcher != null) {
            eventDispatcher.addListener(eventListener);
        }

        UIManagerModule layoutEvents = reactContext.getUIManagerModule();
        if (layoutEvents != null) {
            layoutEvents.addUIManagerListener(layoutListener);
        }

        ((ReactRootView) container).addSizeChangeCallback(sizeChangeListener);
        return true;
    }

    /**
     * Unlike tryRegister, this path does not look at the attached flag.
     */
    private boolean tryUnregister() {
        MPRoundImageView view = viewRef.get();
        if (view == null) {
            return false;
        }

        WorkbenchContract container = NotificationBuilders.getRootView(view);
        if (!(container instanceof ReactRootView)) {
            return false;
        }
        if (!(getViewContext() instanceof ReactContext)) {
            return false;
        }
        ReactContext reactContext = (ReactContext) getViewContext();

        if (reactContext.getUIManagerModule() == null) {
            return false;
        }

        BaseEventDispatcher eventDispatcher = reactContext.getUIManagerModule().getEventDispatcher();
        if (eventDispatcher != null) {
            eventDispatcher.removeListener(eventListener);
        }

        UIManagerModule layoutEvents = reactContext.getUIManagerModule();
        if (layoutEvents != null) {
            layoutEvents.removeUIManagerListener(layoutListener);
        }

        ((ReactRootView) container).removeSizeChangeCallback(sizeChangeListener);
        return true;
    }

    /**
     * Returns null once the view is collected, which makes the instanceof ReactContext checks
     * fail.
     */
    private Context getViewContext() {
        MPRoundImageView view = viewRef.get();
        if (view == null) {
            return null;
        }
        return view.getContext();
    }
}
