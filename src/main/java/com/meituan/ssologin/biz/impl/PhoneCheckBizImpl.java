/*
 * Implements CheckedPhoneApi with one call that sends a CheckedPhoneAndMisRequest to the SSO
 * service's checkedPhoneAndMis call and returns its Observable, unless changeQuickRedirect
 * supplies a replacement for the method.
 */
package com.meituan.ssologin.biz.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.api.BaseApi;
import com.meituan.ssologin.biz.api.CheckedPhoneApi;
import com.meituan.ssologin.entity.request.CheckedPhoneAndMisRequest;
import com.meituan.ssologin.entity.response.CheckedPhoneAndMisResponse;

import io.reactivex.Observable;

public final class PhoneCheckBizImpl extends BaseApi implements CheckedPhoneApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9108058109142246061L);
    }
    @Override
    public final Observable<CheckedPhoneAndMisResponse> checkPhoneAndMis(CheckedPhoneAndMisRequest request) {
       // When a replacement exists, its result is returned and the service call is skipped.
       if(PatchProxy.isSupport(new Object[]{request},this,changeQuickRedirect,false,"8480b51dbfe6daeb06247f731268692f",4611686018427387904L)){
           return (Observable<CheckedPhoneAndMisResponse>) PatchProxy.accessDispatch(new Object[]{request},this,changeQuickRedirect,false,"8480b51dbfe6daeb06247f731268692f");
       }else {
           // The request is forwarded unchanged; no check on it is made here.
           return this.getSsoService().checkedPhoneAndMis(request);
       }

    }
}
