/*
 * Abstract base for request handlers that also observe buff-preload data. It fixes
 * isBuffPreloadEnabled at construction (false unless the boolean constructor sets it) and gives
 * empty defaults for onBuffPreloadDataReceived, onRequestProgress and onRequestStart, leaving the
 * remaining RequestHandler callbacks to subclasses.
 */
package com.dianping.dataservice;

import com.dianping.dataservice.buff.IBuffPreloadDataObserver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class FullRequestHandlerWrapper<T extends Request, R extends Response> implements RequestHandler<T, R>, FullRequestHandle<T, R>, IBuffPreloadDataObserver<T, R> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and non-final, so it can be reassigned after construction; isBuffPreloadEnabled()
     * returns its current value.
     */
    public boolean isBuffPreloadEnabled = false;

    public FullRequestHandlerWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d77e0ff6a4e687565412942d7c0a290", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d77e0ff6a4e687565412942d7c0a290");
        }
    }

    public FullRequestHandlerWrapper(boolean isBuffPreloadEnabled) {
        // When PatchProxy.isSupport reports a redirect, the flag is boxed as a Byte (1 or 0), the
        // call goes to accessDispatch, and the field keeps its default false.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isBuffPreloadEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "205bf60aaaf8934f4003275d600f5cfb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isBuffPreloadEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "205bf60aaaf8934f4003275d600f5cfb");
        } else {
            this.isBuffPreloadEnabled = isBuffPreloadEnabled;
        }
    }

    @Override
    public boolean isBuffPreloadEnabled() {
        return isBuffPreloadEnabled;
    }

    /**
     * Empty default; subclasses override it to act on preloaded data.
     */
    @Override
    public void onBuffPreloadDataReceived(T request, R response) {

    }

    @Override
    public void onRequestProgress(T request, int total, int current) {

    }

    @Override
    public void onRequestStart(T request) {

    }
}
