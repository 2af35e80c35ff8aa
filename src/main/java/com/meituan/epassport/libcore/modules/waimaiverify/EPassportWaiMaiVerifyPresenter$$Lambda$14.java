/*
 * Exposes the presenter as an RxJava Action1 that casts each item to BizApiResponse and hands it
 * to onSendSmsSuccess. Each method checks PatchProxy before running its own body, so a registered
 * replacement can stand in for construction or for the call.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

//处理发送短信返回结果

public final class EPassportWaiMaiVerifyPresenter$$Lambda$14 implements Action1 {
    /**
     * Static and shared across instances; read into a local once per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only captured reference; call forwards every item to it.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$14(EPassportWaiMaiVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds the same wrapper as lambdaFactory$ under a separate redirect key.
     */
    private static Action1 getInstance(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$14.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "981ba0d24563f2be0ef224eb765071f4", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "981ba0d24563f2be0ef224eb765071f4");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$14(presenter);
        }
    }

    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$14.changeQuickRedirect;
        // Same check-then-construct logic as the other factories, written as one conditional
        // expression: dispatch if supported, otherwise a new instance.
        return PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f00a22b824a7df1e6595252e3debbfa1", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "f00a22b824a7df1e6595252e3debbfa1") : new EPassportWaiMaiVerifyPresenter$$Lambda$14(presenter);
    }

    @Override
    public final void call(Object o) {
        Object[] os = new Object[]{o};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$14.changeQuickRedirect;

        // Any value a replacement returns is discarded, since call is void.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "aaf4ccb306a933348a0ab2d2189342b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "aaf4ccb306a933348a0ab2d2189342b9");
        } else {
            // The item must be a BizApiResponse, or the cast throws before onSendSmsSuccess runs.
            presenter.onSendSmsSuccess((BizApiResponse) o);
        }
    }
}
