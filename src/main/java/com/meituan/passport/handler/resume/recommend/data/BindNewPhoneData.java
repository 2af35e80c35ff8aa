package com.meituan.passport.handler.resume.recommend.data;

import android.support.annotation.Keep;

/**
 * The data of a 101300/101312 error: the masked phone the account is bound to and its country
 * code.
 */
@Keep
public class BindNewPhoneData {
    public String maskMobile;
    public String countryCode;
}
