/*
 * Shows the time elapsed since a given start, refreshed once a second. startAt stores the start,
 * drops any pending tick and posts one immediately. Each tick message handled by CountUpHandler
 * renders server time minus start, reposts itself 1,000 ms later and then calls the listener, so
 * the loop runs until stop removes the pending message. The handler holds the view only weakly,
 * and detaching from the window stops the loop through the base class and clears the listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import com.sankuai.wme.common.TimeUtil2;

public class CustomCountUpView extends BaseCustomCountView {
    public static ChangeQuickRedirect countUpRedirect;
    private CountUpListener listener;
    private Handler mHandler;
    /**
     * When false, ticks still repost and reach the listener but leave the text as it is.
     */
    private boolean needShowTime;
    private long startTime;

    public interface CountUpListener {
        void onTick();
    }

    public CustomCountUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, countUpRedirect, false, "5d5a6fca6a9e38d5966f29a97d3ecba8", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, countUpRedirect, false, "5d5a6fca6a9e38d5966f29a97d3ecba8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.needShowTime = true;
        // The no-argument Handler binds to the Looper of the constructing thread, so ticks run on
        // the thread that created the view.
        this.mHandler = new CountUpHandler(this);
    }

    public final void startAt(long startTime2) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime2)}, this, countUpRedirect, false, "75c9271349b42b51bbaff22fafa26bc1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startTime2)}, this, countUpRedirect, false, "75c9271349b42b51bbaff22fafa26bc1", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // startTime must use the same clock and unit (milliseconds) as TimeUtil2.getServerTimeMillis(),
        // because their difference goes to showTime.
        this.startTime = startTime2;
        // Removing pending tick messages first keeps a restart from running two loops at once,
        // which would tick twice a second.
        stop();
        if (this.mHandler != null) {
            // The first tick is handled as soon as the Looper reaches it, so the elapsed time
            // appears without waiting a second.
            this.mHandler.obtainMessage(1).sendToTarget();
        }
    }

    @Override
    public final void stop() {
        if (PatchProxy.isSupport(new Object[0], this, countUpRedirect, false, "e9fe9188e9ae16bd779b1b04b94fc5c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, countUpRedirect, false, "e9fe9188e9ae16bd779b1b04b94fc5c5", new Class[0], Void.TYPE);
        } else if (this.mHandler != null) {
            this.mHandler.removeMessages(1);
        }
    }

    // Ticks once a second while the view is alive
    static final class CountUpHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Held weakly, so a pending delayed message does not keep a detached view alive; once the
         * view is collected, no new tick is posted and the loop ends.
         */
        private WeakReference<CustomCountUpView> viewRef;

        public CountUpHandler(CustomCountUpView view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7c7ff2161dabfd353490d84e7a722325", 4611686018427387904L, new Class[]{CustomCountUpView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7c7ff2161dabfd353490d84e7a722325", new Class[]{CustomCountUpView.class}, Void.TYPE);
                return;
            }
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "910c83e685e9e3d76a5b9aeec7dda48d", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "910c83e685e9e3d76a5b9aeec7dda48d", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            switch (msg.what) {
                case 1:
                    if (this.viewRef != null) {
                        CustomCountUpView view = this.viewRef.get();
                        if (view != null) {
                            if (view.isDisplayTime()) {
                                // Example: if startTime is 90,500 ms before the server time,
                                // showTime receives 90,500 and shows "00:01:30" with format 0, or
                                // "01:30" otherwise.
                                view.showTime(TimeUtil2.getServerTimeMillis() - view.startTime);
                            }
                            // The next tick is scheduled on every pass, whether or not the time is
                            // displayed, so only stop, or the view being collected, breaks the
                            // chain.
                            view.mHandler.sendMessageDelayed(view.mHandler.obtainMessage(1), 1000);
                            CountUpListener listener = view.listener;
                            if (listener != null) {
                                listener.onTick();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public void setCustomUpCountListener(CountUpListener listener2) {
        this.listener = listener2;
    }

    public void setDisplayTime(boolean needShowTime2) {
        this.needShowTime = needShowTime2;
    }

    public final boolean isDisplayTime() {
        return this.needShowTime;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, countUpRedirect, false, "ff862318c88e3cb40e27b0955a7df35f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, countUpRedirect, false, "ff862318c88e3cb40e27b0955a7df35f", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        // The listener is dropped after super has run stop and removed the pending tick. A later
        // startAt restarts ticking, but without a listener until one is set again.
        this.listener = null;
    }
}
