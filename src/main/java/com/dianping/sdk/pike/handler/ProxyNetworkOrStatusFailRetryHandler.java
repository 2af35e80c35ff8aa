/*
 * Adapts an INetworkOrStatusFailRetryHandler to the NetworkOrStatusFailRetryHandler base class.
 * The constructor passes the wrapped handler's packet class and error code up, then installs a
 * delegate that forwards success and failure blocks to it. The error-code and operation-message
 * overrides give the wrapped handler only the session's send field. Every body here, the
 * delegate's included, first offers its arguments to PatchProxy and returns its dispatch result
 * when one takes over.
 */
package com.dianping.sdk.pike.handler;

import com.dianping.sdk.pike.packet.BaseReplyBean;
import com.dianping.sdk.pike.service.PikeSession;
import com.dianping.sdk.pike.service.RawClient;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 网络请求失败时，重连且单次重试handler
 *
 * @hide
 */
public class ProxyNetworkOrStatusFailRetryHandler extends NetworkOrStatusFailRetryHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1016777701202511584L);
    }

    /**
     * Target of every forwarded call, assigned in the constructor only when no dispatch replaces
     * the body.
     */
    public INetworkOrStatusFailRetryHandler mIHandler;

    public ProxyNetworkOrStatusFailRetryHandler(RawClient rawClient, INetworkOrStatusFailRetryHandler IHandler, RetryDelegate delegate) {
        // This call precedes the dispatch check, so the base class is always built from IHandler's
        // packet class and errCode(), with an empty string as the third argument; IHandler must be
        // non-null.
        super(rawClient, IHandler.getPacketClz(), "", IHandler.errCode(), delegate);
        Object[] os = {rawClient, IHandler, delegate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // hot-patch dispatch: a loaded patch replaces the constructor body
        if (PatchProxy.isSupport(os, this, redirect, false, "85e1cc4f2cbca41d8943942fdeab381d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "85e1cc4f2cbca41d8943942fdeab381d");
            return;
        }
        this.mIHandler = IHandler;
        // Unlike the common proxy, this delegate checks for a dispatch in both blocks before
        // forwarding.
        this.setBlockHandlerDelegate(new HandlerBlockDelegate() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void successBlock(BaseReplyBean reply) {
                Object[] os = {reply};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(os, this, redirect, false, "7704c9380d40eaa7faff09734197e0e8",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(os, this, redirect, false, "7704c9380d40eaa7faff09734197e0e8");
                    return;
                }
                mIHandler.successBlock(reply);
            }

            @Override
            public void failedBlock(int reason) {
                // The int reason is boxed so it can travel in the Object array given to
                // PatchProxy.
                Object[] os = {new Integer(reason)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(os, this, redirect, false, "0e71f7fdc74dd9e1dba41e4adc4faeeb",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(os, this, redirect, false, "0e71f7fdc74dd9e1dba41e4adc4faeeb");
                    return;
                }
                mIHandler.failedBlock(reason);
            }
        });
    }

    @Override
    public int bizCommonErrCode(PikeSession session) {
        Object[] os = {session};
        ChangeQuickRedirect redirect = ProxyNetworkOrStatusFailRetryHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "dd02248a1b3c57d9007899ec5f3b5bfc",
                4611686018427387904L)) {
            // The dispatch result comes back as an Object, so it is cast to Integer and unboxed
            // for the int return.
            return (Integer) PatchProxy.accessDispatch(os, this, redirect, false,
                    "dd02248a1b3c57d9007899ec5f3b5bfc");
        }
        // The wrapped handler decides the code from session.send alone; a null session throws
        // here.
        return mIHandler.bizCommonErrCode(session.send);
    }

    @Override
    public String opMsg(PikeSession session) {
        Object[] os = {session};
        ChangeQuickRedirect redirect = ProxyNetworkOrStatusFailRetryHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "53bee0b388abd3b8538e80cd0976e87b",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, redirect, false,
                    "53bee0b388abd3b8538e80cd0976e87b");
        }
        // As with the error code, only the send field is passed on, and the wrapped handler's
        // string is returned unchanged.
        return mIHandler.opMsg(session.send);
    }
}
