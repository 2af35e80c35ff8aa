/*
 * Adapts a presenter into an RxJava Func1 that casts each item to BizApiResponse and returns what
 * filterMobileLoginSensitiveWords yields for it. Only the presenter is captured. The two factories
 * and call each consult PatchProxy first, and a registered replacement takes over that method
 * entirely.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

//处理登录返回结果

public final class EPassportWaiMaiVerifyPresenter$$Lambda$10 implements Func1 {
    /**
     * Shared static hook, read once per method into a local so the isSupport check and the
     * accessDispatch call agree.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only captured state; it is not null-checked here, so a null presenter surfaces as a
     * NullPointerException when call runs.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$10(EPassportWaiMaiVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Same construction as lambdaFactory$, gated by a different key string.
     */
    private static Func1 getInstance(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$10.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "70ed5a23fe3ff508cf7f18b2214a9ddb", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "70ed5a23fe3ff508cf7f18b2214a9ddb");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$10(presenter);
        }
    }

    /**
     * Always returns a new wrapper unless a replacement is reported for this factory's key.
     */
    public static Func1 lambdaFactory$(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$10.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "3dddabb4aa0345828b13a5bae0838400", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "3dddabb4aa0345828b13a5bae0838400");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$10(presenter);
        }
    }

    @Override
    public final Object call(Object o) {
        Object[] os = new Object[]{o};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$10.changeQuickRedirect;

        // The item is packed into os first, so a replacement receives it unchanged.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "bc3ee23e78bdea779001cb78d7830604", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "bc3ee23e78bdea779001cb78d7830604");
        } else {
            // The item must be a BizApiResponse or the cast throws; the presenter's return value
            // passes straight back to the caller.
            return presenter.filterMobileLoginSensitiveWords((BizApiResponse) o);
        }
    }
}
