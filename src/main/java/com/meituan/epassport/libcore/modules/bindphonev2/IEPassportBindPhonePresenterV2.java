package com.meituan.epassport.libcore.modules.bindphonev2;

import android.content.Intent;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Binds a phone to the account: reads the bind info, sends the SMS code, binds or skips.
 */
public interface IEPassportBindPhonePresenterV2 extends IBasePresenter {

    void initBindInfo(Intent intent);

    void verifyPhone(int interCode, String mobile);

    void bindMobile(String token, int interCode, String mobile, String smsCode);

    void skipBind();
}
