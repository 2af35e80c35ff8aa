/*
 * Wraps a presenter and a TokenBaseModel in an rx Action1. Its call hands a Throwable, together
 * with that model, to handleBindWxFailure and returns nothing. The create and obtain factories
 * build the same kind of action, and each of them checks PatchProxy first, as call does, using the
 * dispatched result when the check passes. Because call has no return value, a dispatched call
 * simply ends after accessDispatch.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Forwards a bind failure to the presenter's handleBindWxFailure, along with the token model captured
 * when the action was created.
 */
public final class BindWxErrorAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportLoginPresenterV2 presenter;

    private final TokenBaseModel model;

    public BindWxErrorAction(EPassportLoginPresenterV2 presenter, TokenBaseModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    /**
     * Private counterpart of create with a distinct key string. When isSupport is false it builds
     * a new action from the same two arguments.
     */
    private static Action1 obtain(EPassportLoginPresenterV2 presenter, TokenBaseModel tokenBaseModel) {
        Object[] args = new Object[2];
        args[0] = presenter;
        args[1] = tokenBaseModel;
        ChangeQuickRedirect changeQuickRedirect = BindWxErrorAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a92ec43ca1e44e6db137aa4e1c1e0dc2", 4611686018427387904L)) {
            return (Action1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a92ec43ca1e44e6db137aa4e1c1e0dc2");
        }
        return new BindWxErrorAction(presenter, tokenBaseModel);
    }

    /**
     * Public factory that packs args in parameter order, presenter then model, and PatchProxy
     * receives them in that order.
     */
    public static Action1 create(EPassportLoginPresenterV2 presenter, TokenBaseModel model) {
        Object[] args = new Object[2];
        args[0] = presenter;
        args[1] = model;
        ChangeQuickRedirect changeQuickRedirect = BindWxErrorAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6586a38c2fc824fcf4b83cfe4c01f54f", 4611686018427387904L)) {
            return (Action1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6586a38c2fc824fcf4b83cfe4c01f54f");
        }
        return new BindWxErrorAction(presenter, model);
    }

    @Override
    public final void call(Object object) {
        Object[] args = new Object[1];
        args[0] = object;
        ChangeQuickRedirect changeQuickRedirect = BindWxErrorAction.changeQuickRedirect;
        // When the patch check passes, only the dispatch runs and handleBindWxFailure is not reached.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b91febdd0b97df3d996e6174e9135d6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b91febdd0b97df3d996e6174e9135d6b");
            return;
        }
        // The argument must be a Throwable or the cast throws ClassCastException. The model passed
        // on is the one fixed at construction, not anything derived from the error.
        this.presenter.handleBindWxFailure(this.model, (Throwable)object);
    }
}
