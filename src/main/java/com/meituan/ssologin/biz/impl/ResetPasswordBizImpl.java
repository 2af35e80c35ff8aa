/*
 * Implements AccountBiz by passing a ResetPasswordRequest to the IAM service from BaseApi, rather
 * than the SSO service the other classes here use. It returns that call's Observable unless
 * changeQuickRedirect supplies a replacement.
 */
package com.meituan.ssologin.biz.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.api.AccountBiz;
import com.meituan.ssologin.biz.api.BaseApi;
import com.meituan.ssologin.entity.request.ResetPasswordRequest;
import com.meituan.ssologin.entity.response.IamBaseResponse;

import io.reactivex.Observable;

public final class ResetPasswordBizImpl extends BaseApi implements AccountBiz {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8321131768855260837L);
    }

    @Override
    public final Observable<IamBaseResponse> resetPassword(ResetPasswordRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "d023f58d177d69ed0d6f0c75da13e213", 4611686018427387904L)) {
            return (Observable<IamBaseResponse>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "d023f58d177d69ed0d6f0c75da13e213");
        } else {
            // Uses getIamService, so the response type is IamBaseResponse rather than
            // LoginResponse.
            return this.getIamService().resetPassword(request);
        }
    }
}
