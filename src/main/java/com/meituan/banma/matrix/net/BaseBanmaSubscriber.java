/*
 * Adapts an Rx stream of BaseBanmaResponse items to two callbacks that subclasses implement. Each
 * item from onNext is split on its code: 0 goes to onSuccess with code, message and payload,
 * anything else to onFailure as a NetError. Stream errors are mapped to a parse or unknown
 * NetError, sent to onFailure and then logged; completion is only logged. Subscriber is extended
 * without a type argument, so items arrive as Object and are cast.
 */
package com.meituan.banma.matrix.net;

import com.google.gson.JsonParseException;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import rx.Subscriber;

public abstract class BaseBanmaSubscriber<T> extends Subscriber {
    public static final String TAG = "BaseSubscriber";
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public BaseBanmaSubscriber() {
    }
    
    /**
     * Same split as onNext; server failures use the public NetError constructor, so their type is
     * TYPE_SUCCESS rather than TYPE_NONE or TYPE_PARSE.
     */
    private void handleResponse(BaseBanmaResponse<T> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6ed453b4121677e77a8e2a8551c0358a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6ed453b4121677e77a8e2a8551c0358a");
            return;
        }
        if (isSuccess(response)) {
            onSuccess(response.code, response.msg, response.data);
        } else {
            onFailure(new NetError(response.code, response.msg));
        }
    }
    
    /**
     * response must be non-null; only code 0 counts as success.
     */
    private boolean isSuccess(BaseBanmaResponse<T> response) {
        boolean isSuccess;
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "425e14ea87bb29bf5d6d9f94d03d24d0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "425e14ea87bb29bf5d6d9f94d03d24d0");
        }
        if (response.code != 0) {
            isSuccess = false;
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }
    
    @Override
    public void onCompleted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "547a109d72164a75408d36a43347c243", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "547a109d72164a75408d36a43347c243");
            return;
        }
        Logger2.logDebug(TAG, "onCompleted");
    }
    
    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "16470616dbfc3499646bef914e426f6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "16470616dbfc3499646bef914e426f6b");
            return;
        }
        NetError error;
        // instanceof also matches subclasses; every other throwable, including IO failures,
        // becomes unknownError with code -599.
        if (throwable instanceof JsonParseException || throwable instanceof ConversionException) {
            error = NetError.parseError();
        } else {
            error = NetError.unknownError();
        }
        // onFailure runs before the exception is logged, so a throw from onFailure skips the log.
        onFailure(error);
        Logger2.logException(TAG, throwable);
    }
    
    @Override
    public void onNext(Object bean) {
        // Unchecked cast: an item of another type throws ClassCastException here.
        BaseBanmaResponse<T> banmaResponse = (BaseBanmaResponse<T>) bean;
        if (PatchProxy.isSupport(new Object[]{banmaResponse}, this, changeQuickRedirect, false, "6ed453b4121677e77a8e2a8551c0358a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{banmaResponse}, this, changeQuickRedirect, false, "6ed453b4121677e77a8e2a8551c0358a");
        } else if (isSuccess(banmaResponse)) {
            onSuccess(banmaResponse.code, banmaResponse.msg, banmaResponse.data);
        } else {
            onFailure(new NetError(banmaResponse.code, banmaResponse.msg));
        }
    }
    
    public abstract void onSuccess(int code, String msg, T data);
    
    /**
     * Receives both non-zero response codes from onNext and mapped exceptions from onError.
     */
    public abstract void onFailure(NetError error);
}
