/*
 * Passes each EPassportApiResponse to the presenter's handleBindWxResponse, together with a
 * TokenBaseModel captured when the object is built. lambdaFactory$ stores a presenter and a model.
 * call casts each item to EPassportApiResponse, passes the stored model with it and returns
 * nothing. The model is fixed for the life of the object, so every response this instance sees is
 * paired with the same model. Each method except the constructor first checks the static
 * changeQuickRedirect through PatchProxy and defers to accessDispatch when a redirect is
 * supported.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action1 that keeps a presenter and a TokenBaseModel from construction. It passes that model,
 * together with each EPassportApiResponse, to handleBindWxResponse.
 */
public final class EPassportLoginOrSignUpPresenter$$Lambda$14 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EPassportLoginOrSignUpPresenter presenter;
    /**
     * Only the reference is stored, so changes made to the model object elsewhere are visible when
     * call runs.
     */
    private final TokenBaseModel model;

    public EPassportLoginOrSignUpPresenter$$Lambda$14(EPassportLoginOrSignUpPresenter presenter, TokenBaseModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    private static Action1 get$Lambda(EPassportLoginOrSignUpPresenter presenter, TokenBaseModel model) {
        Object[] objArr = {presenter, model};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$14.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a37eba5afbc7d635b4c039daa4ff3fea", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a37eba5afbc7d635b4c039daa4ff3fea");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$14(presenter, model);
    }

    /**
     * The model may be null. In that case it is passed as null to handleBindWxResponse on every
     * call.
     */
    public static Action1 lambdaFactory$(EPassportLoginOrSignUpPresenter presenter, TokenBaseModel model) {
        Object[] objArr = {presenter, model};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$14.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d124d7f47c82bf08ad92585efbcc6457", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d124d7f47c82bf08ad92585efbcc6457");
        }
        return new EPassportLoginOrSignUpPresenter$$Lambda$14(presenter, model);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = EPassportLoginOrSignUpPresenter$$Lambda$14.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee7975a2abed8e756ee4482c456aa360", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee7975a2abed8e756ee4482c456aa360");
            return;
        }
        // The stored model comes first and the cast response second. A non-EPassportApiResponse
        // item throws ClassCastException here.
        this.presenter.handleBindWxResponse(this.model, (EPassportApiResponse) obj);
    }
}
