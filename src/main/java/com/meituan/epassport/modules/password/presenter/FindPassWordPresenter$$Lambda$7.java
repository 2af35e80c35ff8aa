/*
 * Callback that holds a FindPassWordPresenter and two strings. When an Rx source emits a value, it
 * casts that value to BizApiResponse and passes it to the presenter's onSmsAccountSuccess, after
 * the two captured strings and in their stored order. Each method first asks the Robust PatchProxy
 * whether a loaded patch replaces it.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FindPassWordPresenter$$Lambda$7 implements Action1 {
    /**
     * Patch hook shared by all instances. Each method passes it to PatchProxy.isSupport, and when
     * a replacement is reported it returns through accessDispatch without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FindPassWordPresenter arg$1;
    /**
     * arg$2 and arg$3 become the first and second arguments of onSmsAccountSuccess, so swapping
     * them in the constructor would swap them in that call.
     */
    private final String arg$2;
    private final String arg$3;

    public FindPassWordPresenter$$Lambda$7(FindPassWordPresenter findPassWordPresenter, String str, String str2) {
        this.arg$1 = findPassWordPresenter;
        this.arg$2 = str;
        this.arg$3 = str2;
    }

    private static Action1 get$Lambda(FindPassWordPresenter findPassWordPresenter, String str, String str2) {
        Object[] objArr = {findPassWordPresenter, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c661c68af06f13fc8920659c9025b5c3", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c661c68af06f13fc8920659c9025b5c3");
        }
        return new FindPassWordPresenter$$Lambda$7(findPassWordPresenter, str, str2);
    }

    /**
     * Public way to get the callback: unless a patch answers, each call returns a new instance
     * bound to the given presenter and strings.
     */
    public static Action1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter, String str, String str2) {
        Object[] objArr = {findPassWordPresenter, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b4c32548fe156c82e573f40b05df9d27", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b4c32548fe156c82e573f40b05df9d27");
        }
        return new FindPassWordPresenter$$Lambda$7(findPassWordPresenter, str, str2);
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0900a41315cd500f0e2dc21946c4d639", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0900a41315cd500f0e2dc21946c4d639");
            return;
        }
        // A value of any other type fails this cast with ClassCastException; null passes through
        // the cast.
        this.arg$1.onSmsAccountSuccess(this.arg$2, this.arg$3, (BizApiResponse) obj);
    }
}
