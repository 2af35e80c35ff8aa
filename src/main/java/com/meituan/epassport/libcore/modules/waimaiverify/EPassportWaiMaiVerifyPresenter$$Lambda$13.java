/*
 * Pairs a presenter with a Map in an RxJava Func1 that passes the Map and each incoming Throwable
 * to onSendSmsYodaError and returns its result unchanged. Both factories build a fresh instance
 * unless PatchProxy reports a replacement for their key, and call follows the same check-then-run
 * pattern.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

//处理发送短信错误

public final class EPassportWaiMaiVerifyPresenter$$Lambda$13 implements Func1 {
    /**
     * Static hook shared by every instance; copied locally so both PatchProxy calls use one value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction and given to each call by reference.
     */
    private final Map map;
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$13(EPassportWaiMaiVerifyPresenter presenter, Map map) {
        this.presenter = presenter;
        this.map = map;
    }

    /**
     * Equivalent to lambdaFactory$, except that its redirect key differs.
     */
    private static Func1 getInstance(EPassportWaiMaiVerifyPresenter presenter, Map map) {
        Object[] os = new Object[]{presenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$13.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "8df84b9307473e89bdce2e0ebb8b1d27", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "8df84b9307473e89bdce2e0ebb8b1d27");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$13(presenter, map);
        }
    }

    /**
     * Packs presenter and map so that a registered replacement can build the Func1 from the same
     * inputs.
     */
    public static Func1 lambdaFactory$(EPassportWaiMaiVerifyPresenter presenter, Map map) {
        Object[] os = new Object[]{presenter, map};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$13.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "566fe7b3ce426f01ddb7044b3fb40e31", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "566fe7b3ce426f01ddb7044b3fb40e31");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$13(presenter, map);
        }
    }

    @Override
    public final Object call(Object o) {
        Object[] os = new Object[]{o};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$13.changeQuickRedirect;

        // A reported replacement's return value becomes call's result, and the presenter is
        // bypassed.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "eefcff6fc383c5d2371b3f4407a51889", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "eefcff6fc383c5d2371b3f4407a51889");
        } else {
            // The Map given to onSendSmsYodaError is always the captured one, never the item; the
            // item itself must be a Throwable.
            return presenter.onSendSmsYodaError(map, (Throwable) o);
        }
    }
}
