/*
 * Implements MobileAccountApi by forwarding each request object unchanged to the SSO service from
 * BaseApi. getMobileAccountList goes to listAccount and returns a SelectAccountListResponse.
 * selectMobileAccountLogin goes to selectAccountLogin and returns a LoginResponse. Both methods
 * first check the static changeQuickRedirect hook and, if it supplies a replacement, return that
 * result instead.
 */
package com.meituan.ssologin.biz.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.api.BaseApi;
import com.meituan.ssologin.biz.api.MobileAccountApi;
import com.meituan.ssologin.entity.request.MobileAccountListReq;
import com.meituan.ssologin.entity.request.NativeSelectMobileAccountLoginReq;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.SelectAccountListResponse;

import io.reactivex.Observable;

public final class MobileAccountBizImpl extends BaseApi implements MobileAccountApi {
    /**
     * Static hook read by both PatchProxy guards in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6114985828898388531L);
    }

    @Override
    public final Observable<SelectAccountListResponse> getMobileAccountList(MobileAccountListReq req) {
        if (PatchProxy.isSupport(new Object[]{req}, this, changeQuickRedirect, false, "6818569c5fdc85221710617347037ac0", 4611686018427387904L)) {
            return (Observable<SelectAccountListResponse>) PatchProxy.accessDispatch(new Object[]{req}, this, changeQuickRedirect, false, "6818569c5fdc85221710617347037ac0");
        } else {
            // Returns the service Observable as is; no mapping or error handling is added here.
            return this.getSsoService().listAccount(req);
        }
    }

    @Override
    public final Observable<LoginResponse> selectMobileAccountLogin(NativeSelectMobileAccountLoginReq req) {
        if (PatchProxy.isSupport(new Object[]{req}, this, changeQuickRedirect, false, "d0dac600e07c436e570cf78fc700e416", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{req}, this, changeQuickRedirect, false, "d0dac600e07c436e570cf78fc700e416");
        } else {
            // Request type NativeSelectMobileAccountLoginReq differs from the list request, so the
            // caller builds it separately.
            return this.getSsoService().selectAccountLogin(req);
        }
    }
}
