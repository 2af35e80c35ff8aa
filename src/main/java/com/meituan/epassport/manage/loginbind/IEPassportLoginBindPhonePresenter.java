package com.meituan.epassport.manage.loginbind;

import android.content.Intent;
import com.meituan.epassport.base.IBasePresenter;

/**
 * Binding a phone right after login: reads the bind info from the intent, sends the SMS, binds the phone, or skips.
 */
public interface IEPassportLoginBindPhonePresenter extends IBasePresenter {

    void initBindInfo(Intent bindIntent);

    void verifyPhone(int interCode, String phone);

    void bindMobile(String token, int interCode, String phone, String smsCode);

    void skipBind();
}
