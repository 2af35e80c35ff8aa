/*
 * Receives the result of an account-authorization request and hands the returned strategy back to
 * the manager that started it. RetailAuthorizationManager creates one per request, passing itself
 * and the calling context. onResult forwards response.info through applyAuthorizationInfo, while
 * onComplete only logs.
 */
package com.sankuai.meituan.retail.common.authorization.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.authorization.usecase.AccountAuthUseCase;
import com.sankuai.wme.utils.AppLogger;

public final class AuthorizationPresenterCallback implements BasePresenter3.PresenterCallback<AccountAuthUseCase.AuthResult> {

    /**
     * When PatchProxy.isSupport reports support for this field, each method hands its call to
     * PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RetailAuthorizationManager manager;
    public final Context context;

    public AuthorizationPresenterCallback(RetailAuthorizationManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ac76ee2dce8364903285a9a90125567", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ac76ee2dce8364903285a9a90125567");
        } else {
            AppLogger.logInfo(RetailAuthorizationManager.TAG, "request, onError");
        }
    }

    @Override
    public void onResult(@NonNull AccountAuthUseCase.AuthResult response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a5b3e2d76adad845f8020497ca50d726", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a5b3e2d76adad845f8020497ca50d726");
        } else {
            // A null response.info is handled by the manager like a disabled gray switch, so the
            // account's cached strategy is cleared.
            RetailAuthorizationManager.applyAuthorizationInfo(manager, context, response.info);
        }
    }
}
