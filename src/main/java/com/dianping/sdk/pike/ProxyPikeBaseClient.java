/*
 * Wraps a PikeBaseClient behind the IPikeBaseDelegate interface, forwarding each call to it and
 * relaying its onStart and onStop events to an optional IPikeBaseCallback. Several methods first
 * ask PatchProxy whether a patch covers them, using the static changeQuickRedirect hook. When one
 * does, the patched code runs with the same arguments, its result is returned, and the wrapped
 * client is not called. The other methods forward straight to the wrapped client, which the
 * constructor creates.
 */
package com.dianping.sdk.pike;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dianping.sdk.pike.auth.AuthenticationListener;
import com.dianping.sdk.pike.handler.ICommonRetryHandler;
import com.dianping.sdk.pike.handler.INetworkOrStatusFailRetryHandler;
import com.dianping.sdk.pike.packet.BaseReplyBean;
import com.dianping.sdk.pike.packet.BaseSendBean;
import com.dianping.sdk.pike.packet.MessageBaseReplyBean;
import com.dianping.sdk.pike.packet.MessageBaseSendBean;
import com.dianping.sdk.pike.service.live.IPikeLiveTunnelService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProxyPikeBaseClient implements IPikeBaseDelegate {
    /**
     * Static patch hook shared by all instances; each patchable method copies it into a local and
     * passes it to PatchProxy with its arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7056168571964910200L);
    }

    /**
     * The wrapped client that does the real work; it is an anonymous subclass, so its lifecycle
     * hooks reach mBaseCallback.
     */
    public PikeBaseClient mBaseClient;
    /**
     * May be null; the hooks read this field at each event, so assigning a new callback later
     * redirects future onStart and onStop events.
     */
    public IPikeBaseCallback mBaseCallback;

    public ProxyPikeBaseClient(@NonNull Context context, @NonNull PikeConfig config, IPikeBaseCallback callback) {
        Object[] args = {context, config, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "86df1401eb12844389b669f1ace6e363",
                6917529027641081856L)) {
            // When a patch handles construction, this early return leaves both fields unset and
            // mBaseClient null.
            PatchProxy.accessDispatch(args, this, redirect, false, "86df1401eb12844389b669f1ace6e363");
            return;
        }
        mBaseCallback = callback;
        // The anonymous subclass overrides only the two lifecycle hooks; every other method keeps
        // PikeBaseClient's behaviour.
        mBaseClient = new PikeBaseClient(context, config) {

            @Override
            public void onStart(@NonNull String s) {
                // This null check lets the proxy be built without a callback, in which case start
                // events are dropped.
                if (mBaseCallback != null) {
                    mBaseCallback.onStart(s);
                }
            }

            @Override
            public void onStop(@NonNull String s) {
                // Same null guard as onStart, so a missing callback drops stop events too.
                if (mBaseCallback != null) {
                    mBaseCallback.onStop(s);
                }
            }
        };
    }

    @Override
    public boolean checkEnableState(CommonCallback callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "35c340f34e34a2a9a5535d37c4d871b7",
                4611686018427387904L)) {
            // The patch returns an Object that is cast to Boolean and unboxed; the wrapped
            // client's check is skipped entirely.
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "35c340f34e34a2a9a5535d37c4d871b7");
        }
        return mBaseClient.checkEnableState(callback);
    }

    @Override
    public void callCallbackFailed(CommonCallback callback, int code, String msg) {
        // Forwarded with no patch check, like the other one-line delegations in this class.
        mBaseClient.callCallbackFailed(callback, code, msg);
    }

    @Override
    public void callCallbackSuccess(CommonCallback callback, String msgId) {
        mBaseClient.callCallbackSuccess(callback, msgId);
    }

    @Override
    public void checkAuth(Runnable authRunnable, CommonCallback callback) {
        Object[] args = {authRunnable, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "27520632d8cb70b4614183c4c8bed63c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "27520632d8cb70b4614183c4c8bed63c");
            return;
        }
        mBaseClient.checkAuth(authRunnable, callback);
    }

    @Override
    public void sendMessage(MessageBaseSendBean messageSendModel, long timeout, boolean allowRetry, CommonCallback commonCallback) {
        // Primitives are boxed for the patch argument array, with allowRetry encoded as byte 1 for
        // true and 0 for false.
        Object[] args = {messageSendModel, new Long(timeout), new Byte(allowRetry ? (byte) 1 : (byte) 0), commonCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "18e3b00106f23ab30c590f6aa1ed13f0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "18e3b00106f23ab30c590f6aa1ed13f0");
            return;
        }
        mBaseClient.sendMessage(messageSendModel, timeout, allowRetry, commonCallback);
    }

    @Override
    public void setAuthenticationListener(AuthenticationListener callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "16c94e1bfe4e2215eda28177cb876ae5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "16c94e1bfe4e2215eda28177cb876ae5");
            return;
        }
        mBaseClient.setAuthenticationListener(callback);
    }

    @Override
    public void start() {
        mBaseClient.start();
    }

    @Override
    public void start(IPikeLiveTunnelService liveTunnelService) {
        Object[] args = {liveTunnelService};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a9b973dfd10e52f7b323971556501d73",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a9b973dfd10e52f7b323971556501d73");
            return;
        }
        // Same as start() but passes the live tunnel service to the wrapped client; unlike the
        // no-argument start(), this overload goes through the patch check first.
        mBaseClient.start(liveTunnelService);
    }

    @Override
    public void stop() {
        mBaseClient.stop();
    }

    @Override
    public <H extends BaseReplyBean> void addBizCommonRetryHandler(int type, ICommonRetryHandler<H> handler) {
        mBaseClient.addBizCommonRetryHandler(type, handler);
    }

    @Override
    public <H extends BaseReplyBean> void addBizNetworkOrStatusFailRetryHandler(int type, INetworkOrStatusFailRetryHandler<H> handler) {
        mBaseClient.addBizNetworkOrStatusFailRetryHandler(type, handler);
    }

    @Override
    public void handleMessageSendResponse(MessageBaseReplyBean responseBean) {
        mBaseClient.handleMessageSendResponse(responseBean);
    }

    @Override
    public void postToWorkThreadAndSend(BaseSendBean sendBean, long sendStartTime, int retriedCount, CommonCallback commonCallback) {
        mBaseClient.postToWorkThreadAndSend(sendBean, sendStartTime, retriedCount, commonCallback);
    }

    @Override
    public void postToWorkThread(Runnable runnable) {
        mBaseClient.postToWorkThread(runnable);
    }

    @Override
    public int isTunnelReadyCode() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "00b5c42bcc0bdda813554c914fdfabd0",
                4611686018427387904L)) {
            // The patched result comes back as an Object, is cast to Integer and then unboxed to
            // the int return type.
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "00b5c42bcc0bdda813554c914fdfabd0");
        }
        return mBaseClient.isTunnelReadyCode();
    }

    @Override
    public String createMessageId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e9cc5c89f81fa902420df712b4619cf2",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "e9cc5c89f81fa902420df712b4619cf2");
        }
        // Returns the wrapped client's ID unless a patch has already supplied one above.
        return mBaseClient.createMessageId();
    }
}
