/*
 * Forwards the Pike tunnel's ready and closed notifications to each registered
 * TunnelStateCallback, in registration order. The listener list is copy-on-write, so callbacks
 * added or removed during a notification do not affect that pass. No exception handling wraps the
 * callbacks, so a callback that throws stops the notification for those after it.
 */
package com.meituan.android.hades.pike;

import com.dianping.sdk.pike.TunnelStateListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Pike通道状态分发器
 * close/ready两种状态
 */
public final class TunnelStateDispatcher implements TunnelStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CopyOnWriteArrayList<TunnelStateCallback> tunnelListeners = new CopyOnWriteArrayList<>();

    static {
        Paladin.record(-5670731674458151821L);
    }

    @Override
    public final void onTunnelReady() {
        for (TunnelStateCallback tsc : tunnelListeners) {
            tsc.onReady();
        }
    }

    @Override
    public final void onTunnelClosed() {
        for (TunnelStateCallback tsc : tunnelListeners) {
            tsc.onClosed();
        }
    }

    /**
     * Private, so listeners can be registered only from inside this class; duplicates are allowed
     * and each copy is notified.
     */
    private void addListener(TunnelStateCallback tsc) {
        Object[] args = {tsc};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ec35ae43ccde596d4c6c8d5e7d10d2e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ec35ae43ccde596d4c6c8d5e7d10d2e9");
            return;
        }
        tunnelListeners.add(tsc);
    }

    private void removeListener(TunnelStateCallback tsc) {
        Object[] args = {tsc};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1d80997987012f6a12ba08af38373039", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1d80997987012f6a12ba08af38373039");
            return;
        }
        // Removes only the first equal occurrence; an unknown listener is ignored.
        tunnelListeners.remove(tsc);
    }
}
