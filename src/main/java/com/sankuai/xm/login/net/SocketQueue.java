/*
 * Hands out one lazily created, shared SocketQueue and gives it the fixed thread name
 * "SocketQueue".
 */
package com.sankuai.xm.login.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SocketQueue extends SocketQueueBase {
    /**
     * Volatile so that double-checked locking shows other threads a fully built instance.
     */
    public static volatile SocketQueue sInstance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2172988535537077978L);
    }

    public static SocketQueue getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, its dispatched result is returned
        // and the singleton logic below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "48fd12f931a29133faf6ab98147202ce",
                6917529027641081856L)) {
            return (SocketQueue) PatchProxy.accessDispatch(args, null, redirect, true,
                    "48fd12f931a29133faf6ab98147202ce");
        }
        // The outer check avoids locking once the instance exists. The inner check, under the
        // class lock, stops two threads from each creating one.
        if (sInstance == null) {
            synchronized (SocketQueue.class) {
                if (sInstance == null) {
                    sInstance = new SocketQueue();
                }
            }
        }
        return sInstance;
    }

    @Override // com.sankuai.xm.login.net.SocketQueueBase
    public String getThreadName() {
        return "SocketQueue";
    }
}
