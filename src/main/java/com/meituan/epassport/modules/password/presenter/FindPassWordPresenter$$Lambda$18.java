/*
 * Adapts a FindPassWordPresenter to the RxJava Func2 interface, so that a pair of String values is
 * handed to the presenter's onSmsCodeVerified method. lambdaFactory$ binds one presenter into a
 * new instance. Each call first asks PatchProxy whether the shared static hook takes over, and
 * delegates only when it does not.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func2;

public final class FindPassWordPresenter$$Lambda$18 implements Func2 {
    /**
     * Static, so one hook value is seen by every instance and by both factory methods alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$18(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Func2 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "f3e57a79584cc8161615c75f9e8a3d6c", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "f3e57a79584cc8161615c75f9e8a3d6c");
        }
        return new FindPassWordPresenter$$Lambda$18(findPassWordPresenter);
    }

    /**
     * Null receiver and a true flag mark this as a static check; when PatchProxy does not take
     * over, a fresh adapter around the given presenter is returned.
     */
    public static Func2 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "6f606ad4531a695c6e4546158c7fee5a", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, null, changeQuickRedirect, true, "6f606ad4531a695c6e4546158c7fee5a");
        }
        return new FindPassWordPresenter$$Lambda$18(findPassWordPresenter);
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        // When isSupport reports true, the value from accessDispatch is returned in place of the
        // presenter call below.
        if (PatchProxy.isSupport(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "c497708dfc5b9dc2dcca092cb17c17f4", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "c497708dfc5b9dc2dcca092cb17c17f4");
        }
        // The casts throw ClassCastException for a non-String argument, while null passes through
        // as null.
        return this.arg$1.onSmsCodeVerified((String) obj, (String) obj2);
    }
}
