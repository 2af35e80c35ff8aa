/*
 * Adapts an ICommonRetryHandler to the CommonRetryHandler base class by forwarding reply blocks,
 * the success callback and the operation message to it. The constructor and the success callback
 * first offer their arguments to PatchProxy and skip their own body when it takes the call.
 */
package com.dianping.sdk.pike.handler;

import com.dianping.sdk.pike.packet.BaseReplyBean;
import com.dianping.sdk.pike.service.PikeSession;
import com.dianping.sdk.pike.service.RawClient;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @hide
 */
public class ProxyCommonRetryHandler extends CommonRetryHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7005155922650839703L);
    }

    /**
     * Target of every forwarded call, assigned only when the constructor's dispatch check passes.
     */
    public ICommonRetryHandler mIHandler;

    public ProxyCommonRetryHandler(RawClient rawClient, ICommonRetryHandler IHandler,RetryDelegate delegate) {
        // super runs before the dispatch check, so the packet class always comes from the wrapped
        // handler and IHandler must be non-null.
        super(rawClient, IHandler.getPacketClz(), delegate);
        Object[] os = {rawClient, IHandler, delegate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // hot-patch dispatch: a loaded patch replaces the constructor body
        if (PatchProxy.isSupport(os, this, redirect, false, "f25bb9714b5acf49b0e2224b97cc4751",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "f25bb9714b5acf49b0e2224b97cc4751");
            return;
        }
        this.mIHandler = IHandler;
        // The base class reports reply outcomes through this delegate, and each is handed straight
        // to the wrapped handler.
        this.setBlockHandlerDelegate(new HandlerBlockDelegate() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void successBlock(BaseReplyBean reply) {
                mIHandler.successBlock(reply);
            }

            @Override
            public void failedBlock(int reason) {
                mIHandler.failedBlock(reason);
            }
        });
    }

    @Override
    public void postToHandleDataAndCallbackWhenSuccess(PikeSession send, BaseReplyBean reply, String err) {
        Object[] os = {send, reply, err};
        ChangeQuickRedirect redirect = ProxyCommonRetryHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "205f2cc297e25b7074b2c9bedafa6eb5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "205f2cc297e25b7074b2c9bedafa6eb5");
            return;
        }
        // The wrapped handler gets the reply and error first, without the session, and then the
        // base class handles them with it.
        mIHandler.postToHandleDataAndCallbackWhenSuccess(reply, err);
        super.postToHandleDataAndCallbackWhenSuccess(send, reply, err);
    }

    @Override
    public String opMsg(PikeSession send) {
        // The session is ignored; the text comes from the wrapped handler's no-argument opMsg.
        return mIHandler.opMsg();
    }
}
