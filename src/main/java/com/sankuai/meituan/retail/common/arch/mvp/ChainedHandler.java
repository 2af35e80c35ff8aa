package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards results and completion to an {@link Executor2}, together with the wrapped
 * {@link BasePresenter3.PresenterCallback}
 */
public final class ChainedHandler<V extends BasePresenter3.Response2> implements BasePresenter3.PresenterCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3962346440274769374L);
    }

    public BasePresenter3.PresenterCallback<V> delegate;
    public Executor2 helper;

    private ChainedHandler(BasePresenter3.PresenterCallback<V> delegate, Executor2 helper) {
        // If PatchProxy dispatches the call, this returns before the fields are assigned, and
        // delegate and helper stay null.
        if (PatchProxy.isSupport(new Object[]{delegate, helper}, this, changeQuickRedirect, false, "53f9ff32607d976b8850a2d36b9dff08", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{delegate, helper}, this, changeQuickRedirect, false, "53f9ff32607d976b8850a2d36b9dff08");
            return;
        }
        this.delegate = delegate;
        this.helper = helper;
    }

    /**
     * The cast to V is erased to its bound, BasePresenter3.Response2. An object that is not a
     * Response2 throws ClassCastException here; a Response2 of another subtype is not caught by
     * this cast.
     */
    @Override
    public final void onResult(@NonNull Object responseObj) {
        if (PatchProxy.isSupport(new Object[]{responseObj}, this, changeQuickRedirect, false, "086e84af1c530b129541288a8bdb958a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseObj}, this, changeQuickRedirect, false, "086e84af1c530b129541288a8bdb958a");
            return;
        }
        helper.execute((V) responseObj, delegate);
    }

    /**
     * Only the delegate is handed over, with no result object.
     */
    @Override
    public final void onComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c980c9a17812f9cbd961b0e3a4272d42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c980c9a17812f9cbd961b0e3a4272d42");
        } else {
            helper.execute(delegate);
        }
    }
}
