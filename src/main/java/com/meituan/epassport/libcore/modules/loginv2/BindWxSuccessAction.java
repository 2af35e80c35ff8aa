/*
 * Pairs a presenter with a TokenBaseModel in an rx Action1. Its call casts each incoming item to
 * EPassportApiResponse and forwards it, along with that model, to handleBindWxSuccess. The create
 * and obtain factories build identical actions, and all three methods run a PatchProxy check
 * before their own body. It mirrors BindWxErrorAction and differs only in the cast type and the
 * presenter method it reaches.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Forwards a successful bind response to the presenter's handleBindWxSuccess, together with the token
 * model captured at construction.
 */
public final class BindWxSuccessAction implements Action1 {

    /**
     * Hook shared by this class's PatchProxy checks. Because it is static, one value applies to
     * every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportLoginPresenterV2 presenter;

    private final TokenBaseModel model;

    /**
     * Both fields are final, so a built action always forwards the same model. The constructor
     * stores a null model without any check.
     */
    public BindWxSuccessAction(EPassportLoginPresenterV2 presenter, TokenBaseModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    private static Action1 obtain(EPassportLoginPresenterV2 presenter, TokenBaseModel tokenBaseModel) {
        Object[] args = new Object[2];
        args[0] = presenter;
        args[1] = tokenBaseModel;
        ChangeQuickRedirect changeQuickRedirect = BindWxSuccessAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4f9e37d77cbbd2d740fcbd02fd57ddb3", 4611686018427387904L)) {
            return (Action1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4f9e37d77cbbd2d740fcbd02fd57ddb3");
        }
        return new BindWxSuccessAction(presenter, tokenBaseModel);
    }

    public static Action1 create(EPassportLoginPresenterV2 presenter, TokenBaseModel model) {
        Object[] args = new Object[2];
        args[0] = presenter;
        args[1] = model;
        ChangeQuickRedirect changeQuickRedirect = BindWxSuccessAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "16294e4fc183fae025033ec53b5cd260", 4611686018427387904L)) {
            return (Action1)PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "16294e4fc183fae025033ec53b5cd260");
        }
        return new BindWxSuccessAction(presenter, model);
    }

    @Override
    public final void call(Object object) {
        Object[] args = new Object[1];
        args[0] = object;
        ChangeQuickRedirect changeQuickRedirect = BindWxSuccessAction.changeQuickRedirect;
        // A passing patch check replaces the call entirely, and handleBindWxSuccess is then skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2d59b9d88ff577f992a42f92b579babe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2d59b9d88ff577f992a42f92b579babe");
            return;
        }
        // An item that is not an EPassportApiResponse throws ClassCastException before the
        // presenter is reached. A null item passes the cast and is forwarded as null.
        this.presenter.handleBindWxSuccess(this.model, (EPassportApiResponse)object);
    }
}
