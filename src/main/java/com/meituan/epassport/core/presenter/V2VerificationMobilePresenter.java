/*
 * Builds the parameter map for a login by mobile number and SMS code, and turns it into a request
 * through ApiHelper.loginWithMobile. initLoginInfo must run before generateRequest, since
 * generateRequest passes the inherited mobileMap as it stands. A null login info returns early and
 * keeps whatever the map already held. Unlike the account presenter, the login info object is not
 * stored.
 */
package com.meituan.epassport.core.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;

import rx.Observable;

public class V2VerificationMobilePresenter extends AbsMobilePresenter {
    static {
        b.a("c8698467f174e3df84c6f6d5c1ab538b");
    }

    public V2VerificationMobilePresenter(ViewControllerOwner<BizApiResponse<User>> controller) {
        super(controller);
    }

    @Override
    public void initLoginInfo(@NonNull MobileLoginInfo loginInfo) {
        if (loginInfo == null)
            return;

        mobileMap.clear();
        mobileMap.put("mobile", loginInfo.getMobile().toString());
        mobileMap.put("sms_code", loginInfo.getSmsCode().toString());
        // intercode and part_type come from the login info and are turned into strings by
        // concatenation. dynamic_bg_source is fixed at "3".
        mobileMap.put("intercode", loginInfo.getInterCode() + "");
        mobileMap.put("part_type", loginInfo.getPartType() + "");
        mobileMap.put("dynamic_bg_source","3");
        // This key appears only for a set flag. The clear above drops it from any earlier call.
        if(loginInfo.isWaiMaiLogin()){
            mobileMap.put("isWaiMaiLogin","isWaiMaiLogin");
        }
    }

    @Override
    public Observable<BizApiResponse<User>> generateRequest() {
        return ApiHelper.getInstance().loginWithMobile(mobileMap);
    }

    @Override
    public boolean isNeedWeakPassWord() {
        return false;
    }
}
