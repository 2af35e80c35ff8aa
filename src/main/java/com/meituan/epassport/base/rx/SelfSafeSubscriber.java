/*
 * Wraps a subscriber so that items arriving after completion are dropped, and exceptions thrown by
 * the wrapped onNext are logged rather than lost. After logging, such an exception is rethrown in
 * debug builds, or otherwise passed to Exceptions.throwOrReport. The class keeps its own reference
 * to the wrapped subscriber and its own done flag, separate from those in SafeSubscriber. Only
 * onCompleted sets that flag; onError is inherited unchanged.
 */
package com.meituan.epassport.base.rx;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.utils.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.observers.SafeSubscriber;

public class SelfSafeSubscriber<T> extends SafeSubscriber<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6663769622495819335L);
    }

    /**
     * Assigned after the PatchProxy check. When the patch dispatch handles construction, the
     * assignment is skipped and this field stays null.
     */
    public Subscriber<? super T> actual;
    public boolean done;
    public SelfSafeSubscriber(Subscriber<? super T> actual) {
        super(actual);
        Object[] os = {actual};
        ChangeQuickRedirect changeQuickRedirect = SelfSafeSubscriber.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1233eeb1a5fd0fc249984d76280786e2",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1233eeb1a5fd0fc249984d76280786e2");
            return;
        }
        this.actual = actual;
    }

    @Override
    public void onCompleted() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SelfSafeSubscriber.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8d2d10a850a6495c0a8db3141c339992",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8d2d10a850a6495c0a8db3141c339992");
            return;
        }
        // The delegate's completion runs first and done is set afterwards. From then on, onNext
        // calls are dropped.
        super.onCompleted();
        done = true;
    }

    @Override
    public void onNext(T t) {
        Object[] os = {t};
        ChangeQuickRedirect changeQuickRedirect = SelfSafeSubscriber.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "421ac50d324216d4bb4ded7ae8404496",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "421ac50d324216d4bb4ded7ae8404496");
            return;
        }
        try {
            if (!done) {
                this.actual.onNext(t);
            }
        } catch (Throwable e) {
            LogUtils.error("SelfSafeSubscriber", e);
            // In debug builds the exception is rethrown to the emitter. Otherwise throwOrReport
            // rethrows only fatal errors and passes the rest to this subscriber's onError.
            if (EPassportSdkManager.isDebug()) {
                e.printStackTrace();
                throw e;
            }
            Exceptions.throwOrReport(e, this);
        }
    }
}
