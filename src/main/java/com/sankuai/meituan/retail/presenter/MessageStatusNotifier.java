/*
 * Keeps the latest message status and passes it to one StatusListener on the main thread.
 * Attaching a listener, changing hidden and posting a status all go through mainExecutor, so
 * deliveries run on the main looper in the order they were posted. While hidden is true the
 * listener gets 0 instead of the stored status. updateFromMessage turns a message into a status
 * through MsgUtils, using 0 for a null or filtered message.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.concurrent.Executor;

public final class MessageStatusNotifier {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Posts each Runnable to a main-looper Handler instead of running it inline, even from the
     * main thread, so all tasks from every instance run in posting order.
     */
    public static final Executor mainExecutor;

    static {
        Paladin.record(-2087442664947459126L);
        mainExecutor = new Executor() {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public final void execute(Runnable runnable) {
                handler.post(runnable);
            }
        };
    }

    /**
     * Set by the runnable that attachListener posts, so it changes only when that task runs.
     */
    @Nullable
    public StatusListener listener;
    /**
     * Written at once on the caller's thread by setHidden, and read by each delivery when it runs.
     */
    public boolean hidden;
    /**
     * The last value stored by a postStatus task; it is 0 until the first one runs.
     */
    public int status = 0;

    public void attachListener(final StatusListener newListener) {
        Object[] objArr = {newListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22476884943067139e616ca5ca830e50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22476884943067139e616ca5ca830e50");
            return;
        }
        // The listener assignment is queued before postCurrentStatus. Main-looper order means the
        // new listener is set before the current status reaches it.
        mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                MessageStatusNotifier.this.listener = newListener;
            }
        });
        postCurrentStatus();
    }

    private void postCurrentStatus() {
        // Resends the stored status, or 0 while hidden, without changing it; with no listener the
        // task does nothing.
        mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStatusChanged(hidden ? 0 : status);
                }
            }
        });
    }

    public final void updateFromMessage(IMMessage message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f3b4a8a8cc8594b34e70fa2204a2a98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f3b4a8a8cc8594b34e70fa2204a2a98");
            return;
        }
        if (message == null) {
            postStatus(0);
            return;
        }

        // When shouldPostStatus rejects the message, 0 is posted in place of the value from
        // MsgUtils.i.
        postStatus(shouldPostStatus(message) ? MsgUtils.i(message) : 0);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        // The resend lets the listener see 0 soon after hiding and the stored status again after
        // unhiding.
        postCurrentStatus();
    }

    private boolean shouldPostStatus(IMMessage message) {
        // Returns false only when m holds and q and r do not, and e is false or f is true.
        if (!MsgUtils.m(message)) {
            return true;
        }

        if (MsgUtils.q(message)) {
            return true;
        }

        if (MsgUtils.r(message)) {
            return true;
        }

        if (MsgUtils.e(message)) {
            return !MsgUtils.f(message);
        }

        return false;
    }

    public final void postStatus(final int newStatus) {
        Object[] objArr = {Integer.valueOf(newStatus)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84992a9a4034dddc367290064f0e7ec3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84992a9a4034dddc367290064f0e7ec3");
            return;
        }
        mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The status is stored even with no listener, so a later attach or unhide resends
                // it.
                MessageStatusNotifier.this.status = newStatus;
                if (listener != null) {
                    listener.onStatusChanged(hidden ? 0 : status);
                }
            }
        });
    }

    public interface HiddenListener {
        @MainThread
        void onHiddenChanged(boolean hidden);
    }

    public interface StatusListener {
        @MainThread
        void onStatusChanged(int status);
    }
}
