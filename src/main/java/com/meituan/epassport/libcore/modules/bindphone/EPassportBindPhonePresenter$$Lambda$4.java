/*
 * Delivers each BizApiResponse an rx chain emits to the presenter's old-phone SMS handler.
 * lambdaFactory$ binds one presenter, and the factories and call each check PatchProxy before
 * doing their own work.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that passes a BizApiResponse to the presenter's onOldPhoneSmsResponse.
 */
public final class EPassportBindPhonePresenter$$Lambda$4 implements Action1 {
    /**
     * Static hook read by every PatchProxy check in the class and shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only in the constructor; call uses it without a null check.
     */
    private final EPassportBindPhonePresenter presenter;

    public EPassportBindPhonePresenter$$Lambda$4(EPassportBindPhonePresenter lambdaPresenter) {
        this.presenter = lambdaPresenter;
    }

    /**
     * Private copy of the lambdaFactory$ logic under a distinct PatchProxy key.
     */
    private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "f1eb5e0710a4f22bd6b929ddef7d5f9d", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "f1eb5e0710a4f22bd6b929ddef7d5f9d") : new EPassportBindPhonePresenter$$Lambda$4(presenter);
    }

    public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "618517b238aa7f5e57853064f89dc198", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "618517b238aa7f5e57853064f89dc198") : new EPassportBindPhonePresenter$$Lambda$4(presenter);
    }

    @Override
    public final void call(Object obj) {
        // When a replacement exists, it gets the response and the presenter is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b2c08112782a3bbd5ca99e278f89714d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b2c08112782a3bbd5ca99e278f89714d");
            return;
        }
        // The response is cast without being inspected; a different type throws
        // ClassCastException, and null is passed through.
        this.presenter.onOldPhoneSmsResponse((BizApiResponse) obj);
    }
}
