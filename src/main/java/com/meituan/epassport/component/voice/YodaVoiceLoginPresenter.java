/*
 * Turns a MobileLoginInfo into the string map sent to the voice-code mobile login endpoint, and
 * supplies that request to AbsMobilePresenter. initLoginInfo must fill mobileMap before
 * generateRequest runs, because generateRequest sends whatever the map holds when it is called.
 */
package com.meituan.epassport.component.voice;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.presenter.AbsMobilePresenter;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;

import rx.Observable;

public class YodaVoiceLoginPresenter extends AbsMobilePresenter {
    // written by YodaVoiceLoginPresenter_MembersInjector
    EPassportApi mEPassportApi;

    static {
        PaladinResolver.register("6f0699d7978039587774c25b1ddde469");
    }

    public YodaVoiceLoginPresenter(ViewControllerOwner<BizApiResponse<User>> owner) {
        super(owner);
    }

    @Override
    public void initLoginInfo(@NonNull MobileLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        // Cleared first so that keys from a previous attempt, such as isWaiMaiLogin, do not carry
        // over into this one.
        mobileMap.clear();
        mobileMap.put("mobile", loginInfo.getMobile().toString());
        mobileMap.put("voice_code", loginInfo.getSmsCode().toString());
        // Numeric fields are sent in their string forms; for example, a part type of 0 becomes
        // "0".
        mobileMap.put("intercode", "" + loginInfo.getInterCode());
        mobileMap.put("part_type", "" + loginInfo.getPartType());
        mobileMap.put("dynamic_bg_source", "");
        if (loginInfo.isWaiMaiLogin()) {
            mobileMap.put("isWaiMaiLogin", "isWaiMaiLogin");
        }
    }

    @Override
    public Observable<BizApiResponse<User>> generateRequest() {
        return ApiHelper.getInstance().mobileLoginViaVoice(mobileMap);
    }

    @Override
    public boolean isNeedWeakPassWord() {
        return false;
    }
}
