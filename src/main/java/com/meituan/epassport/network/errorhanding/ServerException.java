/*
 * Carries a failed server reply as an unchecked exception: an int code and a text message set at
 * construction, plus verification details (captcha token, masked mobile, request code, verify
 * type, second-verify flag and the raw payload) filled in afterwards through setters. getErrorMsg
 * and toastError both turn code and message into user-facing text, with special wording for code
 * 1001 when AccountGlobal reports ERP, and toastError also shows that text through ToastUtil. The
 * constructor, getErrorMsg, toastError and toString first ask PatchProxy whether a replacement is
 * registered and, if so, hand the call over and skip their own body.
 */
package com.meituan.epassport.network.errorhanding;

import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.base.network.model.DataBaseModel;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ServerException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable; getErrorMsg, toastError and getErrorCode read it, and 1001 is the only
     * value given special handling here.
     */
    public int code;
    /**
     * The constructor never passes this text to RuntimeException, so Throwable.getMessage()
     * returns null; callers must use this field or getErrorMsg.
     */
    public String message;

    private String mCaptchaToken;

    private String maskMobile;

    private String requestCode;

    private String verifyType;

    private boolean secondVerify;

    private DataBaseModel exceptionData;

    static {
        b.a("36313a1efdc87e8508b9d7255a3ffe2f");
    }

    /**
     * Stores both values as given with no null or range check, so a null message flows on to
     * getErrorMsg, toastError and toString.
     */
    public ServerException(int code, String message) {
        Object[] os = {new Integer(code), message};
        ChangeQuickRedirect changeQuickRedirect = ServerException.changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the arguments in os go to
        // accessDispatch and the two assignments below are skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7735d18180c119607e83e03484776449",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7735d18180c119607e83e03484776449");
            return;
        }
        this.code = code;
        this.message = message;
    }


    public void setMessage(String response) {
        this.message = response;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public boolean isSecondVerify() {
        return secondVerify;
    }

    public void setSecondVerify(boolean secondVerify) {
        this.secondVerify = secondVerify;
    }

    /**
     * The payload of the failed answer, or null when it carried none.
     */
    public DataBaseModel getExceptionData() {
        return exceptionData;
    }

    public void setExceptionData(DataBaseModel exceptionData) {
        this.exceptionData = exceptionData;
    }

    public String getMaskMobile() {
        return maskMobile;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public String getCaptchaToken() {
        return mCaptchaToken;
    }

    public void setCaptchaToken(String mCaptchaToken) {
        this.mCaptchaToken = mCaptchaToken;
    }

    /**
     * Picks the text to display in three steps: a message containing a period is returned as is,
     * then code 1001 under ERP with tenant display gets the fixed text, and anything else returns
     * the raw message.
     */
    public String getErrorMsg() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ServerException.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3150faa42d2800d612826ca1bf10269d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "3150faa42d2800d612826ca1bf10269d");
        }
        String message = this.message;
        // Example: code 1001 with message "a.b" returns "a.b" even under ERP, while code 1001 with
        // message "wrong password" under ERP with tenant display returns the fixed
        // merchant-number, account or password text.
        if (message != null && message.contains(".")) {
            return message;
        }
        // 错误码1001、ERP且显示商户编号时使用不同的文案，否则使用默认文案
        if (code == 1001 && AccountGlobal.INSTANCE.isERP() && BizThemeManager.THEME.isShowTenant()) {
            return "商户编号、账号或密码错误";
        }
        // Null when the exception was built with a null message and the 1001 case did not apply.
        return message;

    }

    public int getErrorCode() {
        return code;
    }

    /**
     * The period check and the tenant flag play no part here: code 1001 under ERP always takes the
     * string resource, and any other case shows the raw message.
     */
    public String toastError(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = ServerException.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ccb2aa30c023d16a15d8ded06d37195f",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ccb2aa30c023d16a15d8ded06d37195f");
        }
        // Without a context nothing is shown, and the empty string, not null, is returned.
        if (context == null) {
            return "";
        }
        String errorMsg = message;
        // 错误码1001且为ERP时，需要有不同的文案
        if (code == 1001 && AccountGlobal.INSTANCE.isERP()) {
            errorMsg = context.getString(R.string.biz_account_error_erp);
        }
        // The same text that was shown is also the return value.
        ToastUtil.show(context, errorMsg);
        return errorMsg;
    }

    @Override
    public String toString() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ServerException.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "55d39cbfdf1c6f83c92bf3621c191904",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "55d39cbfdf1c6f83c92bf3621c191904");
        }
        // Lists code, message, captcha token, masked mobile and request code; verifyType,
        // secondVerify and exceptionData are left out.
        return "ServerException{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", mCaptchaToken='" + mCaptchaToken + '\'' +
                ", maskMobile='" + maskMobile + '\'' +
                ", requestCode='" + requestCode + '\'' +
                '}';
    }
}
