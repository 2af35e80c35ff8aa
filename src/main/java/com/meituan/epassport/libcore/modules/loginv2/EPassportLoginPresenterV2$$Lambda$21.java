/*
 * Routes each Map from an RxJava stream into the presenter's mobileLogin, with the presenter fixed
 * once by lambdaFactory$ or get$Lambda. Each of the three methods starts by asking PatchProxy
 * about its own key on the static changeQuickRedirect. When support is reported, accessDispatch
 * handles the call.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportLoginPresenterV2$$Lambda$21 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the only reference the adapter keeps. The Map itself is not stored, so each emission
     * is handled independently.
     */
    private final EPassportLoginPresenterV2 arg$1;

    public EPassportLoginPresenterV2$$Lambda$21(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        this.arg$1 = ePassportLoginPresenterV2;
    }

    private static Action1 get$Lambda(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$21.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "af60a7c3023d9f271460b9e3193c909d", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "af60a7c3023d9f271460b9e3193c909d");
        }
        return new EPassportLoginPresenterV2$$Lambda$21(ePassportLoginPresenterV2);
    }

    /**
     * Each call allocates a new adapter and nothing is cached, so two unredirected results are
     * never the same object.
     */
    public static Action1 lambdaFactory$(EPassportLoginPresenterV2 ePassportLoginPresenterV2) {
        Object[] objArr = new Object[]{ePassportLoginPresenterV2};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$21.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2707c645f8177200740ef2e0adb1fa1b", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2707c645f8177200740ef2e0adb1fa1b");
        }
        return new EPassportLoginPresenterV2$$Lambda$21(ePassportLoginPresenterV2);
    }

    @Override
    public void call(Object obj) {
        Object[] objArr = new Object[]{obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginPresenterV2$$Lambda$21.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "25287e76387ca542276097c827935ffb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "25287e76387ca542276097c827935ffb");
        } else {
            // A null value is forwarded as is. A non-Map value throws ClassCastException before
            // mobileLogin runs.
            this.arg$1.mobileLogin((Map) obj);
        }
    }
}
