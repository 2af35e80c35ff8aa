/*
 * Relays each connection event it receives to every IConnectionListener held by the
 * ListenerService that the constructor fetches from ServiceManager. registerListener and
 * unregisterListener change that service's listener set, so the set lives in the service rather
 * than in this object. Each ConnectionListener callback forwards its arguments unchanged to a
 * matching notify method, which asks the service for a notifier in sync() mode and runs one
 * callback per listener. registerListener, unregisterListener, each notify method and the timeout
 * callback first offer their boxed arguments to the changeQuickRedirect hook through PatchProxy;
 * when it reports support, they hand the call over and skip their own body.
 */
package com.sankuai.xm.login.manager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.service.ListenerService;
import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.login.beans.AuthResult;

public class CompositeConnectionListener implements ConnectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6166796190688473287L);
    }

    /**
     * Set once in the constructor and dereferenced without a null check by every register,
     * unregister and notify call.
     */
    public ListenerService mListenerService;

    public CompositeConnectionListener() {
        mListenerService = ServiceManager.getService(ListenerService.class);
    }

    public void registerListener(IConnectionListener listener) {
        Object[] os = {listener};
        ChangeQuickRedirect redirect = CompositeConnectionListener.changeQuickRedirect;
        // When the hook accepts this call, accessDispatch handles it and the listener is not
        // registered by the line below.
        if (PatchProxy.isSupport(os, this, redirect, false, "d1608012df9ecfdb0c55f6ac44f96855",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "d1608012df9ecfdb0c55f6ac44f96855");
            return;
        }
        // Adds the listener under priority Integer.MAX_VALUE, the largest int value.
        mListenerService.get(IConnectionListener.class).priority(Integer.MAX_VALUE).listen(listener);
    }

    public void unregisterListener(IConnectionListener listener) {
        Object[] os = {listener};
        ChangeQuickRedirect redirect = CompositeConnectionListener.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "c80ae8955f57d0211f900ae823cccb78",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "c80ae8955f57d0211f900ae823cccb78");
            return;
        }
        // Removes the listener from the same IConnectionListener set that registerListener adds
        // to.
        mListenerService.get(IConnectionListener.class).remove(listener);
    }

    /**
     * The six ConnectionListener callbacks do no work of their own and only pass their arguments
     * to the matching notify method, so the hook check and the fan-out both happen there.
     */
    @Override
    public void onStatusChanged(int status) {
        notifyStatusChanged(status);
    }

    @Override
    public void onData(int uri, byte[] buf) {
        notifyData(uri, buf);
    }

    @Override
    public void onTimeout(int id) {
        notifyTimeout(id);
    }

    @Override
    public void onAuth(AuthResult result) {
        notifyAuth(result);
    }

    @Override
    public void onLogoff(boolean offline) {
        notifyLogoff(offline);
    }

    @Override
    public void onKickedOut(long uid, int reason) {
        notifyKickedOut(uid, reason);
    }

    public void notifyStatusChanged(final int status) {
        // Boxes the int for the hook's Object[] argument list; the same array goes to both
        // isSupport and accessDispatch.
        Object[] os = {new Integer(status)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "6f5b858e8864cc387e27a31839336f63",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "6f5b858e8864cc387e27a31839336f63");
            return;
        }
        // The anonymous callback captures status, which is why the parameter is final; it runs
        // once for each listener in the service's set.
        mListenerService.notifier(IConnectionListener.class).sync().notifyListeners(new CollectionUtils.EachCallback<IConnectionListener>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean run(IConnectionListener listener) {
                listener.onStatusChanged(status);
                // Every callback in this class returns false after its listener call.
                return false;
            }
        });
    }

    public void notifyData(final int uri, final byte[] buf) {
        Object[] os = {new Integer(uri), buf};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "cc4dc706d23c540da1bfe926e80d953e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "cc4dc706d23c540da1bfe926e80d953e");
            return;
        }
        mListenerService.notifier(IConnectionListener.class).sync().notifyListeners(new CollectionUtils.EachCallback<IConnectionListener>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean run(IConnectionListener listener) {
                // All listeners get the same buf array instance, so a listener that changes its
                // bytes changes what later listeners read.
                listener.onData(uri, buf);
                return false;
            }
        });
    }

    public void notifyTimeout(final int id) {
        Object[] os = {new Integer(id)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "748d91e2fc84b0ac8802a63f48b3e7c8",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "748d91e2fc84b0ac8802a63f48b3e7c8");
            return;
        }
        mListenerService.notifier(IConnectionListener.class).sync().notifyListeners(new CollectionUtils.EachCallback<IConnectionListener>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean run(IConnectionListener listener) {
                Object[] args = {listener};
                ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                // The per-listener callback has its own hook check; when it is supported,
                // accessDispatch's result is cast to Boolean and returned in place of this body.
                if (PatchProxy.isSupport(args, this, callbackRedirect, false, "ddc69caa0a057e3b7ba24dd68d764df6",
                        6917529027641081856L)) {
                    return (Boolean) PatchProxy.accessDispatch(args, this, callbackRedirect, false,
                            "ddc69caa0a057e3b7ba24dd68d764df6");
                }
                // Only listeners that also implement ConnectionListener receive onTimeout; any
                // other IConnectionListener is passed over, and the callback still returns false.
                if (listener instanceof ConnectionListener) {
                    ((ConnectionListener) listener).onTimeout(id);
                }
                return false;
            }
        });
    }

    public void notifyAuth(final AuthResult result) {
        Object[] os = {result};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "b627f2d5ede65c248af2a64ab49bde1f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "b627f2d5ede65c248af2a64ab49bde1f");
            return;
        }
        mListenerService.notifier(IConnectionListener.class).sync().notifyListeners(new CollectionUtils.EachCallback<IConnectionListener>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean run(IConnectionListener listener) {
                // result reaches each listener as given, null included, since nothing here checks
                // it.
                listener.onAuth(result);
                return false;
            }
        });
    }

    public void notifyLogoff(final boolean offline) {
        // The boolean is encoded as a Byte for the hook: true gives 1, false gives 0.
        Object[] os = {new Byte(offline ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "d230a6bbb60d634473918a257a6dc96c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "d230a6bbb60d634473918a257a6dc96c");
            return;
        }
        mListenerService.notifier(IConnectionListener.class).sync().notifyListeners(new CollectionUtils.EachCallback<IConnectionListener>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean run(IConnectionListener listener) {
                listener.onLogoff(offline);
                return false;
            }
        });
    }

    public void notifyKickedOut(final long uid, final int reason) {
        // uid is boxed as Long and reason as Integer, in parameter order, so uid 42 and reason 3
        // reach the hook as {42L, 3}.
        Object[] os = {new Long(uid), new Integer(reason)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "11fcc06c8b0485e355b1bd15b4cdcd2c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "11fcc06c8b0485e355b1bd15b4cdcd2c");
            return;
        }
        mListenerService.notifier(IConnectionListener.class).sync().notifyListeners(new CollectionUtils.EachCallback<IConnectionListener>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean run(IConnectionListener listener) {
                listener.onKickedOut(uid, reason);
                return false;
            }
        });
    }
}
