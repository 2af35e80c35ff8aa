/*
 * Lets an RxJava stream hand its errors to the presenter's mobileLoginErrorHandler, with a map
 * chosen when the object is built going along with each error. Callers get an instance from
 * lambdaFactory$. call casts its argument to Throwable and returns whatever the presenter returns.
 * Each method except the constructor first passes the static changeQuickRedirect to
 * PatchProxy.isSupport with its own method id. When that check succeeds, the method returns the
 * result of PatchProxy.accessDispatch and skips its own body.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Func1 holding a presenter and a map, both fixed at construction. It maps each Throwable to the
 * result of mobileLoginErrorHandler for that map.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$1 implements Func1 {
    /**
     * Shared by every instance and static method of this class, and read at the start of each one.
     * Java leaves a static reference null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginOrSignUpPresenter presenter;
    private final Map map;

    public EPassportLoginOrSignUpPresenter$$Lambda$1(EPassportLoginOrSignUpPresenter presenter, Map map) {
        this.presenter = presenter;
        this.map = map;
    }

    private static Func1 get$Lambda(EPassportLoginOrSignUpPresenter presenter, Map map) {
        Object[] objArr = {presenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$1.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f8ade815b82dfbc0418f437106ba565c", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f8ade815b82dfbc0418f437106ba565c");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$1(presenter, map);
    }

    /**
     * The patch check comes first. When a patch is dispatched, its result, cast to Func1, is
     * returned and no new object is built.
     */
    public static Func1 lambdaFactory$(EPassportLoginOrSignUpPresenter presenter, Map map) {
        Object[] objArr = {presenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$1.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "75011c85a879f7a8d0dbddfb27891c20", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "75011c85a879f7a8d0dbddfb27891c20");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$1(presenter, map);
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$1.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8fc9f1e0e223c140e7848c0ce657ff65", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8fc9f1e0e223c140e7848c0ce657ff65");
        }
        // The map is the reference given at construction, so changes made to it between calls are
        // seen here. A non-Throwable argument makes the cast throw ClassCastException, while a
        // null argument passes the cast as null.
        return this.presenter.mobileLoginErrorHandler(this.map, (Throwable) obj);
    }
}
