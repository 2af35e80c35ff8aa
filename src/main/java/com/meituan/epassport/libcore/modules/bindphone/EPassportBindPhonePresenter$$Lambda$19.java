/*
 * Forwards each Map emitted to it by an rx chain into the presenter's bindMobile, acting as an
 * Action1 bound to one presenter at creation. The factories and call consult PatchProxy first, and
 * an installed replacement takes over the whole method.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportBindPhonePresenter$$Lambda$19 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once by the constructor; call dereferences it without a check, so a null presenter
     * throws NullPointerException at the first call.
     */
    private final EPassportBindPhonePresenter presenter;

    public EPassportBindPhonePresenter$$Lambda$19(EPassportBindPhonePresenter lambdaPresenter) {
        this.presenter = lambdaPresenter;
    }

    private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "594f6dd1c200976a7207829fe95881ee", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "594f6dd1c200976a7207829fe95881ee") : new EPassportBindPhonePresenter$$Lambda$19(presenter);
    }

    /**
     * Returns a fresh instance on each call unless PatchProxy supplies one, which is then cast to
     * Action1.
     */
    public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "c2475e61cbfe4e021a9fe16d96482f6d", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "c2475e61cbfe4e021a9fe16d96482f6d") : new EPassportBindPhonePresenter$$Lambda$19(presenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f99093674249c7e298e5924258373b9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f99093674249c7e298e5924258373b9b");
            return;
        }
        // The raw Map is passed on without checking keys or values; a non-Map argument throws
        // ClassCastException.
        this.presenter.bindMobile((Map) obj);
    }
}
