/*
 * Binds a presenter and a Map into an RxJava Func1: each call hands that Map and the incoming
 * Throwable to the presenter's onAccountLoginYodaError and returns whatever it returns. Every
 * method first asks PatchProxy whether a replacement is registered under its own key, and if so
 * returns the dispatched result instead of running its own body.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

//处理账号登录错误

public final class EPassportWaiMaiVerifyPresenter$$Lambda$1 implements Func1 {
    /**
     * Static, so every instance and both factories share it; each method copies it into a local,
     * so the check and the dispatch see the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same Map reference goes to every call, and this class makes no copy of it.
     */
    private final Map map;
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$1(EPassportWaiMaiVerifyPresenter presenter, Map map) {
        this.presenter = presenter;
        this.map = map;
    }

    /**
     * Builds exactly what lambdaFactory$ builds, but its redirect check uses its own key, so a
     * replacement registered for one factory leaves the other unchanged.
     */
    private static Func1 getInstance(EPassportWaiMaiVerifyPresenter presenter, Map map) {
        Object[] os = new Object[]{presenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$1.changeQuickRedirect;

        // The method is static, so the receiver is null and the flag is true; the array carries
        // presenter and map for a replacement to use.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "1fd56191ef68b289d8691710c9790051", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "1fd56191ef68b289d8691710c9790051");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$1(presenter, map);
        }
    }

    /**
     * With no redirect reported, each call yields a fresh instance; nothing is cached.
     */
    public static Func1 lambdaFactory$(EPassportWaiMaiVerifyPresenter presenter, Map map) {
        Object[] os = new Object[]{presenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$1.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c13454c4b1818216bc190990ec318fb7", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "c13454c4b1818216bc190990ec318fb7");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$1(presenter, map);
        }
    }

    @Override
    public final Object call(Object o) {
        Object[] os = new Object[]{o};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$1.changeQuickRedirect;

        // The instance path passes this and false; a reported replacement's result is returned and
        // the presenter is never reached.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ae932f96d4a577fcb32095a373284d65", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ae932f96d4a577fcb32095a373284d65");
        } else {
            // An argument that is not a Throwable fails this cast with ClassCastException before
            // the presenter sees it.
            return presenter.onAccountLoginYodaError(map, (Throwable) o);
        }
    }
}
