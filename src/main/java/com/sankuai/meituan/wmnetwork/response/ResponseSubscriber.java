/*
 * Abstract RxJava subscriber that turns each emitted item into either a success callback or a
 * routed error. onNext passes the item to handleResponse, which sends valid responses, as judged
 * by WMNetwork.isResponseValid, to onSuccess and sends null or invalid ones to handleError.
 * onError wraps its throwable and also ends in handleError, which logs and then routes wrappers
 * that carry a response through dispatchError to handleResponseError, and throwable-only wrappers
 * to handleRequestError. onError and onCompleted each release this instance from WMNetwork. Most
 * methods first offer the call to PatchProxy and return early when it takes it.
 */
package com.sankuai.meituan.wmnetwork.response;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.utils.AppLogger;

import rx.Subscriber;

public abstract class ResponseSubscriber<T extends BaseResponse> extends Subscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Message of the RuntimeException built when a null response arrives, so that case reaches
     * handleRequestError and the log with this text.
     */
    public static final String NULL_RESPONSE_MESSAGE = "response is null";
    public static final int DEFAULT_RETRY_COUNT = 3;
    /**
     * Starts null, and handleError logs it and passes it to both WMNetwork error handlers.
     */
    public String url;
    /**
     * How WMNetwork is asked to show failures: TOAST unless the second constructor supplies
     * another value.
     */
    public NetworkErrorAlertType alertType;

    @Override
    public void onNext(Object o) {
        handleResponse((T) o);
    }

    public ResponseSubscriber() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes the construction, both fields keep their Java default of null rather
        // than TOAST and null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b2c762734b6b36f43cd4412f8f9e228", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b2c762734b6b36f43cd4412f8f9e228");
            return;
        }
        this.alertType = NetworkErrorAlertType.TOAST;
        this.url = null;
    }

    public ResponseSubscriber(NetworkErrorAlertType alertType) {
        Object[] objArr = {alertType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8aa0c1401759247a6425de3201987489", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8aa0c1401759247a6425de3201987489");
            return;
        }
        // TOAST is set first and then overwritten by the argument, so passing null leaves
        // alertType null, not TOAST.
        this.alertType = NetworkErrorAlertType.TOAST;
        this.url = null;
        this.alertType = alertType;
    }

    public abstract void onSuccess(@NonNull T t);

    @Override
    public final void onError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23d2b38ebdb6f5aafe3fd671f67540cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23d2b38ebdb6f5aafe3fd671f67540cb");
            return;
        }
        // The release comes before handleError, so a subclass that overrides handleError, even
        // with an empty body, still gets released.
        WMNetwork.releaseSubscriber(this);
        handleError(new ResponseWrapper<T>(e));
    }

    public void handleError(@NonNull ResponseWrapper<T> wrapper) {
        Object[] objArr = {wrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b5b2669d6319d69152994dafe29efb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b5b2669d6319d69152994dafe29efb2");
            return;
        }
        AppLogger.logInfo("WMNetwork", "url:" + this.url + " error:" + wrapper.error);
        // Only handleResponse's invalid-response case puts a response in the wrapper. Throwables
        // from onError and the null-response case leave it null and take the request-error path.
        if (wrapper.response != null) {
            dispatchError(wrapper);
        } else {
            WMNetwork.getInstance().handleRequestError(wrapper, this.url, this.alertType);
        }
    }

    public void dispatchError(@NonNull ResponseWrapper<T> wrapper) {
        Object[] objArr = {wrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23fe189577b06187ac9eae6f4a7272c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23fe189577b06187ac9eae6f4a7272c7");
            return;
        }
        WMNetwork.getInstance().handleResponseError(this.url, wrapper, this.alertType);
    }

    public final void handleResponse(T response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f1c8a5b6ee87dc46ae6f09923e1caf7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f1c8a5b6ee87dc46ae6f09923e1caf7");
        } else if (response == null) {
            handleError(new ResponseWrapper<T>(new RuntimeException(NULL_RESPONSE_MESSAGE)));
        } else if (!isValidResponse(response)) {
            handleError(new ResponseWrapper<T>(response));
        } else {
            onSuccess(response);
        }
    }

    /**
     * Overridable hook whose default lets WMNetwork judge validity from the response's code and
     * msg.
     */
    public boolean isValidResponse(@NonNull T response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8fe88561cd6cd00b5ec3d14487ebfb08", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8fe88561cd6cd00b5ec3d14487ebfb08")).booleanValue();
        }
        return WMNetwork.getInstance().isResponseValid(response.code, response.msg);
    }

    private void logMessage(String msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "80f9ded150a5f1b86ee28f6e327af870", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80f9ded150a5f1b86ee28f6e327af870");
        } else {
            WMNetwork.getInstance().handleMessage(msg);
        }
    }

    @Override
    public void onCompleted() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2619cc1a003b19fb7d7ee715190b4cfb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2619cc1a003b19fb7d7ee715190b4cfb");
            return;
        }
        // Either terminal event, onError or onCompleted, releases this subscriber from WMNetwork.
        WMNetwork.releaseSubscriber(this);
    }
}
