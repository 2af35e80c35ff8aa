/*
 * Bridges results from third-party payment SDKs to a single registered PayResultCallback. A
 * process-wide singleton holds the callback in a public field. handleWxResult turns a WeChat SDK
 * response into a channel name, a status code and an optional PayFailInfo. Both it and
 * notifyMessage reach the callback only after isCallbackAvailable confirms it exists and, when it
 * is an Activity, is not finishing. Results that arrive while no usable callback is set are
 * dropped, not queued.
 */
package com.meituan.android.cashier.bridge.thirdpay;

import android.app.Activity;

import com.meituan.android.cashier.bridge.paybase.moduleinterface.PayFailInfo;
import com.meituan.android.cashier.bridge.paybase.moduleinterface.PayResultCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ThirdPayResultNotifier {

    public static final String KEY_PAY_MSG = "pay_msg";
    public static final String KEY_PAY_ERROR_CODE = "pay_error_code";
    public static final String KEY_PAY_FAILED_EXTRA = "pay_failed_extra";

    public static final int REQUEST_CODE_PAY = 10;

    public static final int REQUEST_CODE_ALIPAY = 2323;

    public static final int REQUEST_CODE_WX = 1313;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String KEY_PAY_RESULT = "pay_result";
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile ThirdPayResultNotifier instance;

    /**
     * The single listener for every notification; it is read on each call, so replacing it sends
     * later results to the new listener.
     */
    public PayResultCallback callback;

    /**
     * Status values passed to onPayResult; handleWxResult uses STATUS_SUCCESS but passes the bare
     * value -1 for a user cancel and 0 for a failure.
     */
    public static final int STATUS_SUCCESS = 1;

    public static final int STATUS_PROCESSING = 3;

    public static final int STATUS_CANCEL = 4;

    public static final int STATUS_WAITING = 5;

    public static final int STATUS_UNKNOWN = 6;

    static {
        Paladin.record(-3954517969548627379L);
    }

    public static ThirdPayResultNotifier getInstance() {
        // hotfix patch dispatch
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "51b92e5b5de9872498c8aa3738501d9b",
                4611686018427387904L)) {
            return (ThirdPayResultNotifier) PatchProxy.accessDispatch(args, null, redirect, true,
                    "51b92e5b5de9872498c8aa3738501d9b");
        }
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ThirdPayResultNotifier.class) {
                if (instance == null) {
                    instance = new ThirdPayResultNotifier();
                }
            }

        }
        return instance;
    }

    private PayResultCallback getCallback() {
        return callback;
    }

    private void setCallback(PayResultCallback callback) {
        this.callback = callback;
    }

    public final void handleWxResult(BaseResp resp) {
        // hotfix patch dispatch
        Object[] args = {resp};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7fa7a71eb3a33000347d57b0d0dffda2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7fa7a71eb3a33000347d57b0d0dffda2");
            return;
        }
        // A null response is ignored, and the callback is not invoked at all.
        if (resp == null) {
            return;
        }
        // Maps errCode to a status: 0 gives STATUS_SUCCESS and the SDK's user-cancel code gives
        // -1. Any other code, for example -1, gives status 0 with a PayFailInfo carrying that code
        // and a fixed failure message.
        if (resp.errCode == 0) {
            notifyResult("wxpay", STATUS_SUCCESS, null);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            notifyResult("wxpay", -1, null);
        } else {
            PayFailInfo payFailInfo = new PayFailInfo();
            payFailInfo.setMsg("支付失败");
            payFailInfo.setErrorCode(resp.errCode);
            notifyResult("wxpay", 0, payFailInfo);
        }
    }

    private boolean isCallbackAvailable() {
        // hotfix patch dispatch
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ba127674f28a62163061923afe7747ab",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ba127674f28a62163061923afe7747ab");
        }
        // A missing callback, or an Activity callback that is already finishing, counts as
        // unavailable, so notifications never reach a closing screen.
        boolean isAvailable = callback != null;
        if (callback instanceof Activity) {
            isAvailable = isAvailable && !((Activity) callback).isFinishing();
        }
        return isAvailable;
    }

    public final void notifyResult(String payChannel, int status, PayFailInfo payFailInfo) {
        if (isCallbackAvailable()) {
            callback.onPayResult(payChannel, status, payFailInfo);
        }
    }

    public final void notifyMessage(String msg) {
        // hotfix patch dispatch
        Object[] args = {msg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4933d9d9e0b5fae992b531d1163769c5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4933d9d9e0b5fae992b531d1163769c5");
            return;
        }
        if (isCallbackAvailable()) {
            callback.onMessage(msg);
        }
    }

}
