/*
 * Adapts an Rx Subscriber into two callbacks for subclasses: each onNext value goes to onSuccess,
 * and any error is turned into a BizApiException and given to onFailure, while completion does
 * nothing. The Context passed to the constructor is kept in mContext.
 */
package com.meituan.epassport.network;

import android.content.Context;

import com.meituan.epassport.network.errorhanding.BizApiException;
import com.meituan.epassport.network.errorhanding.BizExceptionHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    public abstract void onFailure(BizApiException bizApiException);

    public abstract void onSuccess(T t);

    public RxSubscriber(final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch redirect exists, the constructor body is skipped and mContext stays null.
        if (PatchProxy.isSupport(args, this, redirect, false, "42acb36028f7f5ac25547cc5b967c7df", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "42acb36028f7f5ac25547cc5b967c7df");
        } else {
            this.mContext = context;
        }
    }

    @Override // rx.Observer
    public void onCompleted() {
    }

    @Override // rx.Observer
    public void onError(Throwable throwable) {
        Object[] args = {throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3e16443e9ce1d48a10bb11fbdf40184e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3e16443e9ce1d48a10bb11fbdf40184e");
            return;
        }
        // The try covers both the handler and onFailure, so if either throws, onFailure is called
        // with the fallback exception; when onFailure itself threw, it therefore runs a second
        // time.
        try {
            onFailure(BizExceptionHandler.handleException(throwable));
        } catch (Throwable handlerError) {
            // The fallback wraps the original throwable, not the handler's error, with code 1000
            // and a fixed message.
            BizApiException bizApiException = new BizApiException(throwable, 1000);
            bizApiException.setShowMessage("\u7cfb\u7edf\u5185\u90e8\u51fa\u73b0\u672a\u77e5\u9519\u8bef");
            onFailure(bizApiException);
        }
    }

    @Override // rx.Observer
    public void onNext(T t) {
        Object[] args = {t};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "eb042fe02eea713ee1da549e1aeeac90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "eb042fe02eea713ee1da549e1aeeac90");
        } else {
            onSuccess(t);
        }
    }
}
