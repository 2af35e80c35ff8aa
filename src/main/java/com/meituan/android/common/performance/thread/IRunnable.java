/*
 * Base Runnable that tracks a running flag: run() sets it, finish() clears it, and isRunning()
 * reads it, while subclasses read and write mIsRunning directly to steer their own loops.
 */
package com.meituan.android.common.performance.thread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected boolean mIsRunning;

    public IRunnable() {
        // If PatchProxy reports a redirect for this call, it dispatches there and the flag keeps
        // its default false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "266436e7b25d4d7d45ada996a7bb3e44", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "266436e7b25d4d7d45ada996a7bb3e44", new Class[0], Void.TYPE);
        } else {
            this.mIsRunning = false;
        }
    }

    @Override
    public void run() {
        this.mIsRunning = true;
    }

    public void finish() {
        this.mIsRunning = false;
    }

    public boolean isRunning() {
        return this.mIsRunning;
    }
}
