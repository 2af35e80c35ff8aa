/*
 * Turns a FindPassWordPresenter and a boolean fixed at creation into an RxJava Action0 that calls
 * showSmsAccountProgress with that boolean. The action takes no input, so the captured flag is its
 * only data. Each run checks PatchProxy's static hook first and returns early after a dispatch.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class FindPassWordPresenter$$Lambda$6 implements Action0 {
    /**
     * Static hook, common to all instances of this action.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;
    /**
     * Fixed at creation, so every run passes the same value.
     */
    private final boolean arg$2;

    public FindPassWordPresenter$$Lambda$6(FindPassWordPresenter findPassWordPresenter, boolean z) {
        this.arg$1 = findPassWordPresenter;
        this.arg$2 = z;
    }

    private static Action0 get$Lambda(FindPassWordPresenter findPassWordPresenter, boolean z) {
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "d735395f4dd814498c3507c70952f169", 4611686018427387904L)) {
            return (Action0) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "d735395f4dd814498c3507c70952f169");
        }
        return new FindPassWordPresenter$$Lambda$6(findPassWordPresenter, z);
    }

    public static Action0 lambdaFactory$(FindPassWordPresenter findPassWordPresenter, boolean z) {
        // The boolean is boxed as a Byte for the argument array: true becomes 1 and false becomes
        // 0.
        if (PatchProxy.isSupport(new Object[]{findPassWordPresenter, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "95ef53d1d46d113223ceaa94d7b668c0", 4611686018427387904L)) {
            return (Action0) PatchProxy.accessDispatch(new Object[]{findPassWordPresenter, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "95ef53d1d46d113223ceaa94d7b668c0");
        }
        return new FindPassWordPresenter$$Lambda$6(findPassWordPresenter, z);
    }

    @Override
    public final void call() {
        // The empty argument array matches call taking no parameters; the instance and the false
        // flag mark this as a non-static check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a8ca53f11f015dba4f468c790f1259a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a8ca53f11f015dba4f468c790f1259a");
            // Stops showSmsAccountProgress from also running once the hook has handled the call.
            return;
        }
        this.arg$1.showSmsAccountProgress(this.arg$2);
    }
}
