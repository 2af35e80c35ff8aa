/*
 * Sends errors to the presenter's handleBindWxError together with a TokenBaseModel captured when
 * the object is built. lambdaFactory$ stores a presenter and a model. call casts each item to
 * Throwable, passes the model with it and returns nothing. It pairs with the Action1 in Lambda$14,
 * which takes the same two constructor arguments and calls handleBindWxResponse. Each method
 * except the constructor first asks PatchProxy whether the static changeQuickRedirect supports its
 * method id, and if so runs accessDispatch in place of its body.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 holding a presenter and a TokenBaseModel. It passes the model with each Throwable to
 * handleBindWxError, while Lambda$14 sends a model with a response to _lambda$bindWX$90.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$15 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginOrSignUpPresenter presenter;
    private final TokenBaseModel model;

    public EPassportLoginOrSignUpPresenter$$Lambda$15(EPassportLoginOrSignUpPresenter presenter, TokenBaseModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter presenter, TokenBaseModel model) {
        Object[] objArr = {presenter, model};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$15.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "17c86377d599172c13aea4e359ccc79f", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "17c86377d599172c13aea4e359ccc79f");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$15(presenter, model);
    }

    /**
     * Unless a patch takes the call, each call builds a new instance. The model passed here is the
     * one that every later call of that instance uses.
     */
    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter presenter, TokenBaseModel model) {
        Object[] objArr = {presenter, model};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$15.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "423abc37ac85be5fceab226a47b9a6d6", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "423abc37ac85be5fceab226a47b9a6d6");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$15(presenter, model);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$15.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "004567bb66d1606eecacee2184670e61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "004567bb66d1606eecacee2184670e61");
            // Without this return, the original handleBindWxError call would also run after the
            // patched code.
            return;
        }
        // A null item reaches the handler as null. An item that is not a Throwable throws
        // ClassCastException at the cast.
        this.presenter.handleBindWxError(this.model, (Throwable) obj);
    }
}
