/*
 * Binds a FindPassWordPresenter together with two String values fixed at creation, exposed as an
 * RxJava Func2. On each call the two captured strings come first and the two incoming values
 * follow, all passed to onSmsAccountVerified. PatchProxy's static hook may take over either the
 * factory or the call.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func2;

public final class FindPassWordPresenter$$Lambda$20 implements Func2 {
    /**
     * Shared static hook consulted by both the factories and call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;
    /**
     * Kept for the life of the instance and sent as the first presenter argument on every call.
     */
    private final String arg$2;
    private final String arg$3;

    public FindPassWordPresenter$$Lambda$20(FindPassWordPresenter findPassWordPresenter, String str, String str2) {
        this.arg$1 = findPassWordPresenter;
        this.arg$2 = str;
        this.arg$3 = str2;
    }

    private static Func2 get$Lambda(FindPassWordPresenter findPassWordPresenter, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter, str, str2}, null, changeQuickRedirect, true, "78e5cbb4b26233ef8b9afa95eaf2511b", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter, str, str2}, null, changeQuickRedirect, true, "78e5cbb4b26233ef8b9afa95eaf2511b");
        }
        return new FindPassWordPresenter$$Lambda$20(findPassWordPresenter, str, str2);
    }

    /**
     * Both strings are placed in the PatchProxy argument array next to the presenter, so a patched
     * factory sees all three values.
     */
    public static Func2 lambdaFactory$(FindPassWordPresenter findPassWordPresenter, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter, str, str2}, null, changeQuickRedirect, true, "babfb4ba1eb401a4cc6700dc314f2083", 4611686018427387904L)) {
            return (Func2) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter, str, str2}, null, changeQuickRedirect, true, "babfb4ba1eb401a4cc6700dc314f2083");
        }
        return new FindPassWordPresenter$$Lambda$20(findPassWordPresenter, str, str2);
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        if (PatchProxy.isSupport(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "55d9d7167b506cc35aa0f6de5610f2da", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "55d9d7167b506cc35aa0f6de5610f2da");
        }
        // Captured values lead, for example capturing "A","B" and calling with "c","d" gives
        // onSmsAccountVerified("A","B","c","d"); the incoming pair must be Strings.
        return this.arg$1.onSmsAccountVerified(this.arg$2, this.arg$3, (String) obj, (String) obj2);
    }
}
