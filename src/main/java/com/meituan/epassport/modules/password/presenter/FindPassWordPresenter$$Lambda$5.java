/*
 * Combines a FindPassWordPresenter with two Strings fixed at creation into an RxJava Func1 over
 * Throwable. Each call passes the two captured strings, then the incoming Throwable, to
 * handleSmsAccountError and returns its result. PatchProxy, through the static changeQuickRedirect
 * hook, can intercept both the factories and the call.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class FindPassWordPresenter$$Lambda$5 implements Func1 {
    /**
     * One static hook shared by every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;
    private final String arg$2;
    /**
     * Stored at creation and sent as the second presenter argument on every call.
     */
    private final String arg$3;

    public FindPassWordPresenter$$Lambda$5(FindPassWordPresenter findPassWordPresenter, String str, String str2) {
        this.arg$1 = findPassWordPresenter;
        this.arg$2 = str;
        this.arg$3 = str2;
    }

    private static Func1 get$Lambda(FindPassWordPresenter findPassWordPresenter, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter, str, str2}, null, changeQuickRedirect, true, "c1d4916c5436138c5a9a490c9b03cf82", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter, str, str2}, null, changeQuickRedirect, true, "c1d4916c5436138c5a9a490c9b03cf82");
        }
        return new FindPassWordPresenter$$Lambda$5(findPassWordPresenter, str, str2);
    }

    /**
     * The presenter and both strings travel in the PatchProxy argument array, so a patched factory
     * receives the same inputs.
     */
    public static Func1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter, str, str2}, null, changeQuickRedirect, true, "9e04f89c12ec2fa8dca43d744427abff", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter, str, str2}, null, changeQuickRedirect, true, "9e04f89c12ec2fa8dca43d744427abff");
        }
        return new FindPassWordPresenter$$Lambda$5(findPassWordPresenter, str, str2);
    }

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "374a7993bf29f31fddebd79327a5d535", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "374a7993bf29f31fddebd79327a5d535");
        }
        // Captured strings lead, for example with "A","B" captured and error e the call is
        // handleSmsAccountError("A","B",e); a non-Throwable argument fails the cast.
        return this.arg$1.handleSmsAccountError(this.arg$2, this.arg$3, (Throwable) obj);
    }
}
