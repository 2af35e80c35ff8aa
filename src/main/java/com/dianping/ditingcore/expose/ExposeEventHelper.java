/*
 * Hooks an Activity's content view tree and forwards its layout and scroll notifications to an
 * ExposeEventListener. Each bind call creates a ViewTreeEventHandler and registers it for both
 * global layout and scroll-changed events on the observer of android.R.id.content. Layout events
 * go straight to onGlobalLayout. Scroll events are debounced on the main looper, so
 * onScrollStopped fires once no scroll has arrived for the given delay, or at once on every scroll
 * when the delay is not positive.
 */
package com.dianping.ditingcore.expose;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewTreeObserver;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExposeEventHelper {
    /**
     * Delays for bind, in milliseconds. DELAY_NONE, like any value of zero or below, turns
     * debouncing off, so every scroll change reports a stop.
     */
    public static final int DELAY_NONE = -1;
    public static final int DELAY_SHORT = 100;
    public static final int DELAY_DEFAULT = 200;
    public static final int DELAY_LONG = 500;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3648580062263756963L);
    }

    public static void bind(Activity activity, ExposeEventListener listener) {
        Object[] os = {activity, listener};
        ChangeQuickRedirect changeQuickRedirect = ExposeEventHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "d6f865ffd72a6c25cde2c43c05f290d2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "d6f865ffd72a6c25cde2c43c05f290d2");
            return;
        }
        // Uses DELAY_DEFAULT, so a stop is reported 200 ms after the last scroll change.
        bind(activity, listener, DELAY_DEFAULT);
    }

    public static void bind(Activity activity, ExposeEventListener listener, int delay) {
        Object[] os = {activity, listener, new Integer(delay)};
        ChangeQuickRedirect changeQuickRedirect = ExposeEventHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "45be359dd3fbb43a94b8c3741b47873b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "45be359dd3fbb43a94b8c3741b47873b");
            return;
        }
        ViewTreeEventHandler handler = new ViewTreeEventHandler(activity, listener, delay);
        // Listens on the tree of the content frame. Each call registers a new handler, so binding
        // the same Activity twice delivers every event twice.
        ViewTreeObserver observer = activity.findViewById(android.R.id.content).getViewTreeObserver();
        observer.addOnGlobalLayoutListener(handler);
        observer.addOnScrollChangedListener(handler);
    }

    private static class ViewTreeEventHandler implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
        public static final int SCROLL_STOP = 1;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Main-looper handler that carries the delayed SCROLL_STOP message, so onScrollStopped
         * also runs on the main thread.
         */
        public Handler mHandler;

        public Activity mActivity;
        public ExposeEventListener mListener;
        public int mDelay;

        public ViewTreeEventHandler(Activity activity, ExposeEventListener listener, int delay) {
            Object[] os = {activity, listener, new Integer(delay)};
            ChangeQuickRedirect changeQuickRedirect = ViewTreeEventHandler.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d9facce376f896d33f3cc1bcb9055749",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d9facce376f896d33f3cc1bcb9055749");
                return;
            }
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == SCROLL_STOP) {
                        if (mListener != null) {
                            mListener.onScrollStopped(mActivity);
                        }
                    }
                }
            };

            mActivity = activity;
            mListener = listener;
            mDelay = delay;
        }

        @Override
        public void onGlobalLayout() {
            processGlobalLayout(mActivity);
        }

        @Override
        public void onScrollChanged() {
            processScrollChange(mActivity);
        }

        private void processGlobalLayout(Context context) {
            Object[] os = {context};
            ChangeQuickRedirect changeQuickRedirect = ViewTreeEventHandler.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0d0127cae1a63f0eb6a2380013041c3e",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0d0127cae1a63f0eb6a2380013041c3e");
                return;
            }
            if (mListener != null) {
                mListener.onGlobalLayout(context);
            }
        }

        private void processScrollChange(Context context) {
            Object[] os = {context};
            ChangeQuickRedirect changeQuickRedirect = ViewTreeEventHandler.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "671e96a2fbe3977a309ef0ccb0713736",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "671e96a2fbe3977a309ef0ccb0713736");
                return;
            }
            // Each scroll drops the pending stop message and posts a new one, so only the last
            // scroll in a burst reaches the listener. Example with mDelay 200: scrolls at 0, 150
            // and 300 ms give a single onScrollStopped at 500 ms.
            if (mDelay > 0) {
                mHandler.removeMessages(SCROLL_STOP);
                Message msg = Message.obtain(mHandler, SCROLL_STOP);
                mHandler.sendMessageDelayed(msg, mDelay);
            } else {
                if (mListener != null) {
                    mListener.onScrollStopped(context);
                }
            }
        }
    }

    /**
     * Receives the two kinds of event; the context it is given is the Activity that was bound.
     */
    public interface ExposeEventListener {
        void onGlobalLayout(Context context);
        void onScrollStopped(Context context);
    }
}
