/*
 * Implements the TGC login calls against the SSO service. getSsoId3 and getSsoId2 both call
 * getSsoId, but getSsoId3 fills ssoid, roleCode and userName with empty strings. getSsoIdAuth2
 * calls getSsoIdAuth with the request alone. A private method wraps getAuthApprove. Every method
 * offers the call to PatchProxy first and touches the network only when no redirect applies.
 */
package com.meituan.ssologin.biz.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.api.BaseApi;
import com.meituan.ssologin.biz.api.TgcLoginApi;
import com.meituan.ssologin.entity.request.AuthH5ApproveRequest;
import com.meituan.ssologin.entity.request.TgcLoginRequest;
import com.meituan.ssologin.entity.response.AuthH5ApproveResponse;
import com.meituan.ssologin.entity.response.TgcLoginResponse;

import io.reactivex.Observable;

/**
 * 类描述：tgu 登录 impl
 */
public final class TgcLoginImpl extends BaseApi implements TgcLoginApi {
    /**
     * Hides BaseApi's field of the same name, so every hook check in this class reads this slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3701469113194683013L);
    }

    /**
     * tgu 登录获取 ssoId
     */
    @Override
    public final Observable<TgcLoginResponse> getSsoId3(TgcLoginRequest request) {
        Object[] os = {request};
        ChangeQuickRedirect changeQuickRedirect = TgcLoginImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f15f4ecdda13587927a628bb63d98ed2",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "f15f4ecdda13587927a628bb63d98ed2");
        }
        // Empty strings fill the three extra arguments. So getSsoId3(r) issues the same service
        // call as getSsoId2(r, "", "", "").
        return getSsoService().getSsoId(request, "", "", "");
    }


    /**
     * tgu 登录获取 ssoId
     */
    @Override
    public final Observable<TgcLoginResponse> getSsoId2(TgcLoginRequest request, String ssoid, String roleCode, String userName) {
        Object[] os = {request, ssoid, roleCode, userName};
        ChangeQuickRedirect changeQuickRedirect = TgcLoginImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "db15c88a48bc0c0a0dda6ab5327956bb",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "db15c88a48bc0c0a0dda6ab5327956bb");
        }
        // All three extra values are forwarded exactly as received, with no defaulting here.
        return getSsoService().getSsoId(request, ssoid, roleCode, userName);
    }

    /**
     * IAM审批
     */
    private Observable<AuthH5ApproveResponse> getAuthApprove2(AuthH5ApproveRequest request, String ssoid, String roleCode, String userName) {
        // This method is private and not part of TgcLoginApi, yet it still has its own hook key
        // like the public methods.
        Object[] os = {request, ssoid, roleCode, userName};
        ChangeQuickRedirect changeQuickRedirect = TgcLoginImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3fcf408db294e7cff3584ba7f9854575",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "3fcf408db294e7cff3584ba7f9854575");
        }
        // Takes an AuthH5ApproveRequest instead of a TgcLoginRequest. It uses the same three extra
        // strings as getSsoId2 and yields an AuthH5ApproveResponse.
        return getSsoService().getAuthApprove(request, ssoid, roleCode, userName);
    }

    /**
     * IAM 免审批登录
     */
    @Override
    public final Observable<TgcLoginResponse> getSsoIdAuth2(TgcLoginRequest request) {
        Object[] os = {request};
        ChangeQuickRedirect changeQuickRedirect = TgcLoginImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8eba7e3ed3acdf271c416143cf903d87",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "8eba7e3ed3acdf271c416143cf903d87");
        }
        // Only the request is sent. No ssoid, roleCode or userName accompany this call.
        return getSsoService().getSsoIdAuth(request);
    }

}
