package com.meituan.passport.pojo;

import android.support.annotation.Keep;

/**
 * The answer to binding a third-party account: the nickname of the bound account.
 */
@Keep
public class BindStatus {
    public String nickName;
}
