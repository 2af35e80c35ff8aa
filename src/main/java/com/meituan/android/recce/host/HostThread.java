/*
 * Runs host work either on the main looper or on its own background HandlerThread, as chosen by
 * isHostRunOnUIThread. start() builds mHandler for the chosen looper, and execute() routes actions
 * through it. An action runs inline when already on the host looper, is posted otherwise, or is
 * handed to ThreadUtils2 in UI mode. getLooper, quit and isInHostThread all follow the same flag.
 */
package com.meituan.android.recce.host;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Host 线程
 */
public class HostThread extends HandlerThread {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8600122093569442542L);
    }

    public static final String TAG = "HostThread";
    public static final String HOST_THREAD_NAME = "Recce-Host-Thread";

    public Handler mHandler = null;
    /**
     * Defaults to main-thread mode. Set it before start(), since start() picks the looper for
     * mHandler from it, while getLooper() reads it on every call.
     */
    public boolean isHostRunOnUIThread = true;

    public HostThread(String name) {
        super(HOST_THREAD_NAME);
    }

    public HostThread(String name, boolean isHostRunOnUIThread) {
        super(HOST_THREAD_NAME);
        this.isHostRunOnUIThread = isHostRunOnUIThread;
    }

    public void setIsHostRunOnUIThread(boolean isHostRunOnUIThread) {
        this.isHostRunOnUIThread = isHostRunOnUIThread;
    }

    @Override
    public synchronized void start() {
        if (isHostRunOnUIThread) {
            Log.d(TAG, "Host 当前运行在 UI 线程");
            // In UI mode the thread itself is never started, so isAlive() stays false.
            mHandler = new Handler(Looper.getMainLooper());
        } else {
            Log.d(TAG, "Host 当前运行在子线程");
            super.start();
            // HandlerThread.getLooper() blocks until the new thread has prepared its looper, so
            // the handler is bound to a live looper.
            mHandler = new Handler(getLooper());
        }
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public Looper getLooper() {
        if (isHostRunOnUIThread) {
            return Looper.getMainLooper();
        } else {
            return super.getLooper();
        }
    }

    @Override
    public boolean quit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HostThread.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "daa54ebfca52d92667423a8f36bd85c4",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "daa54ebfca52d92667423a8f36bd85c4");
        }
        // The main looper is not owned by this object, so UI mode reports success without quitting
        // anything.
        if (isHostRunOnUIThread) {
            return true;
        }
        return super.quit();
    }

    public void execute(Runnable action) {
        if (action == null) {
            return;
        }
        if (!isHostRunOnUIThread) {
            // Actions are dropped silently before start(), after the thread has ended, or once it
            // is interrupted.
            if (!isAlive() || isInterrupted()) {
                return;
            }
            Handler handler = mHandler;
            // Already on the host looper, the action runs inline instead of being queued behind
            // pending messages.
            if (Looper.myLooper() == getLooper()) {
                action.run();
            } else {
                if (handler != null) {
                    handler.post(action);
                }
            }
        } else {
            // UI mode skips the liveness check because in that mode the thread is never started.
            ThreadUtils2.runOnUiThread(action);
        }
    }

    public boolean isInHostThread() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HostThread.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "90a64c998f7969abda6f687039a94c40",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "90a64c998f7969abda6f687039a94c40");
        }
        // In UI mode this is true on the main thread, because getLooper() returns the main looper.
        return getLooper() == Looper.myLooper();
    }

    public boolean isHostRunOnUIThread() {
        return isHostRunOnUIThread;
    }
}
