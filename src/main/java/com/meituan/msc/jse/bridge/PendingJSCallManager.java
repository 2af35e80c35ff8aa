/*
 * Buffers JS calls until acceptCalls is invoked, then hands them to mExecutor. Before acceptance,
 * cacheOrAcceptCall appends each call to mJSCallsPendingInit while holding
 * mJSCallsPendingInitLock. acceptCalls sets mAcceptCalls and drains the list in insertion order
 * under that same lock. After that, cacheOrAcceptCall executes each call at once on the calling
 * thread.
 */
package com.meituan.msc.jse.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 待执行 JS 调用队列: acceptCalls() 之前的调用先缓存, acceptCalls() 时按顺序交给 mExecutor 执行,
 * 之后的调用直接交给 mExecutor 执行.
 */
public class PendingJSCallManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8894254631606208904L);
    }

    public String TAG;

    /**
     * Guarded by mJSCallsPendingInitLock and only added to while mAcceptCalls is false.
     */
    public ArrayList<PendingJSCall> mJSCallsPendingInit;
    public Object mJSCallsPendingInitLock;
    /**
     * Volatile so the unlocked check in cacheOrAcceptCall sees the switch made in acceptCalls; the
     * code here only ever sets it back to true after construction.
     */
    public volatile boolean mAcceptCalls;

    public PendingJSCallExecutor mExecutor;

    public PendingJSCallManager(PendingJSCallExecutor executor) {
        Object[] os = {executor};
        ChangeQuickRedirect changeQuickRedirect = PendingJSCallManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5cb26c90634da223de7fe4a048e0fb61",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "5cb26c90634da223de7fe4a048e0fb61");
            return;
        }
        TAG = "PendingJSCallManager@" + Integer.toHexString(hashCode());
        mJSCallsPendingInit = new ArrayList<>();
        mJSCallsPendingInitLock = new Object();
        mAcceptCalls = false;
        mExecutor = executor;
    }

    public void cacheOrAcceptCall(PendingJSCall jsCall) {
        Object[] os = {jsCall};
        ChangeQuickRedirect changeQuickRedirect = PendingJSCallManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dfce5701027f43dd72e2dee1107e41ca",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "dfce5701027f43dd72e2dee1107e41ca");
            return;
        }
        // avoid synchronized() as much as possible
        if (!mAcceptCalls) {
            synchronized (mJSCallsPendingInitLock) {
                // Rechecked under the lock: a caller that waited while acceptCalls was draining
                // finds true here and executes directly instead of adding to a list that will not
                // be drained again.
                if (!mAcceptCalls) {
                    mJSCallsPendingInit.add(jsCall);
                    return;
                }
            }
        }
        mExecutor.execute(jsCall);
    }

    public void acceptCalls() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PendingJSCallManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8c51dbe20b8e522f5d699309e6786c9e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8c51dbe20b8e522f5d699309e6786c9e");
            return;
        }
        synchronized (mJSCallsPendingInitLock) {
            mAcceptCalls = true;
            // Each call runs while the lock is held, so callers blocked in cacheOrAcceptCall wait
            // until every buffered call has run. An empty list only sets the flag, and a second
            // acceptCalls finds the list empty and executes nothing.
            for (PendingJSCall jsCall : mJSCallsPendingInit) {
                mExecutor.execute(jsCall);
            }
            mJSCallsPendingInit.clear();
        }
    }

    public boolean isCallsAccepted() {
        return mAcceptCalls;
    }
}
