package com.meituan.passport.handler.resume.recommend.data;

import android.support.annotation.Keep;

/**
 * The data of a not-bound-phone error: the account's state (userstatus 0, 100 or 128), whether a
 * verification is needed with its request code, and the tickets for binding.
 */
@Keep
public class NotBindPhoneErrorData {
    public int userstatus;
    public boolean needVerify;
    public String requestCode;
    public String bindMobileLoginTicket;
    public String ticket;
}
