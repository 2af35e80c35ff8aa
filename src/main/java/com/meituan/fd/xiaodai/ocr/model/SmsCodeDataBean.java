/*
 * Holds the reply to an SMS code request: a boolean result, a request code and a captcha URL, each
 * behind a getter and setter with no checks. @Keep preserves the class and member names under code
 * shrinking.
 */
package com.meituan.fd.xiaodai.ocr.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class SmsCodeDataBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to false, while requestCode and captchaUrl default to null; none of the three is
     * checked against the others.
     */
    private boolean result;

    private String requestCode;

    /**
     * Any string is stored as given; nothing checks that it is a URL.
     */
    private String captchaUrl;

    public SmsCodeDataBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cbf1efb89bf9be683899983506a38a6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cbf1efb89bf9be683899983506a38a6", new Class[0], Void.TYPE);
        }
    }

    public String getCaptchaUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.captchaUrl;
    }

    public void setCaptchaUrl(String captchaUrl) {
        this.captchaUrl = captchaUrl;
    }

    public String getRequestCode() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isResult() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
