/*
 * Adapts a presenter into an RxJava Action1 that treats each incoming item as a Map and passes it
 * to the presenter's sendSms. Unlike the Map-carrying Func1 wrappers, this one captures no Map;
 * the Map arrives as the item itself. PatchProxy is consulted first in every method.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

//send verify code

public final class EPassportWaiMaiVerifyPresenter$$Lambda$16 implements Action1 {
    /**
     * Shared static hook, read into a local once per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only captured state, so one instance can forward many different Maps.
     */
    private final EPassportWaiMaiVerifyPresenter presenter;

    public EPassportWaiMaiVerifyPresenter$$Lambda$16(EPassportWaiMaiVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Mirrors lambdaFactory$, with its own key for redirection.
     */
    private static Action1 getInstance(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$16.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b58713e1a29452127fa44fdfacb3f0a1", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "b58713e1a29452127fa44fdfacb3f0a1");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$16(presenter);
        }
    }

    /**
     * Without a reported replacement, each call returns a new wrapper around the given presenter.
     */
    public static Action1 lambdaFactory$(EPassportWaiMaiVerifyPresenter presenter) {
        Object[] os = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$16.changeQuickRedirect;

        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "ef53f7a9af057983bc9b649ab40233b5", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "ef53f7a9af057983bc9b649ab40233b5");
        } else {
            return new EPassportWaiMaiVerifyPresenter$$Lambda$16(presenter);
        }
    }

    @Override
    public final void call(Object o) {
        Object[] os = new Object[]{o};
        ChangeQuickRedirect changeQuickRedirect = EPassportWaiMaiVerifyPresenter$$Lambda$16.changeQuickRedirect;

        // The item goes into os unchanged, so a replacement sees the same Map.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "67b640edba259f19169d2977e554c0e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "67b640edba259f19169d2977e554c0e8");
        } else {
            // The item must be a Map, or this cast throws before sendSms is called.
            presenter.sendSms((Map) o);
        }
    }
}
